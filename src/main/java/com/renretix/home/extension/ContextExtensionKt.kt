/*
 * Context shortcuts that resolve a color or drawable resource through ContextCompat; the drawable
 * result may be null.
 */
package com.renretix.home.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getCompatColor(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.getCompatDrawable(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)
