/*
 * Shows a content view next to an anchor view as a tooltip, optionally with a filled triangular
 * tip pointing at the anchor, and animates it in and out. The constructor copies the config, sets
 * up the tip paint, and wraps the content in a padded, clickable FrameLayout. The first layout
 * waits for the anchor's next pre-draw. doLayout then finds the anchor's offset, places the
 * content on the chosen side, builds the tip path, shifts the content to fit, and starts the in
 * animation. dismiss runs the out animation once, then doDismiss removes this view from its parent
 * and calls the listeners with whether the cross was pressed.
 */
package com.renretix.baseui.components.tooltip

import android.annotation.SuppressLint
import android.animation.Animator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.renretix.baseui.R

@SuppressLint("ViewConstructor")
class TooltipView : ViewGroup {

    private var content: View
    private val anchor: View
    /**
     * Called only from doDismiss, after removal, with dismissedWithCross as the argument.
     */
    private val listeners: List<(pressedCross: Boolean) -> Unit>
    private val position: Tooltip.Position
    /**
     * Always true from the constructor, so onLayout defers the first doLayout to the anchor's
     * pre-draw.
     */
    private val assureDraw: Boolean
    private val dismissOnTouch: Boolean
    private val blockTouch: Boolean
    private val inAnimation: Tooltip.Animation
    private val inAnimationDuration: Long
    private val outAnimation: Tooltip.Animation
    private val outAnimationDuration: Long
    private val tipPaint: Paint
    private val tipPath: Path
    private val hasTip: Boolean
    /**
     * When true, the tip overlaps the content by the padding on the side facing the anchor. When
     * false, that side's padding is zeroed in initContent instead.
     */
    private val hasTipPadding: Boolean

    @ColorInt
    private val tipColor: Int

    @Dimension
    private val tipRadius: Int

    @Dimension
    private val tipWidth: Int

    @Dimension
    private val tipHeight: Int

    @Dimension
    private val leftPadding: Int

    @Dimension
    private val topPadding: Int

    @Dimension
    private val rightPadding: Int

    @Dimension
    private val bottomPadding: Int
    /**
     * Written on attach and detach. None of the methods here read it.
     */
    private var isAttached: Boolean = false
    private var isDismissed: Boolean = false
    /**
     * Stays false until the first doLayout, so dispatchDraw skips the tip until its path has been
     * built.
     */
    private var hasDrawn: Boolean = false
    private var dismissedWithCross: Boolean = false
    /**
     * Measured size of the wrapped content, captured in doLayout and read by getFitPosition for
     * clamping.
     */
    private var tooltipSize: Size = Size(0, 0)
    /**
     * Pixel distance, from a dimension resource, used as the start or end offset of the slide
     * animations.
     */
    private val animationSlideDistance: Float

    /**
     * Fields are assigned before initTip and initContent run, because both read them. After
     * initContent, content refers to the FrameLayout wrapper, not the supplied view.
     */
    constructor(tooltip: Tooltip.TooltipConfig) : super(tooltip.context) {
        content = tooltip.customContent ?: TooltipTextContentView(tooltip)
        // A non-View anchor makes this cast throw ClassCastException.
        anchor = tooltip.anchor as View
        listeners = tooltip.dismissListeners
        position = tooltip.position
        assureDraw = true
        dismissOnTouch = tooltip.dismissOnTouch
        blockTouch = tooltip.blockTouch
        inAnimation = tooltip.inAnimation
        inAnimationDuration = tooltip.inAnimationDuration
        outAnimation = tooltip.outAnimation
        outAnimationDuration = tooltip.outAnimationDuration
        tipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        tipPath = Path()
        hasTip = tooltip.hasTip
        hasTipPadding = tooltip.hasTipPadding
        tipColor = tooltip.tipColor
        tipRadius = tooltip.tipRadius
        tipWidth = tooltip.tipWidth
        tipHeight = tooltip.tipHeight
        leftPadding = tooltip.leftPadding
        topPadding = tooltip.topPadding
        rightPadding = tooltip.paddingRight
        bottomPadding = tooltip.paddingBottom
        animationSlideDistance = resources.getDimensionPixelSize(R.dimen.dimen_35dp).toFloat()

        initTip()
        initContent()

        // When clickable, this view consumes touches that land outside the content, so views
        // behind it do not receive them.
        isClickable = blockTouch
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * The tip is drawn after the children, so it sits on top of the content where the two overlap.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (hasTip && hasDrawn) canvas.drawPath(tipPath, tipPaint)
    }

