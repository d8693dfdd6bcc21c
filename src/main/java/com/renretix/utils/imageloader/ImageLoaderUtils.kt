/*
 * Helpers for payment-method images. One builds a padded, centre-fit ImageView tagged with a type
 * string and appends it to a LinearLayout. The other two pass fixed remote addresses to an
 * ImageLoader, which loads them into a view. The ImageView that addImageTo returns can go straight
 * to the load helpers.
 */
package com.renretix.utils.imageloader

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.renretix.R

@Deprecated("using class from home module")
object ImageLoaderUtils {

    @JvmStatic
    fun addImageTo(linearLayout: LinearLayout, context: Context, type: String, layoutParams: ViewGroup.LayoutParams): ImageView {
        // Padding is the 3dp dimension on the left and right and none at the top and bottom; the
        // tag lets callers find the view later by its type.
        val imageView = ImageView(context)
        imageView.run {
            this.layoutParams = layoutParams
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.dimen_3dp),
                context.resources.getDimensionPixelSize(R.dimen.dimen_0dp),
                context.resources.getDimensionPixelSize(R.dimen.dimen_3dp),
                context.resources.getDimensionPixelSize(R.dimen.dimen_0dp)
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            tag = type
        }

        linearLayout.addView(imageView)
        return imageView
    }

    @JvmStatic
    fun loadCardImage(imageLoader: ImageLoader, paymentImageView: ImageView?, imageUrl: String) {
        // The card address is the profile base with imageUrl appended as given, with no separator
        // or encoding added; a null view skips the load.
        val encodedImageUrl = CARD_IMG_DOMAIN + imageUrl
        paymentImageView?.let {
            imageLoader
                .load(encodedImageUrl)
                .into(it)
        }
    }

    @JvmStatic
    fun loadWebPayImage(imageLoader: ImageLoader, paymentImageView: ImageView) {
        val encodedImageUrl = String.format(WEBPAY_IMG_URL)
        imageLoader
            .load(encodedImageUrl)
            .into(paymentImageView)
    }

    private const val WEBPAY_IMG_URL =
        "https://images.taltedex.io/image-nocache/renretix/payment-methods/online-payments/checkout/pay-webpay-and.png"
    private const val CARD_IMG_DOMAIN = "https://images.taltedex.io/image/renretix/payment-methods/online-payments/profile/"
}
