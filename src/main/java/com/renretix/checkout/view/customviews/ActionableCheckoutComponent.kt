/*
 * Renders one checkout row from an ActionableItemConfiguration: a title, an optional subtitle and
 * logo, an action label, and a tap handler on the whole row. bind passes the model to the base
 * class first, then runs the setters in a fixed order, and each setter writes into the row
 * binding. inflateLayout attaches the row layout directly to this view. The init block sets
 * full-width, wrap-content frame params before calling defaultConfiguration. The model's isEnabled
 * flag controls both the text colors and whether the row responds to taps.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.checkout.R
import com.renretix.checkout.databinding.CheckoutActionableRowBinding
import com.renretix.checkout.view.uimodels.ActionableItemConfiguration

import org.koin.core.KoinComponent

class ActionableCheckoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseDataBindingComponent<ActionableItemConfiguration, ActionableItemConfiguration, CheckoutActionableRowBinding>(
    context, attrs, defStyle
), KoinComponent {
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    /**
     * A null or empty subtitle shows the model's actionText. Any non-empty subtitle replaces it
     * with R.string.edit.
     */
    private fun setActionText(actionText: Int, subtitle: String?) {
        if (subtitle.isNullOrEmpty()) {
            binding.checkoutActionableOption.text = context.getString(actionText)
        } else {
            binding.checkoutActionableOption.text =
                context.getString(R.string.edit)
        }
    }

    private fun setClickListener(model: ActionableItemConfiguration) {
        if (model.isEnabled) {
            binding.checkoutActionableContainer.setOnClickListener {
                model.action()
            }
        } else {
            // Passing null removes a listener set by an earlier bind, so a reused row that becomes
            // disabled stops invoking the previous action.
            binding.checkoutActionableContainer.setOnClickListener(null)
        }
    }

    private fun setLogo(logo: String?) {
        if (logo.isNullOrEmpty()) {
            binding.checkoutActionableLogo.setGone()
        } else {
            binding.checkoutActionableLogo.setVisible()
            binding.checkoutActionableLogo.load(logo)
            // A logo also forces the subtitle container visible, even when setSubtitle has just
            // hidden it for an empty subtitle.
            binding.checkoutActionableSubtitleContainer.setVisible()
        }
    }

    private fun setRowEnabled(isEnabled: Boolean) {
        binding.checkoutActionableTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnabled) R.color.primary else R.color.tertiary_hint
            )
        )
        binding.checkoutActionableSubtitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnabled) R.color.secondary else R.color.tertiary_hint
            )
        )
        // The action label shows only on enabled rows, and disabled rows use tertiary_hint for
        // both texts.
        binding.checkoutActionableOption.setVisible(isEnabled)
    }

    private fun setSubtitle(subtitle: String?) {
        if (subtitle.isNullOrEmpty()) {
            binding.checkoutActionableSubtitleContainer.setGone()
        } else {
            binding.checkoutActionableSubtitle.text = subtitle
            binding.checkoutActionableSubtitleContainer.setVisible()
        }
    }

    private fun setTitle(title: Int) {
        binding.checkoutActionableTitle.text = context.getString(title)
    }

    /**
     * setLogo must run after setSubtitle because both change the subtitle container's visibility,
     * so the logo's visibility wins.
     */
    override fun bind(model: ActionableItemConfiguration) {
        super.bind(model)

        setTitle(model.title)
        setSubtitle(model.subtitle)
        setActionText(model.actionText, model.subtitle)
        setRowEnabled(model.isEnabled)
        setLogo(model.logo)
        setClickListener(model)
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutActionableRowBinding {
        // Passing true attaches the inflated row straight into this component.
        return CheckoutActionableRowBinding.inflate(from, this, true)
    }
}
