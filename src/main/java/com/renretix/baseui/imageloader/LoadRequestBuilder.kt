package com.renretix.baseui.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * Holds the options of a [Request] and is meant to be configured through [Request.build] or the `load` extension.
 * Example:
 *
 * ```
 * request.load(url) {
 *     placeholder(placeholderDrawable)
 *     target(imageView)
 *     withRoundedCorners(R.dimen.corner_radius)
 * }
 * ```
 */
@SuppressWarnings("TooManyFunctions")
class LoadRequestBuilder {
    /**
     * Each placeholder has a resource-ID field and a Drawable field. Setting one never clears the
     * other, so both can be set at once; the Request reading this builder decides which applies.
     */
    @DrawableRes
    var placeholderResId: Int? = null
    var placeholderDrawable: Drawable? = null
    var crossFade: Boolean = false
    var target: ImageView? = null
    var transformation: Transformation? = null
    var errorDrawable: Drawable? = null
    /**
     * The callbacks default to no-op lambdas, so they can be invoked without a null check when the
     * caller never sets them.
     */
    var onSuccess: (drawable: Drawable) -> Unit = {}
    var onError: () -> Unit = {}

    /**
     * As with the placeholder, errorResId and errorDrawable are independent and may both be set.
     */
    @DrawableRes
    var errorResId: Int? = null

    /**
     * This holds a dimen resource ID, not a pixel value. It has to be resolved against resources
     * before it can be used as a radius.
     */
    @DimenRes
    var cornerRadius: Int? = null

    /**
     * Specify the placeholder to be used while loading the image.
     * @param placeholderResId the placeholder should be provided as a Resource ID.
     */
    fun placeholder(@DrawableRes placeholderResId: Int): LoadRequestBuilder {
        this.placeholderResId = placeholderResId
        return this
    }

    /**
     * Specify the placeholder to be used while loading the image.
     * @param placeholderDrawable the placeholder should be provided as a Drawable.
     */
    fun placeholder(placeholderDrawable: Drawable): LoadRequestBuilder {
        this.placeholderDrawable = placeholderDrawable
        return this
    }

    /**
     * Specify the target ImageView to display the result of the request.
     */
    fun target(target: ImageView): LoadRequestBuilder {
        this.target = target
        return this
    }

    /**
     * Cross fade the result of a load from the placeholder to the result drawable.
     */
    fun withCrossFade(): LoadRequestBuilder {
        crossFade = true
        return this
    }

    /**
     * Transform the resultant image in a custom shape.
     * @param transformation the Transformation interface to be used to transform the image
     *
     * You can create your own transformation extending the Transformation interface.
     */
    fun transform(transformation: Transformation): LoadRequestBuilder {
        this.transformation = transformation
        return this
    }

    /**
     * Show the result with rounded corners in the target.
     * @param cornerRadius the rounded corner radius should be provided as a dimen Resource ID
     */
    fun withRoundedCorners(@DimenRes cornerRadius: Int): LoadRequestBuilder {
        this.cornerRadius = cornerRadius
        return this
    }

    /**
     * Show an Error Drawable in the case of load error.
     * @param errorResId a resource id from a drawable that will be shown as an error response.
     */
    fun error(@DrawableRes errorResId: Int): LoadRequestBuilder {
        this.errorResId = errorResId
        return this
    }

    /**
     * Show an Error Drawable in the case of load error.
     * @param errorDrawable a valid drawable that will be shown as an error response.
     */
    fun error(errorDrawable: Drawable): LoadRequestBuilder {
        this.errorDrawable = errorDrawable
        return this
    }

    /**
     * Parameter to use to add some callbacks to do something after the load is completed.
     */
    fun onSuccess(onSuccess: (drawable: Drawable) -> Unit) {
        // This returns Unit rather than the builder, so it cannot be chained. Calling it again
        // replaces the previous callback.
        this.onSuccess = onSuccess
    }

    /**
     * Parameter to use to do some actions if something goes wrong.
     */
    fun onError(onError: () -> Unit) {
        this.onError = onError
    }
}
