/*
 * A header view that inflates its own layout into itself on construction and, when headerContract
 * is called, shrinks its Lottie animation view to a fixed height and plays a popup-style entry
 * animation on it. The info container can be shown or hidden separately. The countdown hooks
 * required by the base class do nothing here.
 */
package com.renretix.ncr.joker.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.renretix.R
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.extensions.ViewUtils
import com.renretix.ncr.joker.component.base.JokerHeaderBaseCustomView
import javax.inject.Inject

class JokerHeaderCustomView : JokerHeaderBaseCustomView {
    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * The layout params are read, changed and assigned back so that the new height takes effect.
     * The same view is then looked up again and animated.
     */
    fun headerContract() {
        val jokerAnim: LottieAnimationView = findViewById(R.id.jokerAnimation)
        var layoutParams = jokerAnim.layoutParams
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_120dp)
        jokerAnim.layoutParams = layoutParams
        animateItem(findViewById<LottieAnimationView>(R.id.jokerAnimation))
    }

    private fun animateItem(item: View) {
        val animation = AnimationUtils.loadAnimation(item.context, R.anim.abc_popup_enter)
        item.animation = animation.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit
            })
        }
        item.startAnimation(animation)
    }

    fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_joker_header, this)
    }

    /**
     * Shows the container by default; passing false hides it through ViewUtils.setVisible.
     */
    fun setVisibilityJokerInfo(show: Boolean = true) {
        ViewUtils.setVisible(findViewById<LinearLayout>(R.id.showInfoContainer), show)
    }

    @Inject
    internal lateinit var resourceHelper: ResourceHelper

    override fun initCountDown(timestampFinish: Long, currency: String, discount: Int) = Unit
    override fun stopCountDown() = Unit
}
