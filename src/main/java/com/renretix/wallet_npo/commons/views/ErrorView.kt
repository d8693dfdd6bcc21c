/*
 * Builds a white error screen from a layout, whose retry button runs the callback the owner puts
 * in buttonAction.
 */
package com.renretix.wallet_npo.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.wallet_npo.R

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * Starts as a no-op, so a tap before assignment does nothing; the click listener reads this
     * field on each tap, so a later reassignment still takes effect.
     */
    var buttonAction: () -> Unit = {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_error_view, this, true)
        setBackgroundResource(R.color.white)
        findViewById<ConstraintLayout>(R.id.retry_button).setOnClickListener { buttonAction.invoke() }
    }


}
