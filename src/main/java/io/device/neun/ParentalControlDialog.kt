package io.device.neun

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater

/**
 * Asks for the parental PIN before locked content opens; the unlock listener runs only when the
 * entered PIN equals the one saved in the parental control settings.
 */
class ParentalControlDialog private constructor(
    activity: Activity,
    private val onUnlocked: (() -> Unit)?
) : Dialog(activity, AppResources.Style.dialog_style) {
    private val binding = PasswordDialogBinding.inflate(LayoutInflater.from(activity))
    private val digitViews = listOf(binding.txtPwd1, binding.txtPwd2, binding.txtPwd3, binding.txtPwd4)
    private var pin = ""

    init {
        setContentView(binding.root)
        // Digits start masked; the eye toggles between masked and shown.
        binding.imgPwdEye.isSelected = true
        binding.keyboardNumeric.keyboardInputListener = MessageListener { digit ->
            if (pin.length < 4) {
                pin += digit
                showDigits()
            }
        }
        binding.imgPwdEye.setOnClickListener {
            it.isSelected = !it.isSelected
            showDigits()
        }
        binding.imgPwdDelete.setOnClickListener {
            pin = pin.dropLast(1)
            showDigits()
        }
        binding.btnPCPwdCancel.setOnClickListener { dismiss() }
        binding.btnPCPwdSubmit.setOnClickListener { submit() }
        binding.keyboardNumeric.requestFocus()
    }

    private fun showDigits() = ListSelector.fillDigits(digitViews, pin, binding.imgPwdEye.isSelected)

    private fun submit() {
        when {
            pin.isEmpty() -> context.showToastRes(AppResources.Str.passwordEmpty)
            pin != PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD) ->
                context.showToastRes(AppResources.Str.passwordIncorrect)
            else -> {
                dismiss()
                onUnlocked?.invoke()
            }
        }
    }

    class Builder {
        private var onUnlocked: (() -> Unit)? = null

        fun setOnUnlocked(listener: () -> Unit): Builder = apply { onUnlocked = listener }

        /**
         * Nothing is shown for a finishing activity.
         */
        fun show(activity: Activity): ParentalControlDialog {
            val dialog = ParentalControlDialog(activity, onUnlocked)
            if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
            return dialog
        }
    }
}
