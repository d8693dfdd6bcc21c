/*
 * Extension helpers that change a toolbar's menu items by id (action layout, icon and visibility)
 * and tint its navigation icon.
 */
@file:JvmName("AppBarLayoutDataBindingKt")

package com.renretix.baseui.components.header.base

import android.graphics.PorterDuff
import android.view.MenuItem
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.renretix.baseui.extensions.setVisible

/**
 * Returns the same item with its action view inflated from the layout.
 */
fun Toolbar.setActionLayout(@IdRes menuId: Int, @LayoutRes actionLayout: Int): MenuItem? =
    menu.findItem(menuId).setActionView(actionLayout)

fun Toolbar?.setHomeNavColor(@ColorRes color: Int) {
    this?.navigationIcon?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
}

/**
 * The drawable goes on the item and, when its action view holds an ImageView with the id
 * actionViewImage, on that view too. An unknown menuId does nothing.
 */
fun Toolbar.setIconResource(@IdRes menuId: Int, @IdRes actionViewImage: Int, @DrawableRes resource: Int) {
    menu.findItem(menuId)?.run {
        icon = ContextCompat.getDrawable(context, resource)
        actionView?.apply {
            findViewById<ImageView?>(actionViewImage)?.run {
                setImageResource(resource)
            }
        }
    }
}

fun Toolbar.setVisibility(@IdRes menuId: Int, visible: Boolean) {
    menu.findItem(menuId).setVisible(visible)

    menu.findItem(menuId).actionView?.setVisible(visible)
}

/**
 * Applies the flag to the item and to its action view, if it has one.
 */
fun MenuItem.setVisibility(visible: Boolean) {
    setVisible(visible)

    actionView?.setVisible(visible)
}
