/*
 * Backs the groceries shop detail screen by forwarding free-delivery progress reads and updates to
 * FreeDeliveryProgressManager, which holds that state and is cleaned when the ViewModel is
 * cleared. It also checks delivery-time capacity for the current shop and reports the result
 * through a callback. It adds max-quantity texts to the header model, starts the shelve detail
 * flow and records a toast-shown tracking event. onStartShelveDetail reads the manager's progress
 * condition at the moment it is called, so earlier updateShop, updateFlagStatus and
 * validateVisibility calls affect the navigation argument.
 */
package com.renretix.detail.businesslogic.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.detail.R
import com.renretix.detail.businesslogic.manager.interfaces.FreeDeliveryProgressManager
import com.renretix.detail.businesslogic.repository.ShopDemandRepository
import com.renretix.detail.businesslogic.repository.ShopDemandRepository.CapacityResult.ShowCapacity
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.entities.navigation.ShelveDetailNavArg
import com.renretix.detail.entities.ui.CheckDemandCapacityModel
import com.renretix.detail.entities.ui.FreeDeliveryProgressUiModel
import com.renretix.detail.entities.ui.ProgressStateUiModel
import com.renretix.detail.entities.ui.ShopUiModel
import com.renretix.detail.entities.ui.header.HeaderRendererUiModel
import com.renretix.detail.entities.ui.header.groceries.MaxShopQuantity
import com.renretix.detail.entities.vo.FreeDeliveryVo
import com.renretix.detail.views.activity.commons.ShopDetailShelveFlows
import com.renretix.models.shop.repository.ShopDataRepository

import kotlinx.coroutines.launch

class GroceriesShopDetailViewModel(
    private val freeDeliveryProgressManager: FreeDeliveryProgressManager,
    private val shelveFlows: ShopDetailShelveFlows,
    private val shopDataRepository: ShopDataRepository,
    private val shopDemandRepository: ShopDemandRepository,
    private val trackingManager: ShelveDetailTrackingManager,
) : ViewModel() {

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. The callback
     * fires only when there is a current shop and the capacity result is ShowCapacity; in every
     * other case nothing is reported.
     */
    fun checkDeliveryTimeCapacity(showModal: (CheckDemandCapacityModel) -> Unit) {
        viewModelScope.launch {
            shopDataRepository.getCurrent()?.let { shop ->
                val capacity = shopDemandRepository.checkDeliveryTimeCapacity()

                if (capacity is ShowCapacity) {
                    showModal(
                        CheckDemandCapacityModel(
                            showModal = capacity.showModal && !shop.isClosed,
                            businessTypeId = shop.businessTypeId,
                            message = capacity.result.message,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Returns the manager's own LiveData, so observers see every later update the manager
     * publishes.
     */
    fun getCurrentValue(): LiveData<ProgressStateUiModel?> = freeDeliveryProgressManager.getCurrentValue()

    fun getFreeDeliveryUiModel(): LiveData<FreeDeliveryProgressUiModel> {
        return freeDeliveryProgressManager.getFreeDeliveryProgressUiModel()
    }

    /**
     * Mutates the passed header model in place and wraps it in a fresh MutableLiveData on each
     * call. When maxProductQuantity is 0 or negative, maxShopQuantity is left unchanged. For a
     * limit of 5, the tooltip is formatted with "5" and the subtitle with verticalText.
     */
    fun getMaxShopQuantityData(
        context: Context,
        headerUIModel: HeaderRendererUiModel,
        verticalText: String,
    ): LiveData<HeaderRendererUiModel> {
        val unit = headerUIModel.shop.maxProductQuantity
        if (unit > 0) {
            headerUIModel.maxShopQuantity = MaxShopQuantity(
                subtitleText = context.resources.getString(R.string.shop_with_limit, verticalText),
                tooltipText = context.resources.getString(R.string.max_unity_shop, unit.toString()),
            )
        }
        return MutableLiveData(headerUIModel)
    }

    fun getMeetContextShowFreeDeliveryProgress(): Boolean = freeDeliveryProgressManager.meetContextShowProgress()

    override fun onCleared() {
        super.onCleared()
        // Clears the shared progress state that the manager kept for this screen.
        freeDeliveryProgressManager.clean()
    }

    fun onStartShelveDetail(activity: Activity, navArg: ShelveDetailNavArg) {
        // The free-delivery flag is captured once here; later changes to the manager do not reach
        // the flow that has already started.
        val navigationArg = navArg.asFlowArg(
            getMeetContextShowFreeDeliveryProgress(),
        )

        shelveFlows.startShopDetailShelve(activity, navigationArg)
    }

    fun onUpdateFreeDeliveryProgress(value: Double) {
        freeDeliveryProgressManager.onUpdate(value)
    }

    fun trackToastShown() {
        // Both values are fixed constants from the companion object, so every toast event is
        // recorded with the same name and screen.
        trackingManager.trackToastShown(WARNING_DELIVERY_FEE, SHOP_DETAILS)
    }

    fun updateFlagStatusFreeDeliveryProgress(enable: Boolean) {
        freeDeliveryProgressManager.updateFlagStatus(enable)
    }

    fun updateShop(shop: ShopUiModel) {
        freeDeliveryProgressManager.updateShop(shop)
    }

    fun validateVisibilityFreeDeliveryProgress(valueObject: FreeDeliveryVo) {
        freeDeliveryProgressManager.validateVisibility(valueObject)
    }

    companion object {
        const val WARNING_DELIVERY_FEE = "warning_delivery_fee_product_deleted"
        const val SHOP_DETAILS = "shop_details"
    }
}
