/*
 * Full-width ticket footer row that inflates its binding layout into itself and adds no bind logic
 * of its own, so models go through the base class bind.
 */
package com.renretix.orderui.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.orderui.databinding.OrderTicketBottomBinding

class OrderBottomItemRow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<OrderBottomItemConfiguration, OrderBottomItemConfiguration, OrderTicketBottomBinding>(
    context,
    attributeSet,
    defStyleAttr
) {

    init {
        // Fills the parent's width and wraps its height before defaultConfiguration runs.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): OrderTicketBottomBinding = OrderTicketBottomBinding.inflate(from, this, true)
}
