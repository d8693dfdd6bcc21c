/*
 * Shows how much more the cart needs for free delivery, with a progress bar and a text line. bind
 * stores the model, sets the bar maximum to the model total and shows the whole total as still to
 * add. updateValue animates the bar from one cart amount to another, and each changed tick
 * recomputes the remaining amount. When that amount reaches zero, the text takes the complete
 * colour, and after HIDE_ANIM_VALUE ms it changes to the success text while the bar fades out. A
 * later non-zero amount cancels that pending step and brings the bar back.
 */
package com.renretix.detail.views.component

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.renretix.baseui.components.adapters.FrameLayoutDataBinding
import com.renretix.baseui.extensions.fadeIn
import com.renretix.baseui.extensions.fadeOut
import com.renretix.baseui.extensions.isVisible
import com.renretix.detail.R
import com.renretix.detail.databinding.LayoutFreeDeliveryProgressBinding
import com.renretix.detail.entities.ui.FreeDeliveryProgressUiModel

class FreeDeliveryProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayoutDataBinding<FreeDeliveryProgressUiModel, FreeDeliveryProgressUiModel, LayoutFreeDeliveryProgressBinding>(
            context,
            attrs,
            defStyleAttr
    ) {

    private var model: FreeDeliveryProgressUiModel? = null
    /**
     * Holds the last progress tick handled, so a repeated tick with the same value does nothing.
     */
    private var currentProgressValue = INIT_PROGRESS
    /**
     * Holds the delayed switch to the success text, so a later non-zero update can cancel it.
     */
    private val hideHandler = Handler()

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(): LayoutFreeDeliveryProgressBinding =
        LayoutFreeDeliveryProgressBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: FreeDeliveryProgressUiModel) {
        this.model = model
        val total = model.total
        binding.progressBar.max = total.toInt()
        // Until the cart moves it, the bar is empty and the whole amount is still to add.
        setDiffValue(total, R.color.text_color_normal)
    }

    /**
     * Sets the bar to 0 of 100 before any model is bound; bind and updateValue later replace the
     * maximum with the total.
     */
    override fun defaultConfiguration() {
        super.defaultConfiguration()
        with(binding.progressBar) {
            max = MAX_PERCENTAGE
            progress = INIT_PROGRESS
        }
    }

    override fun setOnClick(onClickAction: (FreeDeliveryProgressUiModel) -> Unit) {
    }

    private fun animateProgress(from: Double, to: Double, total: Double) {
        if (from == to) return

        // A start above the total skips the animation and sets the state straight to the target.
        // For example, from 200 to 120 with a total of 150 sets progress to 120 at once.
        if (from > total) {
            updateProgressState(total, to.toInt(), to)
        } else {
            executeAnimation(to, total)
        }
    }

    private fun executeAnimation(to: Double, total: Double) {
        // The animation starts from the bar's current progress, not from the from argument.
        val animation = ProgressBarAnimation(binding.progressBar.progress.toDouble(), to, total).apply {
            // This is reset for each animation; because a tick equal to the stored value is
            // skipped, a first tick of 0 is ignored.
            currentProgressValue = INIT_PROGRESS
            setOnProgressListener {
                synchronized(currentProgressValue) {
                    if (currentProgressValue != it) {
                        currentProgressValue = it
                        // The last tick is truncated (and clamped to the total), so the amount
                        // reached there is the cart's own.
                        updateProgressState(total, it, if (it == minOf(to, total).toInt()) to else it.toDouble())
                    }
                }
            }
        }

        animation.duration = DURATION_ANIM
        binding.progressBar.startAnimation(animation)
    }

    private fun updateProgressState(total: Double, progress: Int, amount: Double) {
        // The remaining amount is clamped at zero, e.g. total 150 with amount 120 leaves 30, and
        // amount 160 leaves 0, which counts as complete.
        val diff = total.minus(amount).let {
            when {
                it < 0.0 -> 0.0
                else -> it
            }
        }
        val end = diff == 0.0
        notifyEndProgress(end, diff)
        binding.progressBar.progress = progress
    }

    private fun notifyEndProgress(end: Boolean, diff: Double) {
        if (end) {
            setDiffState(d = R.color.text_color_complete)

            // After HIDE_ANIM_VALUE ms, the title fades out and takes the success text, and it
            // fades back in once the bar has faded out. If the bar is already hidden,
            // hideProgressBar does nothing, so the title is not faded back in here.
            hideHandler.postDelayed({
                binding.textTitle.fadeOut {
                    setSuccessText()
                }
                hideProgressBar {
                    binding.textTitle.fadeIn()
                }
            }, HIDE_ANIM_VALUE)
        } else {
            // Cancels a pending success switch from an earlier complete state, since the cart is
            // now below the total again.
            hideHandler.removeCallbacksAndMessages(null)
            setDiffValue(diff, R.color.text_color_normal)
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.background_progress_corner_radius_normal)
            showProgressBar {
                binding.textTitle.fadeIn()
            }
        }
    }

    /**
     * The caller passes the previous and the new cart amounts; the bar maximum is reset to the
     * total each time before animating.
     */
    fun updateValue(from: Double, to: Double) {
        if (model == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val total = model?.total ?: 0.0
            binding.progressBar.max = total.toInt()
            animateProgress(from, to, total)
        }
    }

    /**
     * Posts to this thread's looper, so the colour and text change after the current work. With
     * the defaults, the text shows a diff of 0 and the bar takes the same colour as the text.
     */
    private fun setDiffState(from: Double = 0.0, @ColorRes d: Int, @ColorRes c: Int = d) {
        Handler().post {
            setProgressColor(binding.progressBar, c)
            setDiffValue(from, d)
        }
    }

    private fun setDiffValue(diff: Double, @ColorRes colorRes: Int) {
        // The remaining amount is truncated, so 29.99 shows as 29.
        val formatDiff = diff.toInt().toString()
        val currency = model?.currencySymbol ?: ""
        val text = context.getString(R.string.text_progress_to_free_delivery, currency, formatDiff)
        setText(text, colorRes)
    }

    private fun setProgressColor(progressBar: ProgressBar, @ColorRes colorRes: Int) {
        // mutate keeps the colour filter from reaching other views that share this drawable's
        // state.
        val progressDrawable = progressBar.progressDrawable.mutate()
        val color = ContextCompat.getColor(context, colorRes)
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        progressBar.progressDrawable = progressDrawable
    }

    private fun setText(text: String, @ColorRes colorRes: Int) {
        val textView = binding.textTitle
        binding.title = text
        val color = ContextCompat.getColor(context, colorRes)
        textView.setTextColor(color)
        // The title goes through data binding, so notifyChange is needed to push it to the view.
        binding.notifyChange()
    }

    internal fun setSuccessText() {
        val text = context.getString(R.string.text_complete_free_delivery)
        setText(text, R.color.text_color_complete)
    }

    private fun showProgressBar(onShow: () -> Unit = {}) {
        val progressBar = binding.progressBar
        if (!progressBar.isVisible()) {
            progressBar.fadeIn {
                onShow.invoke()
                progressBarVisibility(progressBar, true)
            }
        }
    }

    internal fun hideProgressBar(onHide: () -> Unit = {}) {
        val progressBar = binding.progressBar
        if (progressBar.isVisible()) {
            progressBar.fadeOut {
                onHide.invoke()
                progressBarVisibility(progressBar, false)
            }
        }
    }

    private fun progressBarVisibility(progressBar: ProgressBar, on: Boolean) {
        val fade = Fade().apply {
            duration = HIDE_ANIM_VALUE
            addTarget(R.id.progressBar)
        }
        // The Fade targets only the bar, so only the bar's visibility change below is animated.
        TransitionManager.beginDelayedTransition(this@FreeDeliveryProgressView, fade)
        progressBar.visibility = if (on) VISIBLE else GONE
    }

    companion object {
        const val HIDE_ANIM_VALUE = 350L
        const val INIT_PROGRESS = 0
        const val MAX_PERCENTAGE = 100
        const val DURATION_ANIM = 1000L
    }
}
