/*
 * Describes one toolbar menu icon: its menu and action-view ids, a drawable for each selection
 * state, and a selected flag that can change.
 */
package com.renretix.baseui.components.header.model

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class ToolbarIconState(
    val visible: Boolean = false,
    var selected: Boolean = false,
    @IdRes val menuId: Int,
    @IdRes val actionViewImageId: Int,
    @DrawableRes val selectedResource: Int,
    @DrawableRes val unselectedResource: Int
)
