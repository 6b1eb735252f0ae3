/*
 * Shows a live-TV program guide for one category: it loads the category's channels and their EPG
 * entries, trims each program to the chosen local day and hands channels and schedules to the base
 * guide. Focus changes show the program's title and description, and after a two-second pause they
 * preview the focused channel by resolving its live URL into pendingUrl and running
 * playPendingUrl. Choosing a program asks the host's ChannelPlayListener to play that channel. One
 * main-thread handler and one runnable carry the delayed preview; playing, retrying and pausing
 * each remove any pending run so a stale preview cannot start later.
 */
package com.galvalio.purpleneu.player

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.galvalio.purpleneu.epgguide.ProgramGuideFragment
import com.galvalio.purpleneu.fetchdata.FetchDataActivity
import com.galvalio.purpleneu.models.FetchDataModel
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdknums.PSEventName
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.AppLogger
import io.device.neun.ChannelPlayListener
import io.device.neun.ContentModelUtils
import io.device.neun.EpgDateUtils
import io.device.neun.EpgDay
import io.device.neun.GuideChannel
import java.time.Instant
import java.time.LocalDate
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.ProgramGuideSchedule
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import kotlin.random.Random

class EpgFragment : ProgramGuideFragment<EPGModel>() {

    /**
     * Stays null when the host context does not implement ChannelPlayListener, so play requests
     * are then skipped.
     */
    private var listener: ChannelPlayListener? = null
    private var displayCurrentEpisode = false

    /**
     * Passed to updateChannels as the channel to select; it starts as the STREAM_ID argument and
     * loadDate may replace it.
     */
    private var streamId = ""
    /**
     * Category whose channels loadDate queries; set from arguments and again whenever the content
     * changes.
     */
    private var categoryId = ""

    private var pendingQuery = ""
    private var selectedChannelId = ""
    /**
     * Stream id of the last channel that got a preview; a focus change only schedules a new
     * preview when the stream differs from this.
     */
    private var focusedStreamId: String? = ""

    private val TAG = "EpgFragment"

    // =========================
    // Program guide callbacks
    // =========================

    override fun onContentUpdated(any: Any) {
        // A new category id reloads the guide for the selected date with fromCategorySelection
        // true, so the first channel of the new list becomes selected.
        ContentModelUtils.getCategoryId2(any)?.let {
            pendingQuery = it
            categoryId = it
            showLoadingState(true)
        }
    }

    override fun onProgramPlaying(programGuideSchedule: ProgramGuideSchedule<EPGModel>) {
        PurpleSDK.getDb()
            .liveTv()
            .getLiveTvByStreamId(programGuideSchedule.streamId ?: "") {
                // Playback happens only when the database finds a channel for the stream id; a
                // missing stream id is looked up as an empty string.
                it?.let {
                    // Cancels any pending preview so it cannot replace the channel just chosen.
                    uiHandler.removeCallbacks(refreshRunnable)
                    listener?.playChannel(it)
                }
            }
    }

    override fun onProgramStarted(at: ProgramGuideSchedule<EPGModel>?) {
    }


    override fun onProgramChanged(programGuideSchedule: ProgramGuideSchedule<EPGModel>) {
        AppLogger.log("FOCUSED_EPG","onScheduleFocused: $programGuideSchedule ")

        PurpleSDK.getDb()
            .epgDesc()
            .getEPGByIdUsingTime(
                programGuideSchedule.program?.epg_channel_id,
                programGuideSchedule.startsAtMillis,
                programGuideSchedule.endsAtMillis
            ) { epgDesc ->

                if (epgDesc.isNotEmpty()) {

                    // Only the first matching EPG description is shown, and only when the lookup
                    // for this channel and time range returns at least one entry.
                    setInformation(
                        epgDesc.first().programme_title,
                        epgDesc.first().programme_desc
                    )

                    if (focusedStreamId != programGuideSchedule.streamId) {

                        // Stream format comes from settings, with "ts" as the default; when no URL
                        // is returned, pendingUrl keeps its earlier value.
                        PurpleSDK.getLiveTvUrl(
                            programGuideSchedule.streamId,
                            PrefsStore.getString(
                                PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                                "ts"
                            )
                        )?.let {
                            pendingUrl = it
                        }

                        focusedStreamId = programGuideSchedule.streamId
                        // Removing before posting debounces focus moves: focusing channel A and
                        // then channel B within two seconds drops A's run, and only B's preview
                        // plays, two seconds after B was focused.
                        uiHandler.removeCallbacks(refreshRunnable)
                        uiHandler.postDelayed(refreshRunnable, 2000)
                    }
                }
            }
    }

