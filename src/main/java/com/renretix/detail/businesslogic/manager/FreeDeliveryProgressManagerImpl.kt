/*
 * Tracks the free delivery progress bar. The flag and the shop must be set first;
 * validateVisibility then stores the amounts and publishes the bar's model only when
 * meetContextShowProgress holds. Each progress value is emitted as a move from the previous value.
 */
package com.renretix.detail.businesslogic.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.detail.businesslogic.manager.interfaces.FreeDeliveryProgressManager
import com.renretix.detail.entities.ui.FreeDeliveryProgressUiModel
import com.renretix.detail.entities.ui.ProgressStateUiModel
import com.renretix.detail.entities.ui.ShopUiModel
import com.renretix.detail.entities.vo.FreeDeliveryVo

/**
 * Progress towards free delivery in a new vertical's shop: shown when the flag is on and the shop
 * has a free delivery amount; each update moves the progress from the last value to the new one.
 */
internal class FreeDeliveryProgressManagerImpl : FreeDeliveryProgressManager {

    private val uiModel = MutableLiveData<FreeDeliveryProgressUiModel>()
    private val currentValue = MutableLiveData<ProgressStateUiModel?>()
    private var flagEnabled = false
    private var shop: ShopUiModel? = null
    private var valueObject: FreeDeliveryVo? = null
    /**
     * The start of the next animation; onUpdate moves it to the new value, and clean resets it to
     * zero.
     */
    private var lastValue = 0.0

    override fun getFreeDeliveryProgressUiModel(): LiveData<FreeDeliveryProgressUiModel> = uiModel

    override fun updateFlagStatus(enable: Boolean) {
        flagEnabled = enable
    }

    override fun updateShop(shop: ShopUiModel) {
        this.shop = shop
    }

    /**
     * The value object is kept even when the bar stays hidden, so meetContextShowProgress can be
     * asked again later.
     */
    override fun validateVisibility(valueObject: FreeDeliveryVo) {
        this.valueObject = valueObject
        if (meetContextShowProgress()) {
            uiModel.value = FreeDeliveryProgressUiModel(valueObject.currencySymbol, valueObject.amountFreeDelivery)
        }
    }

    override fun getCurrentValue(): LiveData<ProgressStateUiModel?> = currentValue

    /**
     * For example, after clean, onUpdate(40.0) emits 0.0 to 40.0, and then onUpdate(70.0) emits
     * 40.0 to 70.0.
     */
    override fun onUpdate(value: Double) {
        currentValue.value = ProgressStateUiModel(from = lastValue, to = value)
        lastValue = value
    }

    override fun clean() {
        lastValue = 0.0
        currentValue.value = null
    }

    /**
     * False until validateVisibility has run, and also false for a free delivery amount of zero or
     * less.
     */
    override fun meetContextShowProgress(): Boolean {
        val vo = valueObject ?: return false
        return flagEnabled && shop?.isNewVertical == true && vo.enableFreeDelivery && vo.amountFreeDelivery > 0
    }
}
