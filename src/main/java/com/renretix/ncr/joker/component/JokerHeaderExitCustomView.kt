/*
 * A header view that picks one of two layouts at construction from a boolean styleable attribute.
 * It can later play the Lottie logo animation in whichever layout was inflated.
 */
package com.renretix.ncr.joker.component

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.renretix.R
import com.renretix.ncr.joker.component.base.JokerHeaderBaseCustomView

class JokerHeaderExitCustomView : JokerHeaderBaseCustomView {
    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun getAttribute(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.JokerHeaderBaseCustomView)
            newTiers = ta.getBoolean(0, false)
            ta.recycle()
        }
    }
    fun animateLogo() {
        val logo: LottieAnimationView = findViewById(com.mobmedianet.appetito24.R.id.jokerAnimation)
        logo.playAnimation()
    }

    /**
     * Property initializers run before this constructor body, so newTiers starts as true. A view
     * built in code with no attributes therefore gets the variation layout. A view from XML
     * without the attribute reads the default false and gets the plain exit layout.
     */
    fun initView(attrs: AttributeSet?) {
        getAttribute(attrs)
        if (newTiers) {
            inflate(context, R.layout.custom_joker_header_exit_variation, this)
        } else {
            inflate(context, R.layout.custom_joker_header_exit, this)

        }
    }

    private var newTiers: Boolean = true
    override fun initCountDown(timestampFinish: Long, currency: String, discount: Int) = Unit
    override fun stopCountDown() = Unit
}