    // =========================
    // Lifecycle
    // =========================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast yields null rather than failing when the context is not a listener.
            listener = context as? ChannelPlayListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun isReadyForLoad(): Boolean = false

    private var uiHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper, so playPendingUrl is always called on the UI thread.
     */
    private val refreshRunnable = Runnable { playPendingUrl() }

    // =========================
    // UI
    // =========================

    val appData: AppData by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The typed getParcelableArrayList overload exists only from API 33; older versions use
        // the deprecated untyped one.
        val epgDays =
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelableArrayList(
                    "EPG_DAY_LIST",
                    EpgDay::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelableArrayList<EpgDay>("EPG_DAY_LIST")
            }

        epgDays?.let { categories = it }

        // All fields are filled from the arguments before the base class builds the view; the keys
        // match those written by newInstance.
        categoryId = requireArguments().getString("CATEGORY_ID", "")
        requireArguments().getString("CATEGORY_NAME", "")?.let { channelId = it }
        guideEnabled = requireArguments().getBoolean("SHOW_REFRESH_EPG", true)
        streamId = requireArguments().getString("STREAM_ID", "")
        displayCurrentEpisode = requireArguments().getBoolean("DISPLAY_CURRENT_EPISODE", false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onErrorRetry() {
        uiHandler.removeCallbacks(refreshRunnable)
        // Any pending preview is cancelled before the user leaves for the EPG refresh screen.
        startFetchData(PSStreamType.EPG)
    }

    private fun startFetchData(type: PSStreamType?) {
        // The analytics event carries the stream type's name, or "ALL" when no type is given.
        PurpleSDK.getCountly().logEvent(
            PSEventName.REFRESH_DATA.name,
            type?.name ?: "ALL"
        )

        // Both flags are cleared so the rest of the app treats the data as needing a new fetch and
        // sync.
        appData.isDataFetched = false
        appData.isDataSynced = false

        val model = FetchDataModel().apply {
            isFromSetting = true
            isRefreshAll = type == null
            // Holds the enum's string form, which is "null" when type is null, the same case that
            // sets isRefreshAll.
            mediaType = type.toString()
        }

        // Nothing is started when the fragment has no context.
        context?.let {
            val intent = Intent(it, FetchDataActivity::class.java)
            intent.putExtra(
                "FETCH_DATA_MODEL",
                Gson().toJson(model)
            )
            it.startActivity(intent)
        }
    }

    override fun showLoadingState(loading: Boolean) {
        loadDate(selectedDate, loading)
    }

    // =========================
    // DATA LOAD
    // =========================

    override fun loadDate(localDate: LocalDate, fromCategorySelection: Boolean) {

        // The view stays in Loading unless the load below finds at least one channel.
        setViewState(ViewState.Loading)

        PurpleSDK.getDb()
            .liveTv()
            .searchAndSortByCategoryEPG(
                categoryId, "", PSSortOption.DEFAULT, true
            ) { channels ->

                val programsMap =
                    mutableMapOf<String, MutableList<ProgramGuideSchedule<EPGModel>>>()

                val simpleChannels = mutableListOf<GuideChannel>()

                // The lists are filled on the IO dispatcher and read on Main only after the loop
                // has finished, so the two dispatchers never touch them at the same time.
                lifecycleScope.launch(Dispatchers.IO) {

                    // Start of the local day and of the next local day as epoch milliseconds.
                    val dayStart = localDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
                    // start of the next local day, so days of 23 or 25 hours keep their true length
                    val dayEnd = localDate.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

                    channels?.forEachIndexed { index, item ->

                        val schedules = mutableListOf<ProgramGuideSchedule<EPGModel>>()
                        val channelModel = item.liveChannelModel

                        // -------- CHANNELS PANEL --------
                        simpleChannels += SimpleChannel(
                            id = channelModel?.uid.toString(),
                            name = SpannedString(channelModel?.name),
                            imageUrl = channelModel?.stream_icon,
                            streamId = channelModel?.stream_id
                        )

                        // For a category selection or the current-episode mode, the first
                        // channel's uid becomes the selected channel and replaces the STREAM_ID
                        // argument.
                        if (index == 0 && (fromCategorySelection || displayCurrentEpisode)) {
                            selectedChannelId = channelModel?.uid.toString()
                            streamId = selectedChannelId
                        }

                        // -------- PROGRAMS PANEL --------
                        val programs = item.epg_list
                            ?.filter {
                                // Programs that cross midnight pass this filter on both days. A
                                // program from 23:30 to 00:30 appears on day D clipped to
                                // 23:30–24:00 and on day D+1 clipped to 00:00–00:30.
                                EpgDateUtils.isOnDate(it.start_time, localDate.toString()) ||
                                        EpgDateUtils.isOnDate(it.end_time, localDate.toString())
                            }
                            ?.sortedWith(Comparator { o1, o2 ->
                                compareValues(o1.start_time, o2.start_time)
                            }) ?: listOf()

                        // start_time and end_time are compared with the millisecond day bounds, so
                        // they are treated as epoch milliseconds.
                        programs.forEach { program ->

                            val programStart =
                                maxOf(program.start_time, dayStart)
                            val programEnd =
                                minOf(program.end_time, dayEnd)

                            // Programs clipped to zero length are dropped, such as one that ends
                            // exactly at dayStart and passed the filter through its end time.
                            if (programStart != programEnd) {
                                schedules += createProgramSchedule(
                                    scheduleName = program.programme_title,
                                    streamId = channelModel?.stream_id,
                                    startTime = toZonedDateTime(programStart),
                                    endTime = toZonedDateTime(programEnd),
                                    epgModel = program
                                )
                            }
                        }

                        // The key is built the same way as SimpleChannel.id, so each schedule list
                        // lines up with its channel row, including the "null" key when a channel
                        // has no model.
                        programsMap["${channelModel?.uid}"] = schedules
                    }

                    withContext(Dispatchers.Main) {
                        updateChannels(
                            simpleChannels,
                            programsMap,
                            localDate,
                            streamId
                        )

                        // When both collections are empty, no Content state is set and the guide
                        // stays in Loading.
                        if (simpleChannels.isNotEmpty() ||
                            programsMap.isNotEmpty()
                        ) {
                            setViewState(ViewState.Content)
                        }
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the focused stream means the first focus after resuming schedules a preview
        // again, even on the same channel.
        focusedStreamId = ""
        uiHandler.removeCallbacks(refreshRunnable)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    // =========================
    // Helpers
    // =========================

    private fun toZonedDateTime(time: Long) =
        time.div(1000).run {
            // Integer division by 1000 drops milliseconds, so schedule times have whole-second
            // precision.
            ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(this),
                ZoneId.systemDefault()
            )
        }

    /**
     * The schedule id is a random number from 0 up to 100000, excluding 100000; a null title or
     * stream id becomes an empty string.
     */
    private fun createProgramSchedule(
        scheduleName: String?,
        streamId: String?,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
        epgModel: EPGModel
    ) = ProgramGuideSchedule.create(
        Random.nextLong(100000),
        startTime.toInstant(),
        endTime.toInstant(),
        true,
        scheduleName ?: "",
        streamId ?: "",
        epgModel
    )

    /**
     * Minimal GuideChannel for the channels panel; stream id and image URL are returned as they
     * were passed in.
     */
    data class SimpleChannel(
        override val id: String,
        override val name: Spanned?,
        val imageUrl: String?,
        val streamId: String?
    ) : GuideChannel {
        override fun channelStreamId(): String? = streamId
        override fun channelImageUrl(): String? = imageUrl
    }

    companion object {
        /**
         * Packs the arguments under the exact keys onCreateView reads back; uid is stored as
         * STREAM_ID.
         */
        fun newInstance(
            uid: String,
            categoryId: String,
            categoryName: String,
            epgDayList: List<EpgDay>,
            displayCurrentEpisode: Boolean = false,
            showRefreshEPG: Boolean = true
        ): EpgFragment = EpgFragment().apply {
            arguments = bundleOf(
                "STREAM_ID" to uid,
                "EPG_DAY_LIST" to epgDayList,
                "CATEGORY_ID" to categoryId,
                "CATEGORY_NAME" to categoryName,
                "DISPLAY_CURRENT_EPISODE" to displayCurrentEpisode,
                "SHOW_REFRESH_EPG" to showRefreshEPG
            )
        }
    }
}
