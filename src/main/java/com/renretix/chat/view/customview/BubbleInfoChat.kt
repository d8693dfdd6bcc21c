package com.renretix.chat.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The chat bubble of the rider card; it shows how many messages are unread. */
class BubbleInfoChat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    /** A count below one leaves the bubble without a number. */
    fun changeNumber(number: Int?) {
        text = if (number != null && number > 0) number.toString() else ""
    }
}
