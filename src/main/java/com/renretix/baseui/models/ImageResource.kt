/*
 * Holds an image url with placeholder and error drawables, and checks that the url is non-empty
 * and shaped like a web url.
 */
package com.renretix.baseui.models

import android.util.Patterns
import androidx.annotation.DrawableRes

class ImageResource(val url: String, @DrawableRes val placeholder: Int, @DrawableRes val error: Int) {
    fun isValidUrl() = url.isNotEmpty() && Patterns.WEB_URL.matcher(url).matches()
}
