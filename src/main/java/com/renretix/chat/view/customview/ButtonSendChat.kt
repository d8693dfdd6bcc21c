package com.renretix.chat.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** The send button of the chat box; the view model turns it on only while there is text to send. */
class ButtonSendChat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs) {

    fun changeEnable(enable: Boolean?) {
        isEnabled = enable == true
        alpha = if (isEnabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    companion object {
        private const val ENABLED_ALPHA = 1f
        private const val DISABLED_ALPHA = 0.4f
    }
}
