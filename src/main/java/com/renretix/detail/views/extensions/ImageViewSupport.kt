/*
 * Wraps the base UI load extension in a static method for loading ImageView images.
 */
package com.renretix.detail.views.extensions

import android.widget.ImageView
import com.renretix.baseui.extensions.load
import kotlin.jvm.JvmStatic

object ImageViewSupport {
    @JvmStatic
    fun loadImage(image: ImageView, url: String) {
        image.load(url)
    }
}
