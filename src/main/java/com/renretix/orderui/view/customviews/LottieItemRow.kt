/*
 * Full-width row that shows a labelled action button with a Lottie animation, both driven by a
 * LottieItemConfiguration. bind runs the base class bind first. internalBind then sets the label,
 * text style, backgrounds, click action and animation, and it falls back to built-in defaults
 * whenever a resource id is 0.
 */
package com.renretix.orderui.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.orderui.R
import com.renretix.orderui.databinding.OrderLottieRowBinding
import com.renretix.orderui.view.extensions.handleTextAndVisibility
import com.renretix.orderui.view.extensions.setStyle
import com.renretix.orderui.view.uimodels.LottieItemConfiguration

class LottieItemRow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<LottieItemConfiguration, LottieItemConfiguration, OrderLottieRowBinding>(context, attributeSet, defStyleAttr) {

    init {
        // Fills the parent's width and takes the height of its content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): OrderLottieRowBinding = OrderLottieRowBinding.inflate(from, this, true)

    override fun bind(model: LottieItemConfiguration) {
        super.bind(model)
        internalBind(model)
    }

    /**
     * Each call sets every part again, so a recycled row keeps nothing from its previous model,
     * except the animation, which stays as it was when json is null or empty.
     */
    private fun internalBind(b: LottieItemConfiguration) {
        with(binding) {
            buttonText.handleTextAndVisibility(b.description)
            setBackground(b.background)
            setDescriptionStyle(b.descriptionStyle)
            // The click runs the model's action if it has one and does nothing otherwise.
            setOnAction {
                b.actionFunction?.invoke()
            }
            setLottieAnimation(b.json)
            setContainerBackground(b.containerBackground)
        }
    }

    /**
     * A 0 id gives the dotted red border; any other id is loaded as a drawable.
     */
    private fun OrderLottieRowBinding.setBackground(@DrawableRes background: Int) = buttonActionContainer.apply {
        if (background == 0) {
            setBackground(ContextCompat.getDrawable(context, R.drawable.red_border_dotted))
        } else {
            setBackground(ContextCompat.getDrawable(context, background))
        }
    }

    /**
     * With a 0 id the container gets plain white instead of a drawable.
     */
    private fun OrderLottieRowBinding.setContainerBackground(@DrawableRes background: Int) = lottieItemContainer.apply {
        if (background == 0) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setBackground(ContextCompat.getDrawable(context, background))
        }
    }

    /**
     * Style 0 falls back to the red semi-bold fourteen text style.
     */
    private fun setDescriptionStyle(@StyleRes textStyle: Int) = with(binding) {
        if (textStyle == 0) {
            buttonText.setStyle(R.style.text_view_red_muli_semi_bold_not_spacing_fourteen)
        } else {
            buttonText.setStyle(textStyle)
        }
    }

    private fun setLottieAnimation(json: String?) {
        json?.let {
            if (it.isNotEmpty()) {
                binding.animationView.setAnimation(it)
            }
        }
    }
}
