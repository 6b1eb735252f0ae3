package io.device.neun

/** Handles a failed step: hands a command that has a URL back to the executor, otherwise reports the error on the last step. */
suspend fun SdkErrorHandler(
    t: Throwable,
    stepIndex: Int,
    cmd: SyncRequest,
    executor: RequestExecutor,
    commands: List<SyncRequest>,
    callback: SdkCallback
) {
    // A command with a URL goes back to the executor instead of reporting this error.
    if (cmd.url.isNotEmpty()) {
        // The flag is true only when this is the final step.
        RequestExecutor.runRequest(executor, cmd, stepIndex == commands.lastIndex, callback)
    } else {
        // Only the last step reports the error
        if (stepIndex == commands.lastIndex) callback.onSdkError(t)
    }
}
