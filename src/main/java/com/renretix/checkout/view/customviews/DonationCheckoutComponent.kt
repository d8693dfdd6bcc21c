/*
 * Wraps a donation widget obtained from Koin's root scope in a full-width checkout row. The widget
 * is created once per component, placed into the row's container when the binding is inflated, and
 * has init called again on every bind after the base class takes the model.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.checkout.databinding.CheckoutDonationRowBinding
import com.renretix.checkout.view.uimodels.DonationItemConfiguration
import com.renretix.commons.flows.donations.DonationCheckoutView
import com.renretix.commons.flows.donations.DonationViews

import kotlin.jvm.JvmOverloads

import org.koin.core.KoinComponent

class DonationCheckoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    BaseDataBindingComponent<DonationItemConfiguration, DonationItemConfiguration, CheckoutDonationRowBinding>(context, attrs, defStyle),
    KoinComponent {

    private val donationCheckout: DonationViews by lazy {
        getKoin().rootScope.get<DonationViews>()
    }

    /**
     * Reading the lazy donationCheckout here resolves it during construction, which works only
     * because its delegate is declared above this line.
     */
    private val donationWidget: DonationCheckoutView = donationCheckout.getDonationCheckoutView(context)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun bind(model: DonationItemConfiguration) {
        super.bind(model)
        donationWidget.init()
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutDonationRowBinding {
        return CheckoutDonationRowBinding.inflate(from, this, true).apply {
            // The widget must be cast to View to be added, and the inflated row is already
            // attached to this component.
            donationContainer.addView(donationWidget as View)
        }
    }

}
