/*
 * ImageView helpers that send image loading through a Request loader, plus data-binding adapters
 * that map XML attributes onto the loader's options.
 */
package com.renretix.baseui.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.renretix.baseui.imageloader.LoadRequestBuilder
import com.renretix.baseui.imageloader.Request
import com.renretix.baseui.imageloader.load
import com.renretix.baseui.imageloader.implementations.RequestGlide
import com.renretix.baseui.models.ImageResource

/**
 * Sentinel meaning no drawable was given, so that option stays unset.
 */
private const val DEFAULT_VALUE_RESOURCE = -1

fun <T> ImageView.load(parameter: T, imageLoader: Request = RequestGlide(context), builder: LoadRequestBuilder.() -> Unit = {}) {
    val imageView = this
    // The target is set before the caller's builder runs, so the builder's settings come after it.
    imageLoader.load(parameter) {
        target(imageView)
        builder()
    }
}

@BindingAdapter(value = ["url", "placeHolder", "error"])
fun ImageView.setImage(url: String?, @DrawableRes placeHolder: Int = DEFAULT_VALUE_RESOURCE, @DrawableRes error: Int = DEFAULT_VALUE_RESOURCE) {
    this.load(url) {
        if (placeHolder != DEFAULT_VALUE_RESOURCE) {
            placeholder(placeHolder)
        }

        if (error != DEFAULT_VALUE_RESOURCE) {
            error(error)
        }
    }
}

@BindingAdapter("imageResource")
fun ImageView.setImageResource(imageResource: ImageResource?) {
    // A null resource leaves the view unchanged.
    imageResource?.let {
        setImage(it.url, it.placeholder, it.error)
    }
}

@BindingAdapter("image")
fun ImageView.setImage(@DrawableRes resource: Int) {
    // Members win over extensions, so this calls the platform ImageView method and skips the
    // loader.
    this.setImageResource(resource)
}
