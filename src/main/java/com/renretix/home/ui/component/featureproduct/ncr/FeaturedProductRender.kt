/*
 * Renders one featured product card for a list. create inflates the layout and widens the card
 * when quantityItems is 1. setData stores the swimlane, item count, currency symbol, channel and
 * click callback. bind fills the title, discount tag, prices, image and shop info. setData has to
 * run before any click, since trackingSwimlane is lateinit and is read when the click data is
 * built, and before create, so that the width check sees the real count.
 */
package com.renretix.home.ui.component.featureproduct.ncr

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.loadAndSetVisible
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.withHundredths
import com.renretix.home.R
import com.renretix.home.ui.component.featureproduct.ncr.customviews.CustomViewShopInfo
import com.renretix.home.ui.component.featureproduct.ncr.models.FeaturedProductDataClick
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.shopping.Channel
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.servicecore.internal.providers.ImageUrlProvider

import org.koin.core.KoinComponent
import org.koin.core.inject

class FeaturedProductRender :
    ViewRenderer<FeaturedProduct, View>(FeaturedProduct::class), KoinComponent {

    private val imageUrlProvider: ImageUrlProvider by inject()
    /**
     * Holds only the most recently bound view; every load helper looks up its children through it.
     */
    private lateinit var view: View
    private lateinit var trackingSwimlane: TrackingSwimlane
    private var channel: Channel? = null
    private var onClickFeaturedProduct: ((data: FeaturedProductDataClick) -> Unit)? = null

    private val TOUCHED_ZONE = "image"
    private val IMAGE_SIZE = 750
    /**
     * Stays 0 until setData runs, and at 0 create keeps the card width from the layout.
     */
    private var quantityItems: Int = 0
    private var currencySymbol: String = ""

    /**
     * Built when the click happens, so it carries the quantityItems and trackingSwimlane current
     * at that moment, while the model and position come from bind.
     */
    private fun getFeaturedProductDataClick(model: FeaturedProduct, position: Int) =
        FeaturedProductDataClick(model, quantityItems, position, TOUCHED_ZONE, trackingSwimlane)

    private fun loadDiscountTag(oldPrice: Double?, discountPercentage: Int?) {
        // Both values must be positive; for example oldPrice 10.0 with discount 0 hides both the
        // tag and its container.
        if (oldPrice != null && oldPrice > 0 && discountPercentage != null && discountPercentage > 0) {
            view.findViewById<TextView>(R.id.textViewDiscountTag).apply {
                // The text is the percentage followed by the localized suffix string, such as 20
                // plus the discount_percentage_off resource.
                loadAndSetVisible("${discountPercentage}${view.context.getString(R.string.discount_percentage_off)}")
            }
            view.findViewById<LinearLayout>(R.id.containerViewDiscountTag).apply {
                setVisible()
            }
        } else {
            view.findViewById<TextView>(R.id.textViewDiscountTag).setGone()
            view.findViewById<LinearLayout>(R.id.containerViewDiscountTag).setGone()
        }
    }

    private fun loadImage(image: String?) {
        // A null image skips loading and shows the placeholder instead.
        val imageView = view.findViewById<ImageView>(R.id.imageViewProductImage)
        if (image == null) {
            imageView.setImageResource(R.drawable.popular_dishes_restaurant)
        }
        image?.let {
            // Requests a URL sized with IMAGE_SIZE, and the loader uses the same drawable for
            // placeholder and error as the null case does.
            val photosProduct = imageUrlProvider.getCustomPhotosWithParams(
                it,
                IMAGE_SIZE
            )
            imageView.load(photosProduct) {
                placeholder(R.drawable.popular_dishes_restaurant)
                error(R.drawable.popular_dishes_restaurant)
                onSuccess {
                    imageView.setVisible()
                }
            }
        }
    }

    private fun loadOldPrice(oldPrice: Double?) {
        if (oldPrice != null && oldPrice > 0) {
            view.findViewById<TextView>(R.id.textViewOldPrice).apply {
                // ORing adds strike-through while keeping any paint flags already set on the view.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                loadAndSetVisible((currencySymbol + oldPrice.withHundredths()))
            }
        } else {
            view.findViewById<TextView>(R.id.textViewOldPrice).setGone()
        }
    }

    private fun loadPrice(model: FeaturedProduct) {
        loadOldPrice(model.oldPrice)
        view.findViewById<TextView>(R.id.textViewPrice).apply {
            // The current price is always shown, unlike the old price, with the symbol put
            // directly before the withHundredths text.
            text = currencySymbol + model.price.withHundredths()
        }
    }

    private fun loadShopInfo(model: FeaturedProduct) {
        view.findViewById<CustomViewShopInfo>(R.id.customViewShopInfo).apply {
            // Fills the delivery_time_formatted resource with the min and max minutes in that
            // order.
            val delivery =
                view.resources.getString(R.string.delivery_time_formatted)
                    .format(model.deliveryTimeMinMinutes, model.deliveryTimeMaxMinutes)
            load(
                model.restauranteName,
                delivery,
                showExpressIcon(model),
                channel
            )
        }
    }

    // Channel 2 marks express shops
    private fun showExpressIcon(featuredProduct: FeaturedProduct) =
        featuredProduct.channels?.contains(2)

    override fun create(parent: ViewGroup): View =
        inflate(R.layout.featured_product_render, parent).apply {
            // The card switches to MATCH_PARENT only when exactly one item is set; other counts
            // keep the layout's width.
            if (quantityItems == 1) {
                findViewById<CardView>(R.id.card_container).layoutParams.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

    fun setData(
        trackingSwimlane: TrackingSwimlane,
        quantityItems: Int,
        currencySymbol: String,
        channel: Channel?,
        onClickFeaturedProduct: (data: FeaturedProductDataClick) -> Unit
    ) {
        this.trackingSwimlane = trackingSwimlane
        this.quantityItems = quantityItems
        this.currencySymbol = currencySymbol
        this.channel = channel
        this.onClickFeaturedProduct = onClickFeaturedProduct
    }

    override fun bind(view: View, model: FeaturedProduct, position: Int) {
        // Must be assigned before the load helpers below, since they read this field.
        this.view = view
        view.findViewById<TextView>(R.id.textViewProductName).text = model.title
        // The listener is replaced on every bind, so a recycled view reports its current model and
        // position.
        view.setOnClickListener {
            onClickFeaturedProduct?.invoke(getFeaturedProductDataClick(model, position))
        }
        loadDiscountTag(model.oldPrice, model.discount)
        loadPrice(model)
        loadImage(model.urlBackground)
        loadShopInfo(model)
    }
}
