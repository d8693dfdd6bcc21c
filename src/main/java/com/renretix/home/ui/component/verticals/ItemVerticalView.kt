/*
 * Renders one vertical as a tappable tile with an image and a title, inflated from
 * ItemVerticalBinding and attached to itself. Instances are created only through Builder, which
 * sets the image, title and click action before build. They can also be filled by bind, which
 * picks the image source from the model type, sets the title and routes taps to the stored click
 * callback. The callback is read at tap time, so setOnClickAction works before or after bind. A
 * touch listener dims the image while the tile is pressed.
 */
package com.renretix.home.ui.component.verticals

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.renretix.baseui.extensions.load
import com.renretix.home.R
import com.renretix.home.databinding.ItemVerticalBinding
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

class ItemVerticalView private constructor(context: Context) :
    LinearLayout(context), KoinComponent {

    private val imageUrlProvider: ImageUrlProvider by inject()

    val image: ImageView
        get() = _binding.verticalsItemImage

    val title: TextView
        get() = _binding.verticalsItemText

    val itemBackground: View
        get() = _binding.verticalItemBackground

    /**
     * Defaults to a no-op, so a tap before setOnClickAction does nothing.
     */
    private var onVerticalClick: (VerticalUiModel) -> Unit = {}

    private val _binding: ItemVerticalBinding =
        ItemVerticalBinding.inflate(LayoutInflater.from(context), this, true)

    class Builder(context: Context) {
        private val itemView: ItemVerticalView = ItemVerticalView(context)

        fun loadImage(url: String, @DrawableRes placeholder: Int): Builder {
            itemView.loadImage(url, placeholder)
            return this
        }

        fun setTitle(title: String?): Builder {
            // A null title leaves the current title unchanged.
            title?.let { itemView.setTitle(title) }
            return this
        }

        fun setOnClickAction(function: (VerticalUiModel) -> Unit = {}): Builder {
            itemView.setOnClickAction(function)
            return this
        }

        fun build(): ItemVerticalView = itemView
    }

    /**
     * Property initializers and init blocks run in declaration order, so _binding is already
     * inflated here. Moving this block above _binding would use an uninitialized binding.
     */
    init {
        defaultConfiguration()
    }

    // Dims the image while the item is pressed and restores it on any other touch action.
    @SuppressLint("ClickableViewAccessibility")
    private fun defaultConfiguration() {
        _binding.verticalsItem.setOnTouchListener { _, event ->
            setImageAlpha(
                if (event.action != MotionEvent.ACTION_DOWN) {
                    // Any action other than ACTION_DOWN, including moves, restores full opacity.
                    IMAGE_ALPHA_DEFAULT
                } else {
                    IMAGE_ALPHA_ON_TOUCH
                }
            )
            // Returning false leaves the event unconsumed, so the click listener still fires.
            false
        }
    }

    fun bind(model: VerticalUiModel) {
        if (model.type == ItemVerticalType.MORE) {
            _binding.verticalsItemImage.setImageResource(R.drawable.ic_more_vertical)
        } else {
            // Requests the image at 164 pixels wide. The same placeholder is shown while loading
            // and on error.
            loadImage(
                imageUrlProvider.getDHGenericWithWidth(model.image, IMAGE_SIZE_PIXELS),
                R.drawable.vertical_placeholder
            )
        }

        setTitle(model.title)
        // Each bind replaces the listener, so a tap reports the model from the latest bind.
        addOnClick(model)
    }

    private fun setTitle(title: String) {
        _binding.setTitle(title)
    }

    private fun addOnClick(model: VerticalUiModel) {
        // onVerticalClick is looked up on each tap, not captured here.
        _binding.verticalsItem.setOnClickListener { onVerticalClick(model) }
    }

    private fun loadImage(url: String, @DrawableRes placeholder: Int) {
        _binding.verticalsItemImage.load(url) {
            placeholder(placeholder)
            error(placeholder)
        }
    }

    private fun setImageAlpha(alpha: Float) {
        _binding.verticalsItemImage.alpha = alpha
    }

    fun setOnClickAction(onVerticalClick: (VerticalUiModel) -> Unit = {}) {
        this.onVerticalClick = onVerticalClick
    }

    companion object {
        private const val IMAGE_ALPHA_DEFAULT = 1.0f
        private const val IMAGE_ALPHA_ON_TOUCH = 0.4f
        private const val IMAGE_SIZE_PIXELS = 164
    }
}
