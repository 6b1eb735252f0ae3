package io.device.neun

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * The loading dialog that screens show while they wait: a spinner with an optional text.
 */
class Loader(context: Context, cancelable: Boolean = true) : Dialog(context, AppResources.Style.dialog_style) {
    init {
        setContentView(AppResources.Layout.loader)
        setCancelable(cancelable)
    }

    fun show(text: String, cancelable: Boolean) {
        updateText(text)
        setCancelable(cancelable)
        show()
    }

    fun updateText(text: String) {
        findViewById<TextView>(AppResources.Id.txtLoader)?.text = text
    }
}
