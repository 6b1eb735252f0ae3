/*
 * Drives the home dashboard: after the first layout pass it fills the expiry label, subscribes to
 * the view model's LiveData, wires the four header buttons, requests the rows and starts the
 * clock. When the adapter reports a new selection, selectedItem is set and two main-thread
 * runnables are posted: the header description runs at once and the video preview runs two seconds
 * later. The preview player is created lazily by playMedia, stopped in onPause, and released in
 * onStop and onDestroy. The pendingRefresh flag, set in onPause, makes onResume start the preview
 * immediately. Opening an item passes a parental-control check before launching the player or
 * detail activity, and notifications drive an unread badge and a chain of popup dialogs.
 */
package com.galvalio.purpleneu.dashboard.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.dashboard.home.appslist.AppListActivity
import com.galvalio.purpleneu.dashboard.home.notifications.NotificationActivity
import com.galvalio.purpleneu.dashboard.sport.SportGuideActivity
import com.galvalio.purpleneu.details.MovieSeriesDetailActivity
import com.galvalio.purpleneu.models.NotificationData
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.device.neun.AppLogger
import io.device.neun.CommonDialog
import io.reactivex.rxjava3.disposables.Disposable
import io.device.neun.HomeAdapter
import io.device.neun.HomeDashboardBinding
import io.device.neun.HomeViewModel
import io.device.neun.TmdbImageLoader
import io.reactivex.rxjava3.core.Observable
import io.device.neun.BackPressHandler
import io.device.neun.ParentalControlDialog
import io.device.neun.PlayerManager
import com.google.android.exoplayer2.PlaybackException
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.reactivex.rxjava3.schedulers.Schedulers
import io.device.neun.SmoothScrollInterpolator
import io.device.neun.ContentModelUtils
import io.device.neun.DateTimeUtils
import io.device.neun.DateUtils
import io.device.neun.HeaderBinder
import io.device.neun.RecyclerViewHelper
import io.device.neun.getFloatDimen
import io.device.neun.isBlankValue
import io.device.neun.toLongOrZero
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment(), View.OnFocusChangeListener, View.OnClickListener {

    companion object {
        fun getInstance(): HomeFragment = HomeFragment()

        /** Opens a row's item with open, once the PIN is given where the item is locked. */
        fun openUnlocked(activity: Activity, item: Any, open: (Any) -> Unit) {
            // Locked content asks for the PIN before opening
            if (ContentModelUtils.isParentalControl(item)) {
                // open is handed to setOnUnlocked rather than called here, so the item opens only
                // when that callback fires.
                ParentalControlDialog.Builder().setOnUnlocked { open(item) }.show(activity)
            } else {
                open(item)
            }
        }

        /** Opens a row's item: a channel its player, a movie or series its detail page. */
        fun openItem(context: Context, item: Any?) {
            // Any other type, including null, matches no branch and starts nothing. The intent
            // does not carry the item itself; the instance openItem stores it in
            // appData.selectedModel before calling this.
            when (item) {
                is LiveChannelModel -> context.startActivity(Intent(context, LiveTVPlayerActivity::class.java))

                is VodModel, is SeriesModel -> context.startActivity(
                    Intent(context, MovieSeriesDetailActivity::class.java)
                        .putExtra("STREAM_TYPE", if (item is VodModel) PSStreamType.VOD else PSStreamType.SERIES)
                )
            }
        }
    }

    /**
     * Assigned in onCreateView and read by every method below, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: HomeDashboardBinding
    /**
     * The item last reported by the adapter's selection callback; playMedia, updateDescription and
     * updateMediaInfo read it when they run, not when they were scheduled.
     */
    private var selectedItem: Any? = null

    /**
     * Null until playMedia first has a URL, and reset to null in onStop and onDestroy so the next
     * playMedia builds a fresh player through initPlayer.
     */
    private var player: PlayerManager? = null
    /**
     * Set in onPause and consumed in onResume to restart the preview without the two-second delay.
     */
    private var pendingRefresh: Boolean = false

    /**
     * Holds the clock ticker; it is disposed before startClock subscribes again and in onDestroy.
     */
    private var timerSubscription: Disposable? = null
    private val viewModel: HomeViewModel by viewModel()

    private val animator: TmdbImageLoader by lazy { TmdbImageLoader() }
    /**
     * Counts errors since the last onReady. onError retries at values 1 through 5 and increments
     * each time, so after five failed retries it reaches 6 and stops.
     */
    private var retryCount: Int = 1
    /**
     * Row position in vgvHome from the selection listener; -1 until a row is selected, and
     * isFocusAtEdge treats -1 and 0 alike.
     */
    private var rightFocusIndex: Int = -1
    /**
     * Position from the adapter's fourth callback; -1 until that callback first fires.
     */
    private var leftFocusIndex: Int = -1

    /**
     * Separate handlers for the preview and the description let each runnable be cancelled on its
     * own. Both use the main looper, so the runnables may touch views.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val playRunnable = Runnable { playMedia() }
    private var infoHandler = Handler(Looper.getMainLooper())
    private val updateInfoRunnable = Runnable { updateDescription() }

    /**
     * Only onReady and onError act; the other callbacks are left empty.
     */
    private val playerListener = object : PlayerManager.Listener {
        override fun onBuffering() {}

        override fun onPlaying() {}

        override fun onPaused() {}

        override fun onReady() {
            retryCount = 1
            // Clears the preview image and reveals the playing video
            animator.loadImage(binding.previewImage, "", 0)
            animator.fadeIn(1000L, binding.flPreview)
        }

        override fun onEnded() {}

        override fun onError(exception: PlaybackException) {
            exception.printStackTrace()
            // Retries playback a limited number of times
            if (retryCount <= 5) {
                retryCount++
                player?.retry()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = HomeDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.log(simpleName, "onViewCreated >> 1")
        HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, null)
        HeaderBinder.bindVod(binding.includeMovieSeriesDesc, null)
        setupGuidelines()
        // The remaining setup waits for the first layout pass. The listener removes itself first,
        // so later layouts do not re-register observers or fetch again. Observers are registered
        // before fetchData is called.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                AppLogger.log(simpleName, "onViewCreated >> 2")
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bindExpiry()
                observeData()
                bindFocusListeners()
                viewModel.fetchData(requireActivity())
                startClock()
            }
        })
    }

    /**
     * Both labels start hidden. The notification badge is shown later only by the notification
     * observer, and the expiry label only here once a date formats. The expiry value is in seconds
     * and is multiplied by 1000; for example, "86400" becomes 86400000 ms before formatting as
     * dd-MMM-yyyy.
     */
    private fun bindExpiry() {
        binding.txtNotificationCount.visibility = View.GONE
        binding.txtExpiryDate.visibility = View.GONE
        if (appData.isValidLogin(appData.connectionInfo)) {
            val codeLoginData = appData.connectionInfo?.codeLoginData
            // With a valid code login, the server info is parsed from the stored JSON string
            // instead of being read from the database.
            val modelServerInfo = Gson().fromJson(codeLoginData, ModelServerInfo::class.java)
            val formattedDate = DateUtils.formatMillis(toLongOrZero(modelServerInfo.userInfo.expDate) * 1000, "dd-MMM-yyyy")
            if (formattedDate != null) {
                binding.txtExpiryDate.visibility = View.VISIBLE
                binding.txtExpiryDate.text = "Expires on: %s".format(formattedDate)
            } else {
                binding.txtExpiryDate.visibility = View.GONE
            }
        } else {
            // Otherwise the expiry comes from the stored Xstream user info, delivered through this
            // callback, and info may be null.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { info ->
                val formattedDate = DateUtils.formatMillis(toLongOrZero(info?.expiry_date) * 1000, "dd-MMM-yyyy")
                if (formattedDate != null) {
                    binding.txtExpiryDate.visibility = View.VISIBLE
                    binding.txtExpiryDate.text = "Expires on: %s".format(formattedDate)
                } else {
                    binding.txtExpiryDate.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns a new SmoothScrollInterpolator whatever dx and dy are.
     */
    fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        return SmoothScrollInterpolator()
    }

    /**
     * Returns 0 for every distance.
     */
    fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 0
    }


    /**
     * The left edge is reported when the left index is -1 or 0 and the grid holds focus. On the
     * right, requestFocus is evaluated only when the first two tests pass (short-circuit), and
     * true is returned only if the focus move succeeds.
     */
    fun isFocusAtEdge(isLeft: Boolean = false): Boolean {
        return if (isLeft) {
            leftFocusIndex < 1 && binding.vgvHome.hasFocus()
        } else {
            // Moves focus from the first row up to the sport guide button
            rightFocusIndex < 1 && binding.vgvHome.hasFocus() && binding.btnSportGuide.requestFocus()
        }
    }

    /**
     * The listener is attached before the player is created, then the created player is bound to
     * the dashboard view.
     */
    private fun initPlayer() {
        player = PlayerManager().apply {
            listener = playerListener
        }
        binding.exoPlayerDashboard.player = player!!.createPlayer(requireActivity(), binding.exoPlayerDashboard)
    }


    /**
     * A non-BaseModel item is stored as null because of as?. Pending preview and description
     * runnables are cancelled so they don't fire after the screen is left. The two-argument call
     * resolves to the companion's openItem.
     */
    private fun openItem(item: Any?) {
        appData.selectedModel = item as? BaseModel
        handler.removeCallbacks(playRunnable)
        infoHandler.removeCallbacks(updateInfoRunnable)
        context?.let { openItem(it, item) }
    }

    /**
     * Playback is stopped even when no URL results. Series and null selections produce "" and
     * return, so only channels and movies get a preview.
     */
    private fun playMedia() {
        stopPlayback()
        val uri = when (val item = selectedItem) {
            is LiveChannelModel -> PurpleSDK.getLiveTvUrl(
                item.stream_id,
                PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
            )
            is VodModel -> PurpleSDK.getMovieUrl(item.stream_id, item.container_extension)
            else -> ""
        }
        if (uri.isNullOrEmpty()) return
        AppLogger.log(
            simpleName,
            "playMedia >> call to play live channel in header ---- $uri   player=$player  play=${player?.isPlaying()}"
        )
        if (player == null) {
            initPlayer()
        }
        player?.playUrl(uri)
        // Seeking runs after playUrl on the same player. The range is inclusive in milliseconds, 5
        // to 15 minutes; a draw of 420000 starts at 7 minutes.
        if (player != null && selectedItem is VodModel) {
            // Starts movie previews at a random point
            val startPoint = (300000..900000).random()
            player!!.seekTo(startPoint.toLong())
        }
    }

    private fun stopPlayback() {
        // The preview area fades out over 2000 ms; onReady fades it back in over 1000 ms once the
        // new stream is ready.
        animator.fadeOut(2000L, binding.flPreview)
        player?.stop()
    }

    private fun startClock() {
        // The first value comes from the device clock. After that the label is advanced only by
        // the ticker, never re-read.
        var currentTime = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id)).timeInMillis
        showClock(currentTime)
        // Advances the shown time by one minute on every tick
        timerSubscription?.dispose()
        // The first tick comes one minute after subscribing. For example, a start at 10:07:45
        // shows 10:07, and the first tick sets the time to 10:08:45 and shows 10:08. Ticks are
        // observed on the main thread because showClock writes to a view.
        timerSubscription = Observable.interval(1L, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentTime += 60000
                showClock(currentTime)
            }
    }

    /**
     * Removing before posting makes the preview a debounce: if the selection moves again within
     * 2000 ms, the earlier post is dropped, so only an item that stays selected for two seconds
     * plays. The description is posted with zero delay and runs on the next main-loop pass.
     */
    private fun scheduleUpdate(item: Any?) {
        handler.removeCallbacks(playRunnable)
        handler.postDelayed(playRunnable, 2000)
        infoHandler.removeCallbacks(updateInfoRunnable)
        infoHandler.postDelayed(updateInfoRunnable, 0)
    }

    /**
     * With no selection it only clears the preview image. Otherwise it binds the matching panel
     * and asks the view model for EPG or details; those results return through the epgDescriptions
     * and mediaInfo observers.
     */
    private fun updateDescription() {
        val item = selectedItem
        if (item == null) {
            animator.loadImage(binding.previewImage, "", 0)
            return
        }
        binding.includeMovieSeriesDesc.root.visibility = View.GONE
        when (item) {
            is LiveChannelModel -> {
                binding.includeMovieSeriesDesc.root.visibility = View.GONE
                HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, item)
                viewModel.loadEpg(item.epg_channel_id)
            }

            is VodModel -> {
                binding.includeLiveTvDesc.root.visibility = View.GONE
                HeaderBinder.bindVod(binding.includeMovieSeriesDesc, item)
                // A missing id is sent as an empty string.
                viewModel.loadDetails(PSStreamType.VOD, item.stream_id ?: "")
            }

            is SeriesModel -> {
                binding.includeLiveTvDesc.root.visibility = View.GONE
                HeaderBinder.bindSeries(binding.includeMovieSeriesDesc, item)
                viewModel.loadDetails(PSStreamType.SERIES, item.series_id ?: "")
            }
        }
    }

    /**
     * Only mobile layouts change the grid offset and guideline percent from dimension resources;
     * other devices keep the layout's values.
     */
    private fun setupGuidelines() {
        if (appData.isMobile) {
            binding.vgvHome.windowAlignmentOffset = resources.getDimensionPixelSize(R.dimen.home_grid_offset)
            binding.guidelineHor.setGuidelinePercent(getFloatDimen(resources, R.dimen.home_guideline_percent))
        }
    }

    private fun observeData() {
        viewModel.notification.observe(viewLifecycleOwner) { nm ->
            val notifications = nm?.data ?: run {
                binding.txtNotificationCount.visibility = View.GONE
                return@observe
            }
            var count = 0
            val popupsList = arrayListOf<NotificationData>()
            // Sorted by id ascending. Each notification is tested against two stored timestamps
            // independently, so one entry can both count and pop up. For example, with a stored
            // unread mark of 1000, entries created at 500, 1500 and 2000 give a count of 2.
            notifications.sortedBy { it.id }
                .forEach { notification ->
                    if (DateUtils.parseToMillis(notification.created_at) > PrefsStore.getLong(PrefKeys.KEY_NOTIFICATION_MILLISECOND)) {
                        count++
                    }
                    if (notification.show_in_popup == 1 &&
                        DateUtils.parseToMillis(notification.created_at) > PrefsStore.getLong(PrefKeys.KEY_NOTIFICATION_MILLISECOND_IN_POPUP)
                    ) {
                        popupsList.add(notification)
                    }
                }
            if (count > 0) {
                binding.txtNotificationCount.visibility = View.VISIBLE
                binding.txtNotificationCount.text = "$count"
            } else {
                binding.txtNotificationCount.visibility = View.GONE
            }
            if (popupsList.isNotEmpty()) {
                // The popup mark is saved as now before the dialogs appear, so the same popups are
                // not shown again on the next load. The unread mark is not written here.
                PrefsStore.put(PrefKeys.KEY_NOTIFICATION_MILLISECOND_IN_POPUP, System.currentTimeMillis())
                showNotifications(popupsList)
            }
        }
        viewModel.homeRows.observe(viewLifecycleOwner) { rows ->
            val adapter = HomeAdapter(
                requireActivity(),
                false,
                appData.isMobile,
                { item: Any ->
                    if (selectedItem != item) {
                        selectedItem = item
                        scheduleUpdate(item)
                    }
                },
                { item: Any -> openUnlocked(requireActivity(), item) { openItem(it) } },
                { _: View, _: Any -> },
                { position: Int -> leftFocusIndex = position }
            )
            adapter.submitList(rows)
            hideLoader()
            // Mobile shows rvmHome with one span. Otherwise rvmHome is hidden and the vertical
            // grid is used, with its selected row position kept in rightFocusIndex.
            if (appData.isMobile) {
                binding.rvmHome.visibility = View.VISIBLE
                RecyclerViewHelper.setSpanCount(binding.rvmHome, 1)
                binding.rvmHome.adapter = adapter
            } else {
                binding.rvmHome.visibility = View.GONE
                RecyclerViewHelper.configureVerticalGrid(binding.vgvHome, 1)
                binding.vgvHome.adapter = adapter
                RecyclerViewHelper.resetGridAlignment(binding.vgvHome)
                binding.vgvHome.setOnChildViewHolderSelectedListener(object :
                    OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(
                        parent: RecyclerView,
                        child: RecyclerView.ViewHolder?,
                        position: Int,
                        subposition: Int
                    ) {
                        rightFocusIndex = position
                    }
                })
            }
        }
        viewModel.epgDescriptions.observe(viewLifecycleOwner) { list ->
            val currentTime = System.currentTimeMillis()
            // Start and end are compared with currentTimeMillis, so both are epoch milliseconds
            // and both bounds are strict. A programme from 1000 to 2000 matches at 1500 but not at
            // 2000.
            val programme = list.find { it.start_time < currentTime && it.end_time > currentTime }
            programme?.let { model ->
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                val title = model.programme_title
                binding.includeLiveTvDesc.txtTitle.text =
                    if (isBlankValue(title)) resources.getString(R.string.no_programme_found) else title ?: ""
                val desc = model.programme_desc
                binding.includeLiveTvDesc.txtDesc.text =
                    if (isBlankValue(desc)) resources.getString(R.string.no_data_found) else desc ?: ""
                binding.includeLiveTvDesc.txtTime.text =
                    "${DateTimeUtils.formatTime(model.start_time)} - ${DateTimeUtils.formatTime(model.end_time)}"
            } ?: kotlin.run {
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                binding.includeLiveTvDesc.txtTime.text = ""
                binding.includeLiveTvDesc.txtTitle.text = resources.getString(R.string.no_programme_found)
                binding.includeLiveTvDesc.txtDesc.text = resources.getString(R.string.no_data_found)
            }
        }
        viewModel.mediaInfo.observe(viewLifecycleOwner) { mediaInfo ->
            animator.loadImage(binding.previewImage, "", 0)
            appData.mediaInfo = mediaInfo
            mediaInfo?.let { updateMediaInfo(it) }
        }
    }

    private fun showClock(millis: Long) {
        // The pattern is split on "-" into the time, the am/pm marker, and the weekday-and-date
        // part. If the result does not have exactly three pieces, the label is left unchanged.
        val formattedDate = DateUtils.formatDate(millis, "hh:mm-a-EEEE, dd MMMM yyyy").split("-")
        if (formattedDate.size == 3) {
            val sBuilder = SpannableStringBuilder()
            val sizeSpan = RelativeSizeSpan(3f)
            var spanStart = sBuilder.length
            sBuilder.append(formattedDate[0])
            // The span is set before anything else is appended, so only the time is drawn at three
            // times the size. The marker stays on the same line, and the date goes on a second
            // line at normal size.
            sBuilder.setSpan(sizeSpan, spanStart, sBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sBuilder.append(" ${formattedDate[1]}")
            sBuilder.append("\n${formattedDate[2]}")
            binding.txtDateTime.text = SpannedString(sBuilder)
        }
    }

    /**
     * A null view only sets the text and keeps the current constraints. A given view has the label
     * constrained to both of its edges, which centres it under that view.
     */
    private fun setMenuName(menuView: View?, name: String) {
        binding.txtMenuName.text = name
        menuView?.let {
            // Centers the menu label under the focused button
            binding.txtMenuName.layoutParams =
                (binding.txtMenuName.layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = it.id
                    endToEnd = it.id
                }
        }
    }

    private fun showNotifications(items: ArrayList<NotificationData>) {
        if (items.isEmpty()) return
        // Each call takes the last entry. Since the list was sorted by id ascending, the highest
        // id is shown first, and closing or dismissing a dialog shows the next one until the list
        // is empty.
        val notification = items.removeAt(items.size - 1)
        CommonDialog.Builder(requireActivity()).setTitleRes(R.string.notification).apply {
            messageText = notification.message
        }.withDismissListener { showNotifications(items) }
            .setButton1Res(R.string.close) { showNotifications(items) }
            .build()
    }

    /**
     * Details are applied only when the result's name matches the current selection, ignoring
     * case; series also accept a match on title. A late result for an earlier selection is
     * ignored, and channels never match.
     */
    private fun updateMediaInfo(m: MediaInfoModel) {
        when (val itemSelected = selectedItem) {
            is VodModel -> if (itemSelected.name.equals(
                    other = m.name,
                    ignoreCase = true
                )
            ) {
                animator.loadImage(binding.previewImage, m.backdrop_path ?: "", 0)
                HeaderBinder.bindMediaInfo(binding.includeMovieSeriesDesc, m)
            }

            is SeriesModel -> if (itemSelected.name.equals(
                    other = m.name,
                    ignoreCase = true
                ) || itemSelected.name.equals(other = m.title, ignoreCase = true)
            ) {
                animator.loadImage(binding.previewImage, m.backdrop_path ?: "", 0)
                HeaderBinder.bindMediaInfo(binding.includeMovieSeriesDesc, m)
            }
        }
    }

    /**
     * This fragment handles focus and clicks for all four header buttons. It is called once from
     * the first-layout setup.
     */
    private fun bindFocusListeners() {
        binding.btnNotification.onFocusChangeListener = this
        binding.btnApps.onFocusChangeListener = this
        binding.btnMultiScreen.onFocusChangeListener = this
        binding.btnSportGuide.onFocusChangeListener = this
        binding.btnNotification.setOnClickListener(this)
        binding.btnApps.setOnClickListener(this)
        binding.btnMultiScreen.setOnClickListener(this)
        binding.btnSportGuide.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnNotification -> context?.startActivity(
                Intent(
                    this@HomeFragment.context,
                    NotificationActivity::class.java
                )
            )

            binding.btnApps -> context?.startActivity(
                Intent(
                    this@HomeFragment.context,
                    AppListActivity::class.java
                )
            )

            // The dialog is added to the child fragment manager, where handleBackPress looks for a
            // back handler.
            binding.btnMultiScreen -> {
                MultiScreenDialog.newInstance(appData.isMobile).show(
                    childFragmentManager, MultiScreenDialog.TAG
                )
            }

            binding.btnSportGuide -> context?.startActivity(
                Intent(
                    this@HomeFragment.context,
                    SportGuideActivity::class.java
                )
            )
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The label is cleared on every focus change and set again only for a button that gains
        // focus.
        setMenuName(null, "")
        if (hasFocus && v != null) {
            when (v) {
                binding.btnNotification -> setMenuName(
                    v,
                    resources.getString(R.string.notification)
                )

                binding.btnApps -> setMenuName(v, resources.getString(R.string.apps))
                binding.btnMultiScreen -> setMenuName(v, resources.getString(R.string.multi_screens))
                binding.btnSportGuide -> setMenuName(v, resources.getString(R.string.sports))
            }
        }
    }

    /**
     * Pending runnables are cancelled and the player is stopped but kept; onStop releases it.
     */
    override fun onPause() {
        super.onPause()
        pendingRefresh = true
        handler.removeCallbacks(playRunnable)
        infoHandler.removeCallbacks(updateInfoRunnable)
        player?.stop()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log(simpleName, "onViewCreated >> 3")
        // This also reposts the 2 s preview and the description update for the current selection;
        // a pending refresh starts the preview at once instead.
        scheduleUpdate(selectedItem)
        // Removing the two-second post lets playMedia run now instead. After onStop the player is
        // null, so playMedia builds a new one.
        if (pendingRefresh) {
            pendingRefresh = false
            handler.removeCallbacks(playRunnable)
            player?.start()
            playMedia()
        }
        // Notifications are reloaded on every resume for the stored user id, and the result
        // arrives through the notification observer.
        viewModel.loadNotification(PrefsStore.getDeviceModel()?.data?.user_id)
    }

    override fun onStop() {
        super.onStop()
        // Release also detaches the player from the view, so playMedia creates a new one through
        // initPlayer after a restart.
        player?.let {
            it.release()
            binding.exoPlayerDashboard.player = null
            player = null
        }
    }

    override fun onDestroy() {
        // The clock ticker keeps running through onStop and ends only here.
        timerSubscription?.dispose()
        timerSubscription = null
        player?.let {
            it.release()
            player = null
        }
        super.onDestroy()
    }

    override fun handleBackPress(): Boolean {
        // Only the first child fragment is consulted. The press is delegated if it is a
        // BackPressHandler; otherwise false reports it as not handled.
        val fragment: Fragment? = childFragmentManager.fragments.firstOrNull()
        if (fragment != null && fragment is BackPressHandler) return fragment.handleBackPress()
        return false
    }
}
