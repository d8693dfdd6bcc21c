/*
 * Extension helpers find a toolbar menu item by id and change its action layout, icon or
 * visibility, applying each change to the item's custom action view as well.
 */
@file:JvmName("AppBarLayoutDataBindingKt")

package com.renretix.detail.views.component.header

import android.view.MenuItem
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.renretix.baseui.extensions.setVisible
import com.renretix.detail.R

fun Toolbar.setActionLayout(@IdRes menuId: Int, @LayoutRes actionLayout: Int): MenuItem? {
    val menuItem = menu.findItem(menuId)
    return menuItem.setActionView(actionLayout)
}

fun Toolbar.setIconResource(@IdRes menuId: Int, @DrawableRes resource: Int) {
    // An id that is not in the menu leaves everything unchanged.
    menu.findItem(menuId)?.also { menuItem ->
        menuItem.icon = ContextCompat.getDrawable(context, resource)
        // A custom action view shows its own icon, so the drawable is also set on its imageIcon
        // view when that view exists.
        menuItem.actionView?.findViewById<ImageView>(R.id.imageIcon)?.setImageResource(resource)
    }
}

fun Toolbar.setVisibility(@IdRes menuId: Int, visible: Boolean) {
    menu.findItem(menuId).setVisibility(visible)
}

fun MenuItem.setVisibility(visible: Boolean) {
    // The item and its action view are shown or hidden together.
    isVisible = visible
    actionView?.setVisible(visible)
}
