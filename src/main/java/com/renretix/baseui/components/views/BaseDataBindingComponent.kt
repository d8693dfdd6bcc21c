/*
 * Base custom view that builds its binding through a LayoutInflater created from its own context.
 * It stores the last model passed to bind and the click callback passed to setOnClick, and resets
 * both when the view leaves the window.
 */
package com.renretix.baseui.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.adapters.FrameLayoutDataBinding

abstract class BaseDataBindingComponent<R, I, S : ViewDataBinding>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutDataBinding<R, I, S>(context, attrs, defStyleAttr) {

    var model: R? = null
        protected set

    protected var onClickAction: (I) -> Unit = {}

    override fun inflateLayout(): S {
        val inflater = LayoutInflater.from(context)
        return inflateLayout(inflater)
    }

    abstract fun inflateLayout(from: LayoutInflater): S

    override fun bind(model: R) {
        this.model = model
    }

    override fun setOnClick(onClickAction: (I) -> Unit) {
        this.onClickAction = onClickAction
    }

    /**
     * After detach, model reads null and the callback is a no-op until bind and setOnClick are
     * called again, so no references to them are kept.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model = null
        onClickAction = {}
    }

}
