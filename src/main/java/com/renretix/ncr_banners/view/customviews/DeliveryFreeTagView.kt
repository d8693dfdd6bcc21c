/*
 * Both constructors, the code one and the XML-inflation one, hand this layout to
 * ProductUIComponent's deliveryFreeTag with true.
 */
package com.renretix.ncr_banners.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.renretix.commons.view.ProductUIComponent

import org.koin.core.KoinComponent
import org.koin.core.inject

class DeliveryFreeTagView : LinearLayout, KoinComponent {
    /**
     * Koin resolves this lazily on first use, which happens during construction.
     */
    private val productUIComponent: ProductUIComponent by inject()

    constructor(context: Context?) : super(context) {
        productUIComponent.deliveryFreeTag(this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        productUIComponent.deliveryFreeTag(this, true)
    }
}
