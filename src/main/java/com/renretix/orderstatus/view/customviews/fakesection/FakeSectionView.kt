/*
 * A full-width vertical section that inflates the order_status_fake_section layout into itself.
 */
package com.renretix.orderstatus.view.customviews.fakesection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.renretix.orderstatus.R

class FakeSectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.order_status_fake_section, this, true)
        // Replaces any layout params so the section fills its parent's width and wraps its
        // content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
    }
}
