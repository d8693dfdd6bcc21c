/*
 * Builds a row of vertical items inside a FlexboxLayout, giving each child the same pixel width,
 * which is worked out from the screen metrics when the view is constructed. Each bind clears the
 * flexbox and rebuilds it through update. Every child is made by createVerticalsItem, which
 * attaches the stored click callback and any bounce or blink animation, then addVerticalItem binds
 * it and sets its width. When the "more" mode is on, processVerticalsItem stops adding items at
 * the model's limit and appends a "show more" item. animateItems is a separate call, made after
 * binding, that staggers fade, scale and slide animations over whatever children exist.
 */
package com.renretix.home.ui.component.verticals

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import com.google.android.flexbox.FlexboxLayout
import com.renretix.baseui.components.adapters.FrameLayoutDataBinding
import com.renretix.home.R
import com.renretix.home.databinding.LayoutVerticalsBinding
import com.renretix.home.module.peyautils.ItemDisplayUtils
import com.renretix.models.extensions.empty

import org.koin.core.KoinComponent
import org.koin.core.inject

class VerticalsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayoutDataBinding<VerticalsUiModel, VerticalUiModel, LayoutVerticalsBinding>(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Starts at 4, but init replaces it with the count from ItemDisplayUtils; each bind copies it
     * into the model.
     */
    private var numberOfItems = 4
    private var onVerticalClick: (VerticalUiModel) -> Unit = {}
    private var verticalAnimationEnd: () -> Unit = {}
    /**
     * Koin resolves this lazily, but init reads it, so a DisplayMetrics definition must be
     * available whenever the view is constructed.
     */
    private val displayMetrics: DisplayMetrics by inject()
    /**
     * Flexbox width in pixels for every child; it is 0 until init has run.
     */
    private var itemWidth: Int = 0

    /**
     * The view exists as soon as the Builder does. addOnClick has to run before bind, because
     * items capture the callback when they are created.
     */
    class Builder(context: Context) {
        private val view = VerticalsView(context)

        fun addOnClick(onClickAction: (VerticalUiModel) -> Unit) = apply {
            view.setOnClick(onClickAction)
        }

        fun build() = view
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The second value of the pair divides the first with integer division, so a pair of
        // (1000, 3) gives an item width of 333 and 3 items.
        with(ItemDisplayUtils.itemWidthFitScreenAndNumberOfItems(context, displayMetrics, R.dimen.margin_standard, R.dimen.width_vertical_view)) {
            itemWidth = first / second
            numberOfItems = second
        }
        defaultConfiguration()
    }

    /**
     * The "more" entry goes through the same path as the data items, so it gets the same width and
     * click callback, with type MORE marking it apart.
     */
    private fun addItemMoreVerticals() =
        addVerticalItem(VerticalUiModel(context.getString(R.string.text_show_more), String.empty(), null, type = ItemVerticalType.MORE))

    private fun addVerticalItem(vertical: VerticalUiModel) {
        val itemVerticalView = createVerticalsItem(vertical).apply {
            bind(vertical)
            setParams(this)
        }
        // Children appear in the order addVerticalItem is called.
        binding.verticalsFlexbox.addView(itemVerticalView)
    }

    private fun animateItem(item: View, index: Int) {
        // The delay grows with the child index: index 0 starts at once, and index 3 waits 600 ms.
        val delay = ANIMATION_DELAY * index
        // Children that are not ItemVerticalView are not animated, but they still take up an index
        // and so push back the delays of later children.
        if (item is ItemVerticalView) {
            // Alpha is set to 0 first, so the item stays hidden until its delayed fade starts.
            item.alpha = START_ALPHA
            item.animate()
                .setDuration(DURATION)
                .setStartDelay(delay)
                .alpha(END_ALPHA)

            item.image.apply {
                scaleX = IMAGE_START_SCALE
                scaleY = IMAGE_START_SCALE
                animate()
                    .setDuration(DURATION)
                    .setStartDelay(delay)
                    .setInterpolator(AccelerateInterpolator())
                    .scaleX(IMAGE_END_SCALE)
                    .scaleY(IMAGE_END_SCALE)
            }
            item.title.apply {
                translationY = TITLE_START_TRANSACTION_Y
                animate()
                    .setDuration(TITLE_ANIM_DURATION)
                    .setStartDelay(delay)
                    .setInterpolator(DecelerateInterpolator())
                    .translationY(TITLE_END_TRANSACTION_Y)
            }
        }
    }

    // Bounce-in animation on the item; notifies verticalAnimationEnd when the image animation finishes
    private fun animateItem(item: ItemVerticalView) {
        // The listener is attached to this loaded animation, which is both assigned to the image
        // and started on the item, so the callback fires when that shared instance ends.
        val bounce = AnimationUtils.loadAnimation(item.context, R.anim.set_bounce_in)
        item.image.apply {
            animation = bounce
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    verticalAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}
            })
        }
        item.startAnimation(bounce)
    }

    private fun blink(target: View) {
        // With REVERSE and a repeat count of 10, the alpha runs 11 times, alternating 0 to 1 and 1
        // to 0, for about 6.6 s after a 20 ms offset.
        val animation = AlphaAnimation(START_ALPHA, END_ALPHA).apply {
            duration = BLINK_DURATION
            startOffset = BLINK_START_OFFSET
            repeatMode = Animation.REVERSE
            repeatCount = BLINK_REPEAT
        }
        target.startAnimation(animation)
    }

    private fun createVerticalsItem(vertical: VerticalUiModel): ItemVerticalView {
        return ItemVerticalView.Builder(context)
            .setOnClickAction(onVerticalClick)
            .build().apply {
                // The animate and highlights flags are read here, before addVerticalItem binds the
                // model to the view.
                if (vertical.animate) {
                    animateItem(this)
                }
                if (vertical.highlights) {
                    blink(itemBackground)
                }
            }
    }

    /**
     * addMoreItem receives the running count, starting at 1, and decides per item. With the
     * default it always returns ADD, so every item is added.
     */
    private fun processVerticalsItem(
        verticals: List<VerticalUiModel>,
        addMoreItem: (Int) -> AddItemState = { AddItemState.ADD },
        enableMoreVerticals: Boolean = false
    ) {
        var addItem = true
        var itemCount = 0

        // After END, no further items are added, but the callback still runs for each one, so each
        // can be marked HIDE.
        verticals.forEach { itemVertical ->
            if (addItem) {
                addVerticalItem(itemVertical)
            }

            if (enableMoreVerticals) {
                // The limit check runs after the item is added, so the item whose count equals
                // limitOfItems is still shown, and the "more" item follows it. For example, with
                // limit 3 and five verticals, items 1–3 are added, then "more", and items 4 and 5
                // are never added and get isVisible = false.
                when (addMoreItem(++itemCount)) {
                    AddItemState.ADD -> addItem = true
                    AddItemState.END -> addItem = false
                    // HIDE changes the model object in the caller's list and leaves addItem false.
                    AddItemState.HIDE -> itemVertical.isVisible = false
                }
            }
        }
    }

    private fun setParams(view: View) {
        view.layoutParams =
            FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The explicit flag takes precedence over the model's own enableMoreVerticals, and the model's
     * numberOfItems is overwritten.
     */
    fun bind(model: VerticalsUiModel, enableMoreVerticals: Boolean = false) {
        model.numberOfItems = numberOfItems
        update(model, enableMoreVerticals)
    }

    private fun update(model: VerticalsUiModel, enableMoreVerticals: Boolean = false) {
        // Clearing first means repeated binds replace the children instead of appending to them.
        binding.verticalsFlexbox.removeAllViews()

        if (enableMoreVerticals) {
            // The flexbox is capped at two rows. The -1 in the else branch is FlexboxLayout's
            // NOT_SET, which means no cap.
            binding.verticalsFlexbox.maxLine = MAX_LINE_VARIATION
            processVerticalsItem(model.verticals, { itemCount ->
                when {
                    // If the model reports the default limit, both branches are skipped, and every
                    // item is added with no "more" entry.
                    !model.isDefaultLimitOfItems() && itemCount == model.getLimitOfItems() -> {
                        addItemMoreVerticals()
                        AddItemState.END
                    }
                    !model.isDefaultLimitOfItems() && itemCount > model.getLimitOfItems() -> AddItemState.HIDE
                    else -> AddItemState.ADD
                }
            }, true)
        } else {
            binding.verticalsFlexbox.maxLine = MAX_LINE_NO_SET
            model.verticals.forEach { verticals -> addVerticalItem(verticals) }
        }
    }

    /**
     * Animate each item of verticals with a specific delay between each one
     * What the method return is the amount of time that the animation will last
     */
    fun animateItems(): Long {
        binding.verticalsFlexbox.run {
            repeat(childCount) { index ->
                val view = getChildAt(index)
                animateItem(view, index)
            }
            // The value is 200 ms times the child count, minus 1. With 4 children it is 799 ms,
            // while the last child starts at 600 ms and fades for another 300 ms.
            return (ANIMATION_DELAY * childCount) - 1
        }
    }

    // Sets the callback invoked when a vertical item's bounce animation ends
    internal fun onVerticalAnimationEnd(animateVertical: () -> Unit) {
        verticalAnimationEnd = animateVertical
    }

    /**
     * This override takes the "more" mode from the model itself.
     */
    override fun bind(model: VerticalsUiModel) = model.let {
        model.numberOfItems = numberOfItems
        update(model, it.enableMoreVerticals)
    }

    /**
     * With attachToParent set to true, the inflated layout is added as this view's child.
     */
    override fun inflateLayout() = LayoutVerticalsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The new callback reaches only items created by a later bind.
     */
    override fun setOnClick(onClickAction: (VerticalUiModel) -> Unit) {
        onVerticalClick = onClickAction
    }

    companion object {
        /**
         * This is the stagger step per child index, and also the base of the value animateItems
         * returns.
         */
        const val ANIMATION_DELAY = 200L
        private const val DURATION = 300L
        private const val START_ALPHA = 0.0f
        private const val END_ALPHA = 1.0f
        private const val IMAGE_START_SCALE = 0.5f
        private const val IMAGE_END_SCALE = 1.0f
        private const val TITLE_ANIM_DURATION = 500L
        private const val TITLE_END_TRANSACTION_Y = 0f
        /**
         * The title starts 20 pixels below its resting place and slides up to 0.
         */
        private const val TITLE_START_TRANSACTION_Y = 20f
        private const val BLINK_DURATION = 600L
        private const val BLINK_START_OFFSET = 20L
        private const val BLINK_REPEAT = 10
        private const val MAX_LINE_VARIATION = 2
        private const val MAX_LINE_NO_SET = -1
    }

    /**
     * ADD keeps adding items, END adds the "more" item and stops adding, and HIDE marks a later
     * model as invisible.
     */
    private enum class AddItemState {
        ADD, END, HIDE
    }
}
