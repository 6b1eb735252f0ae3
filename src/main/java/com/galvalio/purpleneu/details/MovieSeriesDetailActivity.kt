package com.galvalio.purpleneu.details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.BaseActivity
import io.device.neun.MovieDetailsBinding
import io.device.neun.PlayerModel
import io.device.neun.R

/**
 * Detail screen of the movie or series that the opening screen selected (STREAM_TYPE VOD or
 * SERIES): its details from the server, watch now, and for a series its episodes; each opens
 * PlayerActivity.
 */
class MovieSeriesDetailActivity : BaseActivity() {
    private lateinit var binding: MovieDetailsBinding
    var model: BaseModel? = null
    private var streamType: PSStreamType = PSStreamType.VOD
    private var fromDownload = false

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
        binding.btnWatchNow.requestFocus()
        loadDetails()
    }

    private fun bindModel() {
        val desc = binding.includeMovieSeriesDesc
        when (val current = model) {
            is VodModel -> {
                desc.txtTitle.text = current.name
                loadPoster(current.stream_icon)
            }
            is SeriesModel -> {
                desc.txtTitle.text = current.name
                binding.txtDesc.text = current.plot
                loadPoster(current.cover)
            }
        }
    }

    private fun loadPoster(url: String?) {
        Glide.with(this).load(url).placeholder(R.drawable.placeholder_movie).error(R.drawable.placeholder_movie)
            .into(binding.imgPoster)
    }

    private fun loadDetails() {
        val request = when (val current = model) {
            is VodModel -> current.stream_id?.let { PurpleSDK.getVodDetails(it) }
            is SeriesModel -> current.series_id?.let { PurpleSDK.getSeriesDetails(it) }
            else -> null
        } ?: return
        showLoader()
        request.onDescriptionResponse { info ->
            hideLoader()
            appData.mediaInfo = info
            showDetails(info)
        }.onError {
            hideLoader()
        }.execute()
    }

    private fun showDetails(info: MediaInfoModel?) {
        if (info == null) return
        val desc = binding.includeMovieSeriesDesc
        desc.txtGenre.text = info.genre
        desc.txtYear.text = info.release_date
        desc.txtDuration.text = info.duration
        info.backdrop_path?.let { Glide.with(this).load(it).into(binding.previewImage) }
    }

    private fun watchNow() {
        when (val current = model) {
            is VodModel -> openPlayer(
                PlayerModel(current.name, PurpleSDK.getMovieUrl(current.stream_id, current.container_extension),
                    "Player", PSStreamType.VOD.name, current.category_id), 0
            )
            is SeriesModel -> appData.mediaInfo?.seriesInfoModel?.episodesList?.firstOrNull()?.let { openEpisode(it) }
        }
    }

    fun openEpisode(episode: Episodes) {
        val series = model as? SeriesModel ?: return
        val index = appData.mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode) ?: 0
        openPlayer(
            PlayerModel(series.name, PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension),
                "Player", PSStreamType.SERIES.name, series.category_id), index
        )
    }

    private fun openPlayer(playerModel: PlayerModel, episodeNo: Int) {
        // Named by class name until PlayerActivity builds.
        startActivity(Intent().setClassName(this, "com.galvalio.purpleneu.player.PlayerActivity").apply {
            putExtra("PLAYER_MODEL", playerModel)
            putExtra("STREAM_TYPE", streamType)
            putExtra("EPISODE_NO", episodeNo)
        })
    }
}
