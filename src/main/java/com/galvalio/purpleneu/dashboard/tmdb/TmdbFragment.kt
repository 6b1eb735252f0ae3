/*
 * Screen for searching movies or series and sending a request for a title, with a second mode that
 * lists the user's earlier requests filtered by status. Typed text goes through a 500 ms debounce
 * to viewModel.search, and the searchResult observer builds a TmdbSearchAdapter whose click
 * callback either shows a toast or starts a request. A request first looks the title up by name in
 * the local database (searchByType), then handleRequestResult checks the release date and calls
 * viewModel.sendRequest. The requestResult observer passes the reply to handleSearchResponse,
 * which refreshes the row recorded in clickedPosition. streamType, clickedPosition and requestData
 * are shared across these steps, and binding must be set in onCreateView before any of them run.
 */
package com.galvalio.purpleneu.dashboard.tmdb

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.dashboard.home.tmdb.details.TmdbSeriesDetailsActivity
import com.galvalio.purpleneu.models.TmdbData
import com.galvalio.purpleneu.models.TmdbRequestData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.AppResources
import io.device.neun.ChannelListViewModel
import io.device.neun.CommonDialog
import io.device.neun.ContentModelUtils
import io.device.neun.ContextResources
import io.device.neun.DateUtil
import io.device.neun.MediaType
import io.device.neun.OptionsAdapter
import io.device.neun.PrefsStore
import io.device.neun.RecyclerViewHelper
import io.device.neun.ReportStatus
import io.device.neun.TmdbBinding
import io.device.neun.TmdbDoneRequestAdapter
import io.device.neun.TmdbSearchAdapter
import io.device.neun.getColorStateListCompat
import io.device.neun.isEmptyOrNull
import io.device.neun.showToastRes
import io.device.neun.showToastText
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TmdbFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is created.
     */
    private lateinit var binding: TmdbBinding
    private val viewModel: ChannelListViewModel by viewModel()

    /**
     * Only selectStreamType writes this. The search, the adapter, the choice of date field and the
     * request type all read it.
     */
    private var streamType = PSStreamType.VOD
    /**
     * The grid's selection listener updates this. moveFocus treats any value below 1 as the top of
     * the list, which covers row 0 and the initial -1.
     */
    private var focusedPosition = -1
    /**
     * Set when a search result is clicked and read in handleSearchResponse, so the row that was
     * requested gets refreshed. It stays -1 until the first click.
     */
    private var clickedPosition = -1

    /**
     * Holds only the search-result adapter. The request list puts its own adapter straight on the
     * grid and sets this to null.
     */
    private var adapter: TmdbSearchAdapter? = null
    /**
     * Unfiltered request list from the last requestList emission. The filter popup filters this
     * list, so changing the status does not fetch again.
     */
    private var requestData: List<TmdbRequestData>? = null
    /**
     * Kept so an open popup can be dismissed before a new one opens, and from inside the option
     * callback.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Runs on the main looper, so the delayed search reads the binding on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads the field when it runs rather than when it was posted, so the latest text is the one
     * searched.
     */
    private val searchRunnable = Runnable {
        viewModel.search(streamType, binding.edtTmdbRequest.text.toString())
    }

    companion object {
        /**
         * Both arguments are optional. A missing type falls back to VOD in initViews, and a
         * missing text leaves the field empty.
         */
        fun newInstance(type: PSStreamType? = null, searchText: String? = null): TmdbFragment {
            return TmdbFragment().apply {
                // The enum is stored as a Serializable, which is why initViews reads it back with
                // getSerializable.
                arguments = bundleOf("STREAM_TYPE" to type, "SEARCH_TEXT" to searchText)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkDeviceSettings()
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.apply {
            vgvTmdb.isVisible = false
            grpType.isVisible = false
            grpFilter.isVisible = false
            layoutTypeMovie.isSelected = true

            // Connects the on-screen keyboard to the edit field, so its key presses and the
            // commitText call below write into the field and fire the TextWatcher.
            keyboard.inputConnection = edtTmdbRequest.onCreateInputConnection(EditorInfo())

            // Apply the stream type and search text passed in the arguments
            arguments?.let {
                // API 33 added the typed getSerializable overload. Older versions use the untyped
                // call with a safe cast, so a value of the wrong type becomes null and then VOD.
                val stType = if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("STREAM_TYPE", PSStreamType::class.java)
                } else {
                    it.getSerializable("STREAM_TYPE") as? PSStreamType
                }
                // selectStreamType also runs a search with the field's current text, which is
                // still empty at this point.
                selectStreamType(stType ?: PSStreamType.VOD)

                val query = it.getString("SEARCH_TEXT") ?: ""
                // Committing through the input connection fills the field the way typing would, so
                // the TextWatcher also schedules a debounced search.
                keyboard.inputConnection?.commitText(query, 1)

                // Searches at once so results for passed-in text appear without waiting for the
                // debounce.
                if (query.isNotEmpty()) {
                    grpType.isVisible = true
                    viewModel.search(streamType, edtTmdbRequest.text.toString())
                }
            }

            keyboard.requestFocus()
            // One column, so results form a single vertical list.
            RecyclerViewHelper.configureVerticalGrid(vgvTmdb, 1)
            edtTmdbRequest.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This is false only when the field holds no text, such as after clearing the
                    // whole field.
                    grpType.isVisible = !s.isNullOrEmpty()
                    // Each keystroke cancels the pending search. Typing "abc" quickly posts three
                    // times, but only one search runs, 500 ms after the "c".
                    handler.removeCallbacks(searchRunnable)

                    // Debounce typing; an emptied field is searched right away
                    if (!s.isNullOrEmpty()) {
                        handler.postDelayed(searchRunnable, 500)
                    } else {
                        viewModel.search(streamType, edtTmdbRequest.text.toString())
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            layoutTypeMovie.setOnClickListener { selectStreamType(PSStreamType.VOD) }
            btnSeries.setOnClickListener { selectStreamType(PSStreamType.SERIES) }
            txtFilter.setOnClickListener { showFilterPopup(it) }
            btnQr.setOnClickListener {
                TmdbQrCodeDialog().show(
                    parentFragmentManager,
                    TmdbQrCodeDialog.TAG
                )
            }

            // The label doubles as the mode flag. While it reads "request list" the screen is in
            // search mode, so a tap switches to the list and the label becomes "search"; a second
            // tap switches back.
            txtSearch.setOnClickListener {
                val isAll = txtSearch.text == resources.getString(AppResources.Str.request_list)
                if (isAll) {
                    edtTmdbRequest.isVisible = false
                    grpType.isVisible = false
                    grpFilter.isVisible = true
                    scrollTmdb.isVisible = false

                    title.text = resources.getString(AppResources.Str.request_list)
                    txtSearch.text = resources.getString(AppResources.Str.search)

                    vgvTmdb.isVisible = false
                    txtNoDataMsg.isVisible = false

                    // The user id comes from the stored device model. Without it no list can be
                    // fetched, so the grid is cleared and the no-data message is shown.
                    val device = PrefsStore.getDeviceModel()
                    val data = device?.data
                    val userId = data?.user_id

                    if (userId != null) {
                        showLoader()
                        // The requestList observer hides the loader once the list arrives.
                        viewModel.getRequests(userId)
                    } else {
                        vgvTmdb.adapter = null
                        adapter = null
                        vgvTmdb.isVisible = false
                        txtNoDataMsg.isVisible = true
                    }
                } else {
                    edtTmdbRequest.isVisible = true
                    grpFilter.isVisible = false
                    scrollTmdb.isVisible = true

                    title.text = resources.getString(AppResources.Str.tmdb_request)
                    txtSearch.text = resources.getString(AppResources.Str.request_list)

                    vgvTmdb.isVisible = false
                    txtNoDataMsg.isVisible = false

                    // Returning to search mode reruns the search for any text still in the field,
                    // because the grid was hidden when the list mode opened.
                    if (!edtTmdbRequest.text.isNullOrEmpty()) {
                        grpType.isVisible = true
                        viewModel.search(streamType, edtTmdbRequest.text.toString())
                    } else {
                        grpType.isVisible = false
                    }
                }
            }

            vgvTmdb.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    focusedPosition = position
                }
            })
        }
    }

    /**
     * Looks the title up in the local database by name, with null treated as an empty string. The
     * callback receives whatever the database returns, and handleRequestResult treats any non-null
     * value as already present.
     */
    private fun searchByType(type: PSStreamType, name: String?, onComplete: (Any?) -> Unit) {
        if (type == PSStreamType.VOD) {
            PurpleSDK.db.vod().getMovieByName(name ?: "") { onComplete(it) }
        } else {
            PurpleSDK.db.series().getSeriesByName(name ?: "") { onComplete(it) }
        }
    }

    /**
     * A Throwable or an unparsable reply gives the generic toast. A JSON body whose status is
     * "error" shows its message, falling back to the generic text, and any other JSON body counts
     * as success.
     */
    private fun handleSearchResponse(it: Any?) {
        hideLoader()
        if (it is Throwable) {
            activity?.showToastRes(AppResources.Str.something_went_wrong)
        } else {
            try {
                // The reply is parsed from its string form, so a value that is not JSON throws
                // here and is caught below.
                val json = JSONObject(it.toString())
                if (json.has("status") && json.getString("status") == "error") {
                    val msg = json.optString("message", getString(AppResources.Str.something_went_wrong))
                    activity?.showToastText(msg)
                } else {
                    // Refreshes the clicked row. This does nothing if the request list was opened
                    // in the meantime, because that sets adapter to null.
                    adapter?.updateAt(clickedPosition)
                    // Confirmation dialog whose OK action does nothing else.
                    CommonDialog.Builder(requireActivity())
                        .setTitleRes(AppResources.Str.tmdb_request)
                        .setMessageRes(AppResources.Str.request_sent_msg)
                        .setButton1Res(AppResources.Str.ok) { }
                        .build()
                }
            } catch (e: Exception) {
                activity?.showToastRes(AppResources.Str.something_went_wrong)
            }
        }
    }

    /**
     * Moving left with the filter visible sends focus to the filter label and returns false;
     * otherwise it returns true only when the search area is hidden. In the other direction, from
     * the grid's top row focus goes to the movie tab (or to the search label if the tab is hidden)
     * and the requestFocus result is returned; from either type tab focus goes to the search
     * label; anything else returns false.
     */
    fun moveFocus(isMoveLeft: Boolean = false): Boolean {
        return if (isMoveLeft) {
            if (binding.grpFilter.isVisible) {
                binding.txtFilter.requestFocus()
                false
            } else {
                !binding.scrollTmdb.isVisible
            }
        } else {
            if (focusedPosition < 1 && binding.vgvTmdb.hasFocus()) {
                if (binding.layoutTypeMovie.isVisible) binding.layoutTypeMovie.requestFocus() else binding.txtSearch.requestFocus()
            } else {
                if ((binding.layoutTypeMovie.hasFocus() || binding.btnSeries.hasFocus())) binding.txtSearch.requestFocus() else false
            }
        }
    }

    private fun showFilterPopup(anchorView: View) {
        popupWindow?.dismiss()
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(AppResources.Layout.popup_filter, null)
        view.findViewById<RecyclerView>(AppResources.Id.rv_filter).apply {
            layoutManager = LinearLayoutManager(requireActivity())
        }
        // The popup takes the anchor's width and is focusable (the last argument is true), so it
        // receives key input while open.
        popupWindow = PopupWindow(view, anchorView.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val listAll = listOf(ReportStatus.ALL.title, ReportStatus.PENDING.title, ReportStatus.IN_PROGRESS.title, ReportStatus.COMPLETE.title, ReportStatus.CANT_COMPLETE.title)

        view.findViewById<RecyclerView>(AppResources.Id.rv_filter).adapter = OptionsAdapter(listAll) { selected ->
            binding.txtFilter.text = selected
            popupWindow?.dismiss()

            // Status text is compared ignoring case. ALL shows the unfiltered list, and a null
            // requestData stays null, which makes showList show the no-data message.
            val filteredList = if (selected == ReportStatus.ALL.title) requestData else requestData?.filter { it.status.equals(selected, ignoreCase = true) }
            showList(filteredList)
        }

        // Drops the popup 10 pixels below the anchor.
        popupWindow?.showAsDropDown(anchorView, 0, 10)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TmdbBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun checkDeviceSettings() {
        appData.isTintEnabled
    }

    private fun observeViewModel() {
        // Every new list resets the filter label to ALL and drops the search adapter, since the
        // grid now shows requests.
        viewModel.requestList.observe(viewLifecycleOwner) {
            binding.vgvTmdb.adapter = null
            adapter = null

            requestData = it?.data
            binding.txtFilter.text = ReportStatus.ALL.title
            showList(requestData)

            hideLoader()
        }

        viewModel.searchResult.observe(viewLifecycleOwner) {
            binding.vgvTmdb.adapter = null
            adapter = null
            binding.txtNoDataMsg.isVisible = false

            // An empty result or an empty field hides the grid. The no-data message appears only
            // when the field has text, so clearing the field just hides the list.
            if (it?.data?.isEmpty() == true || binding.edtTmdbRequest.text.isNullOrEmpty()) {
                binding.vgvTmdb.isVisible = false
                if (binding.edtTmdbRequest.text.length > 0) {
                    binding.txtNoDataMsg.isVisible = true
                }
                return@observe
            }

            binding.vgvTmdb.isVisible = true
            activity?.let { host ->
                val tintEnabled = appData.isTintEnabled
                val colourTint = if (tintEnabled) host.getColorStateListCompat(AppResources.Color.focus_tint) else null
                val margin = ContextResources.dimenPixels(host, AppResources.Dimen.item_margin)

                // A new adapter is built for every result, using the tint setting, the item margin
                // and the current streamType.
                adapter = TmdbSearchAdapter(
                    colourTint,
                    streamType,
                    margin,
                    it?.data ?: arrayListOf(),
                    { position, model ->
                        clickedPosition = position
                        // The item's status decides what a click does. Pending, in-progress,
                        // completed and unavailable items only show a toast, and any other status
                        // can start a new request.
                        when (model.status) {
                            ReportStatus.PENDING.title, ReportStatus.IN_PROGRESS.title -> {
                                activity?.showToastRes(AppResources.Str.request_in_progress_msg)
                            }
                            ReportStatus.CANT_COMPLETE.title -> {
                                activity?.let { current ->
                                    val note = model.note
                                    // When the item has a note, it replaces the default
                                    // "unavailable" text.
                                    current.showToastText(if (note.isEmptyOrNull()) resources.getString(AppResources.Str.request_unavailable_msg) else note ?: "")
                                }
                            }
                            ReportStatus.COMPLETE.title -> {
                                if (model.note.isEmptyOrNull()) {
                                    activity?.showToastRes(AppResources.Str.request_completed_msg)
                                } else {
                                    activity?.let { current ->
                                        val msg = resources.getString(AppResources.Str.request_already_in_app_msg).replace("##", model.note ?: "")
                                        current.showToastText(msg, 1)
                                    }
                                }
                            }
                            else -> {
                                // A server setting can block new requests. Its custom message is
                                // shown, or the default text if that message is empty.
                                val isDisabled = PrefsStore.getAppSettings()?.data?.is_tmdb_request_disable == true
                                if (isDisabled) {
                                    activity?.let { current ->
                                        val msg = PrefsStore.getAppSettings()?.data?.tmdb_custom_msg
                                        current.showToastText(if (msg.isEmptyOrNull()) resources.getString(AppResources.Str.request_unavailable_msg) else msg ?: "")
                                    }
                                } else {
                                    // Movies use release_date and series use first_air_date. A
                                    // date after now, parsed as yyyy-MM-dd, stops the request
                                    // before any lookup.
                                    val releaseDate = if (streamType == PSStreamType.VOD) model.release_date else model.first_air_date
                                    if (DateUtil.toMillis(releaseDate, "yyyy-MM-dd") > System.currentTimeMillis()) {
                                        if (streamType == PSStreamType.VOD) activity?.showToastText(resources.getString(AppResources.Str.movie_not_yet_released))
                                        else activity?.showToastText(resources.getString(AppResources.Str.series_not_yet_released))
                                    } else {
                                        // The loader stays up until handleRequestResult or
                                        // handleSearchResponse hides it.
                                        showLoader()
                                        val name = if (streamType == PSStreamType.VOD) model.title else model.name
                                        searchByType(streamType, name) { search -> handleRequestResult(search, model) }
                                    }
                                }
                            }
                        }
                    },
                    { moreItem ->
                        activity?.let { context ->
                            val intent = Intent(context, TmdbSeriesDetailsActivity::class.java)
                            // The clicked item goes to the details screen as an extra under
                            // "TMDB_MODEL".
                            intent.putExtra("TMDB_MODEL", moreItem)
                            context.startActivity(intent)
                        }
                    }
                )
                binding.vgvTmdb.adapter = adapter
            }
        }

        viewModel.requestResult.observe(viewLifecycleOwner) { handleSearchResponse(it) }
    }

    /**
     * Runs after the local lookup. A non-null result means the title already exists in the app, so
     * the request stops with a toast naming it.
     */
    private fun handleRequestResult(search: Any?, tmdbModel: TmdbData) {
        // A match in the local database means the title is already available
        if (search != null) {
            hideLoader()
            activity?.let { current ->
                val msg = resources.getString(AppResources.Str.already_in_app_msg).replace("##", ContentModelUtils.getName(search) ?: "")
                current.showToastText(msg, 1)
                return
            }
        }

        val releaseDate = if (streamType == PSStreamType.VOD) tmdbModel.release_date else tmdbModel.first_air_date
        // Checks the release date again before anything is sent, this time through
        // DateUtil.isFutureDate.
        if (DateUtil.isFutureDate(releaseDate)) {
            hideLoader()
            if (streamType == PSStreamType.VOD) {
                activity?.showToastText(resources.getString(AppResources.Str.movie_not_yet_released))
            } else {
                activity?.showToastText(resources.getString(AppResources.Str.series_not_yet_released))
            }
        } else {
            // Without device data nothing is sent, so the loader is hidden here. Otherwise it
            // stays up until requestResult arrives.
            if (PrefsStore.getDeviceModel()?.data == null) hideLoader()
            PrefsStore.getDeviceModel()?.data?.let {
                val resellerId = it.reseller_id
                val userId = it.user_id
                val type = if (streamType == PSStreamType.VOD) MediaType.MOVIE.value else MediaType.SERIES.value
                val name = if (streamType == PSStreamType.VOD) tmdbModel.title else tmdbModel.name
                val year = if (streamType == PSStreamType.VOD) tmdbModel.release_date else tmdbModel.first_air_date

                // The id is sent as a string, the full date string goes in the year argument, and
                // the poster path is used unless it is null, in which case the backdrop path is
                // sent.
                viewModel.sendRequest(
                    resellerId,
                    userId,
                    type,
                    name,
                    year,
                    tmdbModel.id.toString(),
                    tmdbModel.poster_path ?: tmdbModel.backdrop_path,
                    tmdbModel.overview
                )
            }
        }
    }

    /**
     * Shows requests with the done-request adapter. Null or empty data, or a missing activity,
     * ends in the no-data message, and the early return keeps the lines below from hiding a grid
     * that was just filled.
     */
    private fun showList(data: List<TmdbRequestData>?) {
        if (!data.isNullOrEmpty()) {
            binding.vgvTmdb.isVisible = true
            binding.txtNoDataMsg.isVisible = false
            activity?.let { host ->
                val tintEnabled = appData.isTintEnabled
                val colourTint = if (tintEnabled) host.getColorStateListCompat(AppResources.Color.focus_tint) else null
                val margin = ContextResources.dimenPixels(host, AppResources.Dimen.item_margin)
                binding.vgvTmdb.adapter = TmdbDoneRequestAdapter(host, colourTint, margin, data)
                return
            }
        }
        binding.vgvTmdb.isVisible = false
        binding.txtNoDataMsg.isVisible = true
    }

    /**
     * Selects the matching tab and reruns the search with the current text, so switching type
     * refreshes the results. A type other than VOD or SERIES leaves both tabs unselected.
     */
    private fun selectStreamType(type: PSStreamType) {
        streamType = type
        binding.layoutTypeMovie.isSelected = false
        binding.btnSeries.isSelected = false
        if (streamType == PSStreamType.VOD) binding.layoutTypeMovie.isSelected = true else if (streamType == PSStreamType.SERIES) binding.btnSeries.isSelected = true
        viewModel.search(streamType, binding.edtTmdbRequest.text.toString())
    }
}
