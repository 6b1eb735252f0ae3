/*
 * A vertical side menu that inflates a logo and a leanback grid, then bindMenus builds the adapter
 * and fills both menuItems and the adapter's list. Opening marks the menu expanded and, 100 ms
 * later, shows item text, makes it focusable and focuses the row for selectedMenuId. Closing hides
 * text and can block focus again. Item flags are changed on menuItems and pushed with
 * notifyItemChanged, using menuItems indexes as adapter positions. bindMenus must run before any
 * method touching leftMenuAdapter, since reading an unset lateinit property throws.
 */
package com.galvalio.purpleneu.leftmenu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.LifecycleOwner
import com.galvalio.purpleneu.utils.AppData
import io.device.neun.LeftMenuAdapter
import io.device.neun.LeftMenuItem
import io.device.neun.LeftMenuViewBinding
import io.device.neun.OnLeftMenuItemClickListener
import io.device.neun.R
import io.device.neun.configureVerticalGrid
import io.device.neun.getScaleRecyclerView

class LeftMenuView : LinearLayout {

    /**
     * Shadows the View's own context property inside this class, so the view's context is read
     * through getContext().
     */
    private var context: Context? = null

    var selectedView: View? = null

    var menuItemClick: OnLeftMenuItemClickListener? = null
    val menuItems: MutableList<LeftMenuItem> = ArrayList()
    private var selectionPending = false
    private var ready = false

    private lateinit var leftMenuAdapter: LeftMenuAdapter
    var menuExpanded = false

    private lateinit var binding: LeftMenuViewBinding
    private var initialFocus: Int = 1
    /**
     * Picks the row openMenuAndFocus focuses; only selectMenuItem with autoExit changes it.
     */
    var selectedMenuId = MENU_ITEM_ID_1

    constructor(context: Context) : super(context) {
        setupMenuUI(context)
    }

