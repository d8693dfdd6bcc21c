/*
 * Keeps the last rendered model so that a click on viewClicked reports it; subclasses expose their
 * clickable view by overriding viewClicked.
 */
package com.renretix.productlist.view.component.base

import android.view.View
import android.view.ViewGroup
import com.renretix.productlist.view.uimodels.BaseItemUiModel

/** Base product view */
abstract class BaseProductView<T: BaseItemUiModel>(container: ViewGroup): UIView<T>(container) {
    private var model: T? = null

    override fun addInteraction(onInteraction: (T) -> Unit) {
        viewClicked?.setOnClickListener {
            // Clicks before the first renderer call do nothing, because model is still null.
            model?.also {
                onInteraction(it)
            }
        }
    }

    override fun renderer(model: T) {
        this.model = model
    }

    /**
     * While left null, no click listener is attached.
     */
    open val viewClicked: View? = null
}
