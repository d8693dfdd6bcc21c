/*
 * Binds a popular-product card: each call to bindView fills in the description, the price labels,
 * the name, a click handler and a remote product image. The layout is inflated into this
 * FrameLayout when the view is built, and every later step looks its children up by id, so
 * bindView must come after construction. applyDiscount chooses between a single price and a
 * struck-through original beside a discounted price, then hands both labels to the
 * subsidized-product helper. loadImage builds the image URL, picks a placeholder by business type
 * and fades the image in through callback once loading succeeds.
 */
package com.renretix.shopdetail.cells.populardishes

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renretix.R
import com.renretix.baseui.extensions.load
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.extensions.ContextUtils
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.tracking.ShopDetailSwimlaneTypes
import com.renretix.shopdetail.MenuItemClickedListener
import com.renretix.shopdetail.SubsidizedProductUtils
import com.renretix.utils.imageloader.Callback

import java.text.DecimalFormat

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Custom view that shows a popular product.
 */

class PopularDishesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Fills the width slot of the image URL in loadImage, so every image is requested at 750 wide.
     */
    private val HEADER_SIZE = 750
    /**
     * Resolved lazily through Koin on first use, which is inside applyDiscount.
     */
    private val subsidizedProductUtils by inject<SubsidizedProductUtils>()
    private var view: View?
    init {
        ContextUtils.getUiComponent(context).inject(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With a non-null root, View.inflate returns that root, so view refers to this card itself
        // and the click listener set in bindView covers the whole card.
        view = View.inflate(context, R.layout.popular_dishes_view, this)
    }

    /**
     * Works out the price labels. Example: price 20 with discount 25 gives 20 - 20 * 25 / 100 =
     * 15, so the main label reads "€15" and the struck-through label reads "€20" when currency is
     * "€".
     */
    private fun applyDiscount(menuProduct: MenuProduct,
                              currency: String?, fontsUtil: FontsUtil) {
        val colorEnable = ContextCompat.getColor(context, R.color.primary)
        val colorDisable = ContextCompat.getColor(context, R.color.turquoise_text)
        // The pattern "0.##" drops trailing zeros and keeps at most two decimals, so 15.0 prints
        // as "15" and 12.5 prints as "12.5".
        val df = DecimalFormat("0.##")
        var priceDiscount = 0.0
        if (menuProduct.isAppliesDiscount) {
            priceDiscount = (menuProduct.price - menuProduct.price * menuProduct.discount / 100)
        }
        val price = menuProduct.price
        var priceDiscountString: String = df.format(priceDiscount)
        val priceString: String = df.format(price)
        // currency is joined as a prefix with no space; a null currency becomes the text "null".
        priceDiscountString = "$currency$priceDiscountString"
        val priceStringTemp = "$currency$priceString"
        // The discounted layout appears only when a discount applies and it changes the price, so
        // a discount of 0 (15 equal to 15) falls through to the plain-price branch.
        if (menuProduct.price != priceDiscount && menuProduct.isAppliesDiscount) {
            findViewById<TextView>(R.id.textViewPriceDiscount).visibility = VISIBLE
            fontsUtil.setTypefaceBold(findViewById<TextView>(R.id.textViewPrice))
            findViewById<TextView>(R.id.textViewPriceDiscount).setText(priceStringTemp)
            // The strike-through flag is ORed into the existing paint flags, so other flags on
            // that label stay set.
            findViewById<TextView>(R.id.textViewPriceDiscount).setPaintFlags(findViewById<TextView>(R.id.textViewPriceDiscount).getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            findViewById<TextView>(R.id.textViewPriceDiscount).setVisibility(VISIBLE)
            findViewById<TextView>(R.id.textViewPrice).setText(priceDiscountString)
            findViewById<TextView>(R.id.textViewPrice).setTextColor(colorDisable)
            findViewById<TextView>(R.id.textViewPrice).setVisibility(VISIBLE)
        } else {
            findViewById<TextView>(R.id.textViewPrice).setVisibility(VISIBLE)
            findViewById<TextView>(R.id.textViewPrice).setText(priceStringTemp)
            findViewById<TextView>(R.id.textViewPrice).setTextColor(colorEnable)
            findViewById<TextView>(R.id.textViewPriceDiscount).setVisibility(GONE)
        }
        // Runs after either branch on the same two labels, so anything it sets on them overrides
        // the values set above.
        subsidizedProductUtils.setSubsidizedProductView(menuProduct, findViewById<TextView>(R.id.textViewPrice), findViewById<TextView>(R.id.textViewPriceDiscount), currency, fontsUtil
        )
    }

    /**
     * The getter builds a new Callback object on every access.
     */
    internal val callback: Callback
        get() = object : Callback {
            override fun onSuccess() {
                val fadeIn = AlphaAnimation(0f, 1f)
                fadeIn.setDuration(1000)
                fadeIn.startOffset = 0
                // fillAfter keeps the image fully opaque once the 1000 ms fade ends.
                fadeIn.fillAfter = true
                findViewById<ImageView>(R.id.productImage).startAnimation(fadeIn)
            }
        }

    private fun loadImage(menuProduct: MenuProduct, businessType: BusinessType?) {
        try {
            // %1$s takes the product image name and %2$s takes HEADER_SIZE.
            var url = "https://images.example/image/shop/products/%1\$s?webp=1&quality=90&width=%2\$s"
            url = String.format(url, menuProduct.getImage(), HEADER_SIZE)
            if (businessType != null) {
                when (businessType) {
                    // RESTAURANT and DRINKS share the restaurant placeholder; every branch uses
                    // the same error drawable and the same fade-in on success.
                    BusinessType.RESTAURANT, BusinessType.DRINKS -> findViewById<ImageView>(R.id.productImage).load(url) {
                        placeholder(R.drawable.popular_dishes_restaurant)
                        error(R.drawable.no_photo_placeholder_75)
                        onSuccess {
                            callback.onSuccess()
                        }
                    }
                    BusinessType.GROCERIES -> findViewById<ImageView>(R.id.productImage).load(url) {
                        placeholder(R.drawable.popular_dishes_market)
                        error(R.drawable.no_photo_placeholder_75)
                        onSuccess {
                            callback.onSuccess()
                        }
                    }
                    BusinessType.PHARMACY -> findViewById<ImageView>(R.id.productImage).load(url) {
                        placeholder(R.drawable.popular_dishes_pharma)
                        error(R.drawable.no_photo_placeholder_75)
                        onSuccess {
                            callback.onSuccess()
                        }
                    }
                    else -> findViewById<ImageView>(R.id.productImage).load(url) {
                        placeholder(R.drawable.popular_dishes_restaurant)
                        error(R.drawable.no_photo_placeholder_75)
                        onSuccess {
                            callback.onSuccess()
                        }
                    }
                }
            } else {
                findViewById<ImageView>(R.id.productImage).load(url) {
                    placeholder(R.drawable.popular_dishes_restaurant)
                    error(R.drawable.no_photo_placeholder_75)
                    onSuccess {
                        callback.onSuccess()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bind the model with the information
     *
     * @param viewModel model that contains the information of the product
     * @param currency is the currency
     * @param businessType selects the image placeholder
     * @param fontsUtil is to get the fonts
     * @param menuItemClickedListener is to get the callback
     */
    fun bindView(viewModel: PopularDishesViewModel, currency: String?, businessType: BusinessType?, fontsUtil: FontsUtil, menuItemClickedListener: MenuItemClickedListener?) {
        val menuProduct: MenuProduct = viewModel.menuProduct

        // Both null and empty descriptions hide the label, so a recycled card never shows an
        // earlier product's text.
        if (menuProduct.description != null && menuProduct.description != "") {
            findViewById<TextView>(R.id.productDescription).visibility = VISIBLE
            findViewById<TextView>(R.id.productDescription).setText(menuProduct.description)
        } else {
            findViewById<TextView>(R.id.productDescription).visibility = GONE
        }
        // Prices are bound before the name, the listener and the image; the image load is started
        // last.
        applyDiscount(menuProduct, currency, fontsUtil)
        findViewById<TextView>(R.id.productName).setText(menuProduct.getName())
        // The click reports the product id with the WIDGET section and HIGHLIGHTEDPRODUCTS
        // swimlane; if the listener is null, taps do nothing.
        view?.setOnClickListener { menuItemClickedListener?.onMenuItemClicked(menuProduct.id, ProductClickedSection.WIDGET, ShopDetailSwimlaneTypes.HIGHLIGHTEDPRODUCTS) }
        loadImage(menuProduct, businessType)
    }
}
