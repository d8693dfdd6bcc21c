/*
 * Holds optional button text and listener, plus a red-style flag.
 */
package com.renretix.baseui.dialogs

class CustomDialogButton @JvmOverloads constructor(val text: String? = null, val listener: CustomDialogButtonListener? = null, private val redStyle: Boolean = false) {

    fun hasRedStyle(): Boolean = redStyle
}
