/*
 * A LinearLayout whose children are inflated from layout_delivery_fee_free once, whichever
 * constructor builds it.
 */
package com.renretix.detail.views.component.deliveryfeefree

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renretix.detail.R

class DeliveryFeeFreeLayout : LinearLayout {

    constructor(context: Context?) : super(context) {
        // Passing this as the root attaches the inflated views directly as this layout's children.
        inflate(getContext(), R.layout.layout_delivery_fee_free, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_delivery_fee_free, this)
    }
}
