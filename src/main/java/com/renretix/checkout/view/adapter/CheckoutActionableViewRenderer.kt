/*
 * Renders actionable checkout items: create builds an ActionableCheckoutComponent, and bind hands
 * it an ActionableItemConfiguration, so every drawing decision lives in the component.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.view.customviews.ActionableCheckoutComponent
import com.renretix.checkout.view.uimodels.ActionableItemConfiguration

internal class CheckoutActionableViewRenderer : ViewRenderer<ActionableItemConfiguration, ActionableCheckoutComponent>(ActionableItemConfiguration::class) {

    /**
     * Builds a fresh component from the parent's context without attaching it to the parent.
     */
    override fun create(parent: ViewGroup): ActionableCheckoutComponent {
        return ActionableCheckoutComponent(
                parent.context
        )
    }

    override fun bind(view: ActionableCheckoutComponent, model: ActionableItemConfiguration, position: Int) {
        view.bind(model)
    }
}
