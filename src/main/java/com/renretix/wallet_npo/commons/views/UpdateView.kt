/*
 * Plain white view that inflates the update layout into itself and adds no behaviour of its own.
 */
package com.renretix.wallet_npo.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.wallet_npo.R

class UpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_update_vew, this, true)
        setBackgroundResource(R.color.white)
    }

}
