/*
 * Lets the user pick audio, video and text tracks for an ExoPlayer DefaultTrackSelector in a
 * dialog fragment. A factory reads the selector's mapped track info and parameters. It stores one
 * TrackData, keyed by renderer index, for each renderer that has tracks of a supported type. When
 * the view is built, each of three tabs gets a label and its TrackSelectionView is bound to the
 * matching stored entry; tapping a tab reveals only that list. A change in a list is written back
 * into the TrackData and fires the click listener, which for the selector factory pushes every
 * held renderer's state into the selector and dismisses the dialog, so the factories must fill the
 * data before onCreateView runs.
 */
package com.galvalio.purpleneu.utils.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.galvalio.purpleneu.models.TrackData
import com.galvalio.purpleneu.utils.views.TrackSelectionView

import io.device.neun.AppLogger
import io.device.neun.R
import androidx.appcompat.app.AppCompatDialog
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * Instances come from the companion factories; a plain constructor call leaves the data empty, so
 * every tab reads "Auto".
 */
class TrackSelectionDialog : DialogFragment() {

    /**
     * Set in onCreateDialog and read by the auto-dismiss runnable and the click callback, so both
     * see null until the dialog exists.
     */
    private var dialog: AppCompatDialog? = null
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Selection state per renderer, keyed by renderer index; only renderers passing
     * isRendererSupported get an entry, so indexes can have gaps, e.g. entries at 0 and 2 with
     * none at 1.
     */
    private val trackDataArray = SparseArray<TrackData>()
    private val trackTypes = ArrayList<Int>()
    /**
     * Bound to the main looper so the delayed dismissal runs on the UI thread whichever thread
     * schedules it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    lateinit var txtAudio: TextView
    lateinit var txtSubtitle: TextView
    lateinit var txtVideo: TextView
    lateinit var trackSelectionAudio: TrackSelectionView
    lateinit var trackSelectionSubtitle: TrackSelectionView
    lateinit var trackSelectionVideo: TrackSelectionView

    /**
     * Dismisses through the stored dialog rather than the fragment; before onCreateDialog runs it
     * does nothing.
     */
    private val dismissRunnable = Runnable { dialog?.dismiss() }

    init {
        // A retained fragment keeps this instance across configuration changes, so the
        // per-renderer data and listeners, which are never written to a Bundle, survive.
        retainInstance = true
    }

    /**
     * Gives false for an index with no entry, so renderers the dialog does not hold count as
     * enabled.
     */
    fun isRendererDisabled(rendererIndex: Int): Boolean {
        val trackData = trackDataArray.get(rendererIndex)
        return trackData != null && trackData.isDisabled
    }

    /**
     * Gives an empty list for an index with no entry, which applyTrackOverrides treats as no
     * override.
     */
    fun getRendererOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride> {
        val trackData = trackDataArray.get(rendererIndex)
        return trackData?.overrides ?: emptyList()
    }

