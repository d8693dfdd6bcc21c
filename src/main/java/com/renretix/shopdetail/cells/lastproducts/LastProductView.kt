/*
 * Shows one product card with its name, price and an optional photo, inflated from
 * card_repeat_product. bindView fills the text and price from the model's MenuProduct, sets a tap
 * handler on the inflated view and then loads the image. getDiscountCalculated supplies the
 * discounted price to the price widget, and 0.0 stands for no discount. The image loader, currency
 * and listener are passed in on each bind rather than held by the view.
 */
package com.renretix.shopdetail.cells.lastproducts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renretix.R
import com.renretix.extensions.ContextUtils
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.shopdetail.MenuItemClickedListener
import com.renretix.utils.imageloader.ImageLoader
import kotlinx.android.synthetic.main.card_repeat_product.view.*

class LastProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val view: View?

    init {
        ContextUtils.getUiComponent(context).inject(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view = inflate(context, R.layout.card_repeat_product, this)
    }

    // The photo is shown only for products with a custom photo and a non-empty image name;
    // otherwise the image view is hidden. The image name and a width of 750 are formatted into the
    // request URL. Any exception is printed and not rethrown, so a bad image never breaks binding.
    private fun loadImage(menuProduct: MenuProduct, imageLoader: ImageLoader) {
        try {
            if (menuProduct.hasCustomPhoto() && !menuProduct.image.isNullOrEmpty()) {
                imageViewLogo.visibility = View.VISIBLE
                val PHOTO_MIN_WIDTH = 750
                imageLoader.load(
                    String.format(
                        "https://images.example/image/shop/products/%1\$s?webp=1&quality=90&width=%2\$s",
                        menuProduct.image,
                        Integer.valueOf(PHOTO_MIN_WIDTH)
                    )
                )
                    .placeholder(R.drawable.popular_dishes_restaurant)
                    .error(R.drawable.no_photo_placeholder_75)
                    .into(imageViewLogo)
            } else {
                imageViewLogo.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindView(
        viewModel: LastProductViewModel,
        imageLoader: ImageLoader,
        currency: String,
        menuItemClickedListener: MenuItemClickedListener?
    ) {
        val menuProduct = viewModel.menuProduct

        textViewName.text = menuProduct.name
        // Passes the currency, the full price, the discounted price or 0.0, and the discount flag.
        customViewPrice.loadValues(currency, menuProduct.price, getDiscountCalculated(menuProduct), menuProduct.isAppliesDiscount)

        // Each bind replaces the previous listener. Clicks report position 0 and the
        // REPEAT_PRODUCT section, whatever the card's place in the list.
        view?.setOnClickListener {
            menuItemClickedListener?.onMenuItemClicked(
                menuProduct,
                0,
                ProductClickedSection.REPEAT_PRODUCT
            )
        }
        loadImage(menuProduct, imageLoader)
    }

    // This applies only when a discount applies and is positive, and it treats the discount as a
    // percentage. For example, a price of 20.0 with a discount of 15 gives 20 − 3 = 17.0;
    // otherwise it returns 0.0.
    fun getDiscountCalculated(menuProduct: MenuProduct): Double {
        return if (menuProduct.isAppliesDiscount && menuProduct.discount > 0) {
            menuProduct.price - (menuProduct.price * menuProduct.discount / 100)
        } else {
            0.0
        }
    }
}
