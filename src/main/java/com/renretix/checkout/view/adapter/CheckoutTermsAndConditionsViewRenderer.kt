/*
 * Renders terms-and-conditions checkout items. create supplies a
 * TermsAndConditionsCheckoutComponent built from the parent's context, and bind passes each
 * TermsAndConditionsItemConfiguration to it, so the component alone decides how the terms are
 * shown.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.view.customviews.TermsAndConditionsCheckoutComponent
import com.renretix.checkout.view.uimodels.TermsAndConditionsItemConfiguration

internal class CheckoutTermsAndConditionsViewRenderer : ViewRenderer<TermsAndConditionsItemConfiguration, TermsAndConditionsCheckoutComponent>(TermsAndConditionsItemConfiguration::class) {
    /**
     * The parent is used only for its context; the view is returned unattached.
     */
    override fun create(parent: ViewGroup): TermsAndConditionsCheckoutComponent {
        return TermsAndConditionsCheckoutComponent(
                parent.context
        )
    }

    override fun bind(view: TermsAndConditionsCheckoutComponent, model: TermsAndConditionsItemConfiguration, position: Int) {
        view.bind(model)
    }
}
