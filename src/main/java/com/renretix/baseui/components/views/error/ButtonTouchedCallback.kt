/*
 * Reports which of two buttons, primary or secondary, was touched.
 */
package com.renretix.baseui.components.views.error

interface ButtonTouchedCallback {
    fun onTouch(type: ButtonType)

    enum class ButtonType { PRIMARY, SECONDARY }
}
