/*
 * Renders contactless checkout items: create builds a ContactLessCheckoutComponent from the
 * parent's context, and bind forwards each ContactLessItemConfiguration to it.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.view.customviews.ContactLessCheckoutComponent
import com.renretix.checkout.view.uimodels.ContactLessItemConfiguration

internal class CheckoutContactLessViewRenderer : ViewRenderer<ContactLessItemConfiguration, ContactLessCheckoutComponent>(ContactLessItemConfiguration::class) {

    override fun create(parent: ViewGroup): ContactLessCheckoutComponent {
        return ContactLessCheckoutComponent(
                parent.context
        )
    }

    /**
     * This renderer keeps no state of its own; all per-item display is driven by the component's
     * bind.
     */
    override fun bind(view: ContactLessCheckoutComponent, model: ContactLessItemConfiguration, position: Int) {
        view.bind(model)
    }
}
