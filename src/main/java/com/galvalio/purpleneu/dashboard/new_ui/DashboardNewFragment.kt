/*
 * Builds the main dashboard screen: tiles for live TV, catch-up, movies and series, a row of menu
 * icons, and labels for version, account expiry, per-type refresh times and unread notifications.
 * The view is inflated in onCreateView; onViewCreated then registers LiveData observers, fills
 * posters and the expiry label, wires focus and click handlers, and starts tracking the child back
 * stack. Each onResume asks the DownloadViewModel to refresh and to reload notifications, and the
 * observers turn those results into "updated" labels, a badge count and a chain of popup dialogs.
 * Clicks open other activities, or dialogs hosted on childFragmentManager; most tiles open
 * DashboardNewActivity with a STREAM_TYPE extra choosing the section.
 */
package com.galvalio.purpleneu.dashboard.new_ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.dashboard.epg.EpgViewActivity
import com.galvalio.purpleneu.dashboard.home.MultiScreenDialog
import com.galvalio.purpleneu.dashboard.home.appslist.AppListActivity
import com.galvalio.purpleneu.dashboard.home.notifications.NotificationActivity
import com.galvalio.purpleneu.dashboard.sport.SportGuideActivity
import com.galvalio.purpleneu.models.NotificationData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.BaseActivity
import io.device.neun.CommonDialog
import io.device.neun.DashboardBinding
import io.device.neun.DashboardStreamType
import io.device.neun.DateUtils
import io.device.neun.DownloadViewModel
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.dimenPx
import io.device.neun.loadResourceWithPlaceholder
import io.device.neun.loadWithThumbnail
import io.device.neun.toLongOrZero
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is itself the focus and click listener for the dashboard views, so onFocusChange
 * and onClick tell the source apart by comparing it with binding fields.
 */
