/*
 * Composite button that inflates a fixed layout and shows a title, a numeric increment and an
 * increment description, animating both when they change. setValues drives the flow: the number is
 * replaced at once and scaled up, while the description first slides out and only swaps its text
 * inside the end callback, then slides in. Only the two-argument constructor reads the button_text
 * attribute, so a view built from a bare Context shows no title. The three Animation instances are
 * loaded once per view and reused on every update.
 */
package com.renretix.baseui.components.views.buttonanimator

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.baseui.R

/**
 * Button with two pieces that allows to show a number (value) and its description.
 * It animates when the text changes.
 *
 */
class CustomViewButtonAnimator : LinearLayout {

    private var title : String? = null
    /**
     * Shared between setIncrementDescription and animationFinish; a new call replaces the listener
     * on this same instance.
     */
    var slideUpIn : Animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
    var slideUpOut : Animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_out)
    var scaleUp : Animation = AnimationUtils.loadAnimation(context, R.anim.scale_up)
    private var attrs: AttributeSet? = null

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_see_order_button, this)
    }

    /**
     * Stores the attributes, reads the title from them, then writes it into the inflated text
     * view; loadView depends on initAttributes running first.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_see_order_button, this)
        this.attrs = attrs
        initAttributes(attrs)
        loadView()
    }

    fun animationFinish(value : String?){
        val incrementDescription: TextView = findViewById(R.id.textViewIncrementDescription)
        // Detaches the end listener so the shared slideUpOut no longer holds a callback for this
        // value.
        slideUpOut.setAnimationListener(null)
        incrementDescription.animation = slideUpIn
        incrementDescription.text = value
        incrementDescription.animation.start()
    }

    fun initAttributes(attrs: AttributeSet?){
        val ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomViewButtonAnimator,
                0, 0)
        // Null when the attribute is absent, which leaves the title text empty.
        title = ta.getString(R.styleable.CustomViewButtonAnimator_button_text)
        ta.recycle()
    }

    fun loadView() {
        val buttonText: TextView = findViewById(R.id.textViewButtonText)
        buttonText.text = title
    }

    fun setIncrementDescription(value : String?){
        val incrementDescription: TextView = findViewById(R.id.textViewIncrementDescription)
        incrementDescription.animation = slideUpOut
        // The text changes only after the old one has slid out, because animationFinish runs from
        // onAnimationEnd with the captured value.
        incrementDescription.animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) { }
            override fun onAnimationStart(animation: Animation?) { }
            override fun onAnimationEnd(animation: Animation?) { animationFinish(value)}
        })
        incrementDescription.animation.start()
    }

    fun setIncrementValue(value : Int?){
        val incrementValue: TextView = findViewById(R.id.textViewIncrementValue)
        // A null value is shown as the text "null", since toString on a null Int? returns that
        // string.
        incrementValue.text = value.toString()
        incrementValue.animation = scaleUp
        incrementValue.animation.start()
    }

    fun setValues(incrementValue : Int?, incrementDescription : String?){
        setIncrementValue(incrementValue)
        setIncrementDescription(incrementDescription)
    }
}
