/*
 * Shows a row of tip amount buttons for one order and passes the rider's choices to a
 * TipRiderReviewViewModel taken from the Koin root scope. Everything is wired in init, which must
 * run before the widget does anything. It ties the view model to the host lifecycle, requests the
 * tip config for the order, and then reacts to LiveData for the options, custom tip taps, checks
 * and clears. getTipAmount and sendTip pass straight through to the same view model.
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
import com.renretix.commons.flows.tips.TipReviewView
import com.renretix.tips.R
import com.renretix.tips.businesslogic.viewmodels.TipRiderReviewViewModel
import com.renretix.tips.databinding.TipsReviewWidgetBinding
import com.renretix.tips.view.activities.CustomTipActivity
import com.renretix.tips.view.uimodels.Options

import org.koin.core.KoinComponent

class TipReviewViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TipReviewView, KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * The view model is resolved lazily on first use, so getTipAmount or sendTip called before
     * init still fetch it from the root scope.
     */
    private val viewModel by lazy { rootScope.get<TipRiderReviewViewModel>() }
    private val binding: TipsReviewWidgetBinding =
        TipsReviewWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getTipAmount(): String? {
        return viewModel.getTipAmountLabel()
    }

    override fun init(orderId: String) {
        // The host Context must be a LifecycleOwner, such as an activity, or this cast throws
        // ClassCastException.
        val lifeCycleOwner = context as LifecycleOwner

        lifeCycleOwner.lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifeCycleOwner

        // The config is requested before the observers are registered. LiveData hands its latest
        // value to an observer once it becomes active, so an early reply still reaches the
        // observer below.
        viewModel.getTipConfig(orderId)

        viewModel.tipOptions.observe(lifeCycleOwner, {
            // A null config or an empty value list hides the whole widget. Otherwise the buttons
            // are labelled and the view model is told the widget was loaded.
            if (it == null || it.values.isEmpty()) binding.widgetLayout.setGone()
            else {
                binding.widgetLayout.setVisible()
                addOptionButton(it.currencySymbol, it.values)
                viewModel.onTipWidgetLoaded()
            }
        })

        // A checked preset button is reported by mapping its view id to the matching Options
        // ordinal. The custom option is never reported as a preset.
        binding.toggleGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != R.id.tip_checkout_option_custom)
                viewModel.onSelectedTip(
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

        viewModel.customTipClicked.observe(lifeCycleOwner, {
            val showCustomTipScreenIntent = Intent(context, CustomTipActivity::class.java)
            context.startActivity(showCustomTipScreenIntent)
        })

        // The view model can check a button by its Options resId, and null emissions are ignored.
        // When the id differs from the current one, the group's listener above fires as well.
        viewModel.checkTip.observe(lifeCycleOwner, { tipOption ->
            tipOption?.let { binding.toggleGroup.check(it.resId) }
        })

        viewModel.clearAction.observe(lifeCycleOwner, {
            binding.toggleGroup.clearCheck()
        })
    }

    override fun sendTip() {
        viewModel.sendTip()
    }

    /**
     * Pairs the i-th child of the group with values[i]. With values [2, 5], only the first two
     * children get a tips_button_label text and the rest keep their layout text.
     */
    private fun addOptionButton(currencySymbol: String, values: List<Int>) {
        var index = 0
        binding.toggleGroup.children.forEach {
            if (index < values.size) {
                // Every child reached here must be a TipSelectionButton, or the cast throws.
                it as TipSelectionButton
                it.text = context.getString(R.string.tips_button_label, currencySymbol, values[index])
                index++
            }
        }
    }
}
