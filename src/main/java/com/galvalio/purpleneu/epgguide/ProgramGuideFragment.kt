/*
 * An abstract TV program guide screen that inflates a layout with a category/date selector, a
 * channel header, a horizontally scrolling timeline row and a grid of channel rows, and keeps them
 * aligned in time and scroll position. Schedule data lives in one ProgramGuideManager
 * (getEpgData), which subclasses fill through updateChannels. The manager calls back onRefresh,
 * onTimelineUpdated and onScheduleUpdated, and the fragment answers by refreshing the grid
 * adapter, recomputing the half-hour-aligned window start and scrolling the timeline. Timeline
 * scrolls are copied onto every attached channel row, and a main-thread ticker moves the
 * now-indicator and program progress every five seconds while the fragment is resumed. A
 * PlayerManager is created on demand in playUrl and dropped in onPause, onStop and onDestroy, with
 * onResume replaying pendingUrl after a pause.
 */
package com.galvalio.purpleneu.epgguide

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.galvalio.purpleneu.dashboard.livetv.LiveTvCategoryDialog
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.galvalio.purpleneu.epgguide.item.ProgramGuideItemView
import com.galvalio.purpleneu.epgguide.timeline.ProgramGuideTimelineRow
import io.device.neun.CategoryItem
import io.device.neun.CategoryPopupAdapter
import io.device.neun.EpgDateItem
import io.device.neun.DateUtils
import io.device.neun.GridViewHelper
import io.device.neun.PlayerManager
import io.device.neun.ProgramGuideChannel
import io.device.neun.ProgramGuideHolder
import io.device.neun.ProgramGuideLayoutBinding
import io.device.neun.ProgramGuideRowAdapter
import io.device.neun.ProgramGuideSchedule
import io.device.neun.ProgramGuideViewModel
import io.device.neun.R
import io.device.neun.TimelineAdapter
import io.device.neun.TimelineUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements the manager listener, the grid focus and selection listeners and ProgramGuideHolder
 * so that the grid and the manager can call back into this fragment; T is the payload type carried
 * by each ProgramGuideSchedule.
 */
