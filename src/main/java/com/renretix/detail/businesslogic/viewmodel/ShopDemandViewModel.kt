/*
 * Loads a shop's demand capacity and publishes it on two LiveData streams. getData launches a
 * coroutine only while the display stream is empty. The coroutine looks up the shop, queries the
 * capacity repository, and hands a ShowCapacity result to processResult. processResult decides
 * whether the display stream gets the model, while the tracking stream gets every result passed to
 * it.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.detail.businesslogic.repository.ShopDemandRepository
import com.renretix.detail.entities.domain.asUiModel
import com.renretix.detail.entities.ui.DemandCapacity
import com.renretix.detail.entities.ui.ShopDemandUIModel
import com.renretix.models.extensions.isNull
import com.renretix.models.models.shopping.Shop
import com.renretix.models.shop.repository.ShopDataRepository
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class ShopDemandViewModel(
    private val shopDataRepository: ShopDataRepository,
    private val shopDemandRepository: ShopDemandRepository
) : ViewModel(), KoinComponent {

    private val _shopDemandUIModel = MediatorLiveData<ShopDemandUIModel>()
    val shopDemandUIModel: LiveData<ShopDemandUIModel>
        get() = _shopDemandUIModel

    private val _shopDemandTrackingModel = MediatorLiveData<ShopDemandUIModel>()
    val shopDemandTrackingModel: LiveData<ShopDemandUIModel>
        get() = _shopDemandTrackingModel

    private fun getShopDemandData(shopId: Long) {

        viewModelScope.launch {
            val shop = shopDataRepository.findById(shopId)

            if (shop == null) {
                // An unknown shop ends the load with no update, so a later getData call fetches
                // again.
                return@launch
            }

            val result = shopDemandRepository.checkDeliveryTimeCapacity()

            when (result) {
                is ShopDemandRepository.CapacityResult.ShowCapacity -> {
                    processResult(shop, result.result.asUiModel())
                }

                else -> {
                }
            }
        }
    }

    private fun processResult(shop: Shop, uiModel: ShopDemandUIModel) {
        if (shop.isOpen) {
            _shopDemandUIModel.value = uiModel
        } else if (shop.willOpenLater() && shop.isAcceptsPreOrder && uiModel.capacity == DemandCapacity.NONE) {
            _shopDemandUIModel.value = uiModel
        }
        _shopDemandTrackingModel.value = uiModel
    }

    fun getData(shopId: Long) {
        // Only the display stream is checked, so a result kept off it triggers a new fetch on the
        // next call.
        if (_shopDemandUIModel.value.isNull()) {
            getShopDemandData(shopId)
        }
    }

}
