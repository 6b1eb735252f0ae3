/*
 * Shows the settings menu as a list (a vertical grid on TV) and swaps the matching settings screen
 * into settingChildContainer when an entry is picked. onViewCreated first registers the font-size
 * and selected-index observers, then builds the list. Taps record an analytics event and route
 * through openSettingFragment by numeric setting id. The CategoryViewModel2 selectedIndex stream
 * routes ids 100–103 to the parental-control screens. The one Rx subscription lives in disposable
 * until onDestroy, and newInstance passes an optional starting SETTING_TYPE.
 */
package com.galvalio.purpleneu.dashboard.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ClearCacheSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ContactUsSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.DebugLogsFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.DeviceTypeSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.FontSubtitleSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.HiddenCategorySettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ParentalControl_ChangePasswordFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ParentalControl_PasswordFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ParentalControl_SetPasswordFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ProfileSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.RefreshDataSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.SpeedTestSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.StreamFormatSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.UIThemeSettingFragment
import com.galvalio.purpleneu.download.DownloadFragment
import com.galvalio.purpleneu.login.LoginActivity
import com.galvalio.purpleneu.utils.AppConstants
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSEventName
import io.device.neun.CategoryType
import io.device.neun.CategoryViewModel2
import io.device.neun.CommonDialog
import io.reactivex.rxjava3.disposables.Disposable
import io.device.neun.FragmentSettingBinding
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.SettingAdapter
import io.device.neun.configureVerticalGrid
import io.device.neun.notifyItemRangeChangedDelayed
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingFragment : BaseFragment() {
    private lateinit var binding: FragmentSettingBinding
    /**
     * Holds the font-size subscription; observeViewModel replaces it and onDestroy disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * Starting setting id from arguments; stays 0 when no argument was passed.
     */
    private var settingType = 0

    private val viewModel: CategoryViewModel2 by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the adapter exists, so an emission delivered during
        // subscribe is skipped by the adapter null check in observeViewModel.
        observeViewModel()
        initSettingList()
    }

    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    private fun initSettingList() {
        // The elvis covers null arguments; getInt itself already yields 0 for a missing key.
        settingType = arguments?.getInt("SETTING_TYPE") ?: 0

        // Setting types in menu order
        val itemList = arrayListOf(0, 10, 17, 13, 2, 14, 3, 11, 4, 5, 7, 16, 9)

        if (appData.isTv) {
            binding.vgvSetting.configureVerticalGrid()
        }

        // The callback receives the setting id, not the position. AppConstants.SETTING_NAME is
        // indexed by that id, so it needs an entry for every id in itemList.
        binding.vgvSetting.adapter = SettingAdapter(appData.isTv, itemList){ itemId ->
            PurpleSDK.getCountly().recordEvent(PSEventName.SETTING.name, resources.getString(AppConstants.SETTING_NAME[itemId]))
            openSettingFragment(itemId)
        }

        // Starting type 11 goes straight to the parental hidden-category screen (id 103) rather
        // than the PIN screens of case 11. For example, newInstance(11) makes indexOf(11) equal 7,
        // so rows 7 through 16 are refreshed. coerceAtLeast(0) turns a missing id's -1 into 0.
        if(settingType == 11) {
            openSettingFragment(103)

            binding.vgvSetting.adapter.let { rowAdapter ->
                rowAdapter.notifyItemRangeChangedDelayed(itemList.indexOf(settingType).coerceAtLeast(0), 10)
            }
        }
        else {
            // On TV no detail screen is opened at start; only the rows are refreshed.
            if (appData.isTv) {
                binding.vgvSetting.adapter.notifyItemRangeChangedDelayed(0, 10)
            } else {
                binding.vgvSetting.adapter.let { rowAdapter ->
                    rowAdapter.notifyItemRangeChangedDelayed(0, 10)
                }
                // On other devices the profile screen is shown as the default detail pane.
                addFragment(ProfileSettingFragment(), R.id.settingChildContainer)
            }
        }
    }

    private fun observeViewModel() {

        // Disposes any earlier subscription so that creating the view again never leaves two
        // subscriptions updating the adapter.
        disposable?.dispose()
        disposable = appData.fontSizeSubject.subscribe {
            binding.vgvSetting.adapter?.let {
                // Refreshes only a non-empty list. Fonts are reloaded from the activity theme
                // first, and payload 100 marks the rebind as partial.
                if (it.itemCount > 0) {
                    (it as? SettingAdapter)?.loadFontSizeFromTheme(requireActivity())
                    it.notifyItemRangeChanged(0, it.itemCount, 100)
                }
            }
        }

        // Only values 100–103 change the screen; any other value is ignored. Value 103 opens the
        // same screen as openSettingFragment(103).
        viewModel.selectedIndex.observe(viewLifecycleOwner) { selectedIndex ->
            when (selectedIndex) {
                100 -> {
                    replaceFragment(ParentalControl_SetPasswordFragment(), R.id.settingChildContainer)
                }

                101 -> {
                    replaceFragment(ParentalControl_PasswordFragment(), R.id.settingChildContainer)
                }

                102 -> {
                    replaceFragment(ParentalControl_ChangePasswordFragment(), R.id.settingChildContainer)
                }

                103 -> {
                    replaceFragment(HiddenCategorySettingFragment.newInstance(CategoryType.PARENTAL), R.id.settingChildContainer)
                }
            }
        }
    }

    /**
     * Maps a setting id to its screen, replacing whatever occupies settingChildContainer. Ids 8,
     * 15 and 103 are handled here although they are not in itemList; any unmatched id leaves the
     * screen unchanged.
     */
    private fun openSettingFragment(itemId: Int) {
        when (itemId) {
            0 -> {
                replaceFragment(ProfileSettingFragment(), R.id.settingChildContainer)
            }
            103 -> {
                replaceFragment(HiddenCategorySettingFragment.newInstance(CategoryType.PARENTAL), R.id.settingChildContainer)
            }
            13 -> {
                replaceFragment(StreamFormatSettingFragment(), R.id.settingChildContainer)
            }
            2 -> {
                replaceFragment(ClearCacheSettingFragment(), R.id.settingChildContainer)
            }
            10 -> {
                replaceFragment(DeviceTypeSettingFragment(), R.id.settingChildContainer)
            }
            16 -> {
                replaceFragment(SpeedTestSettingFragment(), R.id.settingChildContainer)
            }
            9 -> {
                // The confirmation dialog has a Cancel button that does nothing. Logging out
                // happens only through the second button.
                CommonDialog.Builder(requireActivity()).apply {
                    title = getString(R.string.log_out)
                    messageText = getString(R.string.are_sure_to_log_out)
                    setButton1(getString(R.string.cancel)) {}
                    setButton2(getString(R.string.logout_confirm)) {
                        // The logout flag is saved before LoginActivity starts. finishAffinity
                        // then closes this task's activities, so Back cannot return to the
                        // dashboard.
                        PrefsStore.put(PrefKeys.KEY_IS_LOGOUT, true)
                        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java).apply { putExtra("FROM_LOGOUT", true) })
                        requireActivity().finishAffinity()
                    }
                }.build()
            }
            3 -> {
                replaceFragment(HiddenCategorySettingFragment.newInstance(CategoryType.HIDDEN), R.id.settingChildContainer)
            }
            4 -> {
                replaceFragment(DownloadFragment.newInstance(true), R.id.settingChildContainer)
            }

            11 -> {
                // No parental PIN stored yet: open the set-password screen
                val panCode = PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)
                // A stored PIN sends the user to the PIN-entry screen instead.
                if (panCode.isEmpty()) {
                    replaceFragment(ParentalControl_SetPasswordFragment(), R.id.settingChildContainer)
                } else {
                    replaceFragment(ParentalControl_PasswordFragment(), R.id.settingChildContainer)
                }
            }

            17 -> {
                replaceFragment(UIThemeSettingFragment(), R.id.settingChildContainer)
            }

            5 -> {
                replaceFragment(FontSubtitleSettingFragment(), R.id.settingChildContainer)
            }

            8 -> {
                replaceFragment(ContactUsSettingFragment(), R.id.settingChildContainer)
            }

            7 -> {
                replaceFragment(RefreshDataSettingFragment(), R.id.settingChildContainer)
            }

            14 -> {
                replaceFragment(DebugLogsFragment(), R.id.settingChildContainer)
            }

            15 -> {
                replaceFragment(HiddenCategorySettingFragment.newInstance(CategoryType.DEFAULT_SELECTION), R.id.settingChildContainer)
            }

        }
    }

    companion object {
        /**
         * Stores the id under the same "SETTING_TYPE" key that initSettingList reads back.
         */
        fun newInstance(settingType: Int) = SettingFragment().apply { arguments = bundleOf("SETTING_TYPE" to settingType) }
    }
}
