/*
 * Data binding adapters that let layouts set an image resource, load an image from a URL through
 * Coil's default loader, tint a TextView's compound drawables and switch visibility.
 */
package com.renretix.review.view.adapter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.LoadRequestBuilder

@BindingAdapter("imageResource")
public fun ImageView.bindImage(resourceId: Int) {
    this.setImageResource(resourceId)
}

@BindingAdapter("visible")
public fun View.bindVisible(visible: Boolean?) {
    // Null or false hides the view but keeps its space (INVISIBLE), unlike setVisibilityKt below,
    // which removes it (GONE).
    setVisibility(if (visible == true) View.VISIBLE else View.INVISIBLE)
}

@BindingAdapter("app:loadImage")
public fun ImageView.loadImage(url: String?) {
    val loader = Coil.loader()
    val request = LoadRequestBuilder(this.context, loader.defaults)
        .data(url)
        .target(this)
        .build()

    loader.load(request)
}

@BindingAdapter("app:setColorFilter")
public fun TextView.setColorFilter(colorResId: Int?) {
    // A null value leaves the drawables untouched; mutate keeps the filter off other views sharing
    // the same drawable state.
    colorResId?.let { color ->
        val drawables = this.compoundDrawablesRelative
        drawables.forEach {
            it?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}

@BindingAdapter("app:setVisibility")
public fun View.setVisibilityKt(value: Boolean) {
    setVisibility(if (value) View.VISIBLE else View.GONE)
}
