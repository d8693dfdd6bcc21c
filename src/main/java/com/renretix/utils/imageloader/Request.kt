/*
 * Declares a fluent image-request builder. Configuration methods return a Request so that calls
 * chain, a load overload picks the source, and into or cancelLoad ends the chain against a Target
 * or an ImageView.
 */
package com.renretix.utils.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.renretix.baseui.imageloader.Transformation
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@Deprecated("base-ui")
abstract class Request(private val context: Context) {

    abstract fun placeholder(@DrawableRes resourceId: Int): Request

    abstract fun placeholder(drawable: Drawable): Request

    /**
     * Uses one drawable for both states by calling error on the Request that placeholder returns.
     */
    fun placeholderAndError(@DrawableRes resourceId: Int): Request = placeholder(resourceId).error(resourceId)

    abstract fun error(@DrawableRes resourceId: Int): Request

    abstract fun load(string: String): Request

    /**
     * The defaults round all corners with no margin; because a separate single-argument overload
     * exists, a call with only cornerRadius resolves to it and not to these defaults.
     */
    abstract fun withRoundedCorners(
        @DimenRes cornerRadius: Int,
        @DimenRes margin: Int = 0,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ): Request

    abstract fun withRoundedCorners(@DimenRes cornerRadius: Int): Request

    abstract fun transform(transformation: Transformation): Request

    abstract fun withCrossFade(): Request

    abstract fun load(resourceId: Int): Request

    abstract fun cancelLoad(imageView: ImageView)

    abstract fun load(file: File): Request

    abstract fun load(uri: Uri): Request

    abstract fun callback(callback: Any): Request

    abstract fun into(target: Target)

    abstract fun into(imageView: ImageView)
}
