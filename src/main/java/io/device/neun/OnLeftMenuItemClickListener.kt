package io.device.neun

import android.view.View
import com.galvalio.purpleneu.leftmenu.LeftMenuView

/**
 * Told of each click on an item of the left menu (fromClick: the menu's own selection rather than
 * a click).
 */
fun interface OnLeftMenuItemClickListener {
    fun onMenuItemClick(menuView: LeftMenuView, view: View?, item: LeftMenuItem, fromClick: Boolean)
}
