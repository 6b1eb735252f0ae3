package io.device.neun

import android.os.Handler
import android.os.Looper
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.RequestErrorHandler

/**
 * One login or auth request in flight: what it was given and the builder's listeners, which hear
 * its one outcome on the main thread.
 */
class CredentialsRequest(
    val config: LoginConfig,
    private val onSuccess: ((Int) -> Unit)?,
    private val onError: ((PSError) -> Unit)?
) {
    fun success(status: Int) {
        Handler(Looper.getMainLooper()).post { onSuccess?.invoke(status) }
    }

    fun error(error: PSError) {
        Handler(Looper.getMainLooper()).post { onError?.invoke(error) }
    }

    /** A failed request: the server's status code where it answered, -1 where it couldn't be reached. */
    fun error(thrown: Throwable) {
        RequestErrorHandler.deliverError(thrown, (thrown as? SdkHttpException)?.code ?: -1) { error(it as PSError) }
    }

    companion object {
        /** A login answer that doesn't give an Active account. */
        const val ERROR_LOGIN_REFUSED = 104
    }
}
