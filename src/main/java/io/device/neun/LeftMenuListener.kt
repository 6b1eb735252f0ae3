package io.device.neun

import android.view.View
import com.galvalio.purpleneu.leftmenu.LeftMenuView

/**
 * The screen that hosts the left menu: each item click of the menu reaches it as a selection.
 */
interface LeftMenuListener : OnLeftMenuItemClickListener {
    fun onMenuItemSelected(menuView: LeftMenuView, view: View?, item: LeftMenuItem, fromClick: Boolean)

    override fun onMenuItemClick(menuView: LeftMenuView, view: View?, item: LeftMenuItem, fromClick: Boolean) =
        onMenuItemSelected(menuView, view, item, fromClick)
}
