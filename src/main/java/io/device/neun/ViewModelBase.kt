package io.device.neun

import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Base of the app's view models, with the two steps that the panel's send calls share.
 */
open class ViewModelBase : ViewModel() {

    /**
     * The fields of a panel request as a URL-encoded form; null values are left out.
     */
    protected fun formBody(vararg fields: Pair<String, Any?>): RequestBody {
        val body = FormBody.Builder()
        fields.forEach { (name, value) -> if (value != null) body.add(name, value.toString()) }
        return body.build()
    }

    /**
     * What the screens get from a call that answers with a raw body: its text, which they read as
     * JSON with a "status" and a "message", or the Throwable when the call failed.
     */
    protected fun bodyText(result: Any): Any = when (result) {
        is Response<*> -> ((result.body() ?: result.errorBody()) as? ResponseBody)?.string()
            ?: Throwable(result.message())
        is ResponseBody -> result.string()
        else -> result
    }
}
