package io.device.neun;

/**
 * Callback for the events of an {@link ApiCall}.
 */
public interface ResponseCallback<T> {
    /**
     * Called when a call starts.
     * @param call The call that starts.
     */
    void onStart(ApiCall<T> call);

    /**
     * Called when a call delivers a result.
     * @param call     The call that delivers the result.
     * @param response The result.
     */
    void onResponse(ApiCall<T> call, T response);

    /**
     * Called when a call fails.
     * @param call     The call that failed.
     * @param error    The cause of the failure.
     */
    void onFailure(ApiCall<T> call, Throwable error);

    /**
     * Called when a call completes.
     */
    void onComplete();
}
