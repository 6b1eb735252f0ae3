/*
 * Runs a title-request screen with two modes: a debounced text search for movies or series, and a
 * "my requests" list that can be filtered by status. Typing schedules runSearch, the searchResult
 * observer rebuilds the result grid, and clicking a result goes through handleModelData. That
 * method checks the item's status, the app settings, the release date and the local SDK catalogue
 * before calling viewModel.sendRequest. The reply arrives through requestResult in
 * handleSearchResponse, which refreshes the clicked cell. The methods share streamType, requests,
 * adapter, selectedPosition and focusedPosition, and the binding must be inflated before
 * setupViews and setupObservers run.
 */
package com.galvalio.purpleneu.dashboard.home.tmdb

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.dashboard.home.tmdb.details.TmdbSeriesDetailsActivity
import com.galvalio.purpleneu.dashboard.tmdb.TmdbQrCodeDialog
import com.galvalio.purpleneu.models.TmdbData
import com.galvalio.purpleneu.models.TmdbRequestData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.BaseActivity
import io.device.neun.ChannelListViewModel
import io.device.neun.CommonDialog
import io.device.neun.ContentModelUtils
import io.device.neun.DateUtil
import io.device.neun.MediaType
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.ReportStatus
import io.device.neun.SortOptionsAdapter
import io.device.neun.TmdbBinding
import io.device.neun.TmdbDoneRequestAdapter
import io.device.neun.TmdbRequestAdapter
import io.device.neun.getColorStateListCompat
import io.device.neun.dimenPx
import io.device.neun.isEmptyOrNull
import io.device.neun.configureVerticalGrid
import io.device.neun.showToastRes
import io.device.neun.showToastText
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TmdbActivity : BaseActivity() {
    /**
     * Assigned first in onCreate; every other method reads views through it, so nothing may touch
     * it before that point.
     */
    private lateinit var binding: TmdbBinding

    /**
     * Full, unfiltered list from the last getRequests reply; the status filter derives its view
     * from this copy without fetching again.
     */
    var requests: List<TmdbRequestData>? = null

    private val viewModel by viewModel<ChannelListViewModel>()
    /**
     * Kept so that reopening the filter popup dismisses the previous one first.
     */
    var longPressPopup: PopupWindow? = null

    /**
     * Holds only the search-result adapter; it is null while the request list is shown, so the
     * updateAt call in handleSearchResponse then does nothing.
     */
    var adapter: TmdbRequestAdapter? = null

    /**
     * Chooses movie or series for searches, for the date field used (release_date vs
     * first_air_date), for the title field and for the media type sent; defaults to VOD.
     */
    private var streamType: PSStreamType = PSStreamType.VOD

    /**
     * Grid position last reported by the selection listener; -1 until the grid selects a child.
     */
    private var focusedPosition = -1
    /**
     * Position of the result last clicked, so the cell can be refreshed once the request has been
     * accepted.
     */
    var selectedPosition = -1
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending debounced search.
     */
    private val searchRunnable = Runnable { runSearch() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TmdbBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView because it reads the binding's layout params.
        adjustLayout()

        setupViews()
        setupObservers()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (event?.action == KeyEvent.ACTION_DOWN){
            when(keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Only position 0 or no selection (-1) counts; on those, Up leaves the grid.
                    // The requestFocus result is returned directly, so super is skipped for this
                    // key.
                    if (focusedPosition < 1){
                        if (binding.vgvTmdb.hasFocus()){
                            // The movie type button gets focus when it is visible; otherwise focus
                            // goes to the My requests button.
                            return if (binding.layoutTypeMovie.isVisible){
                                binding.layoutTypeMovie.requestFocus()
                            } else {
                                binding.btnMyRequests.requestFocus()
                            }
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun adjustLayout(){
        val lp = binding.scrollTmdb.layoutParams as ConstraintLayout.LayoutParams
        // Sets the scroll container's vertical weight in its constraint chain to 0.27.
        lp.verticalWeight = 0.27f
    }

    private fun setupObservers(){
        // Drops the old grid adapter, stores the new list and resets the filter label to ALL,
        // because the fresh list is unfiltered. It also hides the loader shown in onSubmitClick.
        viewModel.requestList.observe(this){ response->
            binding.vgvTmdb.adapter = null
            adapter = null
            binding.txtNoDataMsg.isVisible = false

            requests = response?.data
            binding.txtFilterType.text = ReportStatus.ALL.title
            showRequests(requests)

            hideLoader()
        }

        viewModel.searchResult.observe(this){ searchData ->
            binding.vgvTmdb.adapter = null
            adapter = null

            binding.txtNoDataMsg.isVisible = false

            // True when data is null or non-empty. With null data and text present, the grid is
            // shown with an empty list, for example data null and text "abc".
            if (searchData?.data?.isEmpty() != true) {
                // A result that arrives after the field was cleared is not shown.
                if (!binding.edtTmdbRequest.text.isNullOrEmpty()) {
                    binding.vgvTmdb.isVisible = true
                    // Items are tinted white only on TV; elsewhere the colour argument is null.
                    adapter = TmdbRequestAdapter(if (adjustLayoutFlag()) getColorStateListCompat(R.color.white) else null,
                        streamType, dimenPx(R.dimen.tmdb_item_size), searchData?.data ?: arrayListOf(),
                        { position, modelData ->
                            selectedPosition = position
                            // selectedPosition is set before handling, so a later success can
                            // update this exact cell.
                            handleModelData(modelData)
                        }, { tmdbData ->
                            openDetails(tmdbData)
                        })
                    binding.vgvTmdb.adapter = adapter
                    return@observe
                }
            }
            // The no-data message appears only when there is text. An empty field hides both the
            // grid and the message.
            binding.vgvTmdb.isVisible = false
            if (binding.edtTmdbRequest.text?.isNotEmpty() == true) {
                binding.txtNoDataMsg.isVisible = true
            }
        }
        viewModel.requestResult.observe(this){
            handleSearchResponse(it)
        }
    }

    private fun openDetails (it: TmdbData){
        val detailsIntent = Intent(this, TmdbSeriesDetailsActivity::class.java)
        // The clicked TmdbData travels to the details screen under the key "TMDB_MODEL".
        detailsIntent.putExtra("TMDB_MODEL", it)
        startActivity(detailsIntent)
    }

    /**
     * Decides the outcome by exact match against ReportStatus titles, in this order: pending or in
     * progress; can't complete (shows the note, or service unavailable); complete (the note
     * replaces "##"). Any other status falls through to the app-settings, release-date and
     * catalogue checks before a request is sent.
     */
    private fun handleModelData(modelData: TmdbData) {
        if (modelData.status == ReportStatus.PENDING.title || modelData.status == ReportStatus.IN_PROGRESS.title) {
            showToastRes(R.string.you_already_submit_this_request)
        }
        else if (modelData.status == ReportStatus.CANT_COMPLETE.title) {
            val note = modelData.note
            val toast = if (isEmptyOrNull(note)) resources.getString(R.string.service_unavailable) else note ?: ""
            showToastText(toast)
        }
        else if (modelData.status == ReportStatus.COMPLETE.title) {
            if (isEmptyOrNull(modelData.note)) {
                showToastRes(R.string.request_completed_successfully)
            } else {
                showToastText(resources.getString(R.string.request_already_in_app_msg).replace("##", modelData.note ?: ""), Toast.LENGTH_LONG)
            }
        }
        else {
            // An admin switch in the stored app settings blocks new requests; its custom message
            // is shown, or service unavailable when the message is empty.
            if (PrefsStore.getAppSettings()?.data?.is_tmdb_request_disable == true) {
                val customMsg = PrefsStore.getAppSettings()?.data?.tmdb_custom_msg
                val toast = if (isEmptyOrNull(customMsg)) resources.getString(R.string.service_unavailable) else customMsg ?: ""
                showToastText(toast)
            }
            else {
                // Despite its name, the flag is true when the parsed date lies after now, i.e. the
                // title is not yet released. For example, "2099-01-01" leads to the not-released
                // toast.
                val hasReleaseDatePassed = if (streamType == PSStreamType.VOD) DateUtil.toMillis(modelData.release_date,"yyyy-MM-dd") > System.currentTimeMillis()
                else DateUtil.toMillis(modelData.first_air_date,"yyyy-MM-dd") > System.currentTimeMillis()

                if (hasReleaseDatePassed) {
                    if (streamType == PSStreamType.VOD)
                        showToastText(resources.getString(R.string.you_can_only_request_released_movies))
                    else
                        showToastText(resources.getString(R.string.series_not_yet_released))
                } else {
                    // The loader is hidden in every callback branch except the one that calls
                    // sendRequest; there handleSearchResponse hides it.
                    showLoader()

                    // Looks the title up in the local SDK catalogue. A non-null result means the
                    // content already exists, and its category name replaces "##" in the message.
                    searchByName(
                        streamType,
                        if (streamType == PSStreamType.VOD) modelData.title else modelData.name,
                        onComplete = { response ->
                            if (response != null) {
                                hideLoader()
                                showToastText(resources.getString(R.string.already_in_app_msg).replace("##", ContentModelUtils.getCategoryName(response) ?: ""), Toast.LENGTH_LONG)
                            } else {
                                // A second not-yet-released check, this time through
                                // DateUtil.isFutureDate on the same date field.
                                if (DateUtil.isFutureDate(if (streamType == PSStreamType.VOD) modelData.release_date else modelData.first_air_date)) {
                                    hideLoader()
                                    if (streamType == PSStreamType.VOD)
                                        showToastText(resources.getString(R.string.you_can_only_request_released_movies))
                                    else
                                        showToastText(resources.getString(R.string.series_not_yet_released))
                                }else{
                                    // Without a stored device model, the loader is dropped and
                                    // nothing is sent.
                                    if (PrefsStore.getDeviceModel()?.data == null) hideLoader()
                                    PrefsStore.getDeviceModel()?.data?.let {
                                        // Sends the reseller and user ids, media type, title or
                                        // name, date, id as a string, poster (falling back to
                                        // backdrop) and overview; the reply comes back through
                                        // requestResult.
                                        viewModel.sendRequest(it.reseller_id, it.user_id, if (streamType == PSStreamType.VOD) MediaType.MOVIE.value else MediaType.SERIES.value, if (streamType == PSStreamType.VOD) modelData.title else modelData.name, if (streamType == PSStreamType.VOD) modelData.release_date else modelData.first_air_date, modelData.id.toString(), modelData.poster_path ?: modelData.backdrop_path, modelData.overview)
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows a focusable drop-down as wide as the anchor, listing five statuses. Picking one sets
     * the label and filters requests case-insensitively; ALL shows the whole stored list. For
     * example, choosing Pending also matches a status stored as "pending".
     */
    fun showSortPopup(anchor: View) {
        longPressPopup?.dismiss()

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.popup_filter_list, null)
        val list = layout.findViewById<View>(R.id.rvFilterList) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)

        longPressPopup = PopupWindow(
            layout,
            anchor.width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        list.adapter = SortOptionsAdapter(
            listOf(ReportStatus.ALL.title, ReportStatus.PENDING.title, ReportStatus.IN_PROGRESS.title, ReportStatus.COMPLETE.title, ReportStatus.CANT_COMPLETE.title)
        ) {
            binding.txtFilterType.text = it
            longPressPopup?.dismiss()

            val filteredModels = if (it == ReportStatus.ALL.title)
                requests
            else
                requests?.filter { model -> model.status.equals(it, true) }

            showRequests(filteredModels)
        }

        // Placed 10 px below the anchor.
        longPressPopup?.showAsDropDown(anchor, 0, 10)
    }

    /**
     * A null or empty list hides the grid and shows the no-data message. Otherwise a new
     * TmdbDoneRequestAdapter replaces the grid's adapter; the adapter field is left as it is.
     */
    private fun showRequests(models: List<TmdbRequestData>?){
        if (!models.isNullOrEmpty()) {
            binding.vgvTmdb.isVisible = true
            binding.txtNoDataMsg.isVisible = false

            binding.vgvTmdb.adapter = TmdbDoneRequestAdapter(this, if (adjustLayoutFlag()) getColorStateListCompat(R.color.white) else null,
                dimenPx(R.dimen.tmdb_item_size), models
            )
        } else {
            binding.vgvTmdb.isVisible = false
            binding.txtNoDataMsg.isVisible = true
        }
    }

    /**
     * True on TV builds of the app data; used to pick the white tint for grid items.
     */
    private fun adjustLayoutFlag() = this@TmdbActivity.appData.isTv

    private fun setupViews() {
        binding.vgvTmdb.isVisible = false
        binding.grpType.isVisible = false
        binding.grpFilter.isVisible = false
        binding.layoutTypeMovie.isSelected = true

        // Connects the on-screen keyboard view to the edit field so its key presses write into the
        // field.
        binding.keyboard.inputConnection = binding.edtTmdbRequest.onCreateInputConnection(EditorInfo())

        intent?.let {
            // From API 33, the typed getSerializableExtra overload is used; older versions use the
            // deprecated call with a safe cast, so a wrong type becomes null and falls back to
            // VOD.
            val streamType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("STREAM_TYPE", PSStreamType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("STREAM_TYPE") as? PSStreamType
            }
            // setStreamType also starts a search with whatever text the field holds at this
            // moment.
            setStreamType(streamType ?: PSStreamType.VOD)

            val search = it.getStringExtra("SEARCH_TEXT") ?: ""
            // Pre-fills the field through the keyboard's input connection.
            binding.keyboard.inputConnection?.commitText(search, 1)
            if (search.isNotEmpty()) {
                binding.grpType.isVisible = true
                // A pre-filled query is searched at once and shows the type row.
                viewModel.search(this@TmdbActivity.streamType, binding.edtTmdbRequest.text.toString())
            }
        }

        binding.keyboard.requestFocus()

        binding.vgvTmdb.configureVerticalGrid()

        binding.edtTmdbRequest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An edit that leaves the field empty is treated as a cleared field. That
                // hides the type row and searches at once instead of waiting for the debounce.
                binding.grpType.isVisible = !s.isNullOrEmpty()
                handler.removeCallbacks(searchRunnable)
                // Typing is debounced; a cleared field searches right away
                if (!s.isNullOrEmpty()) {
                    // Each keystroke cancels the pending search and schedules a new one. Typing
                    // "abc" quickly gives a single search 500 ms after the last key.
                    handler.postDelayed(searchRunnable, 500)
                } else {
                    viewModel.search(this@TmdbActivity.streamType, binding.edtTmdbRequest.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.layoutTypeMovie.setOnClickListener(this::onVodClick)
        binding.layoutTypeSeries.setOnClickListener(this::onSeriesClick)
        binding.txtFilterType.setOnClickListener(this::onFilterClick)
        binding.btnQrCode.setOnClickListener(this::onQrClick)
        binding.btnMyRequests.setOnClickListener(this::onSubmitClick)

        // Records the selected grid position for the Up-key handling in onKeyDown.
        binding.vgvTmdb.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                focusedPosition = position
            }
        })
    }

    /**
     * Clears both type buttons, then selects the one matching the type; other stream types leave
     * both unselected. It always re-runs the search with the current text, even when that text is
     * empty.
     */
    fun setStreamType(streamType: PSStreamType) {
        this.streamType = streamType

        binding.layoutTypeMovie.isSelected = false
        binding.layoutTypeSeries.isSelected = false

        when (this.streamType) {
            PSStreamType.VOD -> {
                binding.layoutTypeMovie.isSelected = true
            }
            PSStreamType.SERIES -> {
                binding.layoutTypeSeries.isSelected = true
            }

            else -> {}
        }
        viewModel.search(this.streamType, binding.edtTmdbRequest.text.toString())
    }

    private fun onVodClick(view: View) {
        setStreamType(PSStreamType.VOD)
    }

    private fun onSeriesClick(view: View) {
        setStreamType(PSStreamType.SERIES)
    }

    private fun onFilterClick(view: View) {
        showSortPopup(binding.txtFilterType)
    }

    private fun onQrClick(view: View) {
        val fragmentManager = supportFragmentManager
        // Shows the QR dialog under its TAG through the activity's fragment manager.
        TmdbQrCodeDialog().show(fragmentManager, TmdbQrCodeDialog.TAG)
    }

    /**
     * The button's label is the mode state. While it reads "My requests", a click switches to the
     * request list; otherwise it returns to search. Both branches flip the label so the next click
     * goes the other way.
     */
    private fun onSubmitClick(view: View) {
        if (binding.btnMyRequests.text == resources.getString(R.string.my_requests)) {
            binding.edtTmdbRequest.isVisible = false
            binding.grpType.isVisible = false
            binding.grpFilter.isVisible = true
            binding.scrollTmdb.isVisible = false
            binding.txtTitle.text = resources.getString(R.string.my_requests)
            binding.btnMyRequests.text = resources.getString(R.string.search_channels)

            binding.vgvTmdb.isVisible = false
            binding.txtNoDataMsg.isVisible = false
            val userId = PrefsStore.getDeviceModel()?.data?.user_id
            // Without a stored user id, no fetch is made and the empty message is shown at once.
            if (userId != null){
                showLoader()
                viewModel.getRequests(userId)
            } else{
                binding.vgvTmdb.adapter = null
                adapter = null
                binding.vgvTmdb.isVisible = false
                binding.txtNoDataMsg.isVisible = true
            }
        } else {
            binding.edtTmdbRequest.isVisible = true
            binding.grpFilter.isVisible = false
            binding.scrollTmdb.isVisible = true
            binding.txtTitle.text = resources.getString(R.string.request)
            binding.btnMyRequests.text = resources.getString(R.string.my_requests)

            binding.vgvTmdb.isVisible = false
            binding.txtNoDataMsg.isVisible = false
            // Returning to search re-runs the query only when text remains.
            if (!binding.edtTmdbRequest.text.isNullOrEmpty()) {
                binding.grpType.isVisible = true
                viewModel.search(streamType, binding.edtTmdbRequest.text.toString())
            } else {
                binding.grpType.isVisible = false
            }
        }
    }

    /**
     * Reads the field when it runs, not when the key was pressed, so it always searches the latest
     * text.
     */
    private fun runSearch(){
        viewModel.search(streamType, binding.edtTmdbRequest.text.toString())
    }

    /**
     * Handles the reply to sendRequest. A Throwable gives the generic toast. Any other value is
     * parsed as JSON, and a "status" of "error" shows its "message" or the generic text. A reply
     * with no status key counts as success.
     */
    private fun handleSearchResponse(response: Any?) {
        hideLoader()
        if (response is Throwable) {
            showToastRes(R.string.something_went_wrong_while_searching_content)
        } else {
            try {
                // A non-JSON reply, including null turned into the string "null", throws and ends
                // in the generic toast in the catch.
                val msg = JSONObject(response.toString())
                if (msg.has("status")) {
                    if (msg.getString("status") == "error") {
                        val message = msg.optString("message", getString(R.string.something_went_wrong_while_searching_content))
                        showToastText(message)
                        return
                    }
                }
                // Refreshes the cell that was clicked; when adapter is null, nothing is updated.
                adapter?.updateAt(selectedPosition)

                // Confirmation dialog with a single OK button whose action is empty.
                CommonDialog.Builder(this)
                    .setTitleRes(R.string.request)
                    .setMessageRes(R.string.request_have_been_sent)
                    .setButton1Res(R.string.okay, ){}
                    .build()
            } catch (_: Exception){
                showToastRes(R.string.something_went_wrong_while_searching_content)
            }
        }
    }

    /**
     * A null query is searched as an empty string. VOD uses the movie table and anything else the
     * series table; the lookup result is passed unchanged to onComplete.
     */
    private fun searchByName(streamType: PSStreamType, query: String?, onComplete: (response: Any?) -> Unit){
        if (streamType == PSStreamType.VOD){
            PurpleSDK.db.vod().getMovieByName(query ?: "") { movie ->
                onComplete(movie)
            }
        } else {
            PurpleSDK.db.series().getSeriesByName(query ?: "") { series ->
                onComplete(series)
            }
        }
    }
}