    /**
     * Replaces both listeners but only adds entries; a second call keeps earlier entries and
     * overwrites those with the same renderer index.
     */
    private fun addTrackData(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        parameters: DefaultTrackSelector.Parameters,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        onClickListener: DialogInterface.OnClickListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ) {
        this.onClickListener = onClickListener
        this.onDismissListener = onDismissListener

        // Renderers with no track groups, or of a type other than audio, video or text, get no
        // entry and so no bound list.
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (isRendererSupported(mappedTrackInfo, rendererIndex)) {
                val trackType = mappedTrackInfo.getRendererType(rendererIndex)
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                // Initial state comes from the parameters, so the dialog opens showing what the
                // selector currently applies.
                val isDisabled = parameters.getRendererDisabled(rendererIndex)
                val overrides = parameters.getSelectionOverride(rendererIndex, trackGroups)
                val trackData = TrackData(
                    mappedTrackInfo,
                    rendererIndex,
                    isDisabled,
                    overrides,
                    allowAdaptiveSelections,
                    allowMultipleOverrides,
                    trackType
                )
                trackDataArray.put(rendererIndex, trackData)
                trackTypes.add(trackType)
            }
        }
    }

    /**
     * Each call cancels any pending dismissal and starts a fresh 5000 ms delay, so calling it on
     * every user action keeps the dialog open until 5 seconds pass without one.
     */
    fun scheduleAutoDismiss() {
        mainHandler.removeCallbacks(dismissRunnable)
        mainHandler.postDelayed(dismissRunnable, 5000) // 5 seconds auto-dismiss
    }
    /**
     * Binds trackSelectorView to the stored entries whose renderer type equals trackType and
     * returns the tab's label. With no match the view stays unbound and the label stays "Auto". If
     * several entries share the type, each re-binds the view and the label comes from the last one
     * in index order.
     */
    private fun buildTrackLabel(trackSelectorView: TrackSelectionView, trackType: Int): String {
        var s = "Auto"
        AppLogger.log("TAG", "setTrackData >> track size = " + trackDataArray.size())
        AppLogger.log("TAG", "setTrackData >> track size = " + trackDataArray)
        for (index in 0 until trackDataArray.size()) {
            // Each stored entry is visited in turn; addTrackData stores no null entries.
            val setTrackDta: TrackData? = trackDataArray.valueAt(index)
            AppLogger.log("TAG", "setTrackData >> track dta = " + setTrackDta)
            if (setTrackDta != null) {
                if (setTrackDta?.mappedTrackInfo != null) {
                    AppLogger.log("TAG", "setTrackData >> track mappedInfo= " + setTrackDta?.mappedTrackInfo)
                    for (i in 0 until setTrackDta?.mappedTrackInfo!!.rendererCount) {
                        if (setTrackDta!!.mappedTrackInfo.getRendererType(setTrackDta!!.rendererIndex) == trackType) {
                            trackSelectorView.setShowDisableOption(true)
                            trackSelectorView.setAllowMultipleOverrides(setTrackDta!!.allowMultipleOverrides)
                            trackSelectorView.setAllowAdaptiveSelections(setTrackDta!!.allowAdaptiveSelections)
                            // The callback runs on each change in the list. It stores the new
                            // state in the shared TrackData, which applyTrackOverrides reads, and
                            // fires the positive click at once, so a selection takes effect
                            // without a confirm button.
                            trackSelectorView.init(
                                setTrackDta!!.mappedTrackInfo,
                                setTrackDta!!.rendererIndex,
                                setTrackDta!!.isDisabled,
                                setTrackDta!!.overrides,
                                null
                            ) { disabled, overrides ->
                                setTrackDta!!.isDisabled = disabled
                                setTrackDta!!.overrides = overrides
                                onClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                            }
                            // Disabled gives "None", enabled with no overrides gives "Auto", and
                            // otherwise the label is whatever the view reports as selected.
                            if (setTrackDta!!.isDisabled) {
                                s =  "None"
                            } else if (!setTrackDta!!.isDisabled && setTrackDta!!.overrides.isEmpty()) {
                                s = "Auto"
                            } else {
                                s = trackSelectorView.getSelected()
                            }
                            // Leaves only the inner loop; the outer loop goes on through the
                            // remaining entries.
                            break
                        }
                    }
                }
            }
        }
    return s
    }
    /**
     * Shows [selectionView] and hides the other track lists.
     */

    private fun showTrackSelectionView(selectionView: TrackSelectionView) {
        trackSelectionAudio.visibility = View.GONE
        trackSelectionSubtitle.visibility = View.GONE
        trackSelectionVideo.visibility = View.GONE
        // Set after the three hides, so the chosen list ends up visible even though it is one of
        // the three.
        selectionView.visibility = View.VISIBLE
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener comes from the factory methods; when none was given nothing is called.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment places the returned view in its dialog
        // itself.
        val dialogView = inflater.inflate(R.layout.dialog_track_selection, viewGroup, false)

        txtAudio = dialogView.findViewById(R.id.txtAudioSelected)
        txtSubtitle = dialogView.findViewById(R.id.txtSubtitleSelected)
        txtVideo = dialogView.findViewById(R.id.txtVideoSelected)
        trackSelectionAudio = dialogView.findViewById(R.id.recyclerAudioTrack)
        trackSelectionSubtitle = dialogView.findViewById(R.id.recyclerSubtitleTrack)
        trackSelectionVideo = dialogView.findViewById(R.id.recyclerVideoTrack)

        // Labels are built only after the lateinit views are found, because buildTrackLabel also
        // binds each list; the type numbers follow the mapping in isSupportedTrackType.
        txtAudio.text = buildTrackLabel(trackSelectionAudio, 1)
        txtSubtitle.text = buildTrackLabel(trackSelectionSubtitle, 3)
        txtVideo.text = buildTrackLabel(trackSelectionVideo, 2)

        // All lists start hidden, so only the tab labels show until one is tapped.
        trackSelectionAudio.visibility = View.GONE
        trackSelectionSubtitle.visibility = View.GONE
        trackSelectionVideo.visibility = View.GONE

        // Tapping a tab only swaps the visible list; it changes no selection.
        txtAudio.setOnClickListener { v ->
            showTrackSelectionView(trackSelectionAudio)
        }
        txtSubtitle.setOnClickListener { v ->
            showTrackSelectionView(trackSelectionSubtitle)
        }
        txtVideo.setOnClickListener { v ->
            showTrackSelectionView(trackSelectionVideo)
        }

        // Focus the first tab that accepts focus
        if (!txtAudio.requestFocus()) {
            if (!txtSubtitle.requestFocus()) {
                txtVideo.requestFocus()
            }
        }
        return dialogView
    }

    /**
     * Stores the dialog for dismissRunnable and the click callback; setCancelable(true) lets a
     * back press dismiss it, which still reaches onDismiss.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val t = AppCompatDialog(requireContext(), R.style.TrackSelectionDialogTheme)
        t.setCancelable(true)
        dialog = t
        return t
    }

    companion object {
        /**
         * Applies the disabled flags and overrides chosen in [trackSelectionView] to
         * [trackSelector] and dismisses the dialog.
         */
        fun applyTrackOverrides(
            parameters: DefaultTrackSelector.Parameters,
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            trackSelectionView: TrackSelectionDialog,
            trackSelector: DefaultTrackSelector,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            // Builds from the given parameters, not the selector's current ones, so any other
            // setting changed on the selector since the dialog was made is replaced.
            val builder = parameters.buildUpon()
            val rendererCount = mappedTrackInfo.rendererCount
            for (rendererIndex in 0 until rendererCount) {
                // Every held renderer's disabled flag is rewritten here. Renderers the dialog does
                // not hold are skipped and keep their settings.
                if (trackSelectionView.trackDataArray.get(rendererIndex) == null) {
                    continue
                }
                // Clearing first drops any earlier override, so an empty override list leaves the
                // renderer with none.
                builder.clearSelectionOverrides(rendererIndex).setRendererDisabled(
                    rendererIndex,
                    trackSelectionView.isRendererDisabled(rendererIndex)
                )
                val override = trackSelectionView.getRendererOverrides(rendererIndex)
                val trackType = mappedTrackInfo.getRendererType(rendererIndex)
                // Only the first override is applied; with two overrides for a renderer, the
                // second is dropped.
                if (override.isNotEmpty()) {
                    builder.setSelectionOverride(
                        rendererIndex,
                        mappedTrackInfo.getTrackGroups(rendererIndex),
                        override[0]
                    )
                }
            }
            // The builder is passed whole, so all held renderers change in one update.
            trackSelector.setParameters(builder)
            // Dismissal runs onDismiss and the stored dismiss listener; with the selector factory,
            // each change in a list therefore closes the dialog.
            trackSelectionView.dismiss()
        }

        /**
         * Creates a dialog for a given track selector.
         *
         * @param trackSelector The [DefaultTrackSelector].
         * @param onDismissListener A [DialogInterface.OnDismissListener] to call when the dialog is
         * dismissed.
         * @return The dialog; it holds no tracks if the selector has no mapped track info.
         */
        fun newInstanceForTrackSelector(
            trackSelector: DefaultTrackSelector,
            onDismissListener: DialogInterface.OnDismissListener
        ): TrackSelectionDialog {
            // This may be null. Then no track data or click listener is set, and every tab label reads
            // "Auto".
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            val trackSelectionView = TrackSelectionDialog()
            val parameters: DefaultTrackSelector.Parameters = trackSelector.parameters
            if (mappedTrackInfo != null) {
                // Multiple overrides are turned off here, which fits applyTrackOverrides applying
                // only the first override per renderer.
                trackSelectionView.addTrackData(
                    mappedTrackInfo, parameters, true, false,
                    { dialog, which -> TrackSelectionDialog.applyTrackOverrides(parameters, mappedTrackInfo, trackSelectionView, trackSelector, dialog, which) }, onDismissListener
                )
            }
            // Kept even without track data, so the caller always hears of the dismissal.
            trackSelectionView.onDismissListener = onDismissListener
            return trackSelectionView
        }

        /**
         * Unlike the selector factory, nothing is applied to a selector or dismissed here; the
         * caller's click listener decides what a change does.
         */
        fun newInstance(
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            initialParameters: DefaultTrackSelector.Parameters,
            allowAdaptiveSelections: Boolean,
            allowMultipleOverrides: Boolean,
            onClickListener: DialogInterface.OnClickListener,
            onDismissListener: DialogInterface.OnDismissListener
        ): TrackSelectionDialog {
            val dialog = TrackSelectionDialog()
            dialog.addTrackData(
                mappedTrackInfo,
                initialParameters,
                allowAdaptiveSelections,
                allowMultipleOverrides,
                onClickListener,
                onDismissListener
            )

            return dialog
        }

        /**
         * Throws IllegalArgumentException for any type isSupportedTrackType rejects, so only types
         * of supported renderers should be passed.
         */
        fun getTrackTypeTitle(resources: Resources, trackType: Int): String {
            return when (trackType) {
                1 -> resources.getString(R.string.track_selection_title_audio) // audio
                2 -> resources.getString(R.string.track_selection_title_video) // video
                3 -> resources.getString(R.string.track_selection_title_text) // text
                else -> throw IllegalArgumentException()
            }
        }


        /**
         * i must be a valid renderer index of mappedTrackInfo; the renderer needs at least one
         * track group and an audio, video or text type.
         */
        fun isRendererSupported(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, i: Int): Boolean {
            val trackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(i)
            if (trackGroups.length == 0) {
                return false
            }
            val trackType: Int = mappedTrackInfo.getRendererType(i)
            return isSupportedTrackType(trackType)
        }

        /**
         * False while the selector has no mapped track info.
         */
        fun hasSupportedTracks(trackSelector: DefaultTrackSelector): Boolean {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            return mappedTrackInfo != null && hasSupportedMappedTracks(mappedTrackInfo)
        }

        // 1 = audio, 2 = video, 3 = text
        private fun isSupportedTrackType(trackType: Int): Boolean {
            return trackType == 1 ||
                    trackType == 2 ||
                    trackType == 3
        }

        /**
         * Stops at the first supported renderer; a mapping with zero renderers gives false.
         */
        fun hasSupportedMappedTracks(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
            for (i in 0 until mappedTrackInfo.rendererCount) {
                if (isRendererSupported(mappedTrackInfo, i)) {
                    return true
                }
            }
            return false
        }
    }
}
