/*
 * Builds a full-screen overlay that is attached to the window decor and fades in on creation. It
 * draws a progress-bar ring around one view and a translucent white layer covering the screen
 * below a second view. Both are placed from the views' on-screen positions and sizes, so those
 * views must already be laid out when the overlay is built. The ring loops without end: showAnim
 * fills it, its end starts hideAnim, which drains it mirrored, and that end starts showAnim again.
 * dismiss detaches the overlay from its parent after a delay.
 */
package com.renretix.baseui.utils.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renretix.baseui.R
import com.renretix.baseui.extensions.getScreenResolution
import com.renretix.baseui.extensions.getWindowDecor
import com.renretix.baseui.extensions.setGone

class LauncherOverlay(context: Context, ringOnTopOf: View, opacityLayerBelow: View) :
    RelativeLayout(context) {

    init {
        context.getWindowDecor().addView(
            this, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        // The ring is added before the opacity layer, so the layer is drawn above it wherever the
        // two overlap.
        addRing(ringOnTopOf)
        addOpacityLayer(opacityLayerBelow)
        // The overlay starts fully transparent and fades to opaque over revealAnimationDuration.
        alpha = 0F
        animate().setDuration(revealAnimationDuration).alpha(1F)
    }

    private fun addOpacityLayer(view: View) {
        val position = IntArray(2)
        view.getLocationOnScreen(position)
        // The layer starts at the bottom edge of the view. For example, a view at y=200 with
        // height 100 gives top=300, and the layer is full screen width and screen height minus 300
        // tall.
        val top = position[1] + view.height
        val res = context.getScreenResolution()
        val layout = RelativeLayout.LayoutParams(res.x, res.y - top)
        // Screen coordinates are used directly as margins inside this overlay, so positions line
        // up with the view only when the overlay's own origin is at the screen origin.
        layout.topMargin = top
        val opacityLayer = View(context)
        opacityLayer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        // This sets the alpha on the background drawable only, leaving the view's own alpha alone,
        // so the reveal fade still applies on top of it.
        opacityLayer.background.alpha = overlayAlpha
        addView(
            opacityLayer,
            layout
        )
    }

    private fun addRing(view: View) {
        val position = IntArray(2)
        view.getLocationOnScreen(position)
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_20dp)

        val ringLayer = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

        ringLayer.setBackground(null)
        ringLayer.isIndeterminate = false
        ringLayer.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.tooltip_progress)
        ringLayer.max = 100
        ringLayer.progress = 75

        // The ring is larger than the view by padding and is shifted by padding/2 on each side, so
        // it is centred on the view. With a 40px padding, an 80x80 view at (100, 300) gets a
        // 120x120 ring at left 80 and top 280.
        val layout = RelativeLayout.LayoutParams(
            view.width + padding,
            view.height + padding
        )
        layout.topMargin = position[1] - padding / 2
        layout.leftMargin = position[0] - padding / 2
        this.addView(ringLayer, layout)
        showAnim(ringLayer)
    }

    private fun hideAnim(progressBar: ProgressBar) {
        // Mirroring horizontally makes the 100-to-0 drain run in the opposite direction to the
        // fill.
        progressBar.scaleX = -1F
        val animation = ProgressAnimation(progressBar, 100f, 0f)
        animation.duration = ringAnimationDuration
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Nothing to do here
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Restarting the fill here keeps the ring cycling for as long as the overlay
                // exists.
                showAnim(progressBar)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Nothing to do here
            }
        })
        progressBar.startAnimation(animation)
    }

    private fun showAnim(progressBar: ProgressBar) {
        progressBar.scaleX = 1F
        val animation = ProgressAnimation(progressBar, 0f, 101f)
        animation.duration = ringAnimationDuration
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Nothing to do here
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hands off to the drain, which closes the fill/drain loop.
                hideAnim(progressBar)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Nothing to do here
            }
        })
        progressBar.startAnimation(animation)
    }

    /**
     * Remove the launcher overlay
     */
    fun dismiss() {
        setGone()
        // The view is removed from its parent only after a 250 ms delay. If it has no ViewGroup
        // parent by then, the safe cast gives null and nothing is removed.
        this.postDelayed(object : Runnable {
            override fun run() {
                val parent = parent as? ViewGroup
                parent?.removeView(this@LauncherOverlay)
            }
        }, 250)
    }

    /**
     * Class to animate the progress of a progressBar
     *
     * @param progressBar ProgressBar to be animated
     * @param from        Start progress value
     * @param to          End progress value
     */
    inner class ProgressAnimation(
        private val progressBar: ProgressBar, private val from: Float,
        private val to: Float
    ) :
        Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // This is linear interpolation between from and to, and toInt truncates the result.
            // With from=0, to=101 and time 0.5, the value is 50.5, which sets progress to 50.
            val value = from + (to - from) * interpolatedTime
            progressBar.progress = value.toInt()
        }
    }

    companion object {
        private val overlayAlpha: Int = 153 // 60% from 255
        /**
         * This is the length of one fill or one drain, so a full ring cycle takes 3000 ms.
         */
        private val ringAnimationDuration: Long = 1500L
        private val revealAnimationDuration: Long = 300L
    }
}
