/*
 * Shows a six-column grid of VOD movies from the SDK database, loaded through a Koin-injected view
 * model and rendered by a movie adapter. onCreate checks that VOD data exists before asking the
 * view model for the first page. The observed watched list either rebuilds the adapter or, while
 * loadingMore is set, appends a page to the current one. The activity also acts as the grid's
 * smooth-scroll behavior, supplying the duration and interpolator for each smooth scroll.
 */
package com.galvalio.purpleneu.dashboard.home

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Interpolator
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.dashboard.utils.CustomLayoutManager
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ContextResources
import io.device.neun.AppLogger
import io.device.neun.MovieAdapter
import io.device.neun.MoviesViewModel
import io.device.neun.PlayTestBinding
import io.device.neun.R
import io.device.neun.SmoothScrollInterpolator
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayTestActivity : AppCompatActivity(),
    BaseGridView.SmoothScrollByBehavior {

    companion object {
        private const val TAG = "HUHA_PLAYTEST:"
    }

    private lateinit var binding: PlayTestBinding
    private val viewModel by viewModel<MoviesViewModel>()
    private var adapter: MovieAdapter? = null

    private var selectedIndex = 0
    private var selectedPosition = -1
    private var pageCounter = 1
    private var focusedIndex = 0
    private var totalCount = 0
    private var loadingMore = false
    private var replaceItems = true
    private var lastPage = 0
    private var lastLoaded = 0
    private var lastFocusedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = PlayTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root view by the system-bar insets so that, with edge-to-edge enabled, the grid
        // does not sit under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The first page ("All Movies", page 1, forced reload) is requested only inside this
        // callback, so without VOD data the grid stays hidden and nothing is loaded.
        PurpleSDK.db.isDataAvailable(PSStreamType.VOD) { isAvailable ->
            if (isAvailable) {
                binding.vgvMovie.visibility = View.VISIBLE
                binding.vgvMovie.setNumColumns(6)
                viewModel.loadMovies(forceLoad = true, "All Movies", 1)
            } else {
                binding.vgvMovie.visibility = View.GONE
            }
        }

        // A null or empty list still rebuilds the adapter, with an empty list, so old items do not
        // remain on screen.
        viewModel.watched.observe(this) { channelList ->
            AppLogger.log(TAG, "setObserver >> category get channels list = ${channelList?.size}")
            if (channelList != null && channelList.isNotEmpty()) {
                showCategoryList(channelList)
            } else {
                setupAdapter(arrayListOf())
            }
        }
    }

    private fun showCategoryList(channelList: List<BaseModel>) {
        AppLogger.log(TAG, "setObserver >> category set up pagination  loadMore=$loadingMore")
        // Incremented on every non-empty delivery, whether the list replaces the grid or is
        // appended.
        pageCounter++
        if (loadingMore) {
            // The count is read before addAll, so the inserted range starts at the old end; with
            // 30 items and 30 new ones, start 30 and count 30 are notified.
            val initialCount = adapter?.itemCount ?: 0
            loadingMore = false
            replaceItems = false
            AppLogger.log(TAG, "setObserver >> category set up pagination list update in page")
            adapter?.addAll(channelList)
            adapter?.notifyItemRangeInserted(initialCount, channelList.size)
        } else {
            totalCount = channelList.size
            setupAdapter(ArrayList(channelList))
        }
    }

    private fun setupAdapter(list: ArrayList<BaseModel>) {
        // The old adapter is detached before a new one is built, so the grid never shows a
        // discarded adapter.
        binding.vgvMovie.adapter = null
        adapter = null
        // Splits the grid width across the six columns; a 1920 px grid gives 320 px items, while a
        // grid not yet laid out has width 0 and gives 0.
        val itemWidth = binding.vgvMovie.width / 6
        val margin = ContextResources.dimensionPixelSize(this, R.dimen.item_margin)
        // Focus changes only record the focused position, and play clicks do nothing.
        val movieAdapter = MovieAdapter(this, itemWidth, isMovie = true, list, margin,
            onFocusChange = { position, baseModel ->
                selectedPosition = position
            }, onPlayClicked = {})
        AppLogger.log(TAG, "setObserver >> category set adapter")
        adapter = movieAdapter


        val interpolator = SmoothScrollInterpolator()

        val layoutManager = CustomLayoutManager(this, interpolator)

        binding.vgvMovie.smoothScrollSpeedFactor
        binding.vgvMovie.smoothScrollSpeedFactor = 5f // Adjust to your desired speed

        binding.vgvMovie.smoothScrollMaxPendingMoves = 1
        binding.vgvMovie.initialPrefetchItemCount = 1

        // Registers this activity, so the two overrides below set the duration and interpolator of
        // each smooth scroll.
        binding.vgvMovie.setSmoothScrollByBehavior(this)

        Handler().postDelayed({

            binding.vgvMovie.smoothScrollSpeedFactor
            binding.vgvMovie.smoothScrollMaxPendingMoves
            binding.vgvMovie.initialPrefetchItemCount

        }, 5000)

        // The adapter is attached only after the scroll settings above are in place.
        binding.vgvMovie.adapter = this.adapter
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // UNDEFINED_DURATION leaves RecyclerView to work out the duration from the scroll
        // distance.
        return RecyclerView.UNDEFINED_DURATION
    }

    /**
     * A new interpolator instance is created for each smooth scroll request.
     */
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        // Interpolator used for the grid's smooth scrolling
        return SmoothScrollInterpolator()
    }

}
