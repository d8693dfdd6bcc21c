/*
 * Collects tooltip settings through chained builder calls into one TooltipConfig, then show()
 * turns that config into a TooltipView. show() requires an anchor and some content, so anchor()
 * and either content() or customContent() must be called first. The view is added at full size to
 * the window decor root taken from the context. If a dismiss time is set, the view is also put on
 * a delayed auto-dismiss. The config is shared with the view, its auto-dismiss runnable and its
 * dismiss listeners, and they reach the shown view through config.tooltip.
 */
package com.renretix.baseui.components.tooltip

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.renretix.baseui.R
import com.renretix.baseui.extensions.getWindowDecor
import com.renretix.models.extensions.empty

class Tooltip(val context: Context) {
    private val config: TooltipConfig

    init {
        // The root comes from the context's window decor, and show() adds every tooltip view to
        // it.
        config = TooltipConfig(context, context.getWindowDecor())
        setColor(R.color.blue)
    }

    fun anchor(anchor: View, position: Position): Tooltip {
        config.anchor = anchor
        config.position = position
        return this
    }

    fun blockTouch(blockTouch: Boolean): Tooltip {
        config.blockTouch = blockTouch
        return this
    }

    fun dismissOnTouch(dismissOnTouch: Boolean): Tooltip {
        config.dismissOnTouch = dismissOnTouch
        return this
    }

    fun dismissAfter(milliseconds: Long): Tooltip {
        config.dismissTime = milliseconds
        return this
    }

    /**
     * Uses the same animation type and duration for both entering and leaving.
     */
    fun animate(animation: Animation, duration: Long): Tooltip {
        return animateIn(animation, duration).animateOut(animation, duration)
    }

    fun animateIn(animation: Animation, duration: Long = DEFAULT_TIME): Tooltip {
        config.inAnimation = animation
        config.inAnimationDuration = duration
        return this
    }

    fun animateIn(animation: Animation): Tooltip {
        return animateIn(animation, DEFAULT_TIME)
    }

    fun animateOut(animation: Animation, duration: Long = DEFAULT_TIME): Tooltip {
        config.outAnimation = animation
        config.outAnimationDuration = duration
        return this
    }

    fun closeButton(show: Boolean): Tooltip {
        config.showCloseButton = show
        return this
    }

    /**
     * Custom view and text content replace each other, so whichever of customContent() or
     * content() is called last wins.
     */
    fun customContent(view: View): Tooltip {
        config.customContent = view
        config.textContent = String.empty()
        return this
    }

    fun content(@StringRes text: Int): Tooltip {
        val contentText = context.resources.getString(text)
        return content(contentText)
    }

    fun content(text: String): Tooltip {
        config.textContent = text
        config.customContent = null
        return this
    }

    fun contentTitle(@StringRes text: Int): Tooltip {
        val contentText = context.resources.getString(text)
        return contentTitle(contentText)
    }

    /**
     * Setting a title also drops any custom view, so calling contentTitle() after customContent()
     * discards that view.
     */
    fun contentTitle(text: String): Tooltip {
        config.textContentTitle = text
        config.customContent = null
        return this
    }

    fun padding(@Dimension left: Int, @Dimension top: Int, @Dimension right: Int, @Dimension bottom: Int): Tooltip {
        config.leftPadding = left
        config.topPadding = top
        config.paddingRight = right
        config.paddingBottom = bottom
        return this
    }

    fun wrapContent(wrap: Boolean): Tooltip {
        config.wrapContent = wrap
        return this
    }

    fun contentWidth(@DimenRes width: Int): Tooltip {
        config.contentWidth = context.resources.getDimensionPixelSize(width)
        return this
    }

    /**
     * One dimension resource gives all four sides, for example 16dp at density 2 gives 32 px on
     * every side.
     */
    fun padding(@DimenRes padding: Int): Tooltip {
        return padding(
            context.resources.getDimensionPixelSize(padding),
            context.resources.getDimensionPixelSize(padding),
            context.resources.getDimensionPixelSize(padding),
            context.resources.getDimensionPixelSize(padding)
        )
    }

    fun applyPaddingOnTip(apply: Boolean): Tooltip {
        config.hasTipPadding = apply
        return this
    }

    fun paddingLeft(@DimenRes padding: Int): Tooltip {
        config.leftPadding = context.resources.getDimensionPixelSize(padding)
        return this
    }

    fun paddingTop(@DimenRes padding: Int): Tooltip {
        config.topPadding = context.resources.getDimensionPixelSize(padding)
        return this
    }

    fun paddingRight(@DimenRes padding: Int): Tooltip {
        config.paddingRight = context.resources.getDimensionPixelSize(padding)
        return this
    }

