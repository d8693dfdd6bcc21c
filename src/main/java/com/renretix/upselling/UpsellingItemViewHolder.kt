/*
 * Fills one upselling card with a MenuProduct: image, name, total price, an optional price per
 * unit, and a click that reports the product and its position. loadData must run before bind,
 * because currency is lateinit and both getPrice and loadPricePerUtil read it.
 * UpsellingSwimlaneAdapter does this when it creates each holder. Every bind resets all the views
 * it touches, so a recycled holder shows only the current product.
 */
package com.renretix.upselling

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.baseui.components.views.imageview.RoundedImageView
import com.renretix.baseui.extensions.load
import com.renretix.commons.util.extensions.withHundredths
import com.renretix.extensions.setGone
import com.renretix.extensions.setVisible
import com.renretix.models.models.shopping.product.MenuProduct

class UpsellingItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * When this is null, clicks on the card do nothing.
     */
    private var onClick: ((MenuProduct, Int) -> Unit)? = null
    private lateinit var currency: String

    /**
     * The currency goes in front of the amount as formatted by withHundredths.
     */
    private fun getPrice(price: Double): String = "$currency${price.withHundredths()}"

    @Suppress("MAGIC_NUMBER")
    private fun loadPricePerUtil(menuProduct: MenuProduct) {
        // The else branch hides the line so that a recycled holder does not keep the previous
        // product's per-unit text.
        when (menuProduct.canShowPricePerUnit()) {
            true -> {
                view.findViewById<TextView>(R.id.textViewPricePerUnit).setVisible()
                // Arguments go in the order the price_per_unit string uses: singular unit name,
                // currency, then price per unit.
                view.findViewById<TextView>(R.id.textViewPricePerUnit).text =
                    view.context.getString(
                        R.string.price_per_unit,
                        menuProduct.measurementUnit.singular,
                        currency,
                        menuProduct.pricePerMeasurementUnit,
                    )
            }
            else -> view.findViewById<TextView>(R.id.textViewPricePerUnit).setGone()
        }
    }

    @Suppress("MAGIC_NUMBER")
    fun bind(menuProduct: MenuProduct, position: Int) {
        // Puts the product's image value into the fixed image URL template as its first positional
        // argument.
        val urlEdited = String.format(
            "https://images.storefront.example/image/products/%1\$s?webp=1&quality=90&width=200",
            menuProduct.image,
        )

        view.findViewById<RoundedImageView>(R.id.imageViewProduct).load(urlEdited) {
            placeholder(R.drawable.layout_2_3_market)
            error(R.drawable.no_photo_placeholder_45)
            // A recycled holder may have hidden the image after an earlier failure, so a
            // successful load shows it again.
            onSuccess {
                view.findViewById<RoundedImageView>(R.id.imageViewProduct).setVisible()
            }
            onError {
                view.findViewById<RoundedImageView>(R.id.imageViewProduct).setGone()
            }
        }

        view.findViewById<TextView>(R.id.textViewProductName).text = menuProduct.name
        // The price shown is the product's computed total, not a raw field.
        view.findViewById<TextView>(R.id.textViewProductPrice).text = getPrice(menuProduct.calculateMenuProductTotal())

        loadPricePerUtil(menuProduct)

        // The listener is replaced on each bind and captures this product and its bind-time
        // position.
        view.setOnClickListener {
            onClick?.invoke(menuProduct, position)
        }
    }

    fun loadData(onClick: ((MenuProduct, Int) -> Unit)? = null, currency: String) {
        this.onClick = onClick
        this.currency = currency
    }

    fun getView(): View {
        return view
    }

    @Suppress("MAGIC_NUMBER")
    fun setOnlyCardMode() {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, view.findViewById<ConstraintLayout>(R.id.layout_upselling_item).resources.getDimension(R.dimen.dimen_12dp).toInt())
        view.findViewById<ConstraintLayout>(R.id.layout_upselling_item).layoutParams = params
    }
}
