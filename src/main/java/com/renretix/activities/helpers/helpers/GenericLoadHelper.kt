/*
 * A RelativeLayout overlay that inflates a loading layout, binds its child views and shows one of
 * two spinners, chosen by a platform check: a Lottie animation, or a five-frame AnimationDrawable
 * in an ImageView. animateLoader shows the overlay, hides the text, brings it to the front and
 * starts the chosen spinner. cancelLoader hides the overlay and stops whichever spinner the same
 * check selects. The frame path posts its start as a runnable and records it in runnables, so
 * cancelLoader can remove it before it runs. Every constructor calls initialize, so the bound
 * views exist before any public method is used.
 */
package com.renretix.activities.helpers.helpers

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import butterknife.BindView
import butterknife.ButterKnife

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renretix.R
import com.renretix.baseui.utils.ImageSvgUtils
import com.renretix.utils.BuildConfigUtils

open class GenericLoadHelper : RelativeLayout {

    @BindView(com.renretix.R.id.loading_animation)
    lateinit var animatedLoader: LottieAnimationView

    @BindView(com.renretix.R.id.linearLayoutLoaderLoading)
    lateinit var linearLayoutLoaderLoading: LinearLayout

    @BindView(com.renretix.R.id.textViewLoaderLoading)
    lateinit var loaderTextView: TextView

    @BindView(com.renretix.R.id.textViewLoaderAddress)
    lateinit var addressTextView: TextView

    @BindView(com.mobmedianet.appetito24.R.id.imageViewLoaderLoading)
    lateinit var loaderImageView: ImageView

    private var frameAnimation: AnimationDrawable? = null
    private val LOADING_ANIMATION = "lottie/general_loader.json"
    /**
     * Milliseconds per frame, so the five frames make one 2500 ms cycle.
     */
    private val ANIMATION_DURATION = 500
    // Posted runnables with their views, so they can be removed when the loader is cancelled
    private val runnables = arrayListOf<Pair<Runnable, View>>()

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        initialize()
    }

    val resourceId: Int
        @LayoutRes get() = com.renretix.R.layout.custom_progressdialog

    /**
     * Called from initialize, animateLoader and cancelLoader, so the setup, the start and the stop
     * all follow the same branch.
     */
    private fun applyLottieBehavior(): Boolean {
        return BuildConfigUtils.isThisPlatform("peya")
    }

    private fun initialize() {
        // Inflation must come before ButterKnife.bind, which looks the ids up among the inflated
        // children; any lateinit field read before binding would throw.
        inflate(context, resourceId, this)
        ButterKnife.bind(this)
        if (applyLottieBehavior())
            setupAnimation()
    }

    /**
     * Builds a new AnimationDrawable on each call. The field frameAnimation is set only when the
     * posted runnable runs, so a cancel before then depends on removing that runnable.
     */
    private fun setGifAnimation() {
        val frameAnimation = AnimationDrawable()
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_1), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_2), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_3), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_4), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_5), ANIMATION_DURATION)
        // Not one-shot, so the frames loop until stop is called.
        frameAnimation.isOneShot = false
        loaderImageView.setImageDrawable(frameAnimation)
        val runnable = Runnable {
            this.frameAnimation = frameAnimation
            this.frameAnimation?.start()
        }
        runnables.add(Pair(runnable, loaderImageView));
        loaderImageView.post(runnable)
    }

    private fun setupAnimation() {
        animatedLoader.setAnimation(LOADING_ANIMATION)
        // Starting at frame 0 with full alpha makes each show begin from the first frame.
        animatedLoader.frame = 0
        animatedLoader.alpha = 1f
        animatedLoader.repeatCount = LottieDrawable.INFINITE
        // INFINITE together with REVERSE plays forward, then backward, repeatedly.
        animatedLoader.repeatMode = LottieDrawable.REVERSE
    }

    private fun startAnimation(isLottieAnimation: Boolean) {
        linearLayoutLoaderLoading.visibility = View.VISIBLE

        if (isLottieAnimation) {
            animatedLoader.visibility = View.VISIBLE
            // Skips the restart when animateLoader is called again while the animation is already
            // playing.
            if (animatedLoader.isAnimating.not()) {
                animatedLoader.frame = 0
                animatedLoader.playAnimation()
                animatedLoader.setMaxFrame(55)
            }
        } else {
            // Looks up the same id that is bound to loaderImageView.
            val imageViewLayout = findViewById<ImageView>(R.id.imageViewLoaderLoading)
            imageViewLayout.visibility = View.VISIBLE
            setGifAnimation()
        }
    }

    open fun animateLoader() {
        visibility = View.VISIBLE
        // INVISIBLE keeps the text's layout space, where GONE would not.
        loaderTextView.visibility = View.INVISIBLE
        bringToFront()
        startAnimation(applyLottieBehavior())
    }

    open fun cancelLoader() {
        visibility = View.GONE
        if (applyLottieBehavior()) {
            animatedLoader.visibility = View.GONE
            animatedLoader.cancelAnimation()
        } else {
            loaderImageView.visibility = View.GONE
            frameAnimation?.stop()
            // Removes each pending start from the view it was posted to. Clearing the list
            // afterwards keeps it from growing across repeated show and cancel cycles.
            for (pair in runnables) {
                pair.second.removeCallbacks(pair.first)
            }
            runnables.clear()
        }

    }

    /**
     * Checks only this view's own flag; the parents' visibility is not considered.
     */
    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }
}
