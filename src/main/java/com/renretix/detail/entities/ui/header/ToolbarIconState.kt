/*
 * One toolbar icon's action, visibility and selected/unselected drawables; only selected can
 * change after construction, and both flags default to false.
 */
package com.renretix.detail.entities.ui.header

import androidx.annotation.DrawableRes

import com.renretix.detail.views.component.header.ToolbarAction

data class ToolbarIconState(
    val visible:Boolean = false,
    var selected:Boolean = false,
    val action:ToolbarAction,
    @DrawableRes val selectedResource:Int,
    @DrawableRes val unselectedResource:Int
)
