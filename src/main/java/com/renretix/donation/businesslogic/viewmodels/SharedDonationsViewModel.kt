/*
 * Relays donation events between screens: each call posts a new Event to a private
 * MutableLiveData, which observers read through the matching read-only LiveData.
 */
package com.renretix.donation.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.utils.Event
import com.renretix.servicecore.internal.core.errors.ErrorUtils

class SharedDonationsViewModel {

    private val _donationModified = MutableLiveData<Event<Any?>>()
    private val _donationConfirmed = MutableLiveData<Event<Any?>>()
    private val _donationClicked = MutableLiveData<Event<Any?>>()

    /**
     * postValue allows calls from background threads, and only the latest value still pending
     * reaches observers.
     */
    fun donationClicked() = _donationClicked.postValue(Event(null))

    fun donationConfirmed() = _donationConfirmed.postValue(Event(null))

    /**
     * Uses the same stream as donationConfirmed: a success carries null, while a failure carries
     * the generated connection error.
     */
    fun donationConfirmedError() = _donationConfirmed.postValue(Event(ErrorUtils.generateConnectionError()))

    fun donationModified() = _donationModified.postValue(Event(null))

    val donationClicked: LiveData<Event<Any?>>
        get() = _donationClicked

    val donationConfirmed: LiveData<Event<Any?>>
        get() = _donationConfirmed

    val donationModified: LiveData<Event<Any?>>
        get() = _donationModified
}
