/*
 * Renders donation checkout items by creating a DonationCheckoutComponent per view and passing it
 * each DonationItemConfiguration to display.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.checkout.view.customviews.DonationCheckoutComponent
import com.renretix.checkout.view.uimodels.DonationItemConfiguration

/**
 * The DonationItemConfiguration class handed to the base ViewRenderer matches the model type
 * parameter of this renderer.
 */
internal class CheckoutDonationsViewRenderer : ViewRenderer<DonationItemConfiguration, DonationCheckoutComponent>(DonationItemConfiguration::class) {
    override fun create(parent: ViewGroup): DonationCheckoutComponent {
        return DonationCheckoutComponent(
                parent.context
        )
    }

    override fun bind(view: DonationCheckoutComponent, model: DonationItemConfiguration, position: Int) {
        view.bind(model)
    }
}
