/*
 * Lets a user replace the stored parental-control PIN by typing the old PIN, a new PIN and a
 * confirmation on an on-screen numeric keyboard. onCreateView inflates the binding, marks the
 * three eye toggles selected and wires the listeners. setupListeners must run after inflation
 * because every handler captures the binding's views. The three PIN strings are locals captured by
 * those closures, so they start empty each time the view is created. A valid submit writes the new
 * PIN to PrefsStore, and both a valid submit and cancel call setSelectedIndex(101) on the shared
 * view model.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.AppResources
import io.device.neun.CategoryViewModel2
import io.device.neun.ChangePasswordBinding
import io.device.neun.ListSelector
import io.device.neun.MessageListener
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.showToastRes
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentalControl_ChangePasswordFragment : BaseFragment() {
    lateinit var binding: ChangePasswordBinding
    /**
     * Scoped to the parent fragment, so this fragment uses the same CategoryViewModel2 instance as
     * its parent. It needs the fragment to be hosted inside a parent fragment.
     */
    val viewModel: CategoryViewModel2 by viewModel(ownerProducer = { requireParentFragment() })

    companion object {
        @JvmStatic
        fun newInstance(): ParentalControl_ChangePasswordFragment{
            return ParentalControl_ChangePasswordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordBinding.inflate(
            inflater,
            container,
            false
        )

        setIndicatorsSelected()

        setupListeners()

        return binding.root
    }

    fun setIndicatorsSelected() {
        binding.apply {
            // All three eyes start selected, and that state is the display flag each fillDigits
            // call receives until the user toggles it.
            imgOldPwdEye.isSelected = true
            imgNewPwdEye.isSelected = true
            imgCNPwdEye.isSelected = true

            // Focus goes to the numeric keyboard so typed digits reach keyboardInputListener.
            keyboardNumeric.requestFocus()
        }
    }

    fun setupListeners() {

        // Shared by the keyboard, delete, eye and submit handlers through closure capture.
        var oldPwd: String = ""
        var newPwd: String = ""
        var confirmNewPwd: String = ""

        val idsOldPwd = listOf(binding.txtOldPwd1, binding.txtOldPwd2, binding.txtOldPwd3, binding.txtOldPwd4)
        val idsNewPwd = listOf(binding.txtNewPwd1, binding.txtNewPwd2, binding.txtNewPwd3, binding.txtNewPwd4)
        val idsConfirmNewPwd = listOf(binding.txtCNPwd1, binding.txtCNPwd2, binding.txtCNPwd3, binding.txtCNPwd4)

        binding.imgOldPwdEye.setOnClickListener {
            // The flag passed is the inverse of the current state, so the digits are redrawn in
            // the mode the icon switches to on the next line.
            ListSelector.fillDigits(idsOldPwd, oldPwd.orEmpty(), !it.isSelected)
            it.isSelected = !it.isSelected
        }
        binding.imgNewPwdEye.setOnClickListener {
            ListSelector.fillDigits(idsNewPwd, newPwd.orEmpty(), !it.isSelected)
            it.isSelected = !it.isSelected
        }
        binding.imgCNPwdEye.setOnClickListener {
            ListSelector.fillDigits(idsConfirmNewPwd, confirmNewPwd.orEmpty(), !it.isSelected)
            it.isSelected = !it.isSelected
        }

        // Typed digits fill the old, new and confirm PINs in turn, four digits each
        binding.keyboardNumeric.keyboardInputListener =
            object : MessageListener {
                override fun onMessage(digit: String) {
                    // The first field with fewer than four digits takes the digit. For example,
                    // with old "1234" and new "56", the digit goes to new. Deleting an old digit
                    // later sends the next typed digit back to old.
                    val length = oldPwd.orEmpty().length
                    when {
                        length < 4 -> {
                            oldPwd += digit
                            ListSelector.fillDigits(
                                idsOldPwd,
                                oldPwd.orEmpty(),
                                binding.imgOldPwdEye.isSelected
                            )
                        }

                        newPwd.orEmpty().length < 4 -> {
                            newPwd += digit
                            ListSelector.fillDigits(
                                idsNewPwd,
                                newPwd.orEmpty(),
                                binding.imgNewPwdEye.isSelected
                            )
                        }

                        // Once all three fields hold four digits, no branch matches and further
                        // digits are dropped.
                        confirmNewPwd.orEmpty().length < 4 -> {
                            confirmNewPwd += digit
                            ListSelector.fillDigits(
                                idsConfirmNewPwd,
                                confirmNewPwd.orEmpty(),
                                binding.imgCNPwdEye.isSelected
                            )
                        }
                    }
                }
            }

        binding.imgOldPwdDelete.setOnClickListener {
            // dropLast on an empty string returns an empty string, so extra delete taps leave the
            // field empty.
            oldPwd = oldPwd.orEmpty().dropLast(1)
            ListSelector.fillDigits(idsOldPwd, oldPwd.orEmpty(), binding.imgOldPwdEye.isSelected)
        }

        binding.imgNewPwdDelete.setOnClickListener {
            newPwd = newPwd.orEmpty().dropLast(1)
            ListSelector.fillDigits(idsNewPwd, newPwd.orEmpty(), binding.imgNewPwdEye.isSelected)
        }

        binding.imgCNPwdDelete.setOnClickListener {
            confirmNewPwd = confirmNewPwd.orEmpty().dropLast(1)
            ListSelector.fillDigits(
                idsConfirmNewPwd,
                confirmNewPwd.orEmpty(),
                binding.imgCNPwdEye.isSelected
            )
        }

        binding.btnPCPwdSubmit.setOnClickListener {
                // The checks run in order, and the first failure shows its toast and stops. The
                // old PIN must match the stored one, the new PIN must differ from it, and the
                // confirmation must equal the new PIN. An empty confirmation is caught by the
                // mismatch check.
                if (oldPwd.orEmpty().isNotEmpty() && newPwd.orEmpty().isNotEmpty()) {
                    if (oldPwd != PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)) {
                        requireActivity().showToastRes(AppResources.Str.please_enter_valid_old_child_pwd)
                        return@setOnClickListener
                    }
                    if (newPwd == PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)) {
                        requireActivity().showToastRes(AppResources.Str.old_new_same_pwd)
                        return@setOnClickListener
                    }
                    if (newPwd != confirmNewPwd) {
                        requireActivity().showToastRes(AppResources.Str.child_new_cn_pwd_mismatch)
                        return@setOnClickListener
                    }
                    // The stored PIN is overwritten before the view model is told to switch.
                    PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, newPwd)
                    viewModel.setSelectedIndex(101)
                }else {
                    requireActivity().showToastRes(AppResources.Str.please_fill_old_and_new_pwd)
                    return@setOnClickListener
                }
        }

        binding.btnPCPwdCancel.setOnClickListener{
            // Calls the same setSelectedIndex(101) as a successful submit but leaves the stored
            // PIN unchanged.
            viewModel.setSelectedIndex(101)
        }
    }
}
