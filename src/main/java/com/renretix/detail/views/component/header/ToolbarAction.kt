/*
 * Maps toolbar menu item ids to actions, and any id that matches no constant becomes NONE.
 */
package com.renretix.detail.views.component.header

import androidx.annotation.IdRes

import com.renretix.detail.R

enum class ToolbarAction( @IdRes internal val menuId: Int) {
    HOME(android.R.id.home),
    NONE(-1),
    SHARE(R.id.menu_share),
    FAVORITE(R.id.menu_favorite),
    INFO(R.id.menu_information);

    private fun byId(@IdRes menuId: Int) =
        if (this.menuId == menuId)
            this
        else
            null

    companion object {
        /**
         * Checks run in the order shown, so if two constants ever shared an id, the earlier branch
         * would win.
         */
        fun getAction(@IdRes menuId: Int): ToolbarAction =
            when (menuId) {
                SHARE.menuId -> SHARE
                FAVORITE.menuId -> FAVORITE
                INFO.menuId -> INFO
                HOME.menuId -> HOME
                else -> NONE
            }
    }
}
