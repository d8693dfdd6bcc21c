/*
 * Each click method posts a new Event wrapping its CardFormEvent to eventTriggered; postValue
 * allows calls from any thread, but rapid calls before delivery leave only the last value.
 */
package com.renretix.checkout.cardform.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.utils.Event

class CardFormEventViewModel: BaseViewModel() {
    internal val eventTriggered = MutableLiveData<Event<CardFormEvent>>()

    fun cardScanClicked() {
        eventTriggered.postValue(Event(CardFormEvent.ScanClicked()))
    }

    fun securityClicked() {
        eventTriggered.postValue(Event(CardFormEvent.SecurityClicked()))
    }

    fun validateClicked() {
        eventTriggered.postValue(Event(CardFormEvent.ValidateClicked()))
    }
}
