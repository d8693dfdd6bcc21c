/*
 * Fills one shop row: the logo image through Glide, then the name, delivery time and shipping
 * cost. A tap on the row hands the shop to the listener. The image URL provider comes from the
 * Koin root scope and is only resolved the first time a row is bound.
 */
package com.renretix.vouchers.delivery.fake.channel

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renretix.baseui.components.views.imageview.RoundedImageView
import com.renretix.models.models.shopping.Shop
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.vouchers.R

import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

internal class ShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val rootScope: Scope = getKoin().rootScope
    /**
     * Because of lazy, each holder looks this up once, on its first bind, and reuses it
     * afterwards.
     */
    private val imageUrlProvider: ImageUrlProvider by lazy { rootScope.get<ImageUrlProvider>() }

    /**
     * A null amount gives empty text and 0.0 gives the no-fee string. Any other amount fills the
     * format string with the currency and the amount, for example "$" and 2.5.
     */
    private fun loadShipping(shipping: Double?, currency: String?): CharSequence {
        return if (shipping != null) {
            if (shipping == 0.0) {
                itemView.resources.getText(R.string.home_infocard_delivery_without_fee)
            } else {
                itemView.resources.getString(R.string.str_delivery_restaurant_amount, currency, shipping)
            }
        } else ""
    }

    fun bindView(shop: Shop, listener: ShopClickListener?, currency: String?) {
        // The listener is set again on every bind, so a recycled row reports the shop it shows
        // now. A null listener ignores taps.
        itemView.setOnClickListener { listener?.onClicked(shop) }
        // The URL joins the base and the logo path as they are, with no separator added.
        Glide.with(itemView.context)
            .load(imageUrlProvider.getS3BaseUrlImage() + shop.logo)
            .into(itemView.findViewById<RoundedImageView>(R.id.image_view_logo))
        itemView.findViewById<AppCompatTextView>(R.id.text_view_name).text = shop.name
        itemView.findViewById<AppCompatTextView>(R.id.text_view_time).text = shop.deliveryTime
        itemView.findViewById<TextView>(R.id.text_view_shipping).text =
            loadShipping((shop.shippingAmount), currency)
    }
}
