/*
 * Enumerates user actions, each paired with a fixed integer value, from NOT_SET at 0.
 */
package com.renretix.baseui.utils.view

enum class BottomSheetUserActions(val value : Int) {
    NOT_SET(0),
    DRAG(1),
    TAP(2),
    ITEM_CLICKED(3)
}
