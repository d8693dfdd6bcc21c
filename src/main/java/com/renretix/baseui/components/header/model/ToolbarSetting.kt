/*
 * Bundles the resource ids of a toolbar's navigation icon, that icon's content description, and
 * its menu.
 */
package com.renretix.baseui.components.header.model

import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes

data class ToolbarSetting(
    @DrawableRes val navIcon: Int,
    @StringRes val navContentDescription: Int,
    @MenuRes val menu: Int
)