    /**
     * The hit rect is in this view's coordinates, matching ev.x and ev.y. A touch outside the
     * content dismisses when dismissOnTouch is set. Repeated events are harmless because dismiss
     * returns early once isDismissed is true. Returning false lets the event continue to the
     * children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val r = Rect()
        content.getHitRect(r)
        val isTouchInsideView = r.contains(ev.x.toInt(), ev.y.toInt())
        if (dismissOnTouch && !isTouchInsideView) dismiss()
        return false
    }

    /**
     * The content is measured with this view's own specs, so a wrap_content child is bounded by
     * the space this view was offered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * On the first pass, a one-shot pre-draw listener on the anchor's tree runs doLayout with the
     * bounds captured here. This lets the anchor finish its own layout first. Returning true lets
     * that frame draw. Later passes call doLayout directly, so every relayout restarts animateIn.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (assureDraw && !hasDrawn) {
            val observer = anchor.viewTreeObserver
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    anchor.viewTreeObserver.removeOnPreDrawListener(this)

                    hasDrawn = true

                    doLayout(left, top, right, bottom)
                    return true
                }
            })
        } else {
            hasDrawn = true

            doLayout(left, top, right, bottom)
        }
    }

    /**
     * Example: anchor at window (100, 300) and this view at (0, 50) give offset (100, 250). For
     * BOTTOM with an 80x40 anchor, 200x60 content and tipHeight 10, the content goes to left 100 +
     * (80 - 200) / 2 = 40, top 250 + 40 + 10 = 300. The tip apex lands at (140, 290), the anchor's
     * bottom centre.
     */
    private fun doLayout(l: Int, t: Int, r: Int, b: Int) {
        val anchorPos = IntArray(2)
        val parentPos = IntArray(2)
        anchor.getLocationInWindow(anchorPos)
        getLocationInWindow(parentPos)
        val offsetX = anchorPos[0] - parentPos[0]
        val offsetY = anchorPos[1] - parentPos[1]

        tooltipSize = Size(content.measuredWidth, content.measuredHeight)
        // Cleared first so repeated layouts don't add another triangle to the same path.
        tipPath.reset()

        val (left, top) = getInitialPosition(tooltipSize.width, tooltipSize.height, offsetX, offsetY)
        // The tip is built from the unclamped position, so it stays aimed at the anchor even when
        // getFitPosition shifts the content.
        buildTip(left, top, tooltipSize.width, tooltipSize.height)
        val (fitLeft, fitTop) = getFitPosition(left, top, l, t, r, b)

        content.layout(fitLeft, fitTop, fitLeft + tooltipSize.width, fitTop + tooltipSize.height)

        animateIn()
    }

