package io.device.neun

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvalio.purpleneu.leftmenu.LeftMenuView

/**
 * The entries of the dashboard's left menu: the menu id, the label and the icon. showText (the
 * label shows while the menu is open) and isSelected are the menu's current state of the entry.
 */
enum class LeftMenuItem(val id: Int, @StringRes val title: Int, @DrawableRes val icon: Int) {
    HOME(LeftMenuView.MENU_ITEM_ID_1, R.string.home, R.drawable.ic_menu_home),
    UPDATE_APP(LeftMenuView.MENU_ITEM_ID_2, R.string.update, R.drawable.ic_menu_update),
    EXIT(LeftMenuView.MENU_ITEM_ID_3, R.string.exit, R.drawable.ic_menu_exit);

    var showText = false
    var isSelected = false
}
