/*
 * The two button orientations that setOrientation accepts for a custom dialog.
 */
package com.renretix.baseui.dialogs

enum class CustomDialogButtonOrientation {
    VERTICAL, HORIZONTAL
}
