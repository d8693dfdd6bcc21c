/*
 * Renders title rows of the checkout list: create builds a TitleCheckoutComponent from the
 * parent's context, and bind forwards each TitleItemConfiguration to it.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.view.customviews.TitleCheckoutComponent
import com.renretix.checkout.view.uimodels.TitleItemConfiguration

internal class CheckoutTitleViewRenderer : ViewRenderer<TitleItemConfiguration, TitleCheckoutComponent>(TitleItemConfiguration::class) {

    /**
     * Returns an unattached view; only the parent's context is used.
     */
    override fun create(parent: ViewGroup): TitleCheckoutComponent {
        return TitleCheckoutComponent(
                parent.context
        )
    }

    override fun bind(view: TitleCheckoutComponent, model: TitleItemConfiguration, position: Int) {
        view.bind(model)
    }
}
