/*
 * Resource ids for a toolbar's navigation icon, its content description and its menu.
 */
package com.renretix.detail.entities.ui.header

import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes

data class ToolbarSetting(
    @DrawableRes val navIcon:Int,
    @StringRes val navContentDescription:Int,
    @MenuRes val menu:Int
)
