package com.renretix.detail.views.component.header

/**
 * Actions of a shop detail header's toolbar.
 */
interface HeaderAction {
    fun onToolbarItemAction(action: ToolbarAction)
}
