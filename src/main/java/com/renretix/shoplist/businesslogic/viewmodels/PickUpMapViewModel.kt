/*
 * Backs the pick-up map screen: init loads points for the stored model and emits loading, points
 * or error events, while taps, text requests and closing emit further events or track analytics.
 * Most events share one LiveData; a shop chosen through onPickUpPointSelected goes to a separate
 * one. currentPointSelected is shared by the tap and selection handlers and decides whether a tap
 * opens a shop or hides the detail.
 */
package com.renretix.shoplist.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.shoplist.businesslogic.entities.PickUpPointResult
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.handlers.PickUpTrackingHandler
import com.renretix.shoplist.businesslogic.managers.PickUpPointManager
import com.renretix.shoplist.businesslogic.usecases.CleanPickUpData
import com.renretix.shoplist.extensions.getCoordinate
import com.renretix.shoplist.view.uimodels.PickUpMapUiEvent
import com.renretix.shoplist.view.uimodels.PickUpMapUiModel
import com.renretix.shoplist.view.uimodels.PickUpPointUiModel
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel
import com.renretix.shoplist.view.utils.resource.PickUpTextProvider

import kotlinx.coroutines.launch

class PickUpMapViewModel constructor(
        private val pickUpPointManager: PickUpPointManager,
        private val pickUpTrackingHandler: PickUpTrackingHandler,
        private val cleanPickUpData: CleanPickUpData,
        private val pickUpTextProvider: PickUpTextProvider
) : ViewModel() {

    /**
     * Null until init; closing reads fromDeepLink from it through toNotNullable, so Navigate is
     * still emitted if init never ran.
     */
    private var model: PickUpMapUiModel? = null
    /**
     * Last shop opened by a tap or selection; never cleared here, so tapping it again yields
     * Hide(true) rather than reopening it.
     */
    private var currentPointSelected: PickUpShopUiModel? = null

    private val _pickUpMapUiEvent = MutableLiveData<PickUpMapUiEvent>()
    val pickUpMapUiEvent: LiveData<PickUpMapUiEvent> get() = _pickUpMapUiEvent

    private val _pickUpPointSelected = MutableLiveData<PickUpShopUiModel>()
    val pickUpPointSelected: LiveData<PickUpShopUiModel> get() = _pickUpPointSelected

    private fun trackMapLoaded(currentPoint: Coordinate, pickUpShopsUiModel: List<PickUpShopUiModel>) =
        pickUpTrackingHandler.trackMapLoaded(currentPoint, pickUpShopsUiModel)

    private fun trackMapShopClicked(pickUpPoint: PickUpShopUiModel) = with(pickUpPoint) {
        pickUpTrackingHandler.trackMapShopClicked(this.id, this.isOpen)
    }

    fun init(model: PickUpMapUiModel) {
        this@PickUpMapViewModel.model = model
        viewModelScope.launch {
            _pickUpMapUiEvent.value = PickUpMapUiEvent.Loading(true)
            val result = pickUpPointManager.getPoints(model.businessType, model.fromDeepLink, model.getCoordinate())
            // Loading(false) comes before the outcome, so the loading state is cleared on both
            // success and error.
            _pickUpMapUiEvent.value = PickUpMapUiEvent.Loading(false)
            when (result) {
                is PickUpPointResult.Success -> {
                    trackMapLoaded(result.currentPoint, result.pickUpShopsUiModel)
                    _pickUpMapUiEvent.value = PickUpMapUiEvent.Points(data = result.points)
                }
                PickUpPointResult.Error -> _pickUpMapUiEvent.value = PickUpMapUiEvent.Error
            }
        }
    }

    fun onClosePickUpMap() {
        // Cleaning runs first, so Navigate is emitted only after the repository data is cleared;
        // trackMapClosed below does not wait for it.
        viewModelScope.launch {
            cleanPickUpData()
            _pickUpMapUiEvent.value = PickUpMapUiEvent.Navigate(model?.fromDeepLink.toNotNullable())
        }
        pickUpTrackingHandler.trackMapClosed()
    }

    fun onPickUpPointClicked(pickUpPoint: PickUpPointUiModel?) {
        // True when the ids match, including when both are null: a null argument with no prior
        // selection gives Hide(true).
        val pointClicked = pickUpPoint?.id == this.currentPointSelected?.id
        // Example: the selection has id 7. Tapping shop 8 selects it, tracks it and emits
        // PointClicked. Tapping 7 again emits Hide(true), and a non-shop point emits Hide(false).
        if (!pointClicked && pickUpPoint is PickUpShopUiModel) {
            this.currentPointSelected = pickUpPoint
            trackMapShopClicked(pickUpPoint)
            _pickUpMapUiEvent.value = PickUpMapUiEvent.PointClicked(pickUpPoint)
        } else {
            _pickUpMapUiEvent.value = PickUpMapUiEvent.Hide(pointClicked)
        }
    }

    fun onPickUpPointSelected(pickUpPoint: PickUpPointUiModel) {
        // Non-shop points are ignored; a shop updates the selection that onPickUpPointClicked
        // compares against.
        if (pickUpPoint is PickUpShopUiModel) {
            this.currentPointSelected = pickUpPoint
            pickUpTrackingHandler.trackShopClicked(pickUpPoint)
            _pickUpPointSelected.value = pickUpPoint
        }
    }

    fun showMessageOnlinePayment() {
        pickUpTextProvider.getMessageOnlinePaymentMap().also {
            _pickUpMapUiEvent.value = PickUpMapUiEvent.OnlinePayment(it)
        }
    }

    fun showTitle() {
        pickUpTextProvider.getTitleMap().also {
            _pickUpMapUiEvent.value = PickUpMapUiEvent.Title(it)
        }
    }
}
