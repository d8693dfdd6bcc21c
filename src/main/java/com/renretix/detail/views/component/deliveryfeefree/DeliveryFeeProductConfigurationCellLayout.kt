/*
 * A LinearLayout whose children are inflated from layout_delivery_fee_productdetail_cell in both
 * constructors; being internal, only this module can use it.
 */
package com.renretix.detail.views.component.deliveryfeefree

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renretix.detail.R

internal class DeliveryFeeProductConfigurationCellLayout : LinearLayout {

    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.layout_delivery_fee_productdetail_cell, this)
    }

    /**
     * Layout inflation uses this constructor when the view is declared in XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_delivery_fee_productdetail_cell, this)
    }
}
