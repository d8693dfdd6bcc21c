/*
 * Shows a voucher tooltip or snackbar on request. Each call builds a config, replaces the single
 * LiveData observer, creates the tooltip builder and asks the view model to resolve the content.
 * When the view model posts a config with its message, the observer uses the builder to anchor,
 * fill and show it. The stored observer is the only state, and it is swapped on every request so
 * that only one stays attached.
 */
package com.renretix.quix.delivery.quickVouchers

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider

class QuickVoucherTooltipProviderImpl(
    private val tooltipBuilder: TooltipBuilder,
    private val viewModel: QuickVoucherTooltipViewModel
) : QuickVoucherMessageProvider {

    private var tooltipObserver: Observer<QuickVoucherTooltipConfig>? = null

    private fun setViewModelObserverAndGetVouchers(
        context: Context,
        tooltipConfig: QuickVoucherTooltipConfig
    ) {
        // The observer is attached before content is requested, so the config that resolveContent
        // later posts is caught.
        setViewModelObserver(context)
        tooltipBuilder.create(context)
        viewModel.resolveContent(tooltipConfig)
    }

    private fun setViewModelObserver(context: Context) {
        // Without this, an earlier observer would also show each new post, causing duplicate
        // tooltips.
        tooltipObserver?.let { viewModel.tooltipMessage.removeObserver(it) }
        val staleConfig = viewModel.tooltipMessage.value
        val observer = object : Observer<QuickVoucherTooltipConfig> {
            override fun onChanged(config: QuickVoucherTooltipConfig) {
                // LiveData replays its current value to a new observer, and that value belongs to
                // an earlier request. The identity check skips it, so only a newly posted config
                // is shown.
                if (config !== staleConfig) {
                    setContentAndShow(config)
                }
            }
        }
        tooltipObserver = observer
        // Context must be a LifecycleOwner, or this cast throws ClassCastException.
        viewModel.tooltipMessage.observe(context as LifecycleOwner, observer)
    }

    private fun setContentAndShow(config: QuickVoucherTooltipConfig) {
        tooltipBuilder.isSnackBar(config.isSnackbar)
            .anchor(config.anchorView, config.position)
            .content(config.message)
            .build()?.show()
    }

    override fun showToast(
        context: Context,
        anchorView: View,
        screenReference: QuickVoucherMessageProvider.ScreenReference,
        position: QuickVoucherMessageProvider.Position
    ) {
        val tooltipConfig = QuickVoucherTooltipConfig(
            anchorView = anchorView,
            screenReference = screenReference,
            position = position,
            isSnackbar = true
        )
        setViewModelObserverAndGetVouchers(context, tooltipConfig)
    }

    override fun showTooltip(
        context: Context,
        anchorView: View,
        screenReference: QuickVoucherMessageProvider.ScreenReference,
        position: QuickVoucherMessageProvider.Position
    ) {
        val tooltipConfig = QuickVoucherTooltipConfig(
            anchorView = anchorView,
            screenReference = screenReference,
            position = position,
            isSnackbar = false
        )

        setViewModelObserverAndGetVouchers(context, tooltipConfig)
    }
}
