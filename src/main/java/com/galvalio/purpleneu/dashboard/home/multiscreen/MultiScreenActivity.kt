/*
 * Runs a grid of live TV player cells, builds it from intent extras, and sends each cell's clicks
 * either to a channel picker or to a per-cell options menu. On create, one focusable FrameLayout
 * per requested cell is added to the layout, and each gets an empty MultiScreenFragment committed
 * into it. pendingContainerId remembers which cell opened the picker, so that onChannelSelected
 * can hand the chosen stream to that cell's fragment. videoAddedViewIds holds the cells that have
 * been given a channel; a click on one of those opens the menu, and a click on any other cell
 * opens the picker.
 */
package com.galvalio.purpleneu.dashboard.home.multiscreen

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.PopupItem
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import io.device.neun.ActivityMultiScreenBinding
import io.device.neun.BaseActivity
import io.device.neun.ChannelSelectionListener
import io.device.neun.AppLogger
import io.device.neun.PopupOptionsAdapter
import io.device.neun.R

class MultiScreenActivity : BaseActivity(), ChannelSelectionListener {

    private lateinit var binding: ActivityMultiScreenBinding
    /**
     * Counts the cells created and doubles as each cell's view id and fragment container id. With
     * a count of 3 the cells get ids 1, 2 and 3, because the counter is increased before use.
     */
    private var containerCounter = 0

