/*
 * Provides a base switch row for checkout options: it inflates a shared switch layout, and
 * subclasses supply the title and description text. init binds a CheckoutGenericSwitchViewModel to
 * the layout, writes both texts through the abstract getters, then styles the row by the view
 * model's isEnabled flag. Subclasses handle the switch's checked state and its listener.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.renretix.checkout.R
import com.renretix.checkout.businesslogic.viewmodels.CheckoutGenericSwitchViewModel
import com.renretix.checkout.databinding.CheckoutGenericSwitchRowBinding

abstract class CheckOutGenericSwitchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckOutGenericWidget {

    /**
     * Assigned in the superclass init block, so it is ready before any subclass property
     * initializer or init block runs.
     */
    internal val binding: CheckoutGenericSwitchRowBinding
    abstract fun getTitle(): String
    abstract fun getDescription(): String

    init {
        binding = CheckoutGenericSwitchRowBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * A disabled row dims the icon to 40% opacity, turns off the switch so it can't be toggled,
     * and greys both texts.
     */
    private fun enabledView(viewModel: CheckoutGenericSwitchViewModel) {
        if (viewModel.isEnabled) {
            binding.icon.alpha = 1f;
            binding.genericSwitch.isEnabled = true
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.primary))
            binding.description.setTextColor(ContextCompat.getColor(context, R.color.secondary))
        } else {
            binding.icon.alpha = 0.4f;
            binding.genericSwitch.isEnabled = false
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.tertiary_hint))
            binding.description.setTextColor(ContextCompat.getColor(context, R.color.tertiary_hint))
        }
    }

    /**
     * Sets the description and title from the subclass getters, then applies the enabled or
     * disabled styling.
     */
    fun init(viewModel: CheckoutGenericSwitchViewModel) {
        binding.viewModel = viewModel
        setDescription()
        setTitle()
        enabledView(viewModel)
    }

    override fun setDescription() {
        binding.description.text = getDescription()
    }

    override fun setTitle() {
        binding.title.text = getTitle()
    }
}
