package com.renretix.baseui.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.renretix.baseui.imageloader.transformations.RoundedCornersTransformation

/**
 * Request that will be used to load a new resource using the defined parameters.
 *
 * You can use all the methods from [com.renretix.baseui.imageloader.Request] directly, or configure it using a
 * [LoadRequestBuilder].
 *
 * Basic example:
 *
 *   request
 *       .data(imageUrl)
 *       .withCrossFade()
 *       .placeholderAndError(R.drawable.image_placeholder)
 *       .target(imageView)
 *
 * Builder example:
 *
 *   request.load(imageUrl) {
 *     withRoundedCorners(R.dimen.corner_radius_md)
 *     placeholder(R.drawable.image_placeholder)
 *     error(R.drawable.image_error)
 *     withCrossFade()
 *     target(imageView)
 *   }
 */
@SuppressWarnings("TooManyFunctions")
abstract class Request(
    private val context: Context
) {

    /**
     * Configures this request using the options set in the given builder.
     */
    abstract fun build(builder: LoadRequestBuilder.() -> Unit = {}): Request

    abstract fun cancelLoad()

    abstract fun <T> data(param: T): Request

    abstract fun error(@DrawableRes resourceId: Int): Request

    abstract fun error(drawable: Drawable): Request

    abstract fun load()

    abstract fun placeholder(@DrawableRes resourceId: Int): Request

    abstract fun placeholder(drawable: Drawable): Request

    abstract fun target(imageView: ImageView)

    abstract fun transform(transformation: Transformation): Request

    abstract fun withCrossFade(): Request

    abstract fun withRoundedCorners(@DimenRes cornerRadius: Int): Request

    /**
     * Uses the same drawable resource as placeholder and as error.
     */
    fun placeholderAndError(@DrawableRes resourceId: Int): Request {
        // The same drawable ID is passed to both, applied on whatever Request placeholder returns.
        return placeholder(resourceId).error(resourceId)
    }

    /**
     * Rounds the corners using the radius of the given dimen resource, converted to pixels.
     */
    fun rounded(@DimenRes radiusDimen: Int): Request {
        // The dimen is converted to whole pixels for the current density, e.g. 4dp at density 2.0
        // gives 8 px.
        val dimensionPixelSize = context.resources.getDimensionPixelSize(radiusDimen)
        return transform(RoundedCornersTransformation(dimensionPixelSize, 0))
    }
}

/**
 * Load the requested data using the options set in the builder.
 *
 * ```
 * request.load(imageUrl) {
 *     placeholder(placeholderDrawable)
 *     withCrossFade()
 * }
 * ```
 */
fun <T> Request.load(
    param: T,
    builder: LoadRequestBuilder.() -> Unit = {}
) {
    // Data and options are set before load() runs, so the load uses them all. load() is called on
    // this receiver, not on the Request returned by build.
    data(param).build(builder)
    load()
}