    public constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        setupMenuUI(context)
    }

    public constructor(context: Context, attrSet: AttributeSet, defStyle: Int) : super(
        context,
        attrSet,
        defStyle
    ) {
        setupMenuUI(context)
    }

    @SuppressLint("RestrictedApi")
    private fun setupMenuUI(context: Context) {
        this.context = context
        orientation = VERTICAL

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.left_menu_background))

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as parent attaches the inflated layout to this LinearLayout.
        binding = LeftMenuViewBinding.inflate(inflater, this)

        binding.gridView.verticalSpacing = 0
        binding.gridView.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ITEM

        // Scrolling is off for the grid; scrollMenuTo goes through the layout manager instead.
        binding.gridView.isScrollEnabled = false
    }

    fun bindMenus(appData: AppData, list : ArrayList<LeftMenuItem>) {

        // Clicks are forwarded with this view as source and false as the last argument.
        leftMenuAdapter = LeftMenuAdapter(appData.hideLogo) { v, menuItem ->
            menuItemClick?.onMenuItemClick(this, v, menuItem, false)
        }

        // The logo is shown unless hideLogo is set; GONE then frees its space.
        if (appData.hideLogo){
            binding.imgLogo.visibility = View.GONE
        }else{
            binding.imgLogo.visibility = View.VISIBLE
        }

        binding.gridView.configureVerticalGrid()

        getScaleRecyclerView(binding.gridView, R.dimen.left_menu_item_scale)

        binding.gridView.adapter = leftMenuAdapter

        // Clearing first makes a repeated bindMenus replace the items rather than append.
        menuItems.clear()
        menuItems.addAll(list)
        // toMutableList gives the adapter a separate list holding the same item objects as
        // menuItems.
        leftMenuAdapter.submitList(list.toMutableList())
    }

    companion object {
        const val TAG = "LeftMenuView2"
        const val MENU_ITEM_ID_0 = 0
        const val MENU_ITEM_ID_1 = 1
        const val MENU_ITEM_ID_2 = 2
        const val MENU_ITEM_ID_3 = 3
        const val MENU_ITEM_ID_4 = 4
        const val MENU_ITEM_ID_5 = 5
        const val MENU_ITEM_ID_6 = 6
        const val MENU_ITEM_ID_7 = 7
        const val MENU_ITEM_ID_8 = 8
        const val MENU_ITEM_ID_9 = 9
        const val MENU_ITEM_ID_10 = 10
        const val MENU_ITEM_ID_11 = 11
    }

    /**
     * Reads the adapter's list, so bindMenus must have run.
     */
    fun getCurrentMenuItems(): List<LeftMenuItem> = leftMenuAdapter.currentList

    /**
     * Payload 100 tells each row only its label visibility changed.
     */
    private fun setMenusText(id: Int){
        menuItems.forEachIndexed { index, data ->
            data.showText = true
            leftMenuAdapter.notifyItemChanged(index, 100)
        }
    }

    /**
     * Sets focusability on this layout and, through setAllFocusable, on the grid.
     */
    fun setMenuFocusable(focusable: Boolean){
        isFocusable = focusable
        setAllFocusable(focusable)
    }

    fun refreshMenuItems() {
        leftMenuAdapter.updateContext(getContext())
        // Payload 400 goes to every row after the adapter receives the view's current context.
        leftMenuAdapter.notifyItemRangeChanged(0, leftMenuAdapter.itemCount, 400)
    }

    fun openMenuAndFocus(menuId: Int, delayFocusSelectedItem: Boolean){
        menuExpanded = true
        // menuExpanded is true at once, but text and focus change only after the delayed task runs
        // on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            setMenusText(menuId)
            setMenuFocusable(true)
            // Move focus to the currently selected menu item
            val index = menuItems.indexOfFirst { it.id == selectedMenuId }
            // The index is -1 when no item has selectedMenuId, and then focus does not move.
            if (index != -1) {
                // The task runs once the row's holder is available and puts focus on its item
                // view.
                binding.gridView.setSelectedPosition(index) { it.itemView.requestFocus() }
            }
        }, 100)
    }

    fun findMenuItemById(id: Int) : LeftMenuItem? {
        // Returns the first match, or null when no item has the id.
        return leftMenuAdapter.currentList.find { it.id == id }
    }

    fun resetMenu(){

    }

    @SuppressLint("NewApi")
    fun prepareMenu(){

    }

    fun refreshMenuItem(position: Int){
        leftMenuAdapter.notifyItemChanged(position, 300)
    }

    fun selectMenuItem(view: View?, autoExit: Boolean, selectedMenu: LeftMenuItem) {
        if (selectionPending) {
            selectionPending = false
        }

        // Without autoExit only the pending flag is cleared. Example: ids [0,1,2] and selecting id
        // 2 give isSelected false, false, true, each notified with payload 200, and selectedMenuId
        // becomes 2.
        if (autoExit) {
            selectedView = view

            menuItems.forEachIndexed { index, data ->
                data.isSelected = data.id == selectedMenu.id
                leftMenuAdapter.notifyItemChanged(index, 200)
            }

            selectedMenuId = selectedMenu.id
        }
    }

    fun clearMenuSelection() {
        menuItems.forEachIndexed { index, data ->
            data.showText = false
            leftMenuAdapter.notifyItemChanged(index, 100)
        }
    }

    fun scrollMenuTo(position: Int){
        binding.gridView.layoutManager?.scrollToPosition(position)
    }

    fun setAllFocusable(boolean: Boolean) {
        binding.gridView.isFocusable = boolean
        if (boolean) {
            // Lets rows take focus before the grid itself.
            binding.gridView.descendantFocusability = FOCUS_AFTER_DESCENDANTS
        } else {
            // Keeps every row from taking focus while the menu is closed.
            binding.gridView.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }
    }

    /**
     * Moves the focus to the menu's view with the given id, if the menu shows it.
     */
    fun focusOnView(viewId: Int) {
        // Searches this view's hierarchy; when no view has the id, nothing happens.
        findViewById<View>(viewId)?.requestFocus()
    }

    fun setFocus(focusIndex: Int = 0) {
        // The default index 0 focuses the first row.
        binding.gridView.setSelectedPosition(focusIndex) { it.itemView.requestFocus() }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
    }

    fun setupMenuClosedUI(enableAllFocused: Boolean = true) {
        menuExpanded = false
        clearMenuSelection()
        // With false, hiding the text leaves focusability as it was.
        if (enableAllFocused){
            setMenuFocusable(false)
        }
    }
}