class DashboardNewFragment: BaseFragment(), View.OnFocusChangeListener,
    View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding
    /**
     * Resolved lazily through Koin, on first access.
     */
    private val viewModel: DownloadViewModel by viewModel()

    /**
     * Kept in a field so that onDestroyView can unregister the same instance that onViewCreated
     * registered.
     */
    private val backStackListener = object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            updateContainerVisibility()
        }
    }

    /**
     * The container is visible only while a fragment is attached to container_dashboard_new_frag,
     * so once the last child entry is popped and findFragmentById returns null, the container
     * becomes GONE.
     */
    private fun updateContainerVisibility() {
        binding.dashboardFragmentContainer.visibility =
            if (childFragmentManager.findFragmentById(R.id.container_dashboard_new_frag) != null) View.VISIBLE else View.GONE
    }

    private fun bindViews() {
        // Gives D-pad navigation a starting point on the Live TV tile.
        binding.liveTvLayout.requestFocus()
        // If the host activity is not a BaseActivity, the safe cast yields null and the version
        // text is set to null.
        binding.versionText.text = ((activity as? BaseActivity)?.getVersionLabel())

        // When the fragment has no activity, the corner radius falls back to 1 px.
        val cornerSize = activity?.dimenPx(R.dimen.poster_corner_radius)
            ?: 1

        // Live TV and catch-up share the shadow_live_tv drawable; movies and series share
        // shadow_movie.
        binding.liveTvShadow.loadResourceWithPlaceholder(
            R.drawable.shadow_live_tv,
            corner = cornerSize
        )

        binding.catchupShadow.loadResourceWithPlaceholder(
            R.drawable.shadow_live_tv,
            corner = cornerSize
        )

        binding.movieShadow.loadResourceWithPlaceholder(
            R.drawable.shadow_movie,
            corner = cornerSize
        )

        binding.seriesShadow.loadResourceWithPlaceholder(
            R.drawable.shadow_movie,
            corner = cornerSize
        )

        // When the settings or their data are missing, the null-safe chain passes a null URL to
        // each poster; fallbackRes names the drawable for that tile.
        val settingModel = PrefsStore.getAppSettings()

        binding.liveTvPoster.loadWithThumbnail(
            settingModel?.data?.live_tv_image_url,
            fallbackRes = R.drawable.placeholder_live_tv,
            corner = cornerSize
        )

        binding.catchupPoster.loadWithThumbnail(
            settingModel?.data?.catchup_image_url,
            fallbackRes = R.drawable.placeholder_catchup,
            corner = cornerSize
        )

        binding.moviePoster.loadWithThumbnail(
            settingModel?.data?.movies_image_url,
            fallbackRes = R.drawable.placeholder_movie,
            corner = cornerSize
        )

        binding.seriesPoster.loadWithThumbnail(
            settingModel?.data?.shows_image_url,
            fallbackRes = R.drawable.placeholder_series,
            corner = cornerSize
        )

        // The badge and expiry label start hidden and are shown only once their data is known.
        binding.notificationCountText.visibility = View.GONE
        binding.expiryDateText.visibility = View.GONE

        // The expiry date comes from one of two sources: the code-login JSON stored in
        // connectionInfo, or the SDK's Xtream user-info table.
        if (appData.isValidLogin(appData.connectionInfo)){

            // codeLoginData is a JSON string that Gson maps onto ModelServerInfo so that
            // userInfo.expDate can be read.
            val model = Gson().fromJson(appData.connectionInfo?.codeLoginData, ModelServerInfo::class.java)
            // expDate is treated as seconds and multiplied by 1000 for formatMillis, so "1700"
            // becomes 1,700,000 ms.
            val strExpiryDate = DateUtils.formatMillis(timeInMillis = model.userInfo.expDate.toLongOrZero().times(1000), pattern = "dd-MMM-yyyy")
            // A null result from formatMillis keeps the label hidden rather than showing an empty
            // "Expires on:".
            strExpiryDate?.let {
                binding.expiryDateText.visibility = View.VISIBLE
                binding.expiryDateText.text = String.format("Expires on: %s", it)
            } ?: run {
                binding.expiryDateText.visibility = View.GONE
            }
        }

        else {
            // Result is delivered through a callback; the label stays hidden until it runs.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo {
                val strExpiryDate = DateUtils.formatMillis(timeInMillis = it?.expiry_date.toLongOrZero().times(1000), pattern = "dd-MMM-yyyy")
                strExpiryDate?.let {
                    binding.expiryDateText.visibility = View.VISIBLE
                    binding.expiryDateText.text = String.format("Expires on: %s", it)
                } ?: run {
                    binding.expiryDateText.visibility = View.GONE
                }
            }
        }
    }

    private fun observeData() {
        // Each entry's streamType chooses which "updated" label receives its formatted updated_at;
        // entries of any other type are ignored.
        viewModel.refreshData.observe(viewLifecycleOwner) { it ->
            it?.let { list ->
                list.forEach { error ->
                    error.streamType.toString()
                    // A LIVE entry sets both the live TV and catch-up labels, so the two always
                    // show the same time.
                    if (error.streamType == PSStreamType.LIVE) {
                        binding.liveTvUpdateText.text = DateUtils.formatDate(error.updated_at)
                        binding.catchupUpdateText.text = DateUtils.formatDate(error.updated_at)
                    }
                    else if (error.streamType == PSStreamType.VOD) {
                        binding.moviesUpdateText.text = DateUtils.formatDate(error.updated_at)
                    }
                    else if (error.streamType == PSStreamType.SERIES) {
                        binding.seriesUpdateText.text = DateUtils.formatDate(error.updated_at)
                    }
                }

            }
        }

        // Computes two things from one pass over the notifications: the unread badge count and the
        // list to show as popups.
        viewModel.notificationData.observe(viewLifecycleOwner) { it ->
            it?.data?.let { list ->

                var unviewedCount = 0
                val newList = ArrayList<NotificationData>()

                // Sorted by ascending id; showNotificationDialog pops from the end, so ids 3, 1, 2
                // become 1, 2, 3 and are shown as 3, then 2, then 1.
                list.sortedBy { it.id }.forEach {
                    val notificationTime = DateUtils.parseToMillis(it.created_at)
                    // A notification counts as unread when its created_at is later than the stored
                    // last-view time; this key is separate from the popup key below.
                    val lastViewTime = PrefsStore.getLong(key = PrefKeys.KEY_NOTIFICATION_MILLISECOND)
                    if (notificationTime > lastViewTime) {
                        unviewedCount++
                    }

                    // A popup is queued only when show_in_popup is 1 and the notification was
                    // created after the last popup batch was shown.
                    if (it.show_in_popup == 1 && DateUtils.parseToMillis(it.created_at) > PrefsStore.getLong(key = PrefKeys.KEY_NOTIFICATION_MILLISECOND_IN_POPUP)) {
                        newList.add(it)
                    }
                }

                if (unviewedCount > 0) {
                    binding.notificationCountText.visibility = View.VISIBLE
                    // The badge shows the raw count, e.g. "4".
                    binding.notificationCountText.text = unviewedCount .toString()
                }
                else {
                    binding.notificationCountText.visibility = View.GONE
                }

                if (newList.isNotEmpty()) {
                    // Saving the current time before showing the dialogs means that on the next
                    // onResume reload, notifications created before this moment fail the popup
                    // check and are not shown again.
                    PrefsStore.put(key = PrefKeys.KEY_NOTIFICATION_MILLISECOND_IN_POPUP, value = System.currentTimeMillis())
                    showNotificationDialog(newList)
                }

            }
                ?: kotlin.run {
                    // A null response or null data list hides the badge.
                    binding.notificationCountText.visibility = View.GONE
                }
        }
    }

    /**
     * Public so the host can route back presses here: a child entry is popped if one exists,
     * otherwise the caller's popup runs. popBackStack is asynchronous, and backStackListener
     * updates container visibility once it completes.
     */
    fun popBackStackOr(showPopup: () -> Unit) {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            showPopup()
        }
    }

    private fun setupListeners() {
        binding.profile.onFocusChangeListener = this
        binding.notification.onFocusChangeListener = this
        binding.apps.onFocusChangeListener = this
        binding.multiScreen.onFocusChangeListener = this
        binding.sportGuide.onFocusChangeListener = this
        binding.changeLogs.onFocusChangeListener = this

        binding.notification.setOnClickListener(this)
        binding.apps.setOnClickListener(this)
        binding.multiScreen.setOnClickListener(this)
        binding.sportGuide.setOnClickListener(this)
        binding.profile.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        binding.liveTvLayout.setOnClickListener(this)
        binding.movieLayout.setOnClickListener(this)
        binding.seriesLayout.setOnClickListener(this)
        binding.catchupLayout.setOnClickListener(this)
        binding.tvGuide.setOnClickListener(this)
        binding.favorite.setOnClickListener(this)
        binding.downloads.setOnClickListener(this)
        binding.reports.setOnClickListener(this)
        binding.tmdbRequest.setOnClickListener(this)
        binding.settings.setOnClickListener(this)
        binding.changeLogs.setOnClickListener(this)
    }

    /**
     * With a null view only the text changes; the label keeps whatever constraints it had last.
     */
    private fun showMenuName(view: View?, menuName: String) {
        binding.menuNameText.text = menuName
        view?.let {
            // The cast requires menuNameText to sit directly inside a ConstraintLayout.
            val params = binding.menuNameText.layoutParams as ConstraintLayout.LayoutParams
            // Center the label under the focused view
            params.startToStart = it.id
            params.endToEnd = it.id
            binding.menuNameText.layoutParams = params
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Clearing first leaves the label blank when a view loses focus or when focus lands on a
        // view with no matching branch.
        showMenuName(null, "")

        // Only the six views given this listener in setupListeners can reach these branches.
        if (hasFocus && view != null) {
            if (view == binding.profile){
                showMenuName(view, resources.getString(R.string.profile))
            }
            else if (view == binding.notification){
                showMenuName(view, resources.getString(R.string.notification))
            }
            else if (view == binding.apps){
                showMenuName(view, resources.getString(R.string.apps))
            }
            else if (view == binding.multiScreen){
                showMenuName(view, resources.getString(R.string.multi_screens))
            }
            else if (view == binding.sportGuide){
                showMenuName(view, resources.getString(R.string.sports))
            }
            else if (view == binding.changeLogs){
                showMenuName(view, resources.getString(R.string.change_logs))
            }

        }
    }

    /**
     * Shows one dialog at a time by taking the last element off the list; dismissing the dialog or
     * pressing OK recurses with the shortened list, and the chain stops when the list is empty.
     * The caller's list is mutated.
     */
    private fun showNotificationDialog(notifications: java.util.ArrayList<NotificationData>) {
        if (notifications.isNotEmpty()) {
            val notification = notifications.removeAt(notifications.count() - 1)
            CommonDialog.Builder(requireActivity())
                .setTitleRes(R.string.notification)
                .apply { messageText = notification.message }
                .withDismissListener {
                    showNotificationDialog(notifications)
                }
                .setButton1Res(R.string.ok) {
                    showNotificationDialog(notifications)
                }
                .build()
        }
    }

    /**
     * Runs on every resume, so refresh times and notifications are reloaded whenever the user
     * returns; the user id passed is null if no device model is stored.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        viewModel.loadNotifications(PrefsStore.getDeviceModel()?.data?.user_id)
    }

    /**
     * Observers are registered before bindViews and setupListeners; the back-stack listener is
     * added last, and onDestroyView removes it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeData()
        bindViews()
        setupListeners()
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * The listener is removed before super.onDestroyView so that updateContainerVisibility is not
     * called against a view that is being torn down.
     */
    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DashboardBinding.inflate(inflater, container, false )
        return binding.root
    }

    /**
     * Each branch matches the clicked view by identity; activity?.let skips the launch when the
     * fragment is detached.
     */
    override fun onClick(view: View?) {
        if (view == binding.notification) {
            activity?.let {
                it.startActivity(Intent(it, NotificationActivity::class.java))
            }
        }
        else if (view == binding.apps) {
            activity?.let {
                it.startActivity(Intent(it, AppListActivity::class.java))
            }
        }
        else if (view == binding.sportGuide) {
            activity?.let {
                it.startActivity(Intent(it, SportGuideActivity::class.java))
            }
        }
        else if (view == binding.tvGuide) {
            activity?.let {
                it.startActivity(Intent(it, EpgViewActivity::class.java))
            }
        }
        else if (view == binding.multiScreen) {
            // Passes appData.isMobile to the dialog, which is shown on childFragmentManager under
            // MultiScreenDialog.TAG.
            val dialog = MultiScreenDialog.newInstance(appData.isMobile)
            dialog.show(childFragmentManager, MultiScreenDialog.TAG)
        }
        else if (view == binding.profile) {
            // The profile dialog is also hosted on childFragmentManager, under the tag that
            // ProfileDialog.getTag() returns.
            val dialog = ProfileDialog()
            dialog.show(childFragmentManager, ProfileDialog.getTag())
        }
        else if (view == binding.search) {
            activity?.let {
                // Search and the tiles below all open DashboardNewActivity; only the
                // DashboardStreamType value in the STREAM_TYPE extra differs.
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_SEARCH)
                it.startActivity(intent)
            }
        }
        else if (view == binding.liveTvLayout) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_LIVE_TV)
                it.startActivity(intent)
            }
        }
        else if (view == binding.movieLayout) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_MOVIE)
                it.startActivity(intent)
            }
        }
        else if (view == binding.seriesLayout) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_SERIES)
                it.startActivity(intent)
            }
        }
        else if (view == binding.catchupLayout) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_CATCHUP)
                it.startActivity(intent)
            }
        }
        else if (view == binding.favorite) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_FAVORITE)
                it.startActivity(intent)
            }
        }
        else if (view == binding.downloads) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_DOWNLOADS)
                it.startActivity(intent)
            }
        }
        else if (view == binding.reports) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_REPORTS)
                it.startActivity(intent)
            }
        }
        else if (view == binding.tmdbRequest) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_TMDB_REQUEST)
                it.startActivity(intent)
            }
        }
        else if (view == binding.settings) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_SETTINGS)
                it.startActivity(intent)
            }
        }
        else if (view == binding.changeLogs) {
            activity?.let {
                val intent = Intent(it, DashboardNewActivity::class.java)
                intent.putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_CHANGE_LOGS)
                it.startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to be rebuilt.
         */
        fun newInstance(): DashboardNewFragment {
            return DashboardNewFragment()
        }
    }


}
