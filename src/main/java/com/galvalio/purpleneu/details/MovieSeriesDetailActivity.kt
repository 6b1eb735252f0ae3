package com.galvalio.purpleneu.details

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.models.EpisodeWithDownload
import com.galvalio.purpleneu.player.PlayerActivity
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import io.device.neun.BaseActivity
import io.device.neun.EpisodeAdapter
import io.device.neun.MovieDetailsBinding
import io.device.neun.PlayerModel
import io.device.neun.R
import io.device.neun.SeasonAdapter
import io.device.neun.dimenPx
import io.device.neun.initGrid
import io.device.neun.changeFavourite
import io.device.neun.showToastRes
import io.device.neun.toLongOrZero
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.File

/**
 * Detail screen of the movie or series that the opening screen selected (STREAM_TYPE VOD or
 * SERIES): its details from the server, watch now, continue watching from the history, the
 * trailer, the favourite, for a series its seasons and episodes, and downloads; with FROM_DOWNLOAD,
 * a series shows the episodes downloaded. Playing opens PlayerActivity.
 */
class MovieSeriesDetailActivity : BaseActivity() {
    private lateinit var binding: MovieDetailsBinding
    var model: BaseModel? = null
    private var streamType: PSStreamType = PSStreamType.VOD
    private var fromDownload = false
    var episodeAdapter: EpisodeAdapter? = null
    // The movie's download, when it has one.
    var currentDownload: Download? = null
    private var episodes: List<EpisodeWithDownload> = emptyList()
    private var downloadEvents: Disposable? = null
    // The title's YouTube trailer id: a series has it in its list entry, a movie in its details.
    private var trailer: String? = null
    // Where the user stopped this movie or series, shown as "Continue watching".
    private var lastWatched: HistoryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MovieDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        streamType = (if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("STREAM_TYPE", PSStreamType::class.java)
        else @Suppress("DEPRECATION") intent.getSerializableExtra("STREAM_TYPE") as? PSStreamType) ?: PSStreamType.VOD
        fromDownload = intent.getBooleanExtra("FROM_DOWNLOAD", false)
        model = appData.selectedModel
        appData.mediaInfo = null

