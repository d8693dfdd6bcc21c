/*
 * Renders one product cell in a branded banner, showing its image, name, price and delivery tag,
 * and sending taps to a caller-supplied callback. The currency symbol and callback are set through
 * setters. The symbol is read during bind, while the callback is looked up when a tap happens, so
 * a callback set after bind still works. Each created cell is sized to half of its parent's width.
 */
package com.renretix.ncr_banners.view.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.loadAndSetVisible
import com.renretix.commons.util.extensions.withHundredths
import com.renretix.models.extensions.empty
import com.renretix.ncr_banners.R
import com.renretix.ncr_banners.businesslogic.entities.BrandedBannerProduct
import com.renretix.ncr_banners.view.customviews.DeliveryFreeTagView
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class BrandedBannerGridRenderer(
) : ViewRenderer<BrandedBannerProduct, View>(BrandedBannerProduct::class), KoinComponent {

    private val imageUrlProvider: ImageUrlProvider by inject()

    private var onClickProduct: ((BrandedBannerProduct, position: Int) -> Unit)? = null

    /**
     * Stays empty until setCurrencySymbol is called, so the price then shows only the formatted
     * number.
     */
    private var currencySymbol: String = String.empty()

    fun setOnClickProduct(onClickProduct: (BrandedBannerProduct, position: Int) -> Unit) {
        this.onClickProduct = onClickProduct
    }

    fun setCurrencySymbol(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    override fun create(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.card_branded_banner_grid, parent, false)
            .apply {
                val lp = this.layoutParams
                // The width comes from the parent when the cell is created; a 1080 px parent gives
                // 540 px cells.
                lp.width = (parent.width * 0.5).toInt()
                this.layoutParams = lp
            }


    private fun loadImage(view: View, image: String?) {
        // A null image skips loading entirely and never looks up the image view.
        image?.let {
            val imageView = view.findViewById<ImageView>(R.id.imageViewProductImage)
            imageView.load(imageUrlProvider.getDHCustomPhotos(image))
        }

    }

    override fun bind(view: View, model: BrandedBannerProduct, position: Int) {
        loadImage(view, model.image)

        val name = view.findViewById<TextView>(R.id.textViewProductName)
        name.loadAndSetVisible(model.name)

        val price = view.findViewById<TextView>(R.id.textViewProductPrice)
        // The symbol is prepended with no space between it and the number produced by
        // withHundredths.
        price.loadAndSetVisible("$currencySymbol${model.price.withHundredths()}")

        // Both the whole cell and its image send the same model and bind-time position, so a tap
        // on either has the same effect.
        view.setOnClickListener {
            onClickProduct?.invoke(model, position)
        }

        val deliveryFreeTag = view.findViewById<DeliveryFreeTagView>(R.id.deliveryFreeTag)
        // The tag is shown only when hasDeliveryFee is true and is otherwise removed from layout
        // with GONE.
        deliveryFreeTag.visibility = if (model.hasDeliveryFee) View.VISIBLE else View.GONE

        view.findViewById<ImageView>(R.id.imageViewProductImage)
            .setOnClickListener {
                onClickProduct?.invoke(model, position)
            }

    }

}
