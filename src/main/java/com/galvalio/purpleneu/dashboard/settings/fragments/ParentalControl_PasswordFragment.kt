/*
 * Shows a four-digit PIN entry screen, checks the entered PIN against the stored parental-control
 * password and reports the result through a view model owned by the parent fragment. onCreateView
 * inflates the binding, then runs initFocus and setupListeners, which both need the binding. The
 * entered PIN exists only as a local variable captured by the listener lambdas, so the keypad,
 * delete, toggle and submit handlers all share it. Moving to another screen happens by setting a
 * selected index on the shared view model.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.CategoryViewModel2
import io.device.neun.ListSelector
import io.device.neun.MessageListener
import io.device.neun.ParentalControlPasswordBinding
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.showToastRes
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

class ParentalControl_PasswordFragment : BaseFragment() {

    // View model shared with the parent fragment
    @OptIn(KoinInternalApi::class)
    val viewModel: CategoryViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        // Resolving against requireParentFragment's store gives this fragment the parent's
        // instance, and it throws if the fragment has no parent fragment.
        resolveViewModel(
            CategoryViewModel2::class,
            requireParentFragment().viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }

    private lateinit var binding: ParentalControlPasswordBinding

    fun initFocus() {
        binding.showPasswordToggle.isSelected = true
        binding.keyboard.requestFocus()
    }

    fun setupListeners() {
        var pwd = ""
        val idsPwd = listOf(
            binding.pwdDigit1,
            binding.pwdDigit2,
            binding.pwdDigit3,
            binding.pwdDigit4,
        )

        // fillDigits gets the inverted state before the toggle flips, so the digits are redrawn to
        // match the state the toggle is about to take.
        binding.showPasswordToggle.setOnClickListener { v ->
            ListSelector.fillDigits(idsPwd, pwd, !(v.isSelected))
            v.isSelected = !(v.isSelected)
        }

        binding.keyboard.keyboardInputListener = object : MessageListener {
            override fun onMessage(digit: String) {
                // Caps the PIN at four characters, one per digit view. For example, pressing 5
                // after "1234" leaves "1234".
                if (pwd.length < 4) {
                    pwd += digit
                    ListSelector.fillDigits(idsPwd, pwd, binding.showPasswordToggle.isSelected)
                }
            }
        }

        binding.btnDelete.setOnClickListener {
            // dropLast on an empty string returns an empty string, so pressing delete with nothing
            // entered does nothing.
            pwd = pwd.dropLast(1)
            ListSelector.fillDigits(idsPwd, pwd, binding.showPasswordToggle.isSelected)
        }

        binding.btnSubmit.setOnClickListener {
            // Only an exact match with the stored password moves on (index 103). An empty or wrong
            // PIN just shows a toast and keeps the input.
            if (pwd.isEmpty()) {
                requireActivity().showToastRes(R.string.parental_control_enter_password)
            } else if (PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD) != pwd) {
                requireActivity().showToastRes(R.string.parental_control_wrong_password)
            } else {
                viewModel.setSelectedIndex(103)
            }
        }

        binding.btnBack.setOnClickListener {
            viewModel.setSelectedIndex(102)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParentalControlPasswordBinding.inflate(inflater, container, false)

        initFocus()
        setupListeners()

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = ParentalControl_PasswordFragment()
    }
}
