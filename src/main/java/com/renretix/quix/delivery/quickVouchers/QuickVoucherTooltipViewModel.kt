/*
 * Resolves the text for a quick voucher tooltip. Only when a feature flag is on, it loads the
 * current voucher in a coroutine. Only when that voucher is valid, it writes the formatted message
 * into the given config and posts the config to tooltipMessage. A disabled flag, or a null or
 * invalid voucher, posts nothing, so observers see no change.
 */
package com.renretix.quix.delivery.quickVouchers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.quix.domain.actions.GetCurrentVoucher
import com.renretix.quix.domain.entities.Voucher
import com.renretix.quix.infrastructure.QuixFwfFeatures
import kotlinx.coroutines.launch

class QuickVoucherTooltipViewModel(
    application: Application,
    private val getCurrentVoucher: GetCurrentVoucher,
    private val resolveTooltipContent: ResolveTooltipContent,
    private val fwfExecutor: FwfExecutor
) : AndroidViewModel(application) {

    private val _tooltipMessage = MutableLiveData<QuickVoucherTooltipConfig>()

    val tooltipMessage: LiveData<QuickVoucherTooltipConfig>
        get() = _tooltipMessage

    fun resolveContent(quickVoucherTooltipConfig: QuickVoucherTooltipConfig) {
        fwfExecutor.getFeature(QuixFwfFeatures.AND_QUICK_VOUCHERS_TOOLTIP.value, false, false, true) {
            if (it.isEnabled) {
                getVoucherDataAndResolveContent(quickVoucherTooltipConfig)
            }
        }
    }

    private fun getVoucherDataAndResolveContent(quickVoucherTooltipConfig: QuickVoucherTooltipConfig) {
        viewModelScope.launch {
            val voucher = getCurrentVoucher()
            onLoadVoucherSuccess(voucher, quickVoucherTooltipConfig)
        }
    }

    private fun onLoadVoucherSuccess(currentVoucher: Voucher?, quickVoucherTooltipConfig: QuickVoucherTooltipConfig) {
        // A null voucher gives null == true, which is false, so it is handled like an invalid one.
        if (currentVoucher?.valid == true) {
            val formattedContent = getFormattedContent(currentVoucher, quickVoucherTooltipConfig)
            // This changes the caller's own config instance, which is the object the provider's
            // observer receives.
            quickVoucherTooltipConfig.message = formattedContent
            // postValue delivers the value on the main thread later, and if several posts come
            // before delivery, only the last is seen.
            _tooltipMessage.postValue(quickVoucherTooltipConfig)
        }
    }

    private fun getFormattedContent(currentVoucher: Voucher, quickVoucherTooltipConfig: QuickVoucherTooltipConfig): String {
        // The text depends only on the voucher's discount and the requesting screen.
        return resolveTooltipContent.resolve(currentVoucher.discount, quickVoucherTooltipConfig.screenReference)
    }
}
