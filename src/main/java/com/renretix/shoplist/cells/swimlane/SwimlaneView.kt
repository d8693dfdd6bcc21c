/*
 * A FrameLayout row that fills the parent's width and wraps its content height. It injects
 * rendererAdapter from the context's UI component and inflates swimlane_control into itself, which
 * provides the child views SwimlaneRenderer looks up by id.
 */
package com.renretix.shoplist.cells.swimlane

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.renretix.R
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.extensions.getUiComponent

import javax.inject.Inject

@Deprecated("Non-scalable implementation")
class SwimlaneView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet ? = null,
                                             defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the injection in init; this class itself does not read it.
     */
    @Inject
    lateinit var rendererAdapter: RendererAdapter

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        context.getUiComponent().inject(this)
        View.inflate(context, R.layout.swimlane_control, this)
    }
}
