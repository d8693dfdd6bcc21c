/*
 * Publishes two navigation events, code 1 for do-action and 0 for skip. `WalkthroughActivity` maps
 * them to advancing the page or jumping to the last step.
 */
package com.renretix.access.walkthrough

import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel

class WalkthroughViewModel : BaseViewModel() {
    fun doAction() {
        navigation.value = NavigationEvent(DO_ACTION_EVENT, null)
    }

    fun skip() {
        navigation.value = NavigationEvent(SKIP_EVENT, null)
    }

    companion object {
        const val SKIP_EVENT = 0
        const val DO_ACTION_EVENT = 1
    }
}
