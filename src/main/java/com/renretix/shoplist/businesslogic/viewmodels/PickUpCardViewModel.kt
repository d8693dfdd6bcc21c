/*
 * Drives the pick-up card. Init stores the card model and pushes its text, and a show-map tap
 * sends a tracking event, then pushes a click event carrying the model. Both events share one
 * LiveData, so an observer that attaches later sees only the latest.
 */
package com.renretix.shoplist.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.shoplist.businesslogic.tracking.PickUpTrackingManager
import com.renretix.shoplist.businesslogic.tracking.events.PickUpButtonClickedEvent
import com.renretix.shoplist.view.uimodels.PickUpCardUiEvent
import com.renretix.shoplist.view.uimodels.PickUpCardUiModel
import com.renretix.shoplist.view.utils.resource.PickUpTextProvider

class PickUpCardViewModel constructor(
        private val pickUpTrackingManager: PickUpTrackingManager,
        private val pickUpTextProvider: PickUpTextProvider
) : ViewModel() {

    private var model: PickUpCardUiModel? = null

    private val _pickUpCardEvent = MutableLiveData<PickUpCardUiEvent>()
    val pickUpCardEvent: LiveData<PickUpCardUiEvent> get() = _pickUpCardEvent

    /**
     * Internal, with a default event built from the model's origin, so callers in the module can
     * track a different event; tracking is sent before the UI event.
     */
    internal fun executeShowMap(model: PickUpCardUiModel, event: PickUpButtonClickedEvent = PickUpButtonClickedEvent(model.origin)) {
        pickUpTrackingManager.sendPickUpButtonClicked(event)
        _pickUpCardEvent.value = PickUpCardUiEvent.Clicked(model)
    }

    fun init(model: PickUpCardUiModel) {
        this.model = model
        _pickUpCardEvent.value = PickUpCardUiEvent.Text(pickUpTextProvider.getTextPickUpCard())
    }

    fun onShowMap() {
        // Does nothing until init has stored a model.
        model?.also { executeShowMap(it) }
    }
}
