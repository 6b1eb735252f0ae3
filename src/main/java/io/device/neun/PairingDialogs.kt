/*
 * Builds and shows a full-screen dialog that collects a pairing code for a ConnectSDK device.
 * Confirm trims the entered text and sends it to the device as the pairing key, while cancel runs
 * the caller's callback. Both buttons hide the soft keyboard and dismiss the dialog. The dialog is
 * returned already showing.
 */
package io.device.neun

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.connectsdk.device.ConnectableDevice

object PairingDialogs {
    fun createPairingDialog(
        mContext: Context,
        device: ConnectableDevice?,
        cancelButtonClicked: () -> Unit
    ): Dialog {
        val pairingCodeDialog = Dialog(mContext)
        pairingCodeDialog.setContentView(R.layout.dialog_pairing_code)
        // Back presses and outside touches cannot close it, so the dialog ends only through one of
        // its two buttons.
        pairingCodeDialog.setCancelable(false)
        val edtCode: EditText = pairingCodeDialog.findViewById(R.id.edt_passcode)
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val cancelBtn: View = pairingCodeDialog.findViewById(R.id.btn_cancel)
        cancelBtn.setOnClickListener {
            cancelButtonClicked.invoke()
            imm.hideSoftInputFromWindow(edtCode.windowToken, 0)
            pairingCodeDialog.dismiss()
        }

        val confirmBtn: View = pairingCodeDialog.findViewById(R.id.btn_confirm)
        confirmBtn.setOnClickListener {
            // Trims every character at or below a space from both ends, so control characters and
            // spaces are dropped, e.g. " 1234\n" becomes "1234".
            val pairingKey = edtCode.text.toString().trim { it <= ' ' }
            device!!.sendPairingKey(pairingKey)
            imm.hideSoftInputFromWindow(edtCode.windowToken, 0)
            pairingCodeDialog.dismiss()
        }
        val window: Window? = pairingCodeDialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pairingCodeDialog.show()
        return pairingCodeDialog
    }
}