        bindModel()
        binding.btnWatchNow.setOnClickListener { watchNow() }
        binding.btnDownload.setOnClickListener { onDownloadClick(it) }
        binding.btnSeason.setOnClickListener { binding.vgvSeasons.requestFocus() }
        binding.btnTrailer.setOnClickListener { openTrailer() }
        binding.btnFavoriteDetails.setOnClickListener { toggleFavourite(!binding.btnFavoriteDetails.isSelected) }
        binding.frmContinueWatch.setOnClickListener { continueWatching() }
        binding.btnWatchNow.requestFocus()
        downloadEvents = appData.downloadUpdates.subscribe { onDownloadUpdate(it) }
        appData.getDownloader(this).getDownloads { downloads -> onDownloadsLoaded(downloads) }
    }

    // Back from the player, the history has this play's position.
    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    override fun onDestroy() {
        downloadEvents?.dispose()
        super.onDestroy()
    }

    private fun bindModel() {
        val desc = binding.includeMovieSeriesDesc
        when (val current = model) {
            is VodModel -> {
                desc.txtTitle.text = current.name
                desc.txtYear.text = current.year
                binding.btnFavoriteDetails.isSelected = current.favourite
                loadPoster(current.stream_icon)
            }
            is SeriesModel -> {
                desc.txtTitle.text = current.name
                binding.txtDesc.text = current.plot
                binding.txtCast.text = current.cast
                binding.txtDirector.text = current.director
                binding.btnFavoriteDetails.isSelected = current.favourite
                trailer = current.youtube_trailer
                loadPoster(current.cover)
            }
        }
        showTrailerButton()
        // Downloads are kept per movie and per episode, so a series has no download of its own.
        binding.llDownload.visibility = if (model is VodModel) View.VISIBLE else View.GONE
    }

    private fun loadPoster(url: String?) {
        Glide.with(this).load(url).placeholder(R.drawable.placeholder_movie).error(R.drawable.placeholder_movie)
            .into(binding.imgPoster)
    }

    /**
     * The downloads the app has: the movie's shows its state; a series opened from the downloads
     * lists its downloaded episodes, otherwise its episodes come from the server with their
     * downloads.
     */
    private fun onDownloadsLoaded(downloads: List<Download>) {
        val id = when (val current = model) {
            is VodModel -> current.stream_id
            is SeriesModel -> current.series_id
            else -> null
        }?.toIntOrNull()
        val own = downloads.filter { it.group == id && it.getStreamType() == streamType.name }
        if (model is VodModel) {
            currentDownload = own.firstOrNull()
            setDownloadStatus(currentDownload?.status ?: Status.NONE)
        }
        if (fromDownload && model is SeriesModel) {
            lifecycleScope.launch(Dispatchers.Default) { SeasonGroupingTask(own, this@MovieSeriesDetailActivity).run() }
        } else {
            loadDetails(own)
        }
    }

    private fun loadDetails(downloads: List<Download>) {
        val request = when (val current = model) {
            is VodModel -> current.stream_id?.let { PurpleSDK.getVodDetails(it) }
            is SeriesModel -> current.series_id?.let { PurpleSDK.getSeriesDetails(it) }
            else -> null
        } ?: return
        showLoader()
        request.onDescriptionResponse { info ->
            hideLoader()
            appData.mediaInfo = info
            showDetails(info, downloads)
        }.onError {
            hideLoader()
            showToastRes(R.string.something_went_wrong)
        }.execute()
    }

    private fun showDetails(info: MediaInfoModel?, downloads: List<Download>) {
        if (info == null) return
        val desc = binding.includeMovieSeriesDesc
        desc.txtGenre.text = info.genre
        desc.txtYear.text = info.release_date
        desc.txtDuration.text = info.duration
        info.backdrop_path?.let { Glide.with(this).load(it).into(binding.previewImage) }
        if (model is VodModel) {
            binding.txtDesc.text = info.plot
            binding.txtCast.text = info.cast
            binding.txtDirector.text = info.director
            trailer = info.youtube_trailer
            showTrailerButton()
        }
        val seriesInfo = info.seriesInfoModel ?: return
        val list = seriesInfo.episodesList.orEmpty().map { episode ->
            val download = downloads.firstOrNull {
                it.extras.getString("SEASON_NO", "") == episode.season && it.extras.getString("EPISODE_NO", "") == episode.episode_num
            }
            EpisodeWithDownload(episode.season, episode, download)
        }
        showSeasonsAndEpisodes(seriesInfo.seasonList.orEmpty(), list)
    }

    /**
     * Lists the seasons; focusing one lists its episodes.
     */
    fun showSeasonsAndEpisodes(seasons: List<Seasons>, episodes: List<EpisodeWithDownload>) {
        this.episodes = episodes
        binding.btnSeason.visibility = if (seasons.isEmpty()) View.GONE else View.VISIBLE
        binding.vgvSeasons.visibility = if (seasons.isEmpty()) View.GONE else View.VISIBLE
        binding.vgvEpisodes.visibility = binding.vgvSeasons.visibility
        binding.vgvSeasons.initGrid()
        binding.vgvEpisodes.initGrid()
        binding.vgvSeasons.adapter = SeasonAdapter(seasons) { _, season -> showEpisodes(season) }
        seasons.firstOrNull()?.let { showEpisodes(it) }
    }

    private fun showEpisodes(season: Seasons) {
        val ofSeason = ArrayList(episodes.filter { it.seasonNo == season.season_number })
        if (episodeAdapter != null && episodeAdapter!!.episodes == ofSeason) return
        episodeAdapter = EpisodeAdapter(
            dimenPx(R.dimen.episode_corner_radius), ofSeason, false, fromDownload,
            EpisodeClickListener(this), EpisodeLongClickListener(this)
        )
        binding.vgvEpisodes.adapter = episodeAdapter
    }

    private fun watchNow() {
        when (val current = model) {
            is VodModel -> {
                val download = currentDownload
                if (download != null && download.status == Status.COMPLETED) playDownload(download)
                else openPlayer(moviePlayerModel(current), 0, false)
            }
            is SeriesModel -> episodes.firstOrNull()?.let { first ->
                val download = first.download
                val episode = first.episode
                if (download != null && (download.status == Status.COMPLETED || episode == null)) playDownload(download)
                else episode?.let { openEpisode(it) }
            }
        }
    }

    private fun moviePlayerModel(movie: VodModel) = PlayerModel(movie.name,
        PurpleSDK.getMovieUrl(movie.stream_id, movie.container_extension), "Player", PSStreamType.VOD.name, movie.category_id)

    fun openEpisode(episode: Episodes, continueWatch: Boolean = false) {
        val series = model as? SeriesModel ?: return
        val index = appData.mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode) ?: 0
        openPlayer(
            PlayerModel(series.name, PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension),
                "Player", PSStreamType.SERIES.name, series.category_id), index, false, continueWatch
        )
    }

    /**
     * The history of the movie (by its stream id) or of the series (by its series id, whose row
     * names the episode last played): a position there shows "Continue watching" with its progress.
     */
    private fun loadHistory() {
        val history = PurpleSDK.db.history()
        val shown: (HistoryModel?) -> Unit = { played ->
            lastWatched = played?.takeIf { it.stream_type == streamType && it.current_length.toLongOrZero() > 0 }
            binding.frmContinueWatch.visibility = if (lastWatched == null) View.GONE else View.VISIBLE
            binding.seekerProgress.max = lastWatched?.total_length.toLongOrZero().toInt()
            binding.seekerProgress.progress = lastWatched?.current_length.toLongOrZero().toInt()
        }
        when (val current = model) {
            is VodModel -> current.stream_id?.let { history.getHistoryByStreamId(it, shown) }
            is SeriesModel -> current.series_id?.let { history.getHistoryBySeriesId(it, shown) }
        }
    }

    /** Plays on from the history's position: the movie, or the series' episode played last. */
    private fun continueWatching() {
        val played = lastWatched ?: return
        when (val current = model) {
            is VodModel -> openPlayer(moviePlayerModel(current), 0, false, true)
            is SeriesModel -> appData.mediaInfo?.seriesInfoModel?.episodesList
                ?.firstOrNull { it.id == played.stream_id }?.let { openEpisode(it, true) }
        }
    }

    private fun showTrailerButton() {
        binding.btnTrailer.visibility = if (trailer.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** The trailer is a YouTube video: it opens in the app that shows YouTube links. */
    private fun openTrailer() {
        val id = trailer?.takeIf { it.isNotBlank() } ?: return
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$id"))) }
            .onFailure { showToastRes(R.string.something_went_wrong) }
    }

    /** As the player's favourite button. */
    private fun toggleFavourite(isFavNew: Boolean) {
        val current = model ?: return
        if (changeFavourite(current, streamType, isFavNew, appData.isBlocked)) binding.btnFavoriteDetails.isSelected = isFavNew
    }

    /**
     * Plays the downloaded file; an unfinished download is not played.
     */
    fun playDownload(download: Download?) {
        if (download == null) return
        if (download.status != Status.COMPLETED) {
            showToastRes(if (download.status == Status.FAILED) R.string.download_failed else R.string.download_in_progress)
            return
        }
        val title = download.extras.getString("EPISODE_TITLE", "").ifEmpty { download.extras.getString("STREAM_TITLE", "") }
        openPlayer(PlayerModel(title, download.file, "Player", streamType.name, null), 0, true)
    }

    private fun openPlayer(playerModel: PlayerModel, episodeNo: Int, fromFile: Boolean, continueWatch: Boolean = false) {
        startActivity(Intent(this, PlayerActivity::class.java).apply {
            putExtra("PLAYER_MODEL", playerModel)
            putExtra("STREAM_TYPE", streamType)
            putExtra("EPISODE_NO", episodeNo)
            putExtra("FROM_DOWNLOAD", fromFile)
            putExtra("CONTINUE_WATCH", continueWatch)
        })
    }

    /**
     * Downloads the episode at url after the storage check; a download that would not fit asks
     * first.
     */
    fun openStreamUrl(url: String, episode: Episodes?, position: Int) {
        val target = episode ?: return
        checkBeforeDownload(url, target, position)
    }

    private fun onDownloadClick(view: View) {
        val current = model as? VodModel ?: return
        val download = currentDownload
        if (download != null) {
            showLongPressPopup(view, download, null)
        } else {
            PurpleSDK.getMovieUrl(current.stream_id, current.container_extension)?.let { checkBeforeDownload(it, current, null) }
        }
    }

    private fun checkBeforeDownload(url: String, target: BaseModel, position: Int?) {
        showLoader()
        checkStorageForDownload(this) { storage ->
            lifecycleScope.launch {
                val size = withContext(Dispatchers.IO) { contentLength(url) }
                val free = storage.totalInternalSize - storage.usedInternalSize
                if (size > free) {
                    StorageAlertHandler(this@MovieSeriesDetailActivity, storage, target, position).invoke(size)
                } else if (position == null) {
                    QueueDownloadAction(this@MovieSeriesDetailActivity).invoke(null)
                } else {
                    startEpisodeDownload(target, position)
                }
            }
        }
    }

    private fun startEpisodeDownload(episode: BaseModel, position: Int) {
        appData.startDownload(this, episode) { isSuccess ->
            hideLoader()
            if (isSuccess) {
                showToastRes(R.string.download_started)
                episodeAdapter?.notifyItemChanged(position, 20)
            } else {
                showToastRes(R.string.something_went_wrong)
            }
        }
    }

    /** The size the server gives for the media, or 0 when it gives none. */
    private fun contentLength(url: String): Long = runCatching {
        OkHttpClient().newCall(okhttp3.Request.Builder().url(url).head().build()).execute().use {
            it.header("Content-Length")?.toLongOrNull() ?: 0L
        }
    }.getOrDefault(0L)

    /**
     * The actions of a download: play a finished one, retry a failed one, cancel one under way,
     * delete one that is there.
     */
    fun showLongPressPopup(view: View, download: Download?, episode: Episodes?) {
        if (download == null) return
        val popup = PopupMenu(this, view)
        val play = getString(R.string.play)
        val retry = getString(R.string.retry)
        val cancel = getString(R.string.cancel_download)
        val delete = getString(R.string.delete_download)
        when (download.status) {
            Status.COMPLETED -> listOf(play, delete)
            Status.FAILED -> listOf(retry, delete)
            Status.QUEUED, Status.DOWNLOADING, Status.ADDED -> listOf(cancel)
            else -> listOf(delete)
        }.forEach { popup.menu.add(it) }
        popup.setOnMenuItemClickListener { item ->
            when (item.title) {
                play -> playDownload(download)
                retry -> {
                    showLoader()
                    DeleteDownloadAction(this, download).invoke(null)
                }
                else -> {
                    showLoader()
                    appData.getDownloader(this).delete(download.id)
                    DownloadStateHandler(this, item.title.toString(), download).invoke(download)
                }
            }
            true
        }
        popup.show()
    }

    /**
     * The movie's download button: its label and progress follow the download's state.
     */
    fun setDownloadStatus(status: Status) {
        binding.btnDownload.text = getString(
            when (status) {
                Status.COMPLETED -> R.string.downloaded
                Status.QUEUED, Status.ADDED -> R.string.download_queued
                Status.DOWNLOADING -> R.string.download_in_progress
                Status.FAILED -> R.string.download_failed
                else -> R.string.download
            }
        )
        binding.downloadProgress.visibility = if (status == Status.DOWNLOADING) View.VISIBLE else View.GONE
    }

    private fun onDownloadUpdate(download: Download) {
        if (download.getStreamType() != streamType.name) return
        val current = model
        if (current is VodModel && download.group == current.stream_id?.toIntOrNull()) {
            currentDownload = if (download.status == Status.DELETED) null else download
            setDownloadStatus(download.status)
            if (download.progress >= 0) binding.downloadProgress.progress = download.progress
        } else if (current is SeriesModel && download.group == current.series_id?.toIntOrNull()) {
            episodeAdapter?.updateDownload(download, download.status == Status.DELETED)
        }
    }
}

/** VOD or SERIES, the download's tag. */
fun Download.getStreamType(): String? = tag
