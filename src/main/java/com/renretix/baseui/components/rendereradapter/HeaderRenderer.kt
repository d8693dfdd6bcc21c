/*
 * Renders the list header by putting the view from the model's layout provider into a fresh
 * FrameLayout.
 */
package com.renretix.baseui.components.rendereradapter

import android.view.ViewGroup
import android.widget.FrameLayout
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import javax.inject.Inject

class HeaderRenderer @Inject constructor() : ViewRenderer<HeaderUiModel, ViewGroup>(HeaderUiModel::class) {
    override fun bind(view: ViewGroup, model: HeaderUiModel, position: Int) {
        view.removeAllViews()
        // Without a layout provider, the header stays empty after clearing.
        if (model.getLayout != null) {
            view.removeAllViews()
            // The provider is invoked on every bind, so each bind adds the view it returns at that
            // moment.
            view.addView(model.getLayout?.invoke())
        }
    }

    override fun create(parent: ViewGroup): ViewGroup {
        return FrameLayout(parent.context)
    }
}
