/*
 * Single callback that passes a height to the go-to button.
 */
package com.renretix.shoplist.ui.interaction

interface LauncherFragmentInteraction {

    fun updateHeightButtonGoTo(height: Int)
}
