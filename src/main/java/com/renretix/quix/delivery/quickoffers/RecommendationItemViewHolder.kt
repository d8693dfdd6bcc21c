/*
 * Binds one recommended product into a recycled row: name, shop, price, discount tag, delivery
 * time window, image and a click target. Each call to bind fills every field, and clears the
 * delivery time when there is none, so a recycled row keeps no values from an earlier product. The
 * price styling is chosen last, from applyDiscount, by either the discount helper or the normal
 * price helper. A click passes the model's data, cast to the domain product, to the action it was
 * given.
 */
package com.renretix.quix.delivery.quickoffers

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.ecommerce.Product
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.utils.imageloader.ImageLoader
import com.renretix.quix.R
import com.renretix.quix.delivery.quickoffers.models.ProductUiModel
import kotlin.math.roundToInt
import com.renretix.quix.domain.entities.Product as DomainProduct

class RecommendationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Styles the current price as a discount in bold turquoise and shows the old price struck
     * through.
     */
    private fun applyDiscountPrice(product: ProductUiModel<Product>) {
        itemView.findViewById<TextView>(R.id.text_price)
                .also {
                    it.setDiscountPrice(product.priceStr())
                }

        itemView.findViewById<TextView>(R.id.text_old_price)
                .also {
                    it.setOldPrice(product.oldPriceStr())
                }
    }

    /**
     * Hides the old price view, so a row recycled from a discounted product does not keep showing
     * it.
     */
    private fun applyNormalPrice(product: ProductUiModel<Product>) {
        itemView.findViewById<TextView>(R.id.text_price)
                .also {
                    it.setNormalPrice(product.priceStr())
                }

        itemView.findViewById<TextView>(R.id.text_old_price)
                .also {
                    it.setGone()
                }
    }

    private fun TextView.setDiscount(discount: Double) {
        // Rounds to the nearest whole number before adding the percent sign, so 12.5 becomes "13
        // %".
        text = "${discount.roundToInt()} %"
    }


    private fun TextView.setDiscountPrice(priceStr: String?) {
        text = priceStr
        typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
        setTextColor(ContextCompat.getColor(context, R.color.turquoise_text))
    }

    private fun TextView.setNormalPrice(priceStr: String?) {
        text = priceStr
        typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
        setTextColor(ContextCompat.getColor(context, R.color.primary))
    }

    private fun TextView.setOldPrice(oldPriceStr: String?) {
        // OR-ing keeps any paint flags already set and adds strikethrough, so running it again on
        // a recycled view changes nothing.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        text = oldPriceStr
        setVisible()
    }



    fun bind(product: ProductUiModel<Product>, action: (DomainProduct) -> Unit) {
        itemView.findViewById<TextView>(R.id.text_product_name).also { it.text = product.name }
        itemView.findViewById<TextView>(R.id.text_partner_name).also { it.text = product.shopName }
        itemView.findViewById<TextView>(R.id.text_price).also { it.text = product.priceStr() }
        itemView.findViewById<TextView>(R.id.text_discount_amount).also {
            it.setDiscount(product.discount)
        }

        itemView.findViewById<View>(R.id.discount_tag_container).also {
            // The tag follows the same applyDiscount flag that picks the price styling below.
            it.setVisible(visible = product.applyDiscount())
        }

        // Without a delivery time the text is cleared rather than left alone, because the view may
        // have been recycled from another product.
        product.deliveryTime?.let { deliveryTime ->
            itemView.findViewById<TextView>(R.id.text_delivery_time).also {
                it.text =  itemView.context.getString(R.string.quick_offers_delivery_time_formatted, deliveryTime.min, deliveryTime.max)
            }
        } ?: itemView.findViewById<TextView>(R.id.text_delivery_time).also { it.text = null }

        ImageLoader(itemView.context)
                .load(product.imageUrl)
                .placeholder(R.drawable.empty_product_image)
                .into(itemView.findViewById<ImageView>(R.id.image_product))

        itemView.findViewById<View>(R.id.on_clickable_view).setOnClickListener {
            action.invoke(product.data as DomainProduct)
        }

        // This runs after the plain price text was set above, so the discount or normal styling
        // decides how the price finally looks.
        if (product.applyDiscount()) {
            applyDiscountPrice(product)
        } else {
            applyNormalPrice(product)
        }

    }

}
