/*
 * Shows a loading indicator: animateLoader makes the view visible, brings it to the front and
 * starts an animation, and cancelLoader hides it and stops that animation. The animation used
 * depends on applyLottieBehavior, which returns false here, so the frame-by-frame drawable built
 * from the gif map is used and the Lottie view is neither set up nor played. The frame animation
 * starts in a posted runnable that is remembered, so cancelLoader can remove it if it has not run
 * yet.
 */
package com.renretix.home.module.baseui

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieDrawable
import com.renretix.baseui.utils.ImageSvgUtils
import com.renretix.home.R
import com.renretix.home.databinding.LayoutGenericLoaderBinding

/**
 * A custom view to implement a loader view.
 */
open class GenericLoaderView : RelativeLayout {
    /**
     * Maps each loader drawable to its frame duration in ms; mapOf keeps insertion order, so
     * frames play from ic_loader_1 to ic_loader_5, and five frames of 500 ms give a 2.5 s loop.
     */
    private val gif: Map<Int, Int>
    private lateinit var _binding: LayoutGenericLoaderBinding
    private var frameAnimation: AnimationDrawable? = null
    /**
     * Runnables posted to the loader image view, each paired with that view so cancelLoader can
     * call removeCallbacks on it; each gif start adds one, and only cancelLoader clears them.
     */
    private val runnables: ArrayList<Pair<Runnable, View>> = arrayListOf()

    /**
     * Constructors
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after the property initializers above but before gif is assigned; initialize does not
     * read gif, which is only read later when an animation starts.
     */
    init {
        initialize()

        // Loader gif frames in display order, each shown for ANIMATION_DURATION ms.
        gif = mapOf(
            Pair(R.drawable.ic_loader_1, ANIMATION_DURATION),
            Pair(R.drawable.ic_loader_2, ANIMATION_DURATION),
            Pair(R.drawable.ic_loader_3, ANIMATION_DURATION),
            Pair(R.drawable.ic_loader_4, ANIMATION_DURATION),
            Pair(R.drawable.ic_loader_5, ANIMATION_DURATION)
        )
    }

    /**
     * Init Properties
     */
    private fun initialize() {
        // Attaches the inflated layout to this view; every later _binding access depends on this
        // running first.
        _binding = LayoutGenericLoaderBinding.inflate(LayoutInflater.from(context), this, true)
        if (applyLottieBehavior()) {
            setupAnimation()
        }
    }

    /**
     * Runs the gif animation.
     */
    private fun setGifAnimation() {
        val b = AnimationDrawable()
        gif.entries.forEach { entry ->
            b.addFrame(ImageSvgUtils.getDrawable(context, entry.key), entry.value)
        }
        // Loops the frames until stop is called in cancelLoader.
        b.isOneShot = false

        _binding.imageViewLoaderLoading.setImageDrawable(b)

        // Starting is deferred to the view's message queue instead of done inline; frameAnimation
        // is set only when the runnable runs, so a cancel before then has nothing to stop but
        // still removes the pending runnable.
        val runnable = Runnable {
            frameAnimation = b
            frameAnimation?.start()
        }
        runnables.add(Pair(runnable, _binding.imageViewLoaderLoading))
        _binding.imageViewLoaderLoading.post(runnable)
    }

    /**
     * Setup the animation, do it once (Constructor)
     */
    private fun setupAnimation() {
        with(_binding.loadingAnimation) {
            setAnimation(LOADING_ANIMATION)
            frame = 0
            alpha = 1F
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.REVERSE
        }
    }

    /**
     * Start any animation
     * @param isLottieAnimation = true will start a Lottie Animation
     */
    private fun startAnimation(isLottieAnimation: Boolean) {
        _binding.linearLayoutLoaderLoading.visibility = View.VISIBLE
        if (isLottieAnimation) {
            with(_binding.loadingAnimation) {
                visibility = View.VISIBLE
                // Skips restarting when already playing, so repeated animateLoader calls don't
                // jump back to frame 0.
                if (!isAnimating) {
                    frame = 0
                    playAnimation()
                    // Caps playback at frame 55; with the reverse repeat mode set in
                    // setupAnimation, it plays from 0 to 55 and back.
                    setMaxFrame(55)
                }
            }
        } else {
            _binding.imageViewLoaderLoading.visibility = View.VISIBLE
            setGifAnimation()
        }
    }

    /**
     * Method to run the animation
     */
    open fun animateLoader() {
        visibility = View.VISIBLE
        _binding.textViewLoaderLoading.visibility = View.INVISIBLE
        bringToFront()
        // applyLottieBehavior returns false, so the gif frames path in startAnimation runs and
        // builds a new AnimationDrawable on each call.
        startAnimation(applyLottieBehavior()) // Start Animation
    }

    /**
     * Method to cancel the animation
     */
    open fun cancelLoader() {
        visibility = View.GONE
        if (applyLottieBehavior()) {
            with(_binding.loadingAnimation) {
                visibility = View.GONE
                cancelAnimation()
            }
        } else {
            _binding.imageViewLoaderLoading.visibility = View.GONE
            frameAnimation?.stop()
            runnables.forEach {
                it.second.removeCallbacks(it.first)
            }
            runnables.clear()
        }
    }

    /**
     * Whether the Lottie animation is used instead of the gif frames.
     */
    private fun applyLottieBehavior(): Boolean = false

    /**
     * Method to hide message
     */
    fun hideText() {
        _binding.textViewLoaderLoading.visibility = View.INVISIBLE
        _binding.textViewLoaderAddress.visibility = View.GONE
    }

    /**
     * It tells if the widget loader is visible.
     * @return Boolean true if it is visible
     */
    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Set text when the address is uploading.
     */
    fun setAddress(address: String) {
        _binding.textViewLoaderAddress.text = address
        _binding.textViewLoaderAddress.visibility = View.VISIBLE
        _binding.textViewLoaderLoading.visibility = View.VISIBLE
    }

    /**
     * Static values
     */
    companion object {
        private const val LOADING_ANIMATION: String = "lottie/general_loader.json"
        private const val ANIMATION_DURATION = 500
    }
}
