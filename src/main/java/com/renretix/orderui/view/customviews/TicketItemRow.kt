/*
 * Renders a full-width row with a description, an amount, an optional action text with a click
 * callback, and an optional logo, all from a TicketItemConfiguration. The init block and bind
 * follow the same order as the icon row: the base class bind runs first, then internalBind applies
 * every field. It also sets the container's background, height and top and bottom margins from
 * dimension or drawable resource ids. A value of 0 has a different effect per setter: it clears
 * the background, restores the default top margin and default logo size, but leaves the container
 * height and bottom margin as they were. This difference matters when a row is bound more than
 * once.
 */
package com.renretix.orderui.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.orderui.R
import com.renretix.orderui.databinding.OrderTicketRowBinding
import com.renretix.orderui.view.extensions.handleTextAndVisibility
import com.renretix.orderui.view.extensions.setStyle
import com.renretix.orderui.view.uimodels.TicketItemConfiguration

class TicketItemRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseDataBindingComponent<TicketItemConfiguration, TicketItemConfiguration, OrderTicketRowBinding>(context, attrs, defStyle) {

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): OrderTicketRowBinding =
        OrderTicketRowBinding.inflate(from, this, true)

    override fun bind(model: TicketItemConfiguration) {
        super.bind(model)
        internalBind(model)
    }

    private fun internalBind(model: TicketItemConfiguration) = binding.run {
        orderRowDescription.handleTextAndVisibility(model.description)
        orderRowAmount.handleTextAndVisibility(model.amountText)
        orderRowAction.handleTextAndVisibility(model.actionText)
        setBackground()
        setContainerBackground(model.background)
        setDescriptionStyle(model.descriptionStyle)
        setAmountStyle(model.amountStyle, model.descriptionStyle)
        // The listener reads model.actionFunction at click time and invokes it only if it is
        // non-null, so a model without one gives a click that does nothing.
        setOnAction(View.OnClickListener { model.actionFunction?.invoke() })
        setIcon(model.icon)
        // Runs after setIcon and sizes the logo whether or not it is visible.
        setImageLayoutParams(model.imageWidth, model.imageHeight)
        // Top runs before bottom; both rewrite the container's margin params and keep the margins
        // they do not touch.
        setMarginTop(model.marginTop)
        setMarginBottom(model.marginBottom)
        setContainerHeight(model.containerHeight)
    }

    // Amount falls back to the description style, then to the default style.
    private fun setAmountStyle(amountStyle: Int, descriptionStyle: Int) = binding.orderRowAmount.run {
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
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun setContainerBackground(background: Int) = binding.orderRowContainer.run {
        // A drawable id of 0 sets a null background, so the container does not keep a drawable
        // from an earlier bind.
        if (background != 0) {
            setBackground(ContextCompat.getDrawable(context, background))
        } else {
            setBackground(null)
        }
    }

    private fun setContainerHeight(containerHeight: Int) = binding.orderRowContainer.run {
        // containerHeight is a dimension resource id converted to pixels; 0 leaves the current
        // height untouched.
        if (containerHeight != 0) layoutParams.height = resources.getDimensionPixelSize(containerHeight)
    }

    private fun setDescriptionStyle(descriptionStyle: Int) = binding.orderRowDescription.run {
        if (descriptionStyle == 0) {
            setStyle(R.style.text_view_secondary_regular_fourteen)
        } else {
            setStyle(descriptionStyle)
        }
    }

    private fun setIcon(icon: Int) = binding.orderRowLogo.apply {
        if (icon == 0) {
            setGone()
        } else {
            setImageDrawable(ContextCompat.getDrawable(context, icon))
            setVisible()
        }
    }

    private fun setImageLayoutParams(width: Int, height: Int) = binding.orderRowLogo.apply {
        // When both are 0, new LinearLayout params replace the old ones: width wraps, height
        // matches the parent, and any margins the old params held are dropped.
        if (width == 0 && height == 0) {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        } else {
            // Example: width set to a dimension id and height 0 gives a width of that many pixels
            // and a height of MATCH_PARENT; these edit the existing params in place.
            val w = if (width != 0) resources.getDimensionPixelSize(width) else LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.width = w
            val h = if (height != 0) resources.getDimensionPixelSize(height) else LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = h
        }
    }

    private fun setMarginBottom(marginBottom: Int) = binding.orderRowContainer.run {
        // Requires the container's layout params to be MarginLayoutParams; any other type throws
        // at this cast.
        val ll = layoutParams as MarginLayoutParams

        if (marginBottom != 0) {
            // getDimension returns a float, which toInt truncates; 0 keeps the existing bottom
            // margin.
            ll.setMargins(ll.leftMargin, ll.topMargin, ll.rightMargin, context.resources.getDimension(marginBottom).toInt())
        }
        // Assigning layoutParams back makes the view request a new layout, so the changed margin
        // takes effect.
        layoutParams = ll
    }

    private fun setMarginTop(marginTop: Int) = binding.orderRowContainer.run {
        val ll = layoutParams as MarginLayoutParams
        // Unlike the bottom margin, a 0 here applies the default half_bit_standard_size top margin
        // instead of keeping the previous value.
        if (marginTop == 0) {
            ll.setMargins(ll.leftMargin, context.resources.getDimension(R.dimen.half_bit_standard_size).toInt(), ll.rightMargin, ll.bottomMargin)
        } else {
            ll.setMargins(ll.leftMargin, context.resources.getDimension(marginTop).toInt(), ll.rightMargin, ll.bottomMargin)
        }
        layoutParams = ll
    }
}
