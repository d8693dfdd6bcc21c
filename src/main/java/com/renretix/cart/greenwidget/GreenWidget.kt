/*
 * A ConstraintLayout that inflates the cart green-option binding into itself and, once init is
 * given a view model, shows localized title and description text and a switch whose state comes
 * from the view model. Changes to the switch update the view model's green checkout state and are
 * reported to tracking. init must be called before the switch does anything, and the checkout
 * state repository is injected lazily through Koin.
 */
package com.renretix.cart.greenwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.R
import com.renretix.checkout.businesslogic.tracking.GreenWidgetTracking
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel
import com.renretix.databinding.CartGreenOptionBinding
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.utils.LocaleUtil
import org.koin.core.KoinComponent
import org.koin.core.inject

@Deprecated(message = "Move this to checkout or OrderCommon")
class GreenWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    private val checkoutStateRepository: CheckoutStateRepository by inject()
    /**
     * Inflated with attachToParent set to true, so the layout's children are part of this view
     * from construction, before init runs.
     */
    private val binding: CartGreenOptionBinding = CartGreenOptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(viewModel: GreenWidgetViewModel) {
        binding.vm = viewModel

        binding.greenDescription.text = LocaleUtil.getInstance().getLocalizedResources(context).getString(R.string.less_garbage)
        binding.greenTitle.text = LocaleUtil.getInstance().getLocalizedResources(context).getString(R.string.add_disposables)
        // The initial checked state is set before the listener is attached, so restoring it does
        // not call updateGreenCheckOutState or send a tracking event.
        binding.greenSwitch.isChecked = viewModel.getConfigFromNotes()
        binding.greenSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel.updateGreenCheckOutState(isChecked)
            GreenWidgetTracking.trackGreenChosen(checkoutStateRepository, viewModel)
        }

        viewModel.updateGreenNotes(viewModel.replaceNote(String.empty()))
    }
}
