/*
 * Inflates the groceries card layout into itself once, at construction. bind then fills the logo,
 * the open or closed text, the payment or delivery info and the heart from a ShopUiModel, and
 * keeps that model. setOnFavourite adds a heart listener that reads the kept model at tap time, so
 * it can be set before or after bind. Taps before the first bind are ignored.
 */
package com.renretix.shoplist.cells.shopcategory.shopcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.R
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.PaymentMethodInfoType
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.ShopUiModel
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.getPaymentInfo
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.imageUrl
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.setIcon
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.java.KoinJavaComponent

/**
 * The card of a groceries shop: logo, open or closed, what it takes as payment (or its delivery
 * time) and the heart.
 */
class ShopCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shop: ShopUiModel? = null
    private val imageUrlProvider: ImageUrlProvider = KoinJavaComponent.get(ImageUrlProvider::class.java)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_shop_card_groceries, this, true)
    }

    fun bind(shop: ShopUiModel) {
        this.shop = shop
        // The image path is appended to the S3 base URL as is, with no separator added.
        findViewById<ImageView>(R.id.shop_card_logo).imageUrl(imageUrlProvider.getS3BaseUrlImage() + shop.image, R.drawable.no_photo_placeholder)
        findViewById<TextView>(R.id.shop_card_status).setText(if (shop.status.isClose()) R.string.shoplist_shop_closed else R.string.shoplist_shop_open)
        val paymentInfo = shop.getPaymentInfo()
        findViewById<TextView>(R.id.shop_card_info).text = paymentInfo.textInfo
        findViewById<LinearLayout>(R.id.shop_card_payment_icons).apply {
            // Clearing the icon row for the other types drops icons left over from an earlier
            // bind.
            if (paymentInfo.type == PaymentMethodInfoType.ICONS) setIcon(paymentInfo.icons) else removeAllViews()
        }
        findViewById<ImageView>(R.id.shop_card_favourite).isSelected = shop.isFavorite
    }

    fun setOnFavourite(onFavourite: (Long, Boolean) -> Unit) {
        findViewById<ImageView>(R.id.shop_card_favourite).setOnClickListener { heart ->
            val current = shop ?: return@setOnClickListener
            // The heart flips first and the callback gets the new state, so tapping an unselected
            // heart calls onFavourite(id, true). shop.isFavorite is not updated, so the next bind
            // shows whatever the model then holds.
            heart.isSelected = !heart.isSelected
            onFavourite(current.id, heart.isSelected)
        }
    }
}
