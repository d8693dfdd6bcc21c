/*
 * Loading overlay built on a RelativeLayout. Each constructor inflates the same layout into this
 * view and, when the injected properties report the PEYA platform, sets up a looping, reversing
 * Lottie animation. animateLoader shows the overlay above its siblings and plays either the Lottie
 * view or a five-frame drawable that is started from a posted runnable. cancelLoader hides the
 * overlay and, on the frame path, stops the drawable and removes any start runnables still queued.
 * The platform check runs again on every call, so both methods pick the same branch only while the
 * properties give the same answer.
 */
package com.renretix.baseui.components.views

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renretix.baseui.R
import com.renretix.baseui.utils.ImageSvgUtils
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import org.koin.core.KoinComponent
import org.koin.core.inject

open class GenericLoadHelper : RelativeLayout, KoinComponent {

    /**
     * Animation of loading frames
     */
    private var frameAnimation: AnimationDrawable? = null

    /**
     * Pending animation runnables with their views, removed when the loading is closed
     */
    private val runnables = ArrayList<Pair<Runnable, View>>()

    /**
     * Asset path handed to Lottie's setAnimation; it is used only on the Lottie branch.
     */
    private val LOADING_ANIMATION: String = "lottie/general_loader.json"

    /**
     * Duration of each frame in milliseconds, passed to AnimationDrawable.addFrame; five frames
     * give a 2500 ms cycle.
     */
    private val ANIMATION_DURATION = 500

    /**
     * Injected app properties used to check the platform.
     */
    private val appProperties: AppProperties by inject()

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initialize()
    }

    /**
     * Inflates the view associated to this load helper.
     */
    private fun initialize() {
        // Attaches custom_progress_dialog to this view, so the findViewById lookups elsewhere
        // search its children; appProperties is resolved lazily on its first use just after.
        inflate(context, getResourceId(), this)
        if (applyLottieBehavior()) {
            setupAnimation()
        }
    }

    private fun applyLottieBehavior() = appProperties.isThisPlatform(AppPlatform.PEYA)

    private fun setupAnimation() {

        findViewById<LottieAnimationView>(R.id.lottie_loading_animation).setAnimation(
            LOADING_ANIMATION
        )

        findViewById<LottieAnimationView>(R.id.lottie_loading_animation).frame = 0
        findViewById<LottieAnimationView>(R.id.lottie_loading_animation).alpha = 1f
        // A value of -1 repeats without end; with REVERSE, each cycle plays forward and then
        // backward.
        findViewById<LottieAnimationView>(R.id.lottie_loading_animation).repeatCount = -1
        findViewById<LottieAnimationView>(R.id.lottie_loading_animation).repeatMode =
            LottieDrawable.REVERSE
    }


    /**
     * Builds the frame by frame loader animation and starts it on the image view.
     */
    private fun setGifAnimation() {
        val frameAnimation = AnimationDrawable()
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_1), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_2), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_3), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_4), ANIMATION_DURATION)
        frameAnimation.addFrame(ImageSvgUtils.getDrawable(context, R.drawable.ic_loader_5), ANIMATION_DURATION)
        // Loops the frames instead of stopping on the last one.
        frameAnimation.isOneShot = false
        findViewById<ImageView>(R.id.imgLoaderLoading).setImageDrawable(frameAnimation)

        // The field is assigned only inside the runnable, so cancelLoader can stop the drawable
        // only after the runnable has run; before that, it removes the runnable from the queue
        // instead.
        val run = Runnable {
            this@GenericLoadHelper.frameAnimation = frameAnimation
            this@GenericLoadHelper.frameAnimation?.start()
        }
        //we register the animation to then be able to cancel and clear that references
        runnables.add(Pair(run, findViewById<ImageView>(R.id.imgLoaderLoading)))
        findViewById<ImageView>(R.id.imgLoaderLoading).post(run)
    }

    /**
     * Start the loading animation.
     */
    private fun startAnimation(isLottieAnimation: Boolean) {
        findViewById<LinearLayout>(R.id.linearLayoutLoaderLoading).visibility = View.VISIBLE

        if (isLottieAnimation) {
            findViewById<LottieAnimationView>(R.id.lottie_loading_animation).visibility = View.VISIBLE
            // Skips a restart while the animation is playing, so repeated animateLoader calls
            // don't jump back to frame 0.
            if (!findViewById<LottieAnimationView>(R.id.lottie_loading_animation).isAnimating) {
                findViewById<LottieAnimationView>(R.id.lottie_loading_animation).frame = 0
                findViewById<LottieAnimationView>(R.id.lottie_loading_animation).playAnimation()
                // Caps playback at frame 55, applied after playback has started.
                findViewById<LottieAnimationView>(R.id.lottie_loading_animation).setMaxFrame(55)
            }
        } else {
            findViewById<ImageView>(R.id.imgLoaderLoading).visibility = View.VISIBLE
            // Each call builds a new drawable and posts a new runnable, adding another entry to
            // runnables until cancelLoader clears the list.
            setGifAnimation()
        }
    }

    /**
     * Show the loading view and starts the animation.
     */
    open fun animateLoader() {
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvLoaderLoading).visibility = View.INVISIBLE
        // Raises this view above its siblings in the parent, so the overlay covers the other
        // content.
        bringToFront()
        startAnimation(applyLottieBehavior())
    }

    /**
     * Hide the loading view and stops the animation.
     */
    open fun cancelLoader() {
        // The branch below rests on a fresh platform check, so it undoes the path that
        // animateLoader took only while the check gives the same result.
        visibility = View.GONE
        if (applyLottieBehavior()) {
            findViewById<LottieAnimationView>(R.id.lottie_loading_animation).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.lottie_loading_animation).cancelAnimation()
        } else {
            findViewById<ImageView>(R.id.imgLoaderLoading).visibility = View.GONE
            frameAnimation?.stop()
            // Removes each start runnable from the view it was posted to, so a start that has not
            // run yet never fires after cancel; clearing the list then drops the references.
            runnables.forEach {
                it.second.removeCallbacks(it.first)
            }
            runnables.clear()
        }
    }

    /**
     * Check if the loader is visible.
     */
    fun isVisible(): Boolean {
        // Reads only this view's own visibility flag, not whether its ancestors are shown or
        // whether the animation is running.
        return visibility == View.VISIBLE
    }

    @LayoutRes
    fun getResourceId(): Int {
        return R.layout.custom_progress_dialog
    }
}
