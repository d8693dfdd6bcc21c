/*
 * An abstract FrameLayout base that holds a data binding created by inflateLayout, and leaves item
 * binding and click wiring to subclasses.
 */
package com.renretix.baseui.components.adapters

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding

@Deprecated("migrate to BaseDataBindingComponent, 16/04 passed internal object")
abstract class FrameLayoutDataBinding<R, I, S : ViewDataBinding> : FrameLayout {
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Reading this before defaultConfiguration runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: S

    /**
     * The constructor here does not call this, so it must be called before binding is used.
     */
    open fun defaultConfiguration() {
        binding = inflateLayout()
    }

    @Deprecated("migrate to BaseDataBindingComponent, 16/04 passed internal object")
    abstract fun inflateLayout(): S

    abstract fun setOnClick(onElementClick: (I) -> Unit)

    abstract fun bind(item: R)
}
