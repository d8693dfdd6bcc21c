/*
 * Shows the tip buttons at checkout and passes the selection to a TipCheckOutViewModel taken from
 * the Koin root scope. It needs no order id. After init, the view model drives the view through
 * LiveData: the options set the button labels and visibility, customTipClicked opens
 * CustomTipActivity, and checkTip and clearAction set or clear the checked button. A preset button
 * chosen by the user goes back through onSelectedTip.
 */
package com.renretix.tips.view.customviews

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner

import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.flows.tips.TipCheckoutView
import com.renretix.tips.R
import com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel
import com.renretix.tips.databinding.TipsCheckoutWidgetBinding
import com.renretix.tips.view.activities.CustomTipActivity
import com.renretix.tips.view.uimodels.Options

import org.koin.core.KoinComponent

internal class TipsCheckOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent, TipCheckoutView {

    private val rootScope = getKoin().rootScope
    /**
     * The view model is resolved lazily, when init first touches it.
     */
    private val tipsViewModel by lazy { rootScope.get<TipCheckOutViewModel>() }
    private val binding: TipsCheckoutWidgetBinding =
        TipsCheckoutWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    override fun init() {
        // The host Context must be a LifecycleOwner, such as an activity, or this cast throws
        // ClassCastException.
        val lifeCycleOwner = context as LifecycleOwner
        lifeCycleOwner.lifecycle.addObserver(tipsViewModel)
        binding.viewModel = tipsViewModel
        binding.lifecycleOwner = lifeCycleOwner
        tipsViewModel.getTipConfig()
        tipsViewModel.tipOptions.observe(lifeCycleOwner, {
            // A null config or an empty value list hides the widget. Otherwise the buttons are
            // labelled before onTipWidgetLoaded is called.
            if (it == null || it.values.isEmpty()) binding.checkoutWidgetLayout.setGone()
            else {
                binding.checkoutWidgetLayout.setVisible()
                addOptionButton(it.currencySymbol, it.values)
                tipsViewModel.onTipWidgetLoaded()
            }
        })

        // A preset view id is turned into its Options ordinal for the view model. Checks of the
        // custom option are not forwarded.
        binding.toggleGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != R.id.tip_checkout_option_custom)
                tipsViewModel.onSelectedTip(
                    when (checkedId) {
                        Options.BUTTON1.resId -> Options.BUTTON1.ordinal
                        Options.BUTTON2.resId -> Options.BUTTON2.ordinal
                        Options.BUTTON3.resId -> Options.BUTTON3.ordinal
                        Options.BUTTON4.resId -> Options.BUTTON4.ordinal
                        Options.BUTTON5.resId -> Options.BUTTON5.ordinal
                        else -> Options.UNSET.resId
                    }
                )
        }

        tipsViewModel.customTipClicked.observe(lifeCycleOwner, {
            val showCustomTipScreenIntent = Intent(context, CustomTipActivity::class.java)
            context.startActivity(showCustomTipScreenIntent)
        })

        // Null emissions are skipped. Checking a different id also fires the listener above.
        tipsViewModel.checkTip.observe(lifeCycleOwner, { tipOption ->
            tipOption?.let { binding.toggleGroup.check(it.resId) }
        })

        tipsViewModel.clearAction.observe(lifeCycleOwner, {
            binding.toggleGroup.clearCheck()
        })
    }

    /**
     * The buttons are labelled by position, so values [1, 3, 5] fill the first three children and
     * later children keep their layout text.
     */
    private fun addOptionButton(currencySymbol: String, values: List<Int>) {
        binding.toggleGroup.children.forEachIndexed { index, button ->
            if (index < values.size) {
                // Every child inside the value range must be a TipSelectionButton, or this cast
                // throws.
                button as TipSelectionButton
                button.text = context.getString(R.string.tips_button_label, currencySymbol, values[index])
            }
        }
    }
}
