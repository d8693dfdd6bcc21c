/*
 * Declares how free-delivery progress is tracked for a screen. Callers supply the shop, a feature
 * flag, visibility data and new values, and read the results back through two LiveData streams.
 */
package com.renretix.detail.businesslogic.manager.interfaces

import androidx.lifecycle.LiveData
import com.renretix.detail.entities.ui.FreeDeliveryProgressUiModel
import com.renretix.detail.entities.ui.ProgressStateUiModel
import com.renretix.detail.entities.ui.ShopUiModel
import com.renretix.detail.entities.vo.FreeDeliveryVo

interface FreeDeliveryProgressManager {
    fun getFreeDeliveryProgressUiModel(): LiveData<FreeDeliveryProgressUiModel>
    fun updateFlagStatus(enable: Boolean)
    fun updateShop(shop: ShopUiModel)
    fun validateVisibility(valueObject: FreeDeliveryVo)
    /**
     * The progress state may be null, so observers must handle having no state.
     */
    fun getCurrentValue(): LiveData<ProgressStateUiModel?>
    fun onUpdate(value: Double)
    fun clean()
    fun meetContextShowProgress(): Boolean
}
