/*
 * Lets the user choose between a simple and an advanced UI theme, shown as two preview frames that
 * act as a radio pair. Choosing a theme saves it to PrefsStore at once and marks its frame
 * selected. It then builds a dialog offering to restart the app. Either dialog button refreshes
 * appData.isSimpleTheme from the stored value, but only the confirm button relaunches from
 * SplashActivity.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.splash.SplashActivity
import io.device.neun.AppResources
import io.device.neun.CommonDialog
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.UIThemeBinding
import io.device.neun.dimenPx
import io.device.neun.loadResourceWithPlaceholder

class UIThemeSettingFragment : BaseFragment()  {

    private lateinit var binding: UIThemeBinding

    companion object {
        fun create(): UIThemeSettingFragment {
            val fragment =  UIThemeSettingFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UIThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize selection based on current setting
        val currentTheme = PrefsStore.getString(PrefKeys.KEY_THEME_TYPE)
        // Only the exact string "SIMPLE" selects the simple frame; any other stored value, or
        // none, selects the advanced one.
        val initialView = if (currentTheme == "SIMPLE") binding.flThemeSimple else binding.flThemeAdvanced
        selectThemeView(initialView)

        val context = activity
        // This dimension is passed as the previews' corner value. Without an attached activity it
        // falls back to 1.
        val density = context?.let { it.dimenPx(AppResources.Dimen.themePreviewSize) } ?: 1

        binding.imgThemeSimple.loadResourceWithPlaceholder(AppResources.Drawable.themeSimplePreview, corner = density)
        binding.imgThemeAdvanced.loadResourceWithPlaceholder(AppResources.Drawable.themeAdvancedPreview, corner = density)

        binding.flThemeSimple.setOnClickListener { onSimpleThemeClick(it) }
        binding.flThemeAdvanced.setOnClickListener { onAdvancedThemeClick(it) }
    }

    /**
     * The theme is saved before the dialog appears, so the preference already holds the new theme
     * even if the user cancels.
     */
    private fun onSimpleThemeClick(view: View) {
        PrefsStore.put(PrefKeys.KEY_THEME_TYPE, "SIMPLE")
        selectThemeView(binding.flThemeSimple)
        showRestartDialog()
    }

    private fun onAdvancedThemeClick(view: View) {
        PrefsStore.put(PrefKeys.KEY_THEME_TYPE, "ADVANCED")
        selectThemeView(binding.flThemeAdvanced)
        showRestartDialog()
    }

    private fun showRestartDialog() {
        // Returns without building any dialog when the fragment is no longer attached to an
        // activity.
        val context = activity ?: return
        CommonDialog.Builder(context)
            .setTitleRes(AppResources.Str.restartDialogTitle)
            .setMessageRes(AppResources.Str.restartDialogMessage)
            .setButton1Res(AppResources.Str.restartDialogConfirm) {
                // Read back from PrefsStore rather than taken from the clicked frame, so it
                // reflects whatever theme was last saved.
                appData.isSimpleTheme = PrefsStore.getString(PrefKeys.KEY_THEME_TYPE) == "SIMPLE"

                // Restart app
                val intent = Intent(context, SplashActivity::class.java)
                context.startActivity(intent)
                // Starting SplashActivity and then calling finishAffinity closes this activity and
                // those below it with the same affinity. The app then comes back up through the
                // splash screen.
                context.finishAffinity()
            }
            .setButton2Res(AppResources.Str.restartDialogCancel) {
                appData.isSimpleTheme = PrefsStore.getString(PrefKeys.KEY_THEME_TYPE) == "SIMPLE"
            }
            .build()
    }

    /**
     * Clears both frames before selecting the given one, so only one theme appears chosen.
     */
    private fun selectThemeView(view: View) {
        binding.flThemeSimple.isSelected = false
        binding.flThemeAdvanced.isSelected = false
        view.isSelected = true
    }

}
