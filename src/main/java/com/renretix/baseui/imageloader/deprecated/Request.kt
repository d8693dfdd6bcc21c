/*
 * Declares a chained image-request builder: choose a source with load, add options that each
 * return a Request, then finish with into() or stop with cancelLoad().
 */
package com.renretix.baseui.imageloader.deprecated

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File

@Deprecated(message = "Old version")
abstract class Request(private val context: Context) {
    abstract fun cancelLoad(imageView: ImageView): Unit
    abstract fun load(string: String): Request
    abstract fun load(uri: Uri): Request
    abstract fun load(file: File): Request
    abstract fun load(resourceId: Int): Request
    abstract fun withCrossFade(): Request
    abstract fun placeholder(drawable: Drawable): Request
    abstract fun placeholder(@DrawableRes resourceId: Int): Request
    /**
     * Uses one drawable resource both while loading and when loading fails.
     */
    fun placeholderAndError(@DrawableRes resourceId: Int): Request {
        return placeholder(resourceId).error(resourceId)
    }
    abstract fun error(@DrawableRes resourceId: Int): Request
    abstract fun withRoundedCorners(@DimenRes cornerRadius: Int): Request
    /**
     * A call with only cornerRadius picks the one-argument overload above, because Kotlin prefers
     * the candidate that needs no default values. These defaults apply only when a caller passes
     * margin or cornerType.
     */
    abstract fun withRoundedCorners(@DimenRes cornerRadius: Int,
                                    @DimenRes margin: Int = 0,
                                    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL): Request
    abstract fun callback(callback: Callback): Request
    abstract fun transform(transformation: Transformation) : Request
    abstract fun into(imageView: ImageView): Unit
    abstract fun into(target: Target): Unit
}
