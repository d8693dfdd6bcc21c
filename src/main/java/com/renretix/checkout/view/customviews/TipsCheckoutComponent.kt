/*
 * Places a tip-selection view, obtained through Koin, inside a checkout row. A TipViews factory is
 * resolved lazily from the root scope and creates tipsWidget during construction. The init block
 * then initialises that widget. inflateLayout inflates the row and adds the widget to its
 * tipContainer. bind is not overridden, so no model fields are applied here.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.checkout.databinding.CheckoutTipsRowBinding
import com.renretix.checkout.view.uimodels.TipsItemConfiguration
import com.renretix.commons.flows.tips.TipCheckoutView
import com.renretix.commons.flows.tips.TipViews
import org.koin.core.KoinComponent

class TipsCheckoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseDataBindingComponent<TipsItemConfiguration, TipsItemConfiguration, CheckoutTipsRowBinding>(
    context,
    attrs,
    defStyle
), KoinComponent {
    private val rootScope = getKoin().rootScope
    private val tipsCheckout: TipViews by lazy {
        rootScope.get()
    }

    /**
     * This property is declared before the init block. It is therefore created before
     * tipsWidget.init() runs, and that creation also triggers the lazy TipViews lookup.
     */
    private val tipsWidget: TipCheckoutView = tipsCheckout.getTipCheckoutView(context)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
        tipsWidget.init()
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutTipsRowBinding {
        val binding = CheckoutTipsRowBinding.inflate(from, this, true)
        // The cast needs the TipCheckoutView implementation to be an Android View. Any other
        // implementation throws ClassCastException here.
        binding.tipContainer.addView(tipsWidget as View)
        return binding
    }
}
