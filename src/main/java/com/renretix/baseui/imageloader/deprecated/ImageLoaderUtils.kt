/*
 * Builds ImageViews for a LinearLayout and starts image loads through an ImageLoader. The short
 * addImageTo overload fills in an ImageViewConfig with fixed side padding and scale type. The full
 * overload then creates the view, applies that config and appends the view to the layout. The two
 * load helpers chain load(url).into(view), and the card helper skips a null view.
 */
package com.renretix.baseui.imageloader.deprecated

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.renretix.baseui.R
import kotlin.jvm.JvmStatic

@Deprecated(message = "bad implementation")
object ImageLoaderUtils {

    @JvmStatic
    fun addImageTo(linearLayout: LinearLayout,
                   context: Context,
                   layoutParams: ViewGroup.LayoutParams,
                   imageViewConfig: ImageViewConfig): ImageView {

        val newView = ImageView(context)
        with(newView) {
            this.layoutParams = layoutParams
            // Inside this block, left, top, right and bottom name the Padding fields rather than
            // the ImageView's own bounds, because the innermost receiver wins. setPadding still
            // resolves to the ImageView, and each resource id becomes whole pixels.
            with(imageViewConfig.padding) {
                setPadding(context.resources.getDimensionPixelSize(left),
                           context.resources.getDimensionPixelSize(top),
                           context.resources.getDimensionPixelSize(right),
                           context.resources.getDimensionPixelSize(bottom))
            }
            scaleType = imageViewConfig.scaleType
            tag = imageViewConfig.tag
        }
        // The view goes after any children the layout already holds.
        linearLayout.addView(newView)
        return newView
    }

    @JvmStatic
    fun loadCardImage(imageLoader: ImageLoader, paymentImageView: ImageView?, imageUrl: String) {
        paymentImageView?.also { imageLoader.load(imageUrl).into(it) }
    }

    @JvmStatic
    fun loadWebPayImage(imageLoader: ImageLoader, imageUrl: String, paymentImageView: ImageView) {
        imageLoader.load(imageUrl).into(paymentImageView)
    }

    @Deprecated(message = "bad implementation")
    @JvmStatic
    fun addImageTo(linearLayout: LinearLayout,
                   context: Context,
                   type: String,
                   layoutParams: ViewGroup.LayoutParams): ImageView {
        val padding = Padding(left = R.dimen.dimen_3dp, right = R.dimen.dimen_3dp)
        val scaleType = ImageView.ScaleType.FIT_CENTER
        return addImageTo(linearLayout, context, layoutParams, ImageViewConfig(type, scaleType, padding))
    }

}