    private var selectedContainer: View? = null
    private var focusedContainerId: Int = View.NO_ID
    /**
     * Set by showChannelPicker and read by onChannelSelected; it stays NO_ID until the picker has
     * been opened once.
     */
    private var pendingContainerId = View.NO_ID
    private var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            // If extras exist but lack the count, two cells are built; if the intent carries no
            // extras at all, no cell is created.
            val containerCount = it.getInt("MULTI_SCREEN_COUNT", 2)
            binding.containerLayout.setCurrentLayoutType(it.getInt("MULTI_SCREEN_LAYOUT_TYPE", 0))
            repeat(containerCount) { addContainer() }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // Left and right go to the channel list fragment only while its container holds focus.
            // If that fragment is not a CategoryWithChannelFragment, false is returned and super
            // is not called.
            if (binding.fragmentChannelListContainer.hasFocus()) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        return (supportFragmentManager.findFragmentById(binding.fragmentChannelListContainer.id) as? CategoryWithChannelFragment)?.moveFocus(false) ?: false
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        return (supportFragmentManager.findFragmentById(binding.fragmentChannelListContainer.id) as? CategoryWithChannelFragment)?.moveFocus(true) ?: false
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Membership decides between menu and picker on click, and allows the menu on long click; it
     * is filled in onChannelSelected and emptied per cell by the stop-media option.
     */
    private val videoAddedViewIds = ArrayList<Int>()
    // Add a new container with MultiScreenFragment
    private fun addContainer() {
        containerCounter++

        val containerLayout = createContainerLayout(containerCounter)
        binding.containerLayout.addView(containerLayout, ViewGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun hideChannelList() {
        binding.fragmentChannelListContainer.visibility = View.GONE
        // Hiding alone would leave the list fragment attached, so it is also removed from its
        // container.
        removeFragment(binding.fragmentChannelListContainer.id)
    }

    private fun createContainerLayout(id: Int): View {
        return FrameLayout(this).apply {
            setBackgroundResource(R.drawable.bg_multi_screen_container)
            isFocusable = true  // ✅ Set focusable
            isFocusableInTouchMode = true  // ✅ Touch mode for focus
            // This id is later passed to findFragmentById and stored in videoAddedViewIds, so
            // view, fragment and list entries all share one key.
            this.id = id

            // Returning true on every path means a long click on an empty cell is consumed without
            // opening the picker.
            setOnLongClickListener { view ->
                AppLogger.log(simpleName, "check MULTI_SCREEN >> 111 >> videoAddedViewId=$videoAddedViewIds   containerId=$id")
                if (videoAddedViewIds.contains(id)) {
                    showContainerMenu(view, id)
                }
                true  // Indicate that the long-click event was handled
            }

            setOnClickListener { view ->
                selectedContainer = this
                handleContainerClick(view, id)
            }

            setOnFocusChangeListener { _, hasFocus ->
                val fragment = supportFragmentManager.findFragmentById(id)
                if (fragment is MultiScreenFragment) {
                    // Every cell keeps playing whether it gains or loses focus.
                    if (hasFocus) focusedContainerId = id
                    fragment.startPlayback()
                }
            }
            // commit() is asynchronous, so the transaction runs after addContainer has placed this
            // frame in the layout.
            createContainerFragment(id, null) //player
        }
    }

    fun refreshLayout() {}

    override fun onChannelSelected(liveStream: LiveChannelModel) {
        hideChannelList()
        // The cell is recorded before its stream changes, so the next click on it opens the menu
        // rather than the picker.
        if (!videoAddedViewIds.contains(pendingContainerId)) {
            videoAddedViewIds.add(pendingContainerId)
        }

        if (pendingContainerId != View.NO_ID) {
            (supportFragmentManager.findFragmentById(pendingContainerId) as? MultiScreenFragment)?.changeStream(liveStream.stream_id ?: "")

            findViewById<FrameLayout>(pendingContainerId).requestFocus()
        }
    }

    private fun handleContainerClick(view: View, id: Int) {
        if (videoAddedViewIds.contains(id)) {
            focusedContainerId = id
            AppLogger.log(simpleName, "check MULTI_SCREEN >> 222 >> videoAddedViewId=$videoAddedViewIds   containerId=$id")
            showContainerMenu(view, id)
        }else  showChannelPicker(id)
    }

    private fun openFullScreenPlayer(id: Int) {
        // Blocked users are sent to the default screen. Otherwise the cell's streamId is looked up
        // through the SDK's callback, stored as the selected channel, and only then is the player
        // started with IS_MULTI_SCREEN set.
        if(appData.isBlocked)
            openDefaultScreen()
        else
            (supportFragmentManager.findFragmentById(id) as? MultiScreenFragment)?.streamId?.let {
                PurpleSDK.db.liveTv().getLiveTvByStreamId(it) { channel: LiveChannelModel? ->
                    appData.selectedLiveChannel = channel
                    startActivity(Intent(this, LiveTVPlayerActivity::class.java).apply {
                        putExtra("IS_MULTI_SCREEN", true)
                    })
                }
            }
    }

    private fun showChannelPicker(id: Int) {
        // Both fields point at this cell, and the list container is made visible before the
        // blocked check.
        pendingContainerId = id
        focusedContainerId = id
        binding.fragmentChannelListContainer.visibility = View.VISIBLE
        if (appData.isBlocked) {
            openDefaultScreen()
        } else {
            addFragment(CategoryWithChannelFragment(), R.id.fragment_channel_list_container, backStackStateName = true)
        }

    }

    private fun showContainerMenu(view: View, id: Int) {
        // Any earlier popup is dismissed first so only one menu is open at a time.
        popupWindow?.dismiss()

        val popupView = (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.popup_menu, null)

        (popupView.findViewById<View>(R.id.recyclerView) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@MultiScreenActivity)
            // The popup is created focusable so that D-pad keys reach the menu.
            popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                val items = listOf(
                    PopupItem(R.drawable.ic_full_screen, resources.getString(R.string.full_Screen)),
                    PopupItem(R.drawable.ic_change_media, resources.getString(R.string.change_media)),
                    PopupItem(R.drawable.ic_stop_media, resources.getString(R.string.stop_media)),
                    PopupItem(R.drawable.ic_change_ratio, resources.getString(R.string.change_ratio)),
                    PopupItem(R.drawable.ic_close, resources.getString(R.string.close))
                )

                adapter = PopupOptionsAdapter(items) { position ->
                    when (items[position].title) {
                        resources.getString(R.string.full_Screen) -> openFullScreenPlayer(id)
                        resources.getString(R.string.change_media) -> showChannelPicker(id)
                        resources.getString(R.string.stop_media) -> {
                            // Once the id is dropped, a click opens the channel picker again. The
                            // old fragment is removed and a new empty one is added in its place.
                            videoAddedViewIds.remove(id)
                            supportFragmentManager.findFragmentById(id)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
                            createContainerFragment(id, null)
                        }
                        resources.getString(R.string.change_ratio) -> {
                            (supportFragmentManager.findFragmentById(id) as? MultiScreenFragment)?.cycleResizeMode()
                        }
                        // This option only falls through to the dismiss below.
                        resources.getString(R.string.close) -> {}
                    }
                    popupWindow?.dismiss()
                }
            }
        }

        // The offsets place the menu over the cell: for a 300x200 cell, x is 100 and y is -(200 /
        // 1.2).toInt() = -166, which lifts the drop-down up from below the cell into it.
        popupWindow?.showAsDropDown(view, view.width / 3, -(view.height / 1.2).toInt())
    }

    private fun createContainerFragment(id: Int, channelModel: LiveChannelModel?): Fragment {
        // A null model gives an empty stream id, which is how every cell starts. The fragment is
        // added into the view with this id, so callers find it with findFragmentById(id).
        return MultiScreenFragment.newInstance(channelModel?.stream_id ?: "", "$id").also {
            supportFragmentManager.beginTransaction().add(id, it, "").commit()
        }
    }
}
