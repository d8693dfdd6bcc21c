/*
 * View helpers that wrap fade animations so a block can run with the view as receiver. They also
 * bind a shop's opening state to a TextView's text, colour and visibility.
 */
package com.renretix.shoplist.view.extensions

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renretix.baseui.extensions.fadeIn
import com.renretix.baseui.extensions.fadeOut
import com.renretix.baseui.extensions.setVisible
import com.renretix.models.extensions.empty
import com.renretix.shoplist.R
import com.renretix.shoplist.businesslogic.entities.domain.ShopState
import android.view.View

const val DEFAULT_ANIM_DURATION = 100L

/**
 * crossinline is needed because block runs inside the lambda handed to fadeIn rather than directly
 * here; the same applies to applyFadeOut.
 */
inline fun <V : View> V.applyFadeIn(duration: Long = DEFAULT_ANIM_DURATION, crossinline block: V.() -> Unit) {
    fadeIn(duration) { block(this) }
}

inline fun <V : View> V.applyFadeOut(duration: Long = DEFAULT_ANIM_DURATION, crossinline block: V.() -> Unit) {
    fadeOut(duration) { block(this) }
}

fun <T : TextView> T.setState(state: ShopState, nextHour: String = String.empty()) {
    val isVisible = when (state) {
        ShopState.OPEN -> {
            // OPEN clears the text and hides the view, and it keeps whatever colour the view
            // already had.
            text = String.empty()
            false
        }
        ShopState.OPEN_LATER -> {
            text = context.getString(R.string.text_template_open_later, nextHour)
            setTextColor(ContextCompat.getColor(context, R.color.orange))
            // With OPEN_LATER and the default blank nextHour, the text is still set but the view
            // is hidden.
            !(nextHour.isBlank())
        }
        ShopState.CLOSED -> {
            text = context.getString(R.string.text_template_closed)
            setTextColor(ContextCompat.getColor(context, R.color.error))
            true
        }
    }
    this.setVisible(isVisible)
}
