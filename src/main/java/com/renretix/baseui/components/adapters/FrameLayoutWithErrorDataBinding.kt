/*
 * Extends the data-binding FrameLayout base with an abstract hook for registering an error
 * callback of type E.
 */
package com.renretix.baseui.components.adapters

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding

/**
 *
 * [R] renderer model, [I] on action index,  [S] binding
 */
abstract class FrameLayoutWithErrorDataBinding<R, I, S : ViewDataBinding, E> : FrameLayoutDataBinding<R, I, S> {
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Subclasses decide when the callback fires and with what value.
     */
    abstract fun setOnError(errorCallback: (E) -> Unit)
}
