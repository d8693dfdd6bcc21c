/*
 * Binds a ProductUiModel to a product row's title, price, old-price, per-unit-price and
 * delivery-fee views, which subclasses supply through the abstract accessors. bind sets the title
 * and delivery-fee component first. It then either replaces the price with a see-price label and
 * hides the secondary price views, or applies discount, unit-price and subsidized styling. The
 * style helper is resolved lazily through Koin on first use.
 */
package com.renretix.detail.views.adapter.viewholder

import android.os.Build
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.paging.adapter.viewholder.PagedItemViewHolder
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.subsidized.SubsidizedProductStyleHelper
import com.renretix.detail.R
import com.renretix.detail.businesslogic.extensions.asSubsidized
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout
import com.renretix.detail.views.extensions.setDiscountStyle
import com.renretix.detail.views.extensions.setIconOnStart
import com.renretix.detail.views.extensions.withCrossOut
import com.renretix.models.models.shopping.MeasurementUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class BaseProductItemViewHolder(viewBinding: ViewDataBinding) :
    PagedItemViewHolder<ProductUiModel>(viewBinding), KoinComponent {
    private var model: ProductUiModel? = null
    private val subsidizedProductStyleHelper: SubsidizedProductStyleHelper by inject()
    abstract fun textTitleProduct(): TextView
    abstract fun deliveryFeeFreeComponent(): DeliveryFeeFreeLayout
    abstract fun textPrice(): TextView
    abstract fun textOldPrice(): TextView
    abstract fun textViewPricePerUnit(): TextView
    private fun setDeliveryFeeFree(showDeliveryFeeFree: Boolean) {
        deliveryFeeFreeComponent().setVisible(showDeliveryFeeFree)
    }

    private fun setDiscountStyle(withDiscount: Boolean) {
        textOldPrice().withCrossOut(withDiscount)
        textPrice().setDiscountStyle(withDiscount)
    }

    /**
     * Hiding also swaps the main price for the see-price string in red semi-bold style; with hide
     * false only the two secondary views are made visible again.
     */
    private fun setHidePrice(hide: Boolean) {
        textOldPrice().setVisible(!hide)
        textViewPricePerUnit().setVisible(!hide)
        if (hide)
            setStyleHidePrice(textPrice(), R.string.seePrice)
    }

    private fun setStyle(textView: TextView, @StyleRes style: Int) {
        // API 23 added the resource-only setTextAppearance, and older devices need the overload
        // that also takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(style)
        } else {
            textView.setTextAppearance(textView.context, style)
        }
    }

    private fun setStyleHidePrice(textView: TextView, @StringRes text: Int) {
        textView.setText(text)
        setStyle(textView, R.style.text_view_red_muli_semi_bold_fourteen)
    }

    private fun setUnitPrice(unit: MeasurementUnit?, currency: String, pricePerMeasurementUnit: Double) {
        // The per-unit line is filled and shown only for a positive price with a known unit; a
        // zero or negative price, or a null unit, leaves the view's text and visibility as they
        // were.
        if (pricePerMeasurementUnit > 0 && unit != null) {
            textViewPricePerUnit().run {
                // The format arguments are passed in the order unit singular name, currency,
                // price, so the price_per_unit string must expect them in that order.
                text = itemView.context.getString(R.string.price_per_unit, unit.singular, currency, pricePerMeasurementUnit)
                setVisible()
            }
        }
    }

    private fun setWithStart(withStart: Boolean, name: String) {
        if (withStart) {
            textTitleProduct().setIconOnStart(name, R.drawable.ic_start)
        } else {
            textTitleProduct().text = name
        }
    }

    override fun bind(item: ProductUiModel) {
        model = item
        textTitleProduct().text = item.textTitle()
        setDeliveryFeeFree(item.menuProduct.hasDeliveryFee())
        // When the price must be hidden, the discount, unit-price and subsidized styling are all
        // skipped.
        if (item.mustHidePrice()) {
            setHidePrice(item.mustHidePrice())
        } else {
            setDiscountStyle(item.withOldPrice())
            setUnitPrice(item.unit, item.currency, item.pricePerMeasurementUnit)
            // Runs last so its styling of the price and old-price views comes after
            // setDiscountStyle's.
            subsidizedProductStyleHelper.setSubsidizedStyle(item.asSubsidized(), textPrice(), textOldPrice())
        }
    }
}
