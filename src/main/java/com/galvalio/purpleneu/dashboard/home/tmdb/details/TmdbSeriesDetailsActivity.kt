/*
 * Shows a TMDB series passed in the launching intent, lists its seasons, loads the episodes of a
 * chosen season and lets the user send a request for one episode. onCreate reads the model,
 * attaches the observers and then calls bindDetails, which starts the series details load. The
 * details observer builds the season grid; a season tap sets selectedSeasonNumber and schedules
 * fetchEpisodes on the main-thread handler. The episodes observer builds a fresh episode adapter
 * whose tap callback runs a chain of status, settings and air-date checks before calling
 * requestContent. handleApiResponse then marks the episode at selectedEpisodeIndex as pending.
 */
package com.galvalio.purpleneu.dashboard.home.tmdb.details

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.TmdbData
import io.device.neun.BaseActivity
import io.device.neun.CommonDialog
import io.device.neun.DateUtil
import io.device.neun.EpgViewModel
import io.device.neun.MediaType
import io.device.neun.MovieDetailBinding
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.ReportStatus
import io.device.neun.TmdbEpisodeAdapter
import io.device.neun.TmdbSeasonAdapter
import io.device.neun.configureVerticalGrid
import io.device.neun.getColorStateListCompat
import io.device.neun.dimenPx
import io.device.neun.isEmptyOrNull
import io.device.neun.loadUrlWithError
import io.device.neun.notifyItemRangeChangedDelayed
import io.device.neun.showToastRes
import io.device.neun.showToastText
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TmdbSeriesDetailsActivity : BaseActivity() {

    private lateinit var binding: MovieDetailBinding
    private val viewModel by viewModel<EpgViewModel>()
    private var episodeAdapter: TmdbEpisodeAdapter? = null
    /**
     * Evaluated once, on first access in onCreate. It yields null when there are no extras. On API
     * 33 and up the typed getParcelable is used; older versions use the untyped call with a safe
     * cast, so a parcelable of another type also gives null.
     */
    private val tmdbModel: TmdbData? by lazy {
        val extras = intent?.extras ?: return@lazy null
        if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("TMDB_MODEL", TmdbData::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Parcelable>("TMDB_MODEL") as? TmdbData
        }
    }
    /**
     * Position of the last tapped episode in the current episode adapter. NO_POSITION means none,
     * and then handleApiResponse marks nothing.
     */
    private var selectedEpisodeIndex: Int = RecyclerView.NO_POSITION
    /**
     * -1 means no usable season: either none has been tapped yet, or the tapped one had no
     * season_number. In both cases fetchEpisodes does nothing.
     */
    private var selectedSeasonNumber: Int = -1
    /**
     * Bound to the main looper, so the delayed fetch runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel an earlier scheduled fetch before
     * a new one is posted.
     */
    private val fetchEpisodesTask = Runnable { fetchEpisodes() }

    /**
     * Sends the series id as a string (null if there is no model) together with the chosen season.
     * The answer arrives through the seasonEpisodes observer, which hides the loader.
     */
    private fun fetchEpisodes() {
        if (selectedSeasonNumber == -1) return
        showLoader()
        viewModel.loadSeasonEpisodes(tmdbModel?.id?.toString(), selectedSeasonNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MovieDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // finish() alone does not end onCreate. The return stops the observers and bindDetails
        // from running without a model.
        val model = tmdbModel ?: run {
            showToastRes(R.string.series_details_not_found)
            finish(); return
        }
        showLoader()
        // Observers are attached before bindDetails issues the first load.
        observeViewModel()
        bindDetails(model)
    }

    private fun bindDetails(item: TmdbData) {

        binding.includeMovieSeriesDesc.txtRating.isVisible = false
        binding.includeMovieSeriesDesc.btnFavorite.isVisible = false
        binding.includeMovieSeriesDesc.btnParentalControl.isVisible = false

        // The answer is handled by the seriesDetails observer, which fills the genres and seasons
        // or closes the screen.
        viewModel.loadSeriesDetails(item.id?.toString())

        // The backdrop URL goes first and the poster URL second. Each is built by appending the
        // stored path to the original-size image base, e.g. "/abc.jpg" gives
        // ".../t/p/original/abc.jpg".
        binding.previewImage.loadUrlWithError(
            "https://image.tmdb.org/t/p/original${item.backdrop_path}",
            "https://image.tmdb.org/t/p/original${item.poster_path}"
        )

        binding.includeMovieSeriesDesc.apply {
            txtTitleEllipse.isVisible = true
            txtTitleEllipse.isSelected = true
            txtTitleEllipse.text = item.name
            txtAirDate.text = item.first_air_date
        }
    }

    private fun observeViewModel() {
        viewModel.seriesDetails.observe(this) { result ->
            hideLoader()
            // A missing result or missing data shows a toast and closes the screen.
            val data = result?.data
            if (data == null) {
                hideLoader()
                showToastRes(R.string.series_details_not_found)
                finish()
                return@observe
            }
            // Null genre names become empty entries. For example, Drama and Crime give "Drama,
            // Crime". When genres is null the text is left as it was.
            data.genres?.joinToString(", ") { it.name ?: "" }?.let { binding.includeMovieSeriesDesc.genresText.text = it }
            data.seasons?.let {
                if (it.isNotEmpty()) {
                    // For example, three seasons give "3 " followed by the plural string for
                    // quantity 3. An empty season list leaves the count and the grid untouched.
                    val seasonCount = String.format(
                        "%d %s",
                        it.size,
                        binding.includeMovieSeriesDesc.seasonCountText.resources.getQuantityString(R.plurals.seasons, it.size)
                    )
                    binding.includeMovieSeriesDesc.seasonCountText.text = seasonCount
                    val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.grid_layout_animation)
                    binding.vgvSeasons.layoutAnimation = controller
                    binding.vgvSeasons.configureVerticalGrid()
                    binding.vgvSeasons.adapter = TmdbSeasonAdapter(it) { season ->
                        selectedSeasonNumber = season.season_number ?: -1
                        // Taps at 0 s and 0.5 s give one fetch, at 1.5 s, for the second season
                        // only.
                        handler.removeCallbacks(fetchEpisodesTask)
                        // debounce season selection before loading its episodes
                        handler.postDelayed(fetchEpisodesTask, 1000)
                    }

                    binding.vgvSeasons.requestFocus()
                    // Only on TV, asks for a delayed refresh of positions 0 to 9.
                    if (it.isNotEmpty() && appData.isTv) {
                        binding.vgvSeasons.adapter?.notifyItemRangeChangedDelayed(0, 10)
                    }
                }
            }
        }

        // A missing result or episode list shows a toast and keeps whatever episode grid is
        // already shown.
        viewModel.seasonEpisodes.observe(this) { result ->
            hideLoader()
            val data = result?.data
            val episodes = data?.episodes
            if (data == null || episodes == null) {
                showToastRes(R.string.episodes_not_found)
                return@observe
            }

            val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.grid_layout_animation)
            binding.vgvEpisodes.layoutAnimation = controller
            binding.vgvEpisodes.configureVerticalGrid()
            // A new adapter is built for every season result; selectedEpisodeIndex is reset so a
            // late answer to an earlier season's request marks nothing in this list.
            selectedEpisodeIndex = RecyclerView.NO_POSITION
            // The tint is passed only on TV. The series status is passed along with the episodes
            // and the item size.
            episodeAdapter = TmdbEpisodeAdapter(
                if (appData.isTv) getColorStateListCompat(R.color.episode_item_tint) else null,
                dimenPx(R.dimen.episode_item_size),
                episodes,
                tmdbModel?.status,
                { position, tmdb ->
                    selectedEpisodeIndex = position

                    // The series-level status is checked first: while the whole series is pending
                    // or in progress, every episode tap stops here. A null status matches neither.
                    if (tmdbModel?.status.equals(ReportStatus.PENDING.title) || tmdbModel?.status.equals(
                            ReportStatus.IN_PROGRESS.title
                        )
                    ) {
                        showToastRes(R.string.request_in_progress_msg)
                        return@TmdbEpisodeAdapter
                    }

                    if (
                        tmdb.status == ReportStatus.PENDING.title ||
                        tmdb.status == ReportStatus.IN_PROGRESS.title
                    ) {
                        showToastRes(R.string.request_in_progress_msg)
                        return@TmdbEpisodeAdapter
                    }

                    // can't complete
                    if (tmdb.status == ReportStatus.CANT_COMPLETE.title) {
                        // The episode's own note is shown when it has text; otherwise the generic
                        // unavailable message is shown.
                        val note = tmdb.note
                        showToastText(
                            if (note.isEmptyOrNull()) resources.getString(R.string.request_unavailable_msg)
                            else note ?: ""
                        )
                        return@TmdbEpisodeAdapter
                    }

                    // already completed
                    if (tmdb.status == ReportStatus.COMPLETE.title) {
                        // For a non-empty note, every "##" in the template string is replaced with
                        // the note, and the toast is shown long.
                        if (tmdb.note.isEmptyOrNull()) showToastRes(R.string.content_available_msg)
                        else showToastText(
                            resources.getString(R.string.request_already_in_app_msg).replace("##", tmdb.note ?: ""),
                            Toast.LENGTH_LONG
                        )
                        return@TmdbEpisodeAdapter
                    }

                    // A global switch in the stored app settings blocks all requests. Its custom
                    // message is used when it has text.
                    val globalDataModel = PrefsStore.getAppSettings()
                    // check tmdb is disabled or not globally
                    if (globalDataModel?.data?.is_tmdb_request_disable == true) {
                        val customMsg = PrefsStore.getAppSettings()?.data?.tmdb_custom_msg
                        showToastText(
                            if (customMsg.isEmptyOrNull()) resources.getString(R.string.request_unavailable_msg)
                            else customMsg ?: ""
                        )
                        return@TmdbEpisodeAdapter
                    }

                    // check the episode has been released
                    if (DateUtil.toMillis(tmdb.air_date, "yyyy-MM-dd") > System.currentTimeMillis()) {
                        // show toast msg that episode is not yet released
                        showToastText(resources.getString(R.string.episode_not_yet_released))
                        return@TmdbEpisodeAdapter
                    }

                    // A second release check, done through DateUtil.isFutureDate. An unreleased
                    // episode goes no further.
                    if (DateUtil.isFutureDate(tmdb.air_date)) {
                        // show toast msg that episode is not yet released
                        showToastText(resources.getString(R.string.episode_not_yet_released))
                        return@TmdbEpisodeAdapter
                    }


                    // api call for report episode
                    val deviceData = PrefsStore.getDeviceModel()?.data ?: return@TmdbEpisodeAdapter
                    // Reached only when every check passes and a device model is stored; without a
                    // device model the tap returns silently. For series "Show", S1, E2 named
                    // "Pilot", the title becomes "Show > S1 > E2:Pilot". The image prefers the
                    // poster, and the description prefers the episode overview.
                    showLoader()
                    viewModel.requestContent(
                        resellerId = deviceData.reseller_id,
                        userId = deviceData.user_id,
                        type = MediaType.EPISODE.value,
                        title = "${tmdbModel?.name} > S${tmdb.season_number} > E${tmdb.episode_number}" + ":" + tmdb.name,
                        date = tmdb.air_date,
                        contentId = tmdbModel?.id?.toString(),
                        episodeId = tmdb.id.toString(),
                        image = tmdbModel?.poster_path ?: tmdbModel?.backdrop_path,
                        description = tmdb.overview ?: tmdbModel?.overview
                    )
                }
            )
            binding.vgvEpisodes.adapter = episodeAdapter
        }

        // Every request result is passed to handleApiResponse.
        viewModel.requestResponse.observe(this) { result ->
            handleApiResponse(result)
        }
    }

    override fun onDestroy() {
        // Cancels a pending season fetch so it cannot run after the activity is destroyed.
        handler.removeCallbacks(fetchEpisodesTask)
        super.onDestroy()
    }

    /**
     * A Throwable shows the failure toast. Any other result is parsed as JSON from its toString().
     * {"status":"error","message":"X"} shows "X", and an error without a message shows the default
     * failure text. Any other object counts as success. Text that fails to parse also shows the
     * failure toast.
     */
    private fun handleApiResponse(result: Any?) {
        hideLoader()
        if (result is Throwable) {
            showToastRes(R.string.request_failed)
        } else {
            try {
                val json = JSONObject(result.toString())
                if (json.has("status") && json.getString("status") == "error") {
                    val msg = json.optString("message", getString(R.string.request_failed))
                    showToastText(msg)
                } else {
                    // Marks the tapped episode as pending in the current adapter, but only if one
                    // was tapped.
                    if (selectedEpisodeIndex != RecyclerView.NO_POSITION) episodeAdapter?.markPending(selectedEpisodeIndex)
                    // Builds the request-sent dialog, whose OK button has an empty action.
                    CommonDialog.Builder(this)
                        .setTitleRes(R.string.request_sent_title)
                        .setMessageRes(R.string.request_sent_msg)
                        .setButton1Res(R.string.ok) { }
                        .build()

                }
            } catch (e: Exception) {
                showToastRes(R.string.request_failed)
            }
        }
    }
}
