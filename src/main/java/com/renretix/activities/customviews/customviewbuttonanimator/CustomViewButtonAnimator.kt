/*
 * Button-like view with a fixed title and two changing texts, a count and a description, that
 * animate when updated. setValues drives both parts: the count is replaced at once and scaled up.
 * The description first slides out, and slideUpOut's end callback calls animationFinish, which
 * sets the new text and slides it back in. Each view creates its own three Animation objects and
 * reuses them across updates, so a listener attached to one stays there until it is cleared.
 */
package com.renretix.activities.customviews.customviewbuttonanimator

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.FacebookSdk
import com.renretix.R

class CustomViewButtonAnimator : LinearLayout {
    private var title: String? = null
    /**
     * Loaded with the application context held by FacebookSdk rather than this view's context.
     */
    var slideUpIn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_up_in)
    var slideUpOut = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_up_out)
    var scaleUp = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.scale_up)
    private var attrs: AttributeSet? = null

    /**
     * This constructor reads no attributes and never calls loadView, so the title stays as the
     * layout defines it.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_see_order_button, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_see_order_button, this)
        this.attrs = attrs
        this.initAttributes(attrs)
        this.loadView()
    }

    /**
     * Requires an animation already attached to the description view, which
     * setIncrementDescription provides. The listener is first removed from that attached
     * slideUpOut, so the reused object does not call back into this method when it next runs.
     */
    fun animationFinish(value: String?) {
        val incrementDescription = findViewById<TextView>(R.id.textViewIncrementDescription)
        incrementDescription.animation.setAnimationListener(null)
        incrementDescription.animation = slideUpIn
        incrementDescription.text = value
        incrementDescription.animation.start()
    }

    fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomViewButtonAnimator, 0, 0)
        title = typedArray.getString(titleIndex)
        typedArray.recycle()
    }

    fun loadView() {
        val title = findViewById<TextView>(R.id.textViewButtonText)
        title.text = this.title
    }

    /**
     * The new text is not set here; it arrives only when slideUpOut ends, so the old text stays
     * visible while it slides out.
     */
    fun setIncrementDescription(b: String?) {
        val incrementDescription = findViewById<TextView>(R.id.textViewIncrementDescription)
        incrementDescription.animation = slideUpOut
        incrementDescription.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animationFinish(b)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        incrementDescription.animation.start()
    }

    fun setIncrementValue(value: Int?) {
        val incrementValue = findViewById<TextView>(R.id.textViewIncrementValue)
        incrementValue.text = value.toString()
        incrementValue.animation = scaleUp
        incrementValue.animation.start()
    }

    /**
     * The count changes immediately, but the description changes only after its slide-out
     * finishes.
     */
    fun setValues(incrementValue: Int?, incrementDescription: String?) {
        setIncrementValue(incrementValue)
        setIncrementDescription(incrementDescription)
    }

    private companion object {
        private const val titleIndex = 0
    }
}