abstract class ProgramGuideFragment<T> : Fragment(), ProgramGuideManager.Listener, ProgramGuideGridView.ChildFocusListener,
ProgramGuideGridView.ScheduleSelectionListener<T>, ProgramGuideHolder<T> {

    companion object {
        val CLASS_NAME: String = ProgramGuideFragment::class.java.name
        const val TIME_OF_DAY_MORNING = "time_of_day_morning"
        const val TIME_OF_DAY_AFTERNOON = "time_of_day_afternoon"
        const val TIME_OF_DAY_EVENING = "time_of_day_evening"
        const val MIN_HOUR = 0
        const val LAST_HOUR_INDEX = 23
        const val MAX_HOUR = 23
        /**
         * 3,600,000 ms; the scale for pixel math in onTimelineUpdated and setupGuideViews.
         */
        val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)
        /**
         * 1,800,000 ms; window starts are rounded down to a multiple of this value.
         */
        val HALF_HOUR_MILLIS = ONE_HOUR_MILLIS / 2
        /**
         * Read once when the class is initialised and subtracted from start times before rounding,
         * so the timeline window opens this much earlier than the reference time.
         */
        val TIME_OFFSET = ProgramGuideManager.getTimeOffset()
        /**
         * Delay between timeTicker runs: 5,000 ms.
         */
        private val REFRESH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }

    private var popupWindow: PopupWindow? = null
    lateinit var dataSource: ProgramGuideLayoutBinding
    private var layoutResId = 0
    open var channelId: String? = null
    private var customLayoutResId: Int? = null
    /**
     * alignmentSteps times alignmentStepPx is the grid's base window alignment offset; for example
     * 2 rows of 100 px give 200 px. Both are read from resources in setupGuideViews.
     */
    var alignmentSteps = 0
    var alignmentStepPx = 0
    /**
     * Set on the first onRefresh and reset when a view is recreated with content, so each new view
     * gets one unanimated jump through skipFocusOnUpdate.
     */
    var hasScrolledToNow = false
        private set
    /**
     * Natural width of the time indicator, measured once and cached; 0 means it has not been
     * measured yet.
     */
    var timeIndicatorWidth = 0
    /**
     * Pixel distance between windowStartMillis and the manager's startMillis, computed in
     * updateTimelineWindow and subtracted when placing the time indicator.
     */
    var timeOffsetPx = 0
    /**
     * False only until the first onViewCreated. Because setupGuideViews runs earlier, in
     * onCreateView, the time range is set from the clock on the first creation and is kept on
     * later view recreations.
     */
    private var firstViewCreated = false
    var playerController: PlayerManager? = null
    val defaultDayCount = 4
    open val defaultDayCount_2: Int
        get() = defaultDayCount

    val playerSupported = true
    open val isPlayerSupported: Boolean
        get() = playerSupported

    open var categories: ArrayList<CategoryItem> = ArrayList()
    open var guideEnabled = true
    val timelineEnabled = true
    open val isTimelineEnabled: Boolean
        get() = timelineEnabled

    open val defaultLayoutRes: Int
        get() = layoutResId

    open val isGuideEnabled: Boolean
        get() = guideEnabled

    open val customLayoutRes: Int?
        get() = customLayoutResId
    /**
     * Backs isReady, which gates the ticker in onPause and onResume and the progress walk in
     * updateCurrentProgramProgress.
     */
    private var readyToUpdate = true
    /**
     * While true, the next onTimelineUpdated scrolls without animation and without parking focus,
     * then clears the flag.
     */
    private var skipFocusOnUpdate = true
    /**
     * Starts at the value of defaultLayoutRes, which is layoutResId (0) unless a subclass
     * overrides it; it is used as an index into categories.
     */
    var selectedCategoryIndex = defaultLayoutRes
        private set

    val focusedChannelIndex: Int = -1

    /**
     * Stream replayed by playPendingUrl when onResume finds resumePending set.
     */
    var pendingUrl: String? = null

    val viewModel: ProgramGuideViewModel
        get() = viewModelLazy.value

    /**
     * Set in onPause and cleared in onResume, so pendingUrl is replayed once per pause.
     */
    var resumePending = false

    fun refreshConstraints(hasProgram: Boolean) {
        updateConstraints(hasProgram)
    }

    abstract fun isReadyForLoad(): Boolean

    /**
     * Reattaches the header's top edge: to the bottom of the channel row when there is a program,
     * otherwise to the parent's top. In ConstraintSet, 3 is TOP and 4 is BOTTOM. If any of the
     * three views is missing, it returns and leaves the layout untouched.
     */
    private fun updateConstraints(hasProgram: Boolean) {
        val set = ConstraintSet()
        val guideLayout = view?.findViewById<ConstraintLayout>(R.id.program_guide_layout)
            ?: return
        val header = view?.findViewById<View?>(R.id.program_guide_header)
            ?: return
        val channelRow = view?.findViewById<View?>(R.id.channel_row)
            ?: return
        // Cloning copies the current constraints, so only the header's top anchor changes.
        set.clone(guideLayout)
        if (hasProgram) {
            // The old top anchor is cleared first, so the new connection replaces it rather than
            // conflicting with it.
            set.clear(header.id, 3)
            set.connect(
                header.id,
                3,
                channelRow.id,
                4,
            )
        } else {
            set.clear(header.id, 3)
            set.connect(
                header.id, 3,
                ConstraintSet.PARENT_ID, 3,
            )
        }
        set.applyTo(guideLayout)
    }

    private var viewState: ViewState = ViewState.Loading

    /**
     * Loading, Error and Content map to children 0, 1 and 2 of the content animator in
     * setViewState.
     */
    sealed class ViewState {
        object Loading : ViewState()

        data class Error(val errorMessage: String?) : ViewState()

        object Content : ViewState()
    }

    /**
     * Called with selectedDate after a day is picked in the popup list.
     */
    abstract fun loadDate(date: LocalDate, b: Boolean)

    /**
     * Looked up on every call; null whenever the fragment has no view.
     */
    override fun getProgramGrid(): ProgramGuideGridView<T>? = view?.findViewById(R.id.program_guide_grid)
    private val viewModelLazy = lazy { ProgramGuideViewModel() }
    /**
     * One manager for the whole fragment lifetime. It outlives view recreation, which is why
     * onDestroyView unregisters the fragment as a listener.
     */
    private val epgData = ProgramGuideManager<T>()

    override fun getEpgData(): ProgramGuideManager<T> = epgData
    val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    open val displayLocale = Locale("en", "IN")
    open val systemZone: ZoneId = ZoneId.systemDefault()
    /**
     * Pattern "EEE d MMM" in displayLocale, for example a short day name, day number and short
     * month.
     */
    open val timeLabelFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM").withLocale(displayLocale)

    var windowStartMillis = 0L
    var viewportWidthPx = 0
    var hourWidthPx = 0
    var visibleDurationMillis = 0L
    /**
     * Starts as today and changes only when an EpgDateItem is picked in the popup.
     */
    var selectedDate: LocalDate = LocalDateTime.now().toLocalDate()
        private set
    /**
     * Holds the one-shot scroll listener added by onTimelineUpdated, so the next call can remove
     * it if the previous scroll never reached idle.
     */
    private var focusScrollListener: RecyclerView.OnScrollListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself after each run. Callers remove pending callbacks before posting, so only
     * one chain runs at a time.
     */
    private val timeTicker = object : Runnable {
        override fun run() {
            val timeNow = System.currentTimeMillis()
            updateCurrentTimeIndicator(timeNow)
            updateCurrentProgramProgress(timeNow)
            mainHandler.postDelayed(this, REFRESH_INTERVAL_MILLIS)
        }
    }
    private val playerListener = object : PlayerManager.Listener {}

    /**
     * If the channel id is known, selects that row and, 200 ms later, calls
     * autoScrollToBestProgramme for it; an unknown id does nothing.
     */
    fun scrollToChannel(channelId: String) {
        val channelIndex: Int? = getEpgData().getChannelIndex(channelId)
        val programGridView = getProgramGrid()
        val childCount = programGridView?.childCount ?: 0
        val channelEntryCount = getProgramGrid()?.childCount ?: 0
        if (channelIndex != null) {
            getProgramGrid()?.setSelectedPosition(channelIndex)
            val Handler = Handler(Looper.getMainLooper())
            Handler.postDelayed({ autoScrollToBestProgramme(false, channelId) }, 200)
        }
    }

    val channelHeader: View?
        get() = view?.findViewById(R.id.channel_header)

    /**
     * Returns the manager's index and schedule pair for the channel; with no argument, null is
     * passed through to findChannelProgram.
     */
    fun getChannelInfo(specificChannelId: String? = null): Pair<Int, ProgramGuideSchedule<T>>? {
        return getEpgData().findChannelProgram(specificChannelId)
    }

    /**
     * Forwards schedule changes to the subclass only while the guide is enabled.
     */
    override fun onScheduleUpdated(schedule: ProgramGuideSchedule<T>) {
        if (isGuideEnabled)
            onProgramChanged(schedule)
    }

    /**
     * Stops the ticker, marks resumePending so onResume replays pendingUrl, and drops the player
     * so that the next playUrl builds a new one.
     */
    override fun onPause() {
        super.onPause()
        if (isReady())
            mainHandler.removeCallbacks(timeTicker)
        resumePending = true
        playerController?.pause()
        playerController?.release()
        playerController = null
    }

    /**
     * If both inputs are empty, shows the no_guide_data error. Otherwise the manager takes the
     * channels, their schedules, the date and systemZone, and the grid scrolls to the channel uid.
     */
    fun updateChannels(
        newChannels: List<ProgramGuideChannel>,
        newChannelEntries: Map<String, List<ProgramGuideSchedule<T>>>,
        selectedDate: LocalDate,
        uid: String
    ) {
        if (newChannels.isEmpty() && newChannelEntries.isEmpty()) {
            setViewState(ViewState.Error(getString(R.string.no_guide_data)))
        } else {
            getEpgData().setData(
                newChannels,
                newChannelEntries,
                selectedDate,
                systemZone,
            )
            newChannels.toString()
            newChannelEntries.toString()
            scrollToChannel(uid)
        }
    }

    val stateAnimator: ViewAnimator?
        get() = view?.findViewById(R.id.program_guide_content_animator)

    /**
     * Hides the progress bar; any null argument leaves its text view unchanged.
     */
    fun setInformation(displayTime: String?, description: String?, subtitle: String? = null) {
        getProgressBar()?.visibility = View.GONE
        displayTime?.let { getTitleView()?.text = displayTime }
        description?.let { getDescriptionView()?.text = description }
        subtitle?.let { getSubtitleView()?.text = subtitle }
    }

    val dateHeader: TextView?
        get() = view?.findViewById(R.id.program_guide_current_date)

    val timeIndicator: FrameLayout?
        get() = view?.findViewById(R.id.program_guide_current_time_indicator)

    fun setTimeIndicatorVisible(visible: Boolean) {

    }

    /**
     * Removing pending callbacks before posting keeps exactly one ticker. It runs at once and then
     * every 5 s.
     */
    override fun onResume() {
        super.onResume()
        if (isReady()) {
            mainHandler.removeCallbacks(timeTicker)
            mainHandler.post(timeTicker)
        }
        if (resumePending) {
            resumePending = false
            playPendingUrl()
        }
    }

    fun playProgram(at: ProgramGuideSchedule<T>?) {
        onProgramStarted(at)
    }

    /**
     * Detaches the player from the view before dropping the reference, so the view holds no
     * released player.
     */
    override fun onStop() {
        super.onStop()
        playerController?.let { player ->
            player.release()
            playerView?.setPlayer(null)
            playerController = null
        }
    }

    /**
     * Records the state and flips the animator: 0 for loading, 1 for error and 2 for content. An
     * Error with a null message falls back to the guide_error string.
     */
    fun setViewState(state: ViewState) {
        viewState = state
        if (state is ViewState.Content) {
            stateAnimator?.displayedChild = 2
        } else if (state is ViewState.Error) {
            if (state.errorMessage == null) {
                messageView?.setText(R.string.guide_error)
            } else {
                messageView?.text = state.errorMessage
            }
            stateAnimator?.displayedChild = 1
        } else {
            stateAnimator?.displayedChild = 0
        }
        // Content fades the date header, timeline row and time indicator to opaque over 500 ms;
        // the other states fade them to transparent.
        val alpha = if (state == ViewState.Content) 1F else 0F
        val arrayOf = arrayOf(dateHeader, timelineRowView, timeIndicator)
        for (it in arrayOf) {
            (it ?: return).animate()?.cancel()
            it.animate()?.alpha(alpha)?.setDuration(500)
        }
    }

    /**
     * On the first creation, or when content is not shown, it asks the subclass for the loading
     * state. A recreated view that still has content restores constraints, opacity, the header
     * date and the indicator without reloading. It then focuses the category selector; with the
     * guide disabled, the root layout is hidden and the selector takes 17% of the width.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if ((savedInstanceState == null && !firstViewCreated) || viewState !is ViewState.Content) {
            firstViewCreated = true
            showLoadingState(false)
        } else {
            updateConstraints(this.isReadyForLoad())
            timelineRowView?.alpha = 1f
            dateHeader?.alpha = 1f
            updateDateHeaderText()
            updateCurrentTimeIndicator()
            updateCurrentDate()
            // Reset so the next onRefresh sets skipFocusOnUpdate again and the new view jumps
            // without animation.
            hasScrolledToNow = false
            setViewState(ViewState.Content)
        }

        getCategoryView()?.requestFocus()
        if (isGuideEnabled) {
            guideLayout?.background = null
        } else {
            getRootLayout()?.visibility = View.GONE
            getCategoryView()?.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.matchConstraintPercentWidth = 0.17f
                it.layoutParams = params
            }
        }
        playerContainer?.visibility = if (isGuideEnabled) View.VISIBLE else View.GONE
        // A tap on the player area asks the subclass to retry.
        playerContainer?.setOnClickListener { onErrorRetry() }
    }

    abstract fun onErrorRetry()

    override fun isReady(): Boolean {
        return readyToUpdate
    }

    abstract fun showLoadingState(animate: Boolean)

    fun getCategoryView(): View? {
        return view?.findViewById(R.id.category_view)
    }

    val messageView: TextView?
        get() = view?.findViewById(R.id.program_guide_error_message)

    /**
     * Formats the manager's selectedMillis in systemZone. If the result ends with a period, that
     * single trailing character is removed, and then the first letter is uppercased in
     * displayLocale.
     */
    private fun updateDateHeaderText() {
        val programDate = Instant.ofEpochMilli(getEpgData().selectedMillis)
        val dateTime = ZonedDateTime.ofInstant(programDate, systemZone)
        var formatted = timeLabelFormatter.format(dateTime)
        if (formatted.endsWith("."))
            formatted = formatted.dropLast(1)
        dateHeader?.text = formatted.capitalize(displayLocale)
    }

    val playerView: StyledPlayerView?
        get() = view?.findViewById(R.id.player_view)

    /**
     * Walks only the channel rows and program views currently attached to the grid and lets each
     * ProgramGuideItemView redraw its progress for timeNow.
     */
    private fun updateCurrentProgramProgress(timeNow: Long = System.currentTimeMillis()) {
        if (!isReady()) return
        // The -1 fallback gives an empty range, so nothing runs without a grid.
        val channelEntryCount = getProgramGrid()?.childCount ?: -1
        for (channelPos in 0 until channelEntryCount) {
            val img_channel = getProgramGrid()?.getChildAt(channelPos)
            val programRow = img_channel?.findViewById<RecyclerView>(R.id.row)
            val programCount = programRow?.childCount ?: 0
            for (idx in 0 until programCount) {
                val programView = programRow?.getChildAt(idx) as? ProgramGuideItemView
                programView?.updateProgress(timeNow)
            }
        }
    }

    val loadingView: View?
        get() = view?.findViewById(R.id.loading_view)

    /**
     * Places the now-marker at the pixel offset of timeNow from windowStartMillis, minus the
     * timeline's scroll and timeOffsetPx. For example, if timeToPixels gives 450 px, the row is
     * scrolled 150 px and timeOffsetPx is 60, the marker sits at 240 px. It is hidden outside
     * content, with the timeline disabled, or when the position is negative.
     */
    fun updateCurrentTimeIndicator(timeNow: Long = System.currentTimeMillis()) {
        if (viewState != ViewState.Content || !isTimelineEnabled) {
            timeIndicator?.visibility = View.GONE
        } else {
            val timelineOffset = TimelineUtils.timeToPixels(windowStartMillis, timeNow)
            val timePos = timelineOffset -
                    (timelineRowView?.currentScrollOffset ?: 0) - timeOffsetPx
            if (timePos < 0) {
                timeIndicator?.visibility = View.GONE
                setTimeIndicatorVisible(!(viewState == ViewState.Loading
                        || getEpgData().startMillis > timeNow
                        || timeNow > getEpgData().endMillis))
            } else {
                // measure(0, 0) passes UNSPECIFIED specs, so the indicator reports its natural
                // width, which is cached for later ticks.
                if (timeIndicatorWidth == 0) {
                    timeIndicator?.measure(0, 0)
                    timeIndicatorWidth = timeIndicator?.measuredWidth ?: 0
                }
                // The indicator is centred on timePos by subtracting half its width; in
                // right-to-left layouts the offset is negated.
                if (timeIndicator?.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    timeIndicator?.translationX = timePos - (timeIndicatorWidth / 2f)
                } else {
                    timeIndicator?.translationX = -timePos - (timeIndicatorWidth / 2f)
                }
                timeIndicator?.visibility = View.VISIBLE
                setTimeIndicatorVisible(!(viewState == ViewState.Loading || timePos <= viewportWidthPx))
            }
        }
    }

    val playerContainer: FrameLayout?
        get() = view?.findViewById(R.id.player_container)

    val headerTitle: TextView?
        get() = view?.findViewById(R.id.header_title)

    val guideLayout: ConstraintLayout?
        get() = view?.findViewById(R.id.program_guide_layout)

    val programGridSpace: View?
        get() = view?.findViewById(R.id.program_guide_grid_space)

    private val timelineRowView: ProgramGuideTimelineRow?
        get() = view?.findViewById(R.id.program_guide_timeline_row)

    fun getSubtitleView(): TextView? {
        return view?.findViewById(R.id.subtitle)
    }

    fun getDescriptionView(): TextView? {
        return view?.findViewById(R.id.description)
    }

    fun getTitleView(): TextView? {
        return view?.findViewById(R.id.title)
    }

    /**
     * Creates the controller, attaches the listener and binds the created player to playerView;
     * without a view, no player is set on it.
     */
    private fun initPlayer() {
        playerController = PlayerManager().apply {
            listener = playerListener
        }
        playerView?.player = playerView?.let { playerController!!.createPlayer(requireActivity(), it) }
    }

    /**
     * Pauses whatever is playing first, so an empty or null url leaves playback paused. An
     * existing controller is reused; otherwise one is built.
     */
    fun playUrl(url: String?) {
        releasePlayer()
        if (url.isNullOrEmpty()) return
        if (playerController == null)
            initPlayer()
        playerController?.play(url)
    }

    fun playPendingUrl() {
        playUrl(pendingUrl)
    }

    /**
     * Only pauses; the controller is kept so that playUrl can reuse it.
     */
    private fun releasePlayer() {
        playerController?.pause()
    }

    /**
     * Restarts the ticker only while resumed (onResume starts it otherwise), so a refresh never
     * doubles it or leaves it running in the background.
     */
    override fun onRefresh() {
        (getProgramGrid()?.adapter as? ProgramGuideRowAdapter<T>)?.update()
        // Recomputes the window and realigns the rows after the adapter update.
        updateTimelineWindow()
        mainHandler.removeCallbacks(timeTicker)
        if (isResumed)
            mainHandler.post(timeTicker)
        // Only the first refresh per view sets skipFocusOnUpdate, so the following
        // onTimelineUpdated jumps straight to position.
        if (!hasScrolledToNow) {
            hasScrolledToNow = true
            skipFocusOnUpdate = true
        }
        // Fades the timeline row to opaque over 10 s.
        timelineRowView?.animate()?.alpha(1f)?.setDuration(10000L)
    }

    private fun updateCurrentDate() {
        val programDate = Instant.ofEpochMilli(getEpgData().selectedMillis)
        val dateTime = ZonedDateTime.ofInstant(programDate, systemZone)
        dateTime.toLocalDate()
    }

    /**
     * Rounds the window start down to a half hour. For example, with a TIME_OFFSET of zero and a
     * start at 10:47, the window starts at 10:30 and timeOffsetPx covers 17 minutes (85 px at 300
     * px per hour). It then updates the timeline adapter, returns every attached row to position 0
     * and resets the timeline's scroll state, so all rows start from the window origin.
     */
    fun updateTimelineWindow() {
        windowStartMillis = getEpgData().startMillis - TIME_OFFSET
        windowStartMillis -= (windowStartMillis % HALF_HOUR_MILLIS)
        val timelineOffset = TimelineUtils.millisToPixels(getEpgData().startMillis - windowStartMillis)
        timeOffsetPx = timelineOffset
        // Returns early without a timeline row; timeOffsetPx is still updated.
        val timelineRow = timelineRowView ?: return
        val timelineAdapter = timelineRow.adapter as? TimelineAdapter ?: return
        timelineAdapter.update(
            windowStartMillis,
            timeOffsetPx,
        )
        val channelEntryCount = getProgramGrid()?.childCount ?: -1
        for (channelPos in 0 until channelEntryCount) {
            getProgramGrid()?.getChildAt(channelPos)?.let { channelView ->
                val programRow = channelView.findViewById<RecyclerView>(R.id.row)
                (programRow.layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
        }
        timelineRow.resetScrollState()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerController?.let { player ->
            player.release()
            playerController = null
        }
    }

    /**
     * The timeline row's scroll offset, or 0 when there is no view.
     */
    override fun getScrollOffset(): Int {
        return timelineRowView?.currentScrollOffset ?: 0
    }

    /**
     * Converts the selected time into a timeline scroll. For example, 2.5 h after startMillis at
     * 300 px per hour gives 750 px. With laid-out children and no skip flag, it scrolls in place,
     * parking focus while the grid lacks it. Otherwise it clears the flag and posts the scroll. A
     * non-zero offset refreshes the date header.
     */
    override fun onTimelineUpdated() {
        val scrollOffset = ((getEpgData().selectedMillis - getEpgData().startMillis) * hourWidthPx / ONE_HOUR_MILLIS).toInt()
        // A timeline with no attached children cannot scroll in place, so it takes the posted
        // path.
        val shouldResetPosition = (timelineRowView?.layoutManager?.childCount == 0)
        if (!shouldResetPosition && !skipFocusOnUpdate) {
            if (getProgramGrid()?.hasFocus() != true) {
                // Park focus on the loading view while the timeline scrolls, then hand it back to the grid
                focusScrollListener?.let { timelineRowView?.removeOnScrollListener(it) }
                loadingView?.visibility = View.VISIBLE
                loadingView?.requestFocus()
                // Blocking the grid's descendants keeps focus on the loading view until the scroll
                // settles.
                getProgramGrid()?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                // Ensures the restoration runnable runs at most once, even if idle is reported
                // more than once.
                var scrollFinished = false
                val runnable = Runnable {
                    getProgramGrid()?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                    focusScrollListener = null
                    getProgramGrid()?.requestFocus()
                    loadingView?.visibility = View.GONE
                    updateCurrentTimeIndicator()
                }
                val focusScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // The first idle state ends the scroll: the listener removes itself and
                        // restores focusability, focus, loading visibility and the indicator.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !scrollFinished) {
                            scrollFinished = true
                            timelineRowView?.removeOnScrollListener(this)
                            runnable.run()
                        }
                    }
                }
                timelineRowView?.addOnScrollListener(focusScrollListener)
                lateinit var focusScrollStopListener: RecyclerView.OnChildAttachStateChangeListener
                // Removes itself on the first child attach after the scroll has finished.
                focusScrollStopListener = object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) {
                        if (scrollFinished) {
                            timelineRowView?.removeOnChildAttachStateChangeListener(focusScrollStopListener)
                        }
                    }

                    override fun onChildViewDetachedFromWindow(view: View) {
                    }
                }
                timelineRowView?.addOnChildAttachStateChangeListener(focusScrollStopListener)
                // Stored so that a later call can remove this listener if idle never arrives.
                this.focusScrollListener = focusScrollListener
            }
            timelineRowView?.scrollTo(scrollOffset, true)
        } else {
            skipFocusOnUpdate = false
            // Posted to the row's message queue rather than run immediately.
            timelineRowView?.post {
                timelineRowView?.scrollTo(scrollOffset, false)
            }
        }
        if (scrollOffset != 0) {
            updateCurrentDate()
            updateDateHeaderText()
        }
    }

    fun getRootLayout(): ConstraintLayout? {
        return view?.findViewById(R.id.root_layout)
    }

    fun getProgressBar(): ProgressBar? {
        return view?.findViewById(R.id.progress_bar)
    }

    /**
     * When the new focus lies above the child, the window offset grows by one step and the item
     * aligns at its bottom (100%). For example, with 2 steps of 100 px the offset is 300 px
     * instead of 200 px. When the focus lies below, the base offset and top alignment (0%) apply.
     * Equal tops change nothing.
     */
    override fun onChildFocusChanged(newFocus: View?, newChild: View?) {
        if (newFocus != null && newChild != null) {
            val alignmentOffset = alignmentSteps * alignmentStepPx
            if (newFocus.top < newChild.top) {
                getProgramGrid()?.setWindowAlignmentOffset(alignmentOffset + alignmentStepPx)
                getProgramGrid()?.setItemAlignmentOffsetPercent(100f)
            } else if (newFocus.top > newChild.top) {
                getProgramGrid()?.setWindowAlignmentOffset(alignmentOffset)
                getProgramGrid()?.setItemAlignmentOffsetPercent(0f)
            }
        }
    }

    /**
     * A selection from the grid goes through playProgram to the subclass's onProgramStarted.
     */
    override fun onProgramSelected(at: ProgramGuideSchedule<T>?) {
        playProgram(at)
    }

    /**
     * Stops if the manager returns null from updateProgram. Otherwise it finds the program's row
     * through the adapter and re-lays out that row only if its view holder is currently bound.
     */
    fun refreshProgram(program: ProgramGuideSchedule<T>) {
        if (getEpgData().updateProgram(program) == null) return
        val programPos = (getProgramGrid()?.adapter as? ProgramGuideRowAdapter<T>)?.findChannelIndex(program) ?: return
        val programRow = getProgramGrid()?.findViewHolderForAdapterPosition(programPos) ?: return
        (programRow as? ProgramGuideRowAdapter.ProgramGuideRowViewHolder)?.updateLayout()
    }

    abstract fun onProgramStarted(program: ProgramGuideSchedule<T>?)

    abstract fun onProgramChanged(program: ProgramGuideSchedule<T>)

    override fun onScheduleChanged(schedule: ProgramGuideSchedule<T>) {
        // Stored in TimelineUtils before notifying the subclass, so other readers of that shared
        // field see the playing schedule.
        TimelineUtils.selectedSchedule = schedule
        onProgramPlaying(schedule)
    }

    abstract fun onProgramPlaying(program: ProgramGuideSchedule<T>)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // customLayoutRes, when set, replaces the default guide layout. The header and grid are
        // wired here, before onViewCreated runs.
        var rootView = inflater.inflate(customLayoutRes ?: R.layout.fragment_program_guide, container, false)
        setupCategoryHeader(rootView)
        setupGuideViews(rootView)
        return rootView
    }

    /**
     * The category selector shows the current category's name, or default_date when there are no
     * categories. Tapping it opens the popup list. The channel header shows channelId and opens a
     * category dialog.
     */
    private fun setupCategoryHeader(rootView: View) {
        rootView.findViewById<View>(R.id.category_view).let {
            val categoryName = it.findViewById<TextView>(R.id.selector_text)
            categoryName.text = if (categories.isNotEmpty()) categories[selectedCategoryIndex].name
                                else resources.getString(R.string.default_date)
            dateHeader?.text = DateUtils.formatDate(System.currentTimeMillis(), "EEE d MMM")
            it.setOnClickListener { setupCategoryList(it, categoryName) }
        }
        rootView.findViewById<View>(R.id.channel_header).let {
            val headerSubChannels = it.findViewById<TextView>(R.id.selector_text)
            headerSubChannels.text = channelId ?: getString(R.string.all_categories)
            // A null channelId or the literal text "null" in any case shows all_categories.
            headerSubChannels.text = if (channelId == null || channelId.equals("null", ignoreCase = true)) getString(R.string.all_categories) else channelId
            it.setOnClickListener {
                val dialog = LiveTvCategoryDialog.newInstance(true, false, false, true)
                // Choosing a category stores its name as channelId, updates the header label and
                // loads selectedDate for that category.
                dialog.setCategorySelectionListener { category: CategoryModel ->
                    val categoryName = category.categoryName ?: ""
                    channelId = categoryName
                    rootView.findViewById<View>(R.id.channel_header)
                        .findViewById<TextView>(R.id.selector_text).text = categoryName
                    // The subclass receives the chosen CategoryModel and reloads for it.
                    onContentUpdated(category)
                }
                dialog.show(childFragmentManager, LiveTvCategoryDialog.TAG)
            }
        }
        updateDateHeaderText()
    }

    abstract fun onContentUpdated(content: Any)

    /**
     * Any open popup is dismissed first, so only one exists. Picking a day updates the index and
     * label and loads that day's programmes.
     */
    private fun setupCategoryList(view: View, categoryName: TextView) {
        popupWindow?.dismiss()
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.popup_category_list, null)
        val categoriesRecyclerView = customView.findViewById<View>(R.id.category_list) as RecyclerView
        categoriesRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Focusable, so that key input goes to the list while it is open.
        popupWindow = PopupWindow(customView, WRAP_CONTENT, WRAP_CONTENT, true)
        val adapter = CategoryPopupAdapter(categories, categoryName.text.toString()) { position: Int ->
            selectedCategoryIndex = position
            categoryName.text = categories[position].name
            (categories[position] as? EpgDateItem)?.let { selectedDate = LocalDate.parse(it.date) }
            loadDate(selectedDate, false)
            popupWindow?.dismiss()
        }
        categoriesRecyclerView.adapter = adapter
        // Anchored below the selector, offset by 1 px on each axis.
        popupWindow?.showAsDropDown(view, 1, 1, Gravity.START)
    }

    @SuppressLint("RestrictedApi")
    private fun setupGuideViews(rootView: View) {
        // Reads the scale from resources. For example, a 1920 px screen minus a 400 px channel
        // column gives a 1520 px viewport; at 300 px per hour the visible duration is 1520 ×
        // 3,600,000 / 300 = 18,240,000 ms, about 5 h 4 min.
        val menuItemCount = resources.getInteger(R.integer.program_guide_alignment_rows)
        alignmentSteps = menuItemCount
        alignmentStepPx = resources.getDimensionPixelSize(R.dimen.program_guide_row_height)
        hourWidthPx = resources.getDimensionPixelSize(R.dimen.timeline_hour_width)
        // Shared in TimelineUtils so that its pixel conversions use the same hour width.
        TimelineUtils.hourWidthPx = hourWidthPx
        // Resources.getSystem() gives the full display width, not the width of the fragment's
        // container.
        viewportWidthPx = Resources.getSystem().displayMetrics.widthPixels -
                resources.getDimensionPixelSize(R.dimen.channel_column_width)
        // Every timeline scroll is copied onto the channel rows through scrollTimelineBy.
        val timelineListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollTimelineBy(dx)
            }
        }
        val timelineRowView = rootView.findViewById<RecyclerView>(R.id.program_guide_timeline_row)!!
        timelineRowView.addOnScrollListener(timelineListener)
        // Only the first creation seeds the manager's range from the current time, rounded down to
        // a half hour and spanning the visible duration.
        if (!firstViewCreated) {
            visibleDurationMillis = viewportWidthPx * ONE_HOUR_MILLIS / hourWidthPx
            windowStartMillis = System.currentTimeMillis() - TIME_OFFSET
            windowStartMillis -= (windowStartMillis % HALF_HOUR_MILLIS)
            getEpgData().setTimeRange(windowStartMillis, windowStartMillis + visibleDurationMillis)
        }
        val SPGV = rootView.findViewById<ProgramGuideGridView<T>>(R.id.program_guide_grid)
        SPGV?.apply {
            setProgramGuideManager(getEpgData())
            GridViewHelper.setFocusOutSideAllowed(this, false, false)
            GridViewHelper.setFocusOutAllowed(this, true, false)
            setFeatureKeepCurrentProgramFocused(false)
            setFeatureFocusWrapAround(false)
            // The grid's start overlap equals the channel column width, matching the space
            // subtracted from the viewport.
            setOverlapStart(resources.getDimensionPixelOffset(R.dimen.channel_column_width))
            setChildFocusListener(this@ProgramGuideFragment)
            setScheduleSelectionListener(this@ProgramGuideFragment)
            setFocusScrollStrategy(0)
            setWindowAlignmentOffset(alignmentSteps * alignmentStepPx)
            setWindowAlignmentOffsetPercent(-1f)
            setItemAlignmentOffset(0)
            setItemAlignmentOffsetPercent(-1f)
            adapter = ProgramGuideRowAdapter(context, this@ProgramGuideFragment)
        }
        // Registered so that the manager's refresh, timeline and schedule callbacks reach this
        // fragment; onDestroyView removes it.
        getEpgData().listeners.add(this)

        // Starts transparent; setViewState fades it in once content is shown.
        rootView.findViewById<TextView>(R.id.program_guide_current_date)?.alpha = 0f

        val timelineAdapter_ = TimelineAdapter(
            resources,
            systemZone,
        )
        // Primed only once a window start has been computed.
        if (windowStartMillis > 0L)
            timelineAdapter_.update(windowStartMillis, timeOffsetPx)

        timelineRowView.setAdapter(timelineAdapter_)
        timelineRowView.recycledViewPool.setMaxRecycledViews(
            R.layout.recycler_item_timeline,
            resources.getInteger(R.integer.timeline_pool_size),
        )

        rootView.findViewById<View>(R.id.header_title)!!
    }

    /**
     * Scrolls every attached channel row by the same dx as the timeline, so rows stay in step; a
     * dx of 0 is ignored.
     */
    private fun scrollTimelineBy(dx: Int) {
        if (dx == 0) return
        updateCurrentTimeIndicator()
        getProgramGrid()?.let { grid ->
            for (channelPos in 0 until grid.childCount) {
                grid.getChildAt(channelPos).findViewById<View>(R.id.row).scrollBy(dx, 0)
            }
        }
    }

    /**
     * If the current time falls inside the loaded range and is not ignored, jumps to the start of
     * the channel's current program and focuses it. Otherwise it jumps to the top of the hour at
     * the range midpoint; for example, 08:00–13:00 has a midpoint of 10:30 and jumps to 10:00.
     */
    fun autoScrollToBestProgramme(ignoreCurrentTime: Boolean = false, channelId: String) {
        val nowMillis = Instant.now().toEpochMilli()
        if (!ignoreCurrentTime && getEpgData().startMillis <= nowMillis && nowMillis <= getEpgData().endMillis) {
            val currentProgram = getEpgData().getCurrentProgram(channelId)
            val channelProgram = getEpgData().findChannelProgram(channelId)
            if (currentProgram != null) {
                getEpgData().jumpTo(currentProgram.startsAtMillis)
                val channelIndex = getEpgData().getChannelIndex(channelId)
                if (channelIndex != null) {
                    // The first element of the findChannelProgram pair is passed as the position,
                    // with 0 when there is none.
                    getProgramGrid()?.focusCurrentProgram(channelId, channelProgram?.first ?: 0)
                }
            }
        } else {
            val middleTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli((getEpgData().startMillis + getEpgData().endMillis) / 2),
                systemZone,
            )
            if (categories.size > selectedCategoryIndex) {
                categories[selectedCategoryIndex].name == DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            }
            // Jump to the start of the hour in the middle of the loaded range
            val timeToScrollTo = middleTime.withMinute(0).truncatedTo(ChronoUnit.HOURS).toEpochSecond() * 1000
            // Grid focus is requested only if the manager reports that the jump happened.
            if (getEpgData().jumpTo(timeToScrollTo)) {
                getProgramGrid()?.requestFocus()
            }
        }
    }

    /**
     * The manager outlives the view, so the fragment and its grid listeners are unhooked before
     * the view goes away.
     */
    override fun onDestroyView() {
        getEpgData().listeners.remove(this)
        getProgramGrid()?.setScheduleSelectionListener(null)
        getProgramGrid()?.setChildFocusListener(null)
        super.onDestroyView()
    }
}
