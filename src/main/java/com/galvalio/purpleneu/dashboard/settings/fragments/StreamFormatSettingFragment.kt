/*
 * Lets the user pick stored playback preferences: the live TV stream format, the catch-up server
 * type, the player's maximum buffer duration and whether auto-retry is infinite. onViewCreated
 * first marks rows as selected from the values in PrefsStore. It then wires each row's click to a
 * handler that updates the rows and writes the new value. Rows in one group act as a radio set
 * through isSelected, while the retry row is a lone on/off toggle.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.StreamFormatBinding

class StreamFormatSettingFragment : BaseFragment() {

    private lateinit var binding: StreamFormatBinding

    companion object {
        fun create(): StreamFormatSettingFragment {
            val fragment =  StreamFormatSettingFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StreamFormatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both format rows read the same key with default "ts", so with nothing stored the TS row
        // is selected. A stored value other than "ts" or "m3u8" leaves neither row selected.
        binding.streamTsLayout.isSelected = PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts") == "ts"
        binding.streamM3u8Layout.isSelected = PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts") == "m3u8"
        // The two catch-up rows are set to opposite values, so exactly one starts selected
        // whatever the flag holds.
        binding.catchupXstreamLayout.isSelected = PrefsStore.getBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER)
        binding.catchupStreamcreedLayout.isSelected = !PrefsStore.getBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER)

        // Stored in milliseconds, with 10000 as the default. Only the exact values 10000, 20000,
        // 30000, 40000 and 50000 select a row; any other stored number leaves all five unselected.
        val bufferSize = PrefsStore.getInt(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)
        binding.exoBuffer10Layout.isSelected = bufferSize == 10000
        binding.exoBuffer20Layout.isSelected = bufferSize == 20000
        binding.exoBuffer30Layout.isSelected = bufferSize == 30000
        binding.exoBuffer40Layout.isSelected = bufferSize == 40000
        binding.exoBuffer50Layout.isSelected = bufferSize == 50000

        // Defaults to true, so infinite retry shows as on until the user turns it off.
        binding.exoRetryAutoInfiniteLayout.isSelected = PrefsStore.getBoolean(PrefKeys.KEY_EXO_AUTO_RETRY_INFINITE, true)

        binding.exoRetryAutoInfiniteLayout.setOnClickListener { toggleInfiniteRetry(it) }

        binding.streamTsLayout.setOnClickListener { onTsFormatClick(it) }
        binding.streamM3u8Layout.setOnClickListener { onM3u8FormatClick(it) }
        binding.catchupXstreamLayout.setOnClickListener { onXstreamCatchupOnClick(it) }
        binding.catchupStreamcreedLayout.setOnClickListener { onXstreamCatchupOffClick(it) }
        binding.exoBuffer10Layout.setOnClickListener { onBuffer10Click(it) }
        binding.exoBuffer20Layout.setOnClickListener { onBuffer20Click(it) }
        binding.exoBuffer30Layout.setOnClickListener { onBuffer30Click(it) }
        binding.exoBuffer40Layout.setOnClickListener { onBuffer40Click(it) }
        binding.exoBuffer50Layout.setOnClickListener { onBuffer50Click(it) }
    }

    private fun onTsFormatClick(view: View) {
        selectStreamFormat(view, "ts")
    }

    private fun onM3u8FormatClick(view: View) {
        selectStreamFormat(view, "m3u8")
    }

    private fun onXstreamCatchupOnClick(view: View) {
        selectXstreamCatchup(view)
        PrefsStore.put(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true)
    }

    private fun onXstreamCatchupOffClick(view: View) {
        selectXstreamCatchup(view)
        PrefsStore.put(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, false)
    }

    /**
     * Clears both catch-up rows before selecting the clicked one. The callers then save true or
     * false depending on which row was clicked.
     */
    private fun selectXstreamCatchup(view: View) {
        binding.catchupXstreamLayout.isSelected = false
        binding.catchupStreamcreedLayout.isSelected = false
        view.isSelected = true
    }

    private fun onBuffer10Click(view: View) {
        selectBufferDuration(view, 10)
    }

    private fun onBuffer20Click(view: View) {
        selectBufferDuration(view, 20)
    }

    private fun onBuffer30Click(view: View) {
        selectBufferDuration(view, 30)
    }

    private fun onBuffer40Click(view: View) {
        selectBufferDuration(view, 40)
    }

    private fun onBuffer50Click(view: View) {
        selectBufferDuration(view, 50)
    }

    /**
     * Flips the row's selection and saves the new state, so the view and the stored flag stay in
     * step on each click.
     */
    private fun toggleInfiniteRetry(view: View) {
        binding.exoRetryAutoInfiniteLayout.isSelected = !binding.exoRetryAutoInfiniteLayout.isSelected
        PrefsStore.put(PrefKeys.KEY_EXO_AUTO_RETRY_INFINITE, binding.exoRetryAutoInfiniteLayout.isSelected)
    }

    /**
     * Converts seconds to the milliseconds that onViewCreated compares against. For example,
     * onBuffer30Click passes 30, which stores 30 * 1000 = 30000. The next time the view is
     * created, exoBuffer30Layout is the selected row.
     */
    private fun selectBufferDuration(view: View, seconds: Int) {
        binding.exoBuffer10Layout.isSelected = false
        binding.exoBuffer20Layout.isSelected = false
        binding.exoBuffer30Layout.isSelected = false
        binding.exoBuffer40Layout.isSelected = false
        binding.exoBuffer50Layout.isSelected = false
        PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, seconds * 1000)
        view.isSelected = true
    }

    /**
     * Stores the literal format string that onViewCreated later compares against "ts" and "m3u8".
     */
    private fun selectStreamFormat(view: View, format: String) {
        binding.streamTsLayout.isSelected = false
        binding.streamM3u8Layout.isSelected = false
        // Select clicked one
        view.isSelected = true
        PrefsStore.put(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, format)
    }


}
