/*
 * Wraps a ContactLessCheckoutWidget in a data-binding row so the contactless switch can sit in a
 * checkout list. inflateLayout builds the widget and adds it to the row's container. bind then
 * initializes that widget and only passes the model on to the base class.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.checkout.databinding.CheckoutContactlessRowBinding
import com.renretix.checkout.view.uimodels.ContactLessItemConfiguration

import org.koin.core.KoinComponent

class ContactLessCheckoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseDataBindingComponent<ContactLessItemConfiguration, ContactLessItemConfiguration, CheckoutContactlessRowBinding>(
    context, attrs, defStyle
), KoinComponent {

    /**
     * Set only in inflateLayout. If bind runs before inflation, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactlessWidget: ContactLessCheckoutWidget

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun bind(model: ContactLessItemConfiguration) {
        super.bind(model)
        // The widget reads its state from its own view model, not from the bound configuration.
        contactlessWidget.init()
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutContactlessRowBinding {
        val binding = CheckoutContactlessRowBinding.inflate(from, this, true)
        contactlessWidget = ContactLessCheckoutWidget(context)
        binding.contactlessContainer.addView(contactlessWidget)
        return binding
    }
}
