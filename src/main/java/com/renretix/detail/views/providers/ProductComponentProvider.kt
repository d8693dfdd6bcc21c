package com.renretix.detail.views.providers

import android.view.View
import android.view.ViewGroup
import com.renretix.commons.view.ProductUIComponent
import com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout

/**
 * Product components that other features show: the free delivery tag.
 */
class ProductComponentProvider : ProductUIComponent {

    override fun deliveryFreeTag(parent: ViewGroup, attach: Boolean): View =
        DeliveryFeeFreeLayout(parent.context).also { if (attach) parent.addView(it) }
}
