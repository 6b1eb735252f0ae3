/*
 * Collects a four-digit parental-control code twice from an on-screen keypad. When both entries
 * match, it stores the code in preferences and reports a selected index to a view model shared
 * with the parent fragment. onCreateView inflates the binding, sets the initial toggle and focus
 * state, then calls setupListeners. That method wires the keypad listener, delete buttons,
 * visibility toggles and save button to two mutable string holders, which they all read or write.
 * Keypad digits fill the first entry until it holds four characters, then go into the confirmation
 * entry. Each change redraws the matching row of four digit views through ListSelector.fillDigits,
 * passing that row's toggle state.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.AppResources
import io.device.neun.CategoryViewModel2
import io.device.neun.ListSelector
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.SetPasswordBinding
import io.device.neun.MessageListener
import io.device.neun.showToastRes
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentalControl_SetPasswordFragment : BaseFragment() {
    private lateinit var binding: SetPasswordBinding
    /**
     * The view model is scoped to the parent fragment rather than this one, so the index set on
     * save goes to the instance the parent fragment owns.
     */
    val viewModel: CategoryViewModel2 by viewModel(ownerProducer = { requireParentFragment() })

    companion object {
        @JvmStatic
        fun newInstance(): ParentalControl_SetPasswordFragment = ParentalControl_SetPasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the two calls below, because both dereference the
        // lateinit field and it would throw if read earlier.
        binding = SetPasswordBinding.inflate(inflater, container, false)
        initToggleStates()
        setupListeners()
        return binding.root
    }

    fun initToggleStates() {
        // Both toggles start selected, and the keypad and delete handlers pass this selected state
        // straight to fillDigits, so it governs how digits render from the first keystroke.
        binding.pwdVisibilityToggle.isSelected = true
        binding.confirmPwdVisibilityToggle.isSelected = true
        binding.keyboard.requestFocus()         // Initial focus on keyboard
    }

    fun setupListeners() {
        // Shared between the click listeners and the keyboard listener
        val pwd = Ref.ObjectRef<String>()
        // Both holders start empty so that the length checks and dropLast work on the very first
        // event.
        pwd.element = ""
        val confirmPwd = Ref.ObjectRef<String>()
        confirmPwd.element = ""

        val idsPwd = listOf(binding.pwdDigit1, binding.pwdDigit2, binding.pwdDigit3, binding.pwdDigit4)
        val idsConfirmPwd = listOf(binding.confirmPwdDigit1, binding.confirmPwdDigit2, binding.confirmPwdDigit3, binding.confirmPwdDigit4)

        binding.pwdVisibilityToggle.setOnClickListener { togglePasswordVisibility(idsPwd, pwd.element, it) }
        binding.confirmPwdVisibilityToggle.setOnClickListener { toggleConfirmPasswordVisibility(idsConfirmPwd, confirmPwd.element, it) }

        // Typing 1, 2, 3, 4, 5 leaves pwd as "1234" and confirmPwd as "5". Once both hold four
        // digits, further keys are ignored.
        binding.keyboard.keyboardInputListener = DigitInputListener(pwd, idsPwd, this, confirmPwd, idsConfirmPwd)
        binding.pwdDelete.setOnClickListener { deleteLastPasswordDigit(pwd, idsPwd, this, it) }
        binding.confirmPwdDelete.setOnClickListener { deleteLastConfirmDigit(confirmPwd, idsConfirmPwd, this, it) }

        binding.saveButton.setOnClickListener { validateAndSavePassword(pwd.element, this, confirmPwd.element, it) }
    }

    private class DigitInputListener(
        private val pwd: Ref.ObjectRef<String>,
        private val pwdViews: List<TextView>,
        private val fragment: ParentalControl_SetPasswordFragment,
        private val confirmPwd: Ref.ObjectRef<String>,
        private val confirmViews: List<TextView>
    ) : MessageListener {
        override fun onMessage(digit: String) {
            // The first entry is checked first. If a digit is deleted from it after confirmation
            // has started, the next digit goes back into the first entry.
            if (pwd.element.length < 4) {
                pwd.element += digit
                ListSelector.fillDigits(pwdViews, pwd.element, fragment.binding.pwdVisibilityToggle.isSelected)
            } else if (confirmPwd.element.length < 4) {
                confirmPwd.element += digit
                ListSelector.fillDigits(confirmViews, confirmPwd.element, fragment.binding.confirmPwdVisibilityToggle.isSelected)
            }
        }
    }

    private fun togglePasswordVisibility(idsPwd: List<TextView>, pwd: String, view: View) {
        // fillDigits gets the inverted state before the flag is flipped, so the redraw already
        // matches the new toggle state. Swapping these two lines would render with the old state.
        ListSelector.fillDigits(idsPwd, pwd, !view.isSelected)
        view.isSelected = !view.isSelected
    }

    private fun toggleConfirmPasswordVisibility(idsConfirmPwd: List<TextView>, confirmPwd: String, view: View) {
        ListSelector.fillDigits(idsConfirmPwd, confirmPwd, !view.isSelected)
        view.isSelected = !view.isSelected
    }

    private fun deleteLastPasswordDigit(
        pwd: Ref.ObjectRef<String>,
        idsPwd: List<TextView>,
        fragment: ParentalControl_SetPasswordFragment,
        view: View
    ) {
        // dropLast on an empty string returns an empty string, so pressing delete on an empty row
        // just redraws it empty.
        val newPwd = pwd.element.dropLast(1)
        pwd.element = newPwd
        ListSelector.fillDigits(idsPwd, newPwd, fragment.binding.pwdVisibilityToggle.isSelected)
    }

    private fun deleteLastConfirmDigit(
        confirmPwd: Ref.ObjectRef<String>,
        idsConfirmPwd: List<TextView>,
        fragment: ParentalControl_SetPasswordFragment,
        view: View
    ) {
        val newConfirm = confirmPwd.element.dropLast(1)
        confirmPwd.element = newConfirm
        ListSelector.fillDigits(idsConfirmPwd, newConfirm, fragment.binding.confirmPwdVisibilityToggle.isSelected)
    }

    private fun validateAndSavePassword(
        pwd: String,
        fragment: ParentalControl_SetPasswordFragment,
        confirmPwd: String,
        view: View
    ) {
        // Checks run in order, so an empty first entry is reported before an empty or mismatched
        // confirmation. Only non-emptiness and equality are tested, so matching entries shorter
        // than four digits also pass.
        when {
            pwd.length == 0 -> fragment.requireActivity().showToastRes(AppResources.Str.enter_password)
            confirmPwd.isEmpty() -> fragment.requireActivity().showToastRes(AppResources.Str.enter_password)
            pwd != confirmPwd -> fragment.requireActivity().showToastRes(AppResources.Str.password_mismatch)
            else -> {
                // The toast is shown before the store, and the entered string is then passed to
                // PrefsStore under KEY_PARENTAL_CONTROL_PWD. After that the shared view model
                // receives index 101.
                fragment.requireActivity().showToastRes(AppResources.Str.password_saved)
                PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, pwd)
                fragment.viewModel.setSelectedIndex(101)
            }
        }
    }
}
