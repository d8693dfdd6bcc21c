/*
 * Draws one featured product card in a horizontal shelf and reports taps on it over the shared
 * RxBus. bindView stores the position and swimlane, then, for a non-null product, wires the
 * listeners, fills the text and discount, and starts the image load. On a tap, onTouch records the
 * zone first; the click listener then builds the event from that zone, the stored position and
 * swimlane, and the discount tracking string computed during binding.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproductshelves

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renretix.R
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct.ClickFPEvent
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct.DiscountTrackEnum
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.repository.ResourceProvider
import com.renretix.services.core.RxBus
import com.renretix.utils.imageloader.ImageLoader

import java.text.DecimalFormat

@Deprecated(level = DeprecationLevel.WARNING, message = "remove after ab test from new layout")
class FeatureProductShelvesItemViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val count: Int,
    private val currencySymbol: String,
    private val vertical: Vertical?,
    private val featureProductNewLayout: Boolean
) : SwimlaneViewHolder<FeaturedProduct>(itemView), View.OnTouchListener {
    /**
     * Assigned only by bindView with a non-null product; the getter and helpers below read it, so
     * they must not run before the first such bind.
     */
    private lateinit var featuredProduct: FeaturedProduct

    private var currentPosition = 0
    /**
     * Null until the first touch; each touch overwrites it, so a click reports the zone of the
     * latest touch.
     */
    private var touchedZone: String? = null
    private var discountTrack: String? = null
    private lateinit var swimlane: TrackingSwimlane

    /**
     * Promotions for which isPromotion is true go through the formatted string resource; any other
     * promotion text is shown unchanged, and a null promotion becomes an empty string.
     */
    private val textDiscount: String
        private get() = if (featuredProduct.isPromotion()) {
            ResourceProvider.getResource().getString(R.string.featured_product_discount, featuredProduct.promotion)
        } else {
            featuredProduct.promotion ?: ""
        }

    /**
     * Runs on every bind with a product, so the listeners are set again each time the holder is
     * reused; the click reads the fields when it fires, not when it was set.
     */
    private fun initViewStates() {
        itemView.findViewById<LinearLayout>(R.id.featuredProductItem)
            .setOnTouchListener(this)
        itemView.findViewById<LinearLayout>(R.id.featuredProductItem)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val event = ClickFPEvent(
                        featuredProduct,
                        count,
                        currentPosition,
                        touchedZone,
                        discountTrack
                    )
                    // swimlane is lateinit, so a click must come after at least one bindView.
                    event.trackingSwimlane = swimlane
                    RxBus.getInstance().send(event)
                }
            })
        // With more than MINIMUM_OFFSET items, e.g. a count of 4, the new layout gives each card a
        // fixed 164dp width and equal left and bottom margins.
        if (featureProductNewLayout && count > MINIMUM_OFFSET) {
            val itemWidth = this.itemView.context.resources
                .getDimension(R.dimen.dimen_164dp).toInt()
            val params = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                this.itemView.context.resources
                    .getDimension(R.dimen.margin_one_standardization).toInt(),
                0, 0,
                this.itemView.context.resources
                    .getDimension(R.dimen.margin_one_standardization).toInt()
            )
            val linearLayout = itemView.findViewById<LinearLayout>(R.id.featuredProductItem)
            linearLayout.layoutParams = params
        }
    }

    private fun loadImage() {
        // Organic and slot products are served from the product image path
        val urlImage: String = if (featuredProduct.isOrganic || featuredProduct.supportsSlots) {
            String.format(
                "https://images.foodcdn.example/image/catalog/products/%1\$s?webp=1&quality=90&width=%2\$s",
                featuredProduct.urlBackground,
                IMAGE_WIDTH_PIXELS
            )
        } else {
            String.format(
                "https://images.foodcdn.example/" +
                    "image/catalog/featured-products/%1\$s?webp=1&quality=90&width=%2\$s",
                featuredProduct.urlBackground,
                IMAGE_WIDTH_PIXELS
            )
        }
        val placeholderResId: Int
        val businessType = vertical?.businessType
        // A null vertical or an unmatched business type falls through to the restaurants
        // placeholder.
        placeholderResId = if (businessType == BusinessType.GROCERIES.value) {
            R.drawable.layout_2_3_market
        } else if (businessType == BusinessType.PHARMACY.value) {
            R.drawable.layout_2_3_pharma
        } else {
            R.drawable.layout_2_3_restaurants
        }
        // The placeholder shows while the image loads, and the no-photo drawable replaces it if
        // the request fails.
        val imageRequest = imageLoader.load(urlImage)
            .placeholder(placeholderResId)
            .error(R.drawable.no_photo_placeholder)
        imageRequest.into(itemView.findViewById<ImageView>(R.id.productImage))
    }

    private fun setData() {
        itemView.findViewById<TextView>(R.id.productShop)
            .text = featuredProduct.restauranteName
        itemView.findViewById<TextView>(R.id.productName)
            .text = featuredProduct.title
        // Up to two decimals with no trailing zeros: 12.5 gives "12.5", 3.0 gives "3" and 2.456
        // gives "2.46", each prefixed by the currency symbol.
        val decimalFormat = DecimalFormat("#.##")
        val price = currencySymbol + decimalFormat.format(featuredProduct.price)
        itemView.findViewById<TextView>(R.id.productPrice)
            .text = price
        setDiscount()
    }

    private fun setDiscount() {
        val hasDiscount = !featuredProduct.promotion.isNullOrEmpty()
        setTrackingDiscount(hasDiscount)
        // The new layout hides the shop name on every card, with or without a discount.
        if (featureProductNewLayout) {
            itemView.findViewById<TextView>(R.id.productShop)
                .visibility = View.GONE
        }
        if (hasDiscount) {
            itemView.findViewById<TextView>(R.id.productPrice)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.discount_color))
            itemView.findViewById<TextView>(R.id.textDiscount)
                .text = textDiscount
            itemView.findViewById<FrameLayout>(R.id.layoutDiscount)
                .visibility = View.VISIBLE
            // This runs after initViewStates, so for a discounted card in a shelf of more than
            // MINIMUM_OFFSET items it replaces the margins set there with a bottom margin alone.
            if (count > MINIMUM_OFFSET) {
                val linearLayout = itemView.findViewById<LinearLayout>(R.id.featuredProductItem)
                val marginLayoutParams = linearLayout.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.setMargins(
                    0, 0,
                    0, itemView.context.resources
                        .getDimension(R.dimen.margin_two_standardization).toInt()
                )
            }
        } else {
            itemView.findViewById<TextView>(R.id.productPrice)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.primary))
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            itemView.findViewById<FrameLayout>(R.id.layoutDiscount)
                .visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the tracking value as a DiscountTrackEnum prefix followed by the raw promotion text,
     * using the percent prefix when isPromotion is true and the free-text prefix otherwise;
     * without a promotion, the FALSE value alone is used.
     */
    private fun setTrackingDiscount(promotion: Boolean) {
        discountTrack = if (promotion) {
            if (featuredProduct.isPromotion()) {
                DiscountTrackEnum.PERCENT.disc + featuredProduct.promotion
            } else {
                DiscountTrackEnum.FREE_TEXT.disc + featuredProduct.promotion
            }
        } else {
            DiscountTrackEnum.FALSE.disc
        }
    }

    // Records which part of the card was touched for click tracking
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val imageBounds = Rect()
        val nameBounds = Rect()
        itemView.findViewById<ImageView>(R.id.productImage)
            .getHitRect(imageBounds)
        itemView.findViewById<TextView>(R.id.productName)
            .getHitRect(nameBounds)
        // The image is tested first, so a point inside both bounds counts as the image; a point
        // outside both counts as the info card.
        touchedZone = if (imageBounds.contains(x, y)) {
            IMAGE
        } else if (nameBounds.contains(x, y)) {
            NAME
        } else {
            INFO_CARD
        }
        // Returning false leaves the touch unconsumed, so the click listener still fires after
        // touchedZone has been set.
        return false
    }

    override fun bindView(
        featuredProduct: FeaturedProduct?,
        position: Int,
        swimlane: TrackingSwimlane
    ) {
        currentPosition = position
        this.swimlane = swimlane
        // A null product updates only the position and swimlane; the views keep whatever the
        // previous bind drew.
        if (featuredProduct != null) {
            this.featuredProduct = featuredProduct
            initViewStates()
            setData()
            loadImage()
        }
    }

    companion object {
        private const val IMAGE_WIDTH_PIXELS = 200
        private const val MINIMUM_OFFSET = 3
        private const val IMAGE = "image"
        private const val NAME = "name"
        private const val INFO_CARD = "infocard"
    }
}
