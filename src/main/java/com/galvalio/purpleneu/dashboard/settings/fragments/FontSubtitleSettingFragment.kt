/*
 * Shows subtitle and series auto-play toggles plus a three-way font size picker, and saves each
 * change to PrefsStore. onViewCreated restores the toggle states, with subtitles off and auto-play
 * on by default, and highlights the stored font size, which defaults to "MEDIUM". Toggle clicks
 * flip the image's selected state and save it. Font clicks go through selectFontSize, which moves
 * the highlight, stores the enum name, sets the matching activity theme and emits the size on
 * appData.fontSizeSubject.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.AppResources
import io.device.neun.FontSize
import io.device.neun.FontSubtitleBinding
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore

class FontSubtitleSettingFragment : BaseFragment() {
    companion object {
        fun create(): FontSubtitleSettingFragment {
            return FontSubtitleSettingFragment()
        }
    }

    lateinit var binding: FontSubtitleBinding

    fun onSubtitleToggleClicked(view: View) {
        // The view's selected state is the toggle's value, so the new value is read back from the
        // view and saved, keeping the preference and the UI in step.
        binding.imgSubtitle.isSelected = !binding.imgSubtitle.isSelected
        PrefsStore.put(PrefKeys.KEY_IS_SUBTITLE, binding.imgSubtitle.isSelected)
    }

    fun onAutoPlayToggleClicked(view: View) {
        binding.imgSeriesAutoPlay.isSelected = !binding.imgSeriesAutoPlay.isSelected
        PrefsStore.put(PrefKeys.KEY_IS_AUTO_PLAY_SERIES, binding.imgSeriesAutoPlay.isSelected)
    }

    fun onLargeFontClicked(view: View) {
        selectFontSize(view, FontSize.LARGE)
    }

    fun onMediumFontClicked(view: View) {
        selectFontSize(view, FontSize.MEDIUM)
    }

    fun onSmallFontClicked(view: View) {
        selectFontSize(view, FontSize.SMALL)
    }

    /**
     * The passed view is the clicked row, and clearing all three first leaves one row highlighted.
     * fontSize.name is what gets stored: FontSize.LARGE is saved as "LARGE", the same string
     * onViewCreated compares against.
     */
    fun selectFontSize(view: View, fontSize: FontSize) {
        binding.layoutFontLarge.isSelected = false
        binding.layoutFontMedium.isSelected = false
        binding.layoutFontSmall.isSelected = false

        view.isSelected = true

        PrefsStore.put(PrefKeys.KEY_FONT_SIZE, fontSize.name)

        // Apply theme for new fonts
        val style = when (fontSize) {
            FontSize.LARGE -> AppResources.Style.themeLarge
            FontSize.MEDIUM -> AppResources.Style.themeMedium
            FontSize.SMALL -> AppResources.Style.themeSmall
        }
        requireActivity().setTheme(style)
        // The event is emitted only after the preference and the activity theme have been updated.
        appData.fontSizeSubject.onNext(fontSize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize states
        binding.imgSubtitle.isSelected = PrefsStore.getBoolean(PrefKeys.KEY_IS_SUBTITLE, false)
        binding.imgSeriesAutoPlay.isSelected = PrefsStore.getBoolean(PrefKeys.KEY_IS_AUTO_PLAY_SERIES, true)

        // Setup Listeners
        binding.layoutSubtitle.setOnClickListener { onSubtitleToggleClicked(it) }
        binding.layoutSeriesAutoPlay.setOnClickListener { onAutoPlayToggleClicked(it) }

        // Setup Font Selection
        val currentFont = PrefsStore.getString(PrefKeys.KEY_FONT_SIZE, "MEDIUM")
        // A stored value matching none of the three strings, such as "HUGE", leaves every row
        // unhighlighted.
        binding.layoutFontLarge.isSelected = (currentFont == "LARGE")
        binding.layoutFontMedium.isSelected = (currentFont == "MEDIUM")
        binding.layoutFontSmall.isSelected = (currentFont == "SMALL")

        binding.layoutFontLarge.setOnClickListener { onLargeFontClicked(it) }
        binding.layoutFontMedium.setOnClickListener { onMediumFontClicked(it) }
        binding.layoutFontSmall.setOnClickListener { onSmallFontClicked(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FontSubtitleBinding.inflate(inflater, container, false)
        return binding.root
    }
}
