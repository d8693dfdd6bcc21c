/*
 * Base for row views tied to a container: subclasses supply the root view, rendering, interaction
 * wiring and visibility, while inflate and getString work through the container and its context.
 */
package com.renretix.productlist.view.component.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.renretix.productlist.view.extensions.inflate

/** Base UIView */
abstract class UIView<T>(val container: ViewGroup) {
    @IdRes
    abstract fun getContainerId(): Int
    abstract val root: View

    abstract fun renderer(model: T)
    abstract fun addInteraction(onInteraction: (T) -> Unit)

    abstract fun hide()
    abstract fun show()

    @Suppress("UNCHECKED_CAST")
    protected fun <V : ViewDataBinding> inflate(@LayoutRes layout: Int, attachToRoot: Boolean): V = container.inflate(layout, attachToRoot)
    protected fun getString(@StringRes resource: Int) = container.context.getString(resource)
}