    /**
     * The same params object serves as the wrapper's own params and as the params for adding both
     * views. The wrapper is clickable, so touches on the tooltip body are consumed there.
     */
    @SuppressLint("Recycle")
    private fun initContent() {
        var params = content.layoutParams
        if (params == null) {
            params = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        val layout = FrameLayout(context)
        layout.isClickable = true
        layout.layoutParams = params
        layout.addView(content, params)

        content = layout

        // With a tip but no tip padding, the side facing the anchor gets zero padding. For
        // example, LEFT places the tooltip left of the anchor and zeroes the right padding.
        if (hasTip && !hasTipPadding) {
            when (position) {
                Tooltip.Position.LEFT -> {
                    content.setPadding(leftPadding, topPadding, 0, bottomPadding)
                }
                Tooltip.Position.TOP -> {
                    content.setPadding(leftPadding, topPadding, rightPadding, 0)
                }
                Tooltip.Position.RIGHT -> {
                    content.setPadding(0, topPadding, rightPadding, bottomPadding)
                }
                Tooltip.Position.BOTTOM -> {
                    content.setPadding(leftPadding, 0, rightPadding, bottomPadding)
                }
            }
        } else {
            content.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }

        addView(content, params)
    }

    /**
     * FILL_AND_STROKE with round joins and a stroke width of tipRadius rounds the triangle's
     * corners. The stroke also widens the triangle by half that width on each edge.
     */
    private fun initTip() {
        if (hasTip) {
            tipPaint.style = Paint.Style.FILL_AND_STROKE
            tipPaint.color = tipColor

            if (tipRadius > 0) {
                tipPaint.strokeJoin = Paint.Join.ROUND
                tipPaint.strokeCap = Paint.Cap.ROUND
                tipPaint.strokeWidth = tipRadius.toFloat()
            }
        }
    }

    //region Public methods

    fun dismiss() {
        dismiss(false)
    }

    /**
     * Only the first call has an effect. The flag is never reset, so a dismissed view cannot be
     * dismissed again.
     */
    fun dismiss(pressedCross: Boolean) {
        if (isDismissed) return

        isDismissed = true
        dismissedWithCross = pressedCross

        animateOut()
    }

    /**
     * Removes the view at once, with no out animation and no listener calls, and leaves
     * isDismissed unchanged.
     */
    fun dismissIgnoreListeners() {
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

    //endregion

    //region Private methods

    private fun doDismiss() {
        // Listeners fire only when there was a parent to remove from, so a second call after
        // removal does nothing.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)

            listeners.forEach {
                it.invoke(dismissedWithCross)
            }
        }
    }

    /**
     * The apex sits tipHeight beyond the content edge that faces the anchor, pulled back into the
     * content by getTipPadding. The base, tipWidth wide, lies on that edge. Example for LEFT:
     * content left 40, width 200, tipHeight 10 give apex x 250 and base x 240. height / 2 and
     * tipWidth / 2 are integer divisions, so tipWidth 15 gives a half-width of 7.
     */
    private fun buildTip(initialLeft: Int, initialTop: Int, width: Int, height: Int): Pair<Float, Float> {
        if (!hasTip) return Pair(0f, 0f)

        val px: Float
        val py: Float

        val padding = getTipPadding()

        when (position) {
            Tooltip.Position.LEFT -> {
                px = initialLeft.toFloat() + width + tipHeight - padding
                py = initialTop.toFloat() + height / 2

                tipPath.moveTo(px, py)
                tipPath.lineTo(px - tipHeight, py + (tipWidth / 2))
                tipPath.lineTo(px - tipHeight, py - (tipWidth / 2))
                tipPath.lineTo(px, py)
            }
            Tooltip.Position.TOP -> {
                px = initialLeft.toFloat() + width / 2
                py = initialTop.toFloat() + height + tipHeight - padding

                tipPath.moveTo(px, py)
                tipPath.lineTo(px - (tipWidth / 2), py - tipHeight)
                tipPath.lineTo(px + (tipWidth / 2), py - tipHeight)
                tipPath.lineTo(px, py)
            }
            Tooltip.Position.RIGHT -> {
                px = initialLeft.toFloat() - tipHeight + padding
                py = initialTop.toFloat() + height / 2

                tipPath.moveTo(px, py)
                tipPath.lineTo(px + tipHeight, py + (tipWidth / 2))
                tipPath.lineTo(px + tipHeight, py - (tipWidth / 2))
                tipPath.lineTo(px, py)
            }
            Tooltip.Position.BOTTOM -> {
                px = initialLeft.toFloat() + width / 2
                py = initialTop.toFloat() - tipHeight + padding

                tipPath.moveTo(px, py)
                tipPath.lineTo(px - (tipWidth / 2), py + tipHeight)
                tipPath.lineTo(px + (tipWidth / 2), py + tipHeight)
                tipPath.lineTo(px, py)
            }
        }

        return Pair(px, py)
    }

    @Dimension
    private fun getTipPadding(): Int {
        if (!hasTip || !hasTipPadding) return 0

        return when (position) {
            Tooltip.Position.LEFT -> rightPadding
            Tooltip.Position.TOP -> bottomPadding
            Tooltip.Position.RIGHT -> leftPadding
            Tooltip.Position.BOTTOM -> topPadding
        }
    }

    /**
     * initialLeft and initialTop receive the anchor's offset within this view. The content is
     * centred on the anchor along the cross axis and pushed out by its own size plus tipHeight
     * along the main axis. Example for TOP: anchor at (100, 250) with width 80, content 200x60,
     * tipHeight 10 give (40, 180).
     */
    private fun getInitialPosition(w: Int, h: Int, initialLeft: Int, initialTop: Int): Pair<Int, Int> {
        var left = initialLeft
        var top = initialTop

        when (position) {
            Tooltip.Position.LEFT -> {
                left -= w + (if (hasTip) tipHeight else 0)
                top += (anchor.height - h) / 2
            }
            Tooltip.Position.TOP -> {
                left += (anchor.width - w) / 2
                top -= h + (if (hasTip) tipHeight else 0)
            }
            Tooltip.Position.RIGHT -> {
                left += anchor.width + (if (hasTip) tipHeight else 0)
                top += (anchor.height - h) / 2
            }
            Tooltip.Position.BOTTOM -> {
                left += (anchor.width - w) / 2
                top += anchor.height + (if (hasTip) tipHeight else 0)
            }
        }

        return Pair(left, top)
    }

    /**
     * Only the cross axis is clamped, against the l, t, r, b passed to onLayout. The far edge is
     * checked first. Example: b 500, height 120, initialTop 420 give top 380. When the content is
     * larger than the bounds, it is aligned to the far edge and the near-edge check is skipped.
     */
    private fun getFitPosition(initialLeft: Int, initialTop: Int, l: Int, t: Int, r: Int, b: Int): Pair<Int, Int> {
        var left = initialLeft
        var top = initialTop

        when (position) {
            Tooltip.Position.LEFT, Tooltip.Position.RIGHT -> {
                if (initialTop + tooltipSize.height > b) {
                    top = b - tooltipSize.height
                } else if (initialTop < t) {
                    top = t
                }
            }
            Tooltip.Position.TOP, Tooltip.Position.BOTTOM -> {
                if (initialLeft + tooltipSize.width > r) {
                    left = r - tooltipSize.width
                } else if (initialLeft < l) {
                    left = l
                }
            }
        }

        return Pair(left, top)
    }

    private fun getDismissAnimListener(): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) { }

