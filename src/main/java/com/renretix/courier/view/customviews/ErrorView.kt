/*
 * Inflates a fixed error layout into this ConstraintLayout with a white background and forwards
 * clicks on its retry area to a replaceable callback.
 */
package com.renretix.courier.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.renretix.courier.R

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var buttonAction: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.courier_error_view_layout, this, true).apply {
            setBackgroundResource(R.color.white)
            // The listener reads buttonAction on each click, so assigning it after construction
            // still takes effect.
            findViewById<ConstraintLayout>(R.id.cl_retry_button).setOnClickListener {
                buttonAction.invoke()
            }
        }
    }
}
