/*
 * Renders a full-width row showing an optional icon, a description and an amount from a
 * TicketIconItemConfiguration. The init block sets the row's size and calls defaultConfiguration.
 * Each bind passes the model to the base class first, then internalBind applies the texts, a white
 * background, the two text styles and the icon. A resource id of 0 in the model means "not set":
 * text styles fall back to a default style, and the icon view is hidden.
 */
package com.renretix.orderui.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.orderui.R
import com.renretix.orderui.databinding.OrderIconAmountBinding
import com.renretix.orderui.view.extensions.handleTextAndVisibility
import com.renretix.orderui.view.extensions.setStyle
import com.renretix.orderui.view.uimodels.TicketIconItemConfiguration

class TicketIconItemRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseDataBindingComponent<TicketIconItemConfiguration, TicketIconItemConfiguration, OrderIconAmountBinding>(context, attrs, defStyle) {

    init {
        // Set in init so the row fills its parent's width and wraps its content height from
        // construction, before any model is bound.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): OrderIconAmountBinding =
        OrderIconAmountBinding.inflate(from, this, true)

    override fun bind(model: TicketIconItemConfiguration) {
        // The base class receives the model first; internalBind then writes every view from the
        // same model on each bind.
        super.bind(model)
        internalBind(model)
    }

    private fun internalBind(model: TicketIconItemConfiguration) {
        binding.run {
            ticketRowDescription.handleTextAndVisibility(model.description)
            ticketRowAmount.handleTextAndVisibility(model.amountText)
            setBackground()
            setDescriptionStyle(model.descriptionStyle)
            // The description style is passed along so that an amount with no style of its own
            // matches the description.
            setAmountStyle(model.amountStyle, model.descriptionStyle)
            setIcon(model.icon)
        }
    }

    // Amount falls back to the description style, then to the default style.
    private fun setAmountStyle(amountStyle: Int, descriptionStyle: Int) = binding.ticketRowAmount.run {
        // Example: amountStyle 0 and descriptionStyle 0 give text_view_secondary_regular_fourteen;
        // amountStyle 0 and descriptionStyle X give X.
        if (amountStyle == 0) {
            if (descriptionStyle == 0) {
                setStyle(R.style.text_view_secondary_regular_fourteen)
            } else {
                setStyle(descriptionStyle)
            }
        } else {
            setStyle(amountStyle)
        }
    }

    private fun setBackground() {
        // A fixed white colour, applied on every bind whatever the model holds.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun setDescriptionStyle(descriptionStyle: Int) = binding.ticketRowDescription.run {
        // A style id of 0 selects the shared default text style.
        if (descriptionStyle == 0) {
            setStyle(R.style.text_view_secondary_regular_fourteen)
        } else {
            setStyle(descriptionStyle)
        }
    }

    private fun setIcon(icon: Int) = binding.ticketRowIcon.apply {
        // The icon is a drawable resource id. Any non-zero id loads that drawable and calls
        // setVisible, so a row hidden by an earlier bind with 0 shows again.
        if (icon == 0) {
            setGone()
        } else {
            setImageDrawable(ContextCompat.getDrawable(context, icon))
            setVisible()
        }
    }
}