            /**
             * Removal and listener calls happen only when the out animation ends.
             */
            override fun onAnimationEnd(animation: Animator?) {
                doDismiss()
            }

            override fun onAnimationCancel(animation: Animator?) { }

            override fun onAnimationStart(animation: Animator?) { }
        }
    }

    /**
     * NONE leaves alpha and position unchanged. Every other case starts fully transparent, sets an
     * offset of animationSlideDistance along one axis, and animates alpha back to 1 and that
     * translation to 0.
     */
    private fun animateIn() {
        when (inAnimation) {
            Tooltip.Animation.NONE -> {
            }
            Tooltip.Animation.FADE -> {
                alpha = 0f
                animate()
                    .setDuration(inAnimationDuration)
                    .alpha(1f)
            }
            Tooltip.Animation.SLIDE_UP -> {
                alpha = 0f
                y = animationSlideDistance
                animate()
                    .setDuration(inAnimationDuration)
                    .alpha(1f)
                    .translationY(0f)
            }
            Tooltip.Animation.SLIDE_DOWN -> {
                alpha = 0f
                y = animationSlideDistance * -1
                animate()
                    .setDuration(inAnimationDuration)
                    .alpha(1f)
                    .translationY(0f)
            }
            Tooltip.Animation.SLIDE_LEFT -> {
                alpha = 0f
                x = animationSlideDistance * -1
                animate()
                    .setDuration(inAnimationDuration)
                    .alpha(1f)
                    .translationX(0f)
            }
            Tooltip.Animation.SLIDE_RIGHT -> {
                alpha = 0f
                x = animationSlideDistance
                animate()
                    .setDuration(inAnimationDuration)
                    .alpha(1f)
                    .translationX(0f)
            }
        }
    }

    /**
     * NONE removes the view immediately. Every other case fades to 0 while sliding by
     * animationSlideDistance in the named direction, then removes the view through the end
     * listener.
     */
    private fun animateOut() {
        when (outAnimation) {
            Tooltip.Animation.NONE -> {
                doDismiss()
            }
            Tooltip.Animation.FADE -> {
                animate()
                    .setDuration(outAnimationDuration)
                    .alpha(0f)
                    .setListener(getDismissAnimListener())
            }
            Tooltip.Animation.SLIDE_UP -> {
                animate()
                    .setDuration(outAnimationDuration)
                    .alpha(0f)
                    .translationY(animationSlideDistance)
                    .setListener(getDismissAnimListener())
            }
            Tooltip.Animation.SLIDE_DOWN -> {
                animate()
                    .setDuration(outAnimationDuration)
                    .alpha(0f)
                    .translationY(animationSlideDistance * -1)
                    .setListener(getDismissAnimListener())
            }
            Tooltip.Animation.SLIDE_LEFT -> {
                animate()
                    .setDuration(outAnimationDuration)
                    .alpha(0f)
                    .translationX(animationSlideDistance * -1)
                    .setListener(getDismissAnimListener())
            }
            Tooltip.Animation.SLIDE_RIGHT -> {
                animate()
                    .setDuration(outAnimationDuration)
                    .alpha(0f)
                    .translationX(animationSlideDistance)
                    .setListener(getDismissAnimListener())
            }
        }
    }

//endregion
}
