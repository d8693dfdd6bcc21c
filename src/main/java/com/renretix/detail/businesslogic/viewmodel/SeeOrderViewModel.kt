/*
 * Drives a shop detail's see-order button, free delivery progress bar and branded campaign toast
 * from the cart and order information repositories. init must come first: it stores the shelve
 * model, mirrors the cart change stream into showSeeCartButton, calls refresh, and, when the model
 * enables it, loads the initial progress state in a coroutine.
 * getSeeOrderButtonAnimatorInformation then fetches order information, advances the progress bar
 * only when both the order and the initial progress flag allow it, and publishes the button model
 * and, when updated, the campaign with a tracking event.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.detail.businesslogic.extensions.asBrandedCampaignUiModel
import com.renretix.detail.businesslogic.extensions.asOrderInformationUiModel
import com.renretix.detail.businesslogic.repository.SeeOrderInformationRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.entities.ui.BrandedCampaignUiModel
import com.renretix.detail.entities.ui.FreeDeliveryProgressUiModel
import com.renretix.detail.entities.ui.OrderInformationUiModel
import com.renretix.detail.entities.ui.ProgressStateUiModel
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel
import com.renretix.models.cart.CartRepository

import kotlinx.coroutines.launch

class SeeOrderViewModel(
        private val cartRepository: CartRepository,
        private val seeOrderInformationRepository: SeeOrderInformationRepository,
        private val trackingManager: ShelveDetailTrackingManager
) : ViewModel() {

    companion object {
        /**
         * Tracking labels sent with the toast event in getSeeOrderButtonAnimatorInformation.
         */
        const val SHOP_DETAILS = "shop_details"
        const val WARNING_DELIVERY_FEE = "warning_delivery_fee_product_deleted"
    }

    private var model: ShopDetailShelveUiModel? = null

    private var oldProgressValue = 0.0

    /**
     * Starts with a default state so the first update always has a previous value to read.
     */
    private val _freeDeliveryProgressValue: MutableLiveData<ProgressStateUiModel> = MutableLiveData(ProgressStateUiModel())
    private val _freeDeliveryProgress: MutableLiveData<FreeDeliveryProgressUiModel> = MutableLiveData(FreeDeliveryProgressUiModel())
    private val _showProgressComponent: MutableLiveData<Pair<Boolean, FreeDeliveryProgressUiModel?>> = MutableLiveData()
    private var _showSeeCartButton = MediatorLiveData<Boolean>()
    private var _buttonSeeOrderInformation = MutableLiveData<OrderInformationUiModel>()
    private var _brandedCampaign = MutableLiveData<BrandedCampaignUiModel>()

    /**
     * Stays false unless the initial progress load returns true as its first value; until then
     * order updates never move the progress bar.
     */
    private var showProgressValue = false

    val brandedCampaign: LiveData<BrandedCampaignUiModel> = _brandedCampaign
    val buttonSeeOrderInformation: LiveData<OrderInformationUiModel> = _buttonSeeOrderInformation
    val freeDeliveryProgress: LiveData<FreeDeliveryProgressUiModel> = _freeDeliveryProgress
    val freeDeliveryProgressValue: LiveData<ProgressStateUiModel> = _freeDeliveryProgressValue
    val showProgressComponent: LiveData<Pair<Boolean, FreeDeliveryProgressUiModel?>> = _showProgressComponent
    val showSeeCartButton: LiveData<Boolean> = _showSeeCartButton


    fun init(extra: ShopDetailShelveUiModel) {
        model = extra
        val cartItemsLiveData = cartRepository.onCartItemsChange()
        // Forwards each cart change value unchanged; emissions reach showSeeCartButton only while
        // it is observed.
        _showSeeCartButton.addSource(cartItemsLiveData) {
            _showSeeCartButton.value = it
        }
        // Runs after the source is added, so anything forceOnCartItemsChange pushes onto the cart
        // stream reaches the mediator.
        refresh()
        initProgressValue(extra.enableFreeDeliveryProgress)
    }

    private fun initProgressValue(enableFreeDeliveryProgress: Boolean) {
        if (enableFreeDeliveryProgress) {
            viewModelScope.launch {
                // first decides whether the progress bar is shown and is kept for later order
                // updates; second is the component model emitted alongside it.
                seeOrderInformationRepository.getInitialProgress(enableFreeDeliveryProgress).apply {
                    showProgressValue = first
                    _showProgressComponent.value = Pair(showProgressValue, second)
                }
            }
        }
    }

    fun refresh() {
        cartRepository.forceOnCartItemsChange()
    }

    fun getSeeOrderButtonAnimatorInformation() {
        viewModelScope.launch {
            val orderInformation = seeOrderInformationRepository.getOrderInformation()

            // A hidden order or disabled progress skips only the bar update; the button model is
            // still published.
            if (orderInformation.show && showProgressValue) {
                updateProgressValue(orderInformation.totalAmount)
            }

            val seeOrderUiModel = orderInformation.asOrderInformationUiModel()

            _buttonSeeOrderInformation.value = seeOrderUiModel

            val brandedCampaignUiModel = seeOrderUiModel.asBrandedCampaignUiModel()
            // The campaign is emitted and the toast tracked only when the derived model is marked
            // updated.
            if (brandedCampaignUiModel.updated) {
                _brandedCampaign.value = brandedCampaignUiModel
                trackingManager.trackToastShown(
                        WARNING_DELIVERY_FEE,
                        SHOP_DETAILS
                )
            }
        }
    }

    private fun updateProgressValue(totalAmount: Double) {
        // The previous end value becomes the new start, so the bar moves from the last total to
        // this one; for example, a state ending at 12.5 followed by a total of 30.0 gives
        // ProgressStateUiModel(12.5, 30.0). A null end value goes through toNotNullable.
        oldProgressValue = _freeDeliveryProgressValue.value?.to.toNotNullable()
        _freeDeliveryProgressValue.value = ProgressStateUiModel(oldProgressValue, totalAmount)
    }

}
