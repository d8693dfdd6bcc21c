/*
 * Loads drawable resources through AppCompatResources and puts them in one of three places: an
 * ImageView's image, one side of a TextView as a compound drawable, or a MaterialButton's icon.
 * Each TextView overload passes its drawable to setCompoundDrawable, which picks the slot from the
 * position. The tinted overload tints its own mutated copy, so other users of the same resource
 * keep their colour.
 */
package com.renretix.baseui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.button.MaterialButton

/**
 * Puts vector drawables on views: as an image, as a text view's compound drawable, or as a
 * button's icon.
 */
object ImageSvgUtils {

    enum class ImageSvgUtilsPosition { START, TOP, END, BOTTOM }

    /**
     * A null result from AppCompatResources fails here with a NullPointerException through !!, so
     * callers never receive null.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable =
        AppCompatResources.getDrawable(context, drawableRes)!!

    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes drawableRes: Int, imageView: ImageView) {
        imageView.setImageDrawable(getDrawable(context, drawableRes))
    }

    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes drawableRes: Int, textView: TextView, position: ImageSvgUtilsPosition) {
        setCompoundDrawable(textView, getDrawable(context, drawableRes), position)
    }

    /**
     * The drawable tinted with colorRes.
     */
    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int, textView: TextView, position: ImageSvgUtilsPosition) {
        // mutate() comes first so the tint stays on this drawable and not on the state shared by
        // drawables loaded from the same resource. wrap lets DrawableCompat apply the tint.
        val drawable = DrawableCompat.wrap(getDrawable(context, drawableRes).mutate())
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
        setCompoundDrawable(textView, drawable, position)
    }

    /**
     * The button's icon, tinted with iconColorRes, over a background of backgroundColorRes.
     */
    @JvmStatic
    fun loadDrawable(@DrawableRes drawableRes: Int, @ColorRes backgroundColorRes: Int, @ColorRes iconColorRes: Int, button: MaterialButton) {
        button.setIconResource(drawableRes)
        button.setIconTintResource(iconColorRes)
        // The background is resolved against the button's own context and set as a plain colour.
        // The icon tint is passed as a colour resource.
        button.setBackgroundColor(ContextCompat.getColor(button.context, backgroundColorRes))
    }

    /**
     * Uses the relative setter, so START and END follow the layout direction (START is on the
     * right in a right-to-left layout). Intrinsic bounds size the drawable to its own dimensions.
     * The other three slots are set to null, so a call removes any drawable already on another
     * side.
     */
    private fun setCompoundDrawable(textView: TextView, drawable: Drawable, position: ImageSvgUtilsPosition) {
        when (position) {
            ImageSvgUtilsPosition.START -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            ImageSvgUtilsPosition.TOP -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            ImageSvgUtilsPosition.END -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            ImageSvgUtilsPosition.BOTTOM -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable)
        }
    }
}