    fun paddingBottom(@DimenRes padding: Int): Tooltip {
        config.paddingBottom = context.resources.getDimensionPixelSize(padding)
        return this
    }

    fun noTip(): Tooltip {
        config.hasTip = false
        return this
    }

    /**
     * The tip is square, with width and height both equal to size, and its corner radius is 0dp.
     */
    fun tip(@DimenRes size: Int, @ColorRes color: Int): Tooltip {
        return tip(size, size, color, R.dimen.dimen_0dp)
    }

    fun tip(@DimenRes size: Int, @ColorRes color: Int, @DimenRes cornerRadius: Int): Tooltip {
        return tip(size, size, color, cornerRadius)
    }

    fun tip(@DimenRes width: Int, @DimenRes height: Int, @ColorRes color: Int, @DimenRes cornerRadius: Int): Tooltip {
        config.hasTip = true
        config.tipWidth = context.resources.getDimensionPixelSize(width)
        config.tipHeight = context.resources.getDimensionPixelSize(height)
        config.tipColor = ContextCompat.getColor(context, color)
        config.tipRadius = context.resources.getDimensionPixelSize(cornerRadius)
        return this
    }

    /**
     * Written with apply so that it returns this like the other builder methods; the color is also
     * used to tint the text content background.
     */
    fun setColor(@ColorRes color: Int) = apply {
        config.tipColor = ContextCompat.getColor(context, color)
    }

    /**
     * Listeners are added after the config's own listener, which cancels the pending auto-dismiss.
     */
    fun onDismiss(listener: (Boolean) -> Unit): Tooltip {
        config.dismissListeners.add(listener)
        return this
    }

    /**
     * Throws NullPointerException when no anchor is set, or when there is no custom view and the
     * text content is empty.
     */
    fun show(): TooltipView {
        if (config.anchor == null) {
            throw NullPointerException("Anchor view was not set (.anchor was not called)")
        }

        if (config.customContent == null && config.textContent.isEmpty()) {
            throw NullPointerException("Content was not set (text/view)")
        }

        val tooltipView = TooltipView(config)
        config.root.addView(
            tooltipView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // The default dismissTime of 0, or any negative value, leaves the tooltip up until it is
        // dismissed in some other way.
        if (config.dismissTime > 0) {
            config.handler.postDelayed(config.dismissRunnable, config.dismissTime)
        }
        // The auto-dismiss runnable and the close button reach the view only through this field;
        // before it is set, their calls do nothing.
        config.tooltip = tooltipView
        return tooltipView
    }

    enum class Position {
        TOP, BOTTOM, LEFT, RIGHT
    }

    enum class Animation {
        NONE, FADE, SLIDE_UP, SLIDE_DOWN, SLIDE_LEFT, SLIDE_RIGHT
    }

    /**
     * Mutable settings shared by the builder, the shown TooltipView and the text content view.
     */
    class TooltipConfig(val context: Context, val root: ViewGroup) {
        var blockTouch = false
        var anchor: View? = null
        var customContent: View? = null
        var textContent: String = String.empty()
        var textContentTitle: String = String.empty()
        var position = Position.BOTTOM
        var dismissTime: Long = 0
        var dismissOnTouch = true
        var wrapContent = true
        var contentWidth = 0
        /**
         * Each side defaults to the same 16dp pixel value.
         */
        var leftPadding = context.resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        var topPadding = leftPadding
        var paddingRight = leftPadding
        var paddingBottom = leftPadding
        var hasTip = true
        var hasTipPadding = false
        var tipColor = ContextCompat.getColor(context, R.color.blue)
        var tipWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_15dp)
        var tipHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_7dp)
        var tipRadius = context.resources.getDimensionPixelSize(R.dimen.dimen_0dp)
        var showCloseButton = true

        var inAnimation = Animation.NONE
        var inAnimationDuration: Long = DEFAULT_TIME

        var outAnimation = Animation.NONE
        var outAnimationDuration: Long = DEFAULT_TIME

        /**
         * Created without a Looper, so it posts to the looper of the thread that constructs the
         * Tooltip.
         */
        val handler = Handler()
        /**
         * Dismisses whatever view is stored in tooltip, and does nothing if show() has not set
         * one.
         */
        val dismissRunnable = object : Runnable {
            override fun run() {
                tooltip?.dismiss()
            }
        }
        val dismissListeners: MutableList<(Boolean) -> Unit> = mutableListOf()

        var tooltip: TooltipView? = null

        init {
            // Cancel the pending auto-dismiss once the tooltip is dismissed
            dismissListeners.add { _ ->
                handler.removeCallbacks(dismissRunnable)
            }
        }
    }

    companion object {
        /**
         * Default animation duration, in milliseconds.
         */
        private const val DEFAULT_TIME: Long = 300
    }
}
