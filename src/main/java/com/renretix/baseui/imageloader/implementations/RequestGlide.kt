/*
 * Implements Request on top of Glide's generated API. A load starts with data(), which creates a
 * fresh GlideRequest that the option methods then wrap. build() runs a LoadRequestBuilder block
 * and replays its fields through those same option methods, so data() has to come first. load()
 * attaches a listener and sends the request into the target ImageView. Each option and load() use
 * a safe call on request, so without data() they do nothing.
 */
package com.renretix.baseui.imageloader.implementations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renretix.baseui.imageloader.LoadRequestBuilder
import com.renretix.baseui.imageloader.Request
import com.renretix.baseui.imageloader.Transformation
import java.security.MessageDigest

class RequestGlide(private val context: Context) : Request(context) {

    private var request: GlideRequest<Drawable>? = null
    // The last custom transformation, kept so that rounding the corners applies it too.
    private var transformation: BitmapTransformation? = null
    /**
     * Must be set through target() or build() before load() or cancelLoad(), or the lateinit
     * access throws.
     */
    private lateinit var target: ImageView
    private val glide: GlideRequests = GlideApp.with(context)
    /**
     * Created once and never replaced here, so successive build() blocks act on the same builder.
     */
    private var loadRequest = LoadRequestBuilder()

    private fun listener(): RequestListener<Drawable> {
        // Passes each outcome to loadRequest, and both callbacks return false so Glide still
        // updates the target as usual.
        return object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                loadRequest.onError()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                loadRequest.onSuccess(resource)
                return false
            }
        }
    }

    override fun build(builder: LoadRequestBuilder.() -> Unit): Request {
        loadRequest.builder()
        loadRequest.target?.let { target = it }
        loadRequest.placeholderResId?.let { placeholder(it) }
        loadRequest.placeholderDrawable?.let { placeholder(it) }
        loadRequest.errorDrawable?.let { error(it) }
        loadRequest.errorResId?.let { error(it) }
        // The custom transformation goes before rounded corners because withRoundedCorners reads
        // the stored transformation to combine them.
        loadRequest.transformation?.let { transform(it) }
        if (loadRequest.crossFade) {
            withCrossFade()
        }
        loadRequest.cornerRadius?.let { withRoundedCorners(it) }
        return this
    }

    override fun cancelLoad() {
        glide.clear(target)
    }

    override fun <T> data(param: T): Request {
        request = glide.load(param)
        // Clears the previous load's transformation so rounded corners on this request do not
        // bring it back.
        transformation = null
        return this
    }

    override fun error(resourceId: Int): Request {
        request = request?.error(resourceId)
        return this
    }

    override fun load() {
        request?.listener(listener())?.into(target)
    }

    override fun placeholder(resourceId: Int): Request {
        request = request?.placeholder(resourceId)
        return this
    }

    override fun target(imageView: ImageView) {
        target = imageView
    }

    override fun transform(transformation: Transformation): Request {
        // Wraps the app's Transformation as a Glide BitmapTransformation, ignoring the pool and
        // output size.
        request = request?.transform( object : BitmapTransformation() {
            override fun transform(
                    pool: BitmapPool,
                    toTransform: Bitmap,
                    outWidth: Int,
                    outHeight: Int
            ) = transformation.transform(toTransform)

            // Feeds the transformation's id into the disk cache key, so results with different ids
            // are cached apart.
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                messageDigest.update(transformation.id.toByteArray())
            }
        }.also { this.transformation = it })
        return this
    }

    override fun withCrossFade(): Request {
        request = request?.transition(DrawableTransitionOptions.withCrossFade())
        return this
    }

    // The radius comes from the cornerRadius dimension resource.
    override fun withRoundedCorners(@DimenRes cornerRadius: Int): Request {
        // Applying a transform list replaces earlier transforms, so the stored custom one is
        // listed first. For example, a custom transformation with a 12.7px dimension gives
        // [custom, RoundedCorners(12)], while without one listOfNotNull drops the null and leaves
        // [RoundedCorners(12)].
        val options = RequestOptions().transforms(*listOfNotNull(transformation, RoundedCorners(context.resources.getDimension(cornerRadius).toInt())).toTypedArray())
        request = request?.apply(options)
        return this
    }

    override fun error(drawable: Drawable): Request {
        request = request?.error(drawable)
        return this
    }

    override fun placeholder(drawable: Drawable): Request {
        request = request?.placeholder(drawable)
        return this
    }
}
