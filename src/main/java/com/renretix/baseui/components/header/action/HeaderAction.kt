package com.renretix.baseui.components.header.action

/**
 * Listener of a header's toolbar.
 */
interface HeaderAction {

    fun onNavigationClick()
}
