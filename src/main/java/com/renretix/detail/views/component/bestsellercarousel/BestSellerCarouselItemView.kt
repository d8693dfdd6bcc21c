/*
 * Renders one best-seller product tile from a DefaultBestSellerUiModel. bind sets the data-binding
 * variable, then setView wires the click, loads the image, alternates the background by position
 * and switches between the price and see-price views. The click lambda reads onAction when the
 * tile is tapped, so setOnAction may be called before or after bind.
 */
package com.renretix.detail.views.component.bestsellercarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.getScreenWidth
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.detail.R
import com.renretix.detail.databinding.BestSellerCarouselItemBinding
import com.renretix.detail.views.extensions.setDiscountStyle
import com.renretix.detail.views.extensions.withCrossOut

class BestSellerCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseDataBindingComponent<DefaultBestSellerUiModel, DefaultBestSellerUiModel, BestSellerCarouselItemBinding>(
        context,
        attrs,
        defStyleAttr
) {
    /**
     * With 4, a 1080-pixel-wide screen gives 1080 - 1080 / 4 = 810 pixels, so a tile fills three
     * quarters of the screen. Integer division drops any remainder, so 1081 also gives 270 for the
     * quarter.
     */
    private val ITEMS_PER_SCREEN = 4

    /**
     * Defaults to a no-op, so taps before setOnAction is called do nothing.
     */
    private var onAction: (DefaultBestSellerUiModel) -> Unit = {}

    init {
        // Gives the view its own layout params at construction, so setView can later change only
        // their width.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    private fun setView(b: DefaultBestSellerUiModel) {
        // The listener captures the model from this bind, and each later bind replaces it.
        binding.containerBestseller.setOnClickListener {
            onAction(b)
        }
        binding.imageProduct.load(b.image) {
            placeholder(resources.getDrawable(R.drawable.no_photo_placeholder))
            error(resources.getDrawable(R.drawable.no_photo_placeholder))
        }
        // Odd positions get no background and even positions, including 0, get the bottom stroke
        // line: position 3 has none and position 4 has the line.
        if (b.position % 2 != 0) {
            binding.containerBestseller.background = null
        } else {
            binding.containerBestseller.background = resources.getDrawable(R.drawable.item_bottom_stroke_line)
        }
        // Discount styling is applied even when prices are hidden, so it is already correct if a
        // later bind shows them.
        binding.textProductPrice.setDiscountStyle(b.existDiscount)
        binding.textOldPrice.withCrossOut(b.existDiscount)
        // Both branches set all three views, so a new bind fully replaces the visibility left by
        // the previous model.
        if (b.hidePrice) {
            binding.textViewSeePrice.setVisible()
            binding.textProductPrice.setGone()
            binding.textOldPrice.setGone()
        } else {
            binding.textViewSeePrice.setGone()
            binding.textProductPrice.setVisible()
            binding.textOldPrice.setVisible()
        }
        // Item width is the screen width minus one ITEMS_PER_SCREEN-th of it
        layoutParams.width = getScreenWidth() - (getScreenWidth() / ITEMS_PER_SCREEN)
    }

    fun setOnAction(onAction: (DefaultBestSellerUiModel) -> Unit) {
        this.onAction = onAction
    }

    override fun inflateLayout(from: LayoutInflater): BestSellerCarouselItemBinding {
        // Passing true attaches the inflated layout as a child of this view.
        return BestSellerCarouselItemBinding.inflate(from, this, true)
    }

    override fun bind(model: DefaultBestSellerUiModel) {
        super.bind(model)
        // The binding variable is set before setView, so the layout expressions and the manual
        // setup use the same model.
        binding.item = model
        setView(model)
    }
}
