/*
 * Renders input checkout items: create makes an InputCheckoutComponent from the parent's context,
 * and bind forwards each InputItemConfiguration to that component.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.view.customviews.InputCheckoutComponent
import com.renretix.checkout.view.uimodels.InputItemConfiguration

internal class CheckoutInputViewRenderer : ViewRenderer<InputItemConfiguration, InputCheckoutComponent>(InputItemConfiguration::class) {

    override fun create(parent: ViewGroup): InputCheckoutComponent {
        return InputCheckoutComponent(
                parent.context
        )
    }

    /**
     * Pure delegation; any input handling comes from the component's own bind.
     */
    override fun bind(view: InputCheckoutComponent, model: InputItemConfiguration, position: Int) {
        view.bind(model)
    }
}
