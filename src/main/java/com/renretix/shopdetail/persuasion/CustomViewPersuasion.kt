/*
 * A LinearLayout that inflates its persuasion layout when it is built and, through load, shows an
 * icon and a message for a persuasion type, then plays a bounce-in animation on the whole view.
 */
package com.renretix.shopdetail.persuasion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.R
import android.view.animation.BounceInterpolator

class CustomViewPersuasion: LinearLayout {

    constructor(context: Context?) : super(context) {
        View.inflate(getContext(), R.layout.custom_view_persuasion, this)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        View.inflate(getContext(), R.layout.custom_view_persuasion, this)
    }

    fun load(
        persuasionType: PersuasionType,
        message: String
    ) {
        val imageViewPersuasion = findViewById<ImageView>(R.id.imageViewPersuasion)
        imageViewPersuasion.setImageResource(persuasionType.image)

        val textViewPersuasionMessage = findViewById<TextView>(R.id.textViewPersuasionMessage)
        textViewPersuasionMessage.text = message

        // The BounceInterpolator set here replaces any interpolator the animation resource
        // defines. Inside apply, startAnimation resolves to this view's method, so the animation
        // plays on the whole layout.
        AnimationUtils.loadAnimation(context, R.anim.bounce_in_persuasion)?.apply {
            interpolator = BounceInterpolator()
            startAnimation(this)
        }
    }
}
