/*
 * Loads a swim lane's partners, resolves tapped partners and reports see-more taps, publishing
 * each outcome as a SwimLaneUiData value on one shared LiveData stream. Each public method
 * launches its work in viewModelScope and writes results from inside the coroutine, so observers
 * get them after the use cases return. The loading flag covers only the partner fetch. Tracking
 * goes through LauncherTrackingHandler alongside each posted event.
 */
package com.renretix.launcher.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.launcher.businesslogic.handlers.LauncherTrackingHandler
import com.renretix.launcher.businesslogic.usecase.FindPartnerUseCase
import com.renretix.launcher.businesslogic.usecase.GetPartnersQuantitySwimLaneUseCase
import com.renretix.launcher.businesslogic.usecase.GetPartnersWithLimitSwimLaneUseCase
import com.renretix.launcher.extensions.asShopUiModelCollection
import com.renretix.launcher.view.uimodels.FooterItemUiModel
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.launcher.view.uimodels.SwimLaneDataItem
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel
import com.renretix.launcher.view.uimodels.SwimLaneUiData
import kotlinx.coroutines.launch

internal class SwimLaneAffordableViewModel(
    private val getPartnersWithLimitSwimLaneUseCase: GetPartnersWithLimitSwimLaneUseCase,
    private val findPartnerUseCase: FindPartnerUseCase,
    private val getPartnersQuantitySwimLaneUseCase: GetPartnersQuantitySwimLaneUseCase,
    private val launcherTrackingHandler: LauncherTrackingHandler,
) : ViewModel() {

    private val _swimLaneUiEvent = MutableLiveData<SwimLaneUiData>()
    internal val swimLaneUiEvent: LiveData<SwimLaneUiData>
        get() = _swimLaneUiEvent

    private val _loading = MutableLiveData<Boolean>()
    internal val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Loading is set before the coroutine starts, so observers see it at once. Passing false for
     * withTracking skips the group-selected event.
     */
    fun findPartnersBySwimLane(swimLane: SwimLaneItemUiModel, withTracking: Boolean = true) {
        _loading.value = true

        viewModelScope.launch {
            val result = getPartnersWithLimitSwimLaneUseCase(swimLane.code, LIMIT_OF_PARTNERS)

            val partnersQuantity = getPartnersQuantitySwimLaneUseCase(swimLane.code)

            // The list is typed as SwimLaneDataItem so that a footer can be added after the
            // partner items.
            val partnerItems = result.asShopUiModelCollection().toMutableList<SwimLaneDataItem>()

            // A footer is added only when the lane holds more partners than the limit. A quantity
            // of 5 exceeds 3 and adds a FooterItemUiModel, but a quantity of exactly 3 does not.
            if (partnersQuantity > LIMIT_OF_PARTNERS) {
                val footerItem = FooterItemUiModel(swimLane)
                partnerItems.add(footerItem)
            }

            _swimLaneUiEvent.value = SwimLaneUiData.Partners(partnerItems)

            if (withTracking) launcherTrackingHandler.sendPartnerItemsGroupSelected(swimLane)

            // Loading is cleared only after the partners event and the tracking call.
            _loading.value = false
        }
    }

    fun onPartnerClicked(swimLaneItemUiModel: SwimLaneItemUiModel, partnerUiModel: PartnerItemUiModel) {
        viewModelScope.launch {
            val partner = findPartnerUseCase(swimLaneItemUiModel.code, partnerUiModel.identifier)

            // A missing partner posts Error and skips both tracking and the click event.
            if (partner == null) {
                _swimLaneUiEvent.value = SwimLaneUiData.Error
                return@launch
            }

            launcherTrackingHandler.sendSwimLaneClicked(swimLaneItemUiModel, partnerUiModel)
            // The tapped item's position is copied onto the found partner, so PartnerClicked
            // carries where it sat in the lane.
            partner.position = partnerUiModel.position
            _swimLaneUiEvent.value = SwimLaneUiData.PartnerClicked(swimLaneItemUiModel, partner)
        }
    }

    fun onSeeMoreClick(swimLaneSelected: SwimLaneItemUiModel) {
        viewModelScope.launch {
            launcherTrackingHandler.sendSeeMoreClicked(swimLaneSelected)
            _swimLaneUiEvent.value = SwimLaneUiData.SeeMore(swimLaneSelected)
        }
    }

    companion object {
        /**
         * This is the partner count requested per lane, and also the quantity above which the
         * see-more footer appears.
         */
        private const val LIMIT_OF_PARTNERS = 3
    }
}
