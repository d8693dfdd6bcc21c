/*
 * Renders tip checkout items by building a TipsCheckoutComponent for each created view and handing
 * it the TipsItemConfiguration on every bind.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.view.customviews.TipsCheckoutComponent
import com.renretix.checkout.view.uimodels.TipsItemConfiguration

internal class CheckoutTipsViewRenderer : ViewRenderer<TipsItemConfiguration, TipsCheckoutComponent>(TipsItemConfiguration::class) {
    override fun create(parent: ViewGroup): TipsCheckoutComponent {
        return TipsCheckoutComponent(
                parent.context
        )
    }

    /**
     * Delegates entirely to the component, so changes to how tips are shown belong in
     * TipsCheckoutComponent.
     */
    override fun bind(view: TipsCheckoutComponent, model: TipsItemConfiguration, position: Int) {
        view.bind(model)
    }
}
