/*
 * A FrameLayout whose visibility data binding drives through CustomView. INVISIBLE and GONE map to
 * the matching Android constants, while VISIBLE or null show the view.
 */
package com.renretix.chat.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class BindableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CustomView {

    override fun changeVisibility(visibility: CustomView.Visibility?) {
        this.visibility = when (visibility) {
            CustomView.Visibility.INVISIBLE -> View.INVISIBLE
            CustomView.Visibility.GONE -> View.GONE
            else -> View.VISIBLE
        }
    }
}
