/*
 * Backs a screen for editing the drop-off notes of one delivery address during checkout. start()
 * must run first: it stores the address and seeds the notes, and until then accepting or tracking
 * does nothing. The text watcher mirrors typed text into notes and checks the required rule on
 * each edit. On accept, notes that changed go to the profile repository; success copies them into
 * the session and the checkout's selected address. Each outcome emits a navigation event code and,
 * except on failure, a tracking event.
 */
package com.renretix.location.checkout

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.handlers.gtmtracking.gtmconstants.DeliveryNotesState
import com.renretix.location.LocationValidationsHelper
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.apidata.AddressDT
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.models.models.shopping.Shop
import com.renretix.servicecore.repositories.ProfileRepository

class DropOffNotesViewModel : BaseViewModel() {
    val validationsHelper: LocationValidationsHelper by lazy {
        getKoin().get()
    }

    val profileRepository: ProfileRepository by lazy {
        getKoin().get()
    }

    val checkoutStateRepository: CheckoutStateRepository by lazy {
        getKoin().get()
    }

    val contextWrapper: AddressContextWrapper by lazy {
        getKoin().get()
    }

    private val handlerInterface: ReportHandlerInterface by lazy {
        getKoin().get()
    }

    private val _notes: MutableLiveData<String> = MutableLiveData()
    val notes: LiveData<String>
        get() = _notes

    private val _hasError: MutableLiveData<Boolean> = MutableLiveData()
    fun getHasError(): LiveData<Boolean> = _hasError

    private val _notesErrorMessage: MutableLiveData<String> = MutableLiveData()
    fun getNotesErrorMessage(): LiveData<String> = _notesErrorMessage

    private var editingAddress: Address? = null
    /**
     * Set true when an update fails and reset only by a later success, so the next tracking event
     * reports the earlier failure.
     */
    var didLastServiceCallFailed = false
    var hasPreviousNotes = false

    val required = true
    /**
     * Reports an error only when the value is null or blank and the current city requires drop-off
     * notes; for example, "   " in such a city gives an error and returns false. It publishes the
     * error flag and message and returns true when the value passes.
     */
    private fun checkRequiredFieldValue(filedValue: String?): Boolean {
        val hasError = if (filedValue.isNullOrBlank()) {
            if (validationsHelper.currentCityHasMandatoryDropOffNotes()) {
                true
            } else {
                false
            }
        } else {
            false
        }

        _hasError.postValue(hasError)

        errorMessageUpdate(hasError)
        return !hasError
    }

    private fun errorMessageUpdate(fieldEmpty: Boolean) {
        _notesErrorMessage.postValue(
            if (fieldEmpty) {
                contextWrapper.getEmptyRequiredError()
            } else {
                String.empty()
            }
        )
    }

    private fun exitWithoutChanges() {
        trackNotesClosed(false)
        navigation.value = NavigationEvent(NAVIGATION_ADDRESS_NOTES_NO_CHANES, null)
    }

    private fun onUpdateNotesError() {
        didLastServiceCallFailed = true
        navigation.value = NavigationEvent(NAVIGATION_ADDRESS_NOTES_UPDATE_FAILED, null)
    }

    private fun onUpdateNotesSuccess() {
        // Does nothing if start() was never called.
        editingAddress?.let {
            didLastServiceCallFailed = false
            it.notes = notes.value
            // Keeps the session's home address and the first matching saved location in step with
            // the new notes, matched by id.
            if (session.homeAddress != null && it.id == session.homeAddress.id) {
                session.homeAddress.notes = it.notes
            }
            session.myLocations.firstOrNull { address -> address.id == it.id }?.apply { notes = it.notes }
            checkoutStateRepository.selectedAddress = it
            hideLoader()
            trackNotesClosed(false)
            navigation.value = NavigationEvent(NAVIGATION_ADDRESS_NOTES_UPDATE_SUCCESS, null)
        }
    }

    private fun trackNotesClosed(navigatedBack: Boolean) {
        editingAddress?.let {
            // True only when notes are present and not blank; null notes count as not entered.
            val notesEntered = notes.value?.isBlank() == false
            contextWrapper.trackDeliveryNotesClosed(
                checkoutStateRepository.getSelectedShop() ?: Shop(),
                it,
                session.selectedCountry,
                if (hasPreviousNotes) DeliveryNotesState.MODIFY else DeliveryNotesState.ADD,
                notesEntered,
                navigatedBack,
                didLastServiceCallFailed
            )
        }
    }

    private fun updateNotes(it: Address) {
        profileRepository.updateAddress(
            it.id,
            AddressDT(notes = notes.value, validated = it.isValidated),
            handleLoaderShowing,
            {
                onUpdateNotesSuccess()
            },
            { throwable, _, _ ->
                handlerInterface.logThrowableHandler(throwable)
                onUpdateNotesError()
            }
        )
    }

    val changeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Validates the text the watcher was given rather than notes.value.
            checkRequiredFieldValue(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            _notes.postValue(s.toString())
        }
    }

    private fun validNotes(): Boolean {
        return checkRequiredFieldValue(notes.value)
    }

    fun onAcceptClick() {
        editingAddress?.let {
            if (validNotes()) {
                // Equal values, including both null, skip the network call and leave through the
                // no-changes path.
                if (notes.value != it.notes) {
                    updateNotes(it)
                } else {
                    exitWithoutChanges()
                }
            }
        }
    }

    fun onBackPressed() {
        trackNotesClosed(true)
    }

    fun start(address: Address) {
        this.editingAddress = address
        // Any non-null notes, even an empty string, count as previous notes.
        address.notes?.let {
            _notes.postValue(it)
            hasPreviousNotes = true
        }
        contextWrapper.trackScreenOpened(session)
    }

    companion object {
        /**
         * Event codes that the screen observing navigation receives to choose its next step.
         */
        const val NAVIGATION_ADDRESS_NOTES_UPDATE_SUCCESS = 1
        const val NAVIGATION_ADDRESS_NOTES_UPDATE_FAILED = 2
        const val NAVIGATION_ADDRESS_NOTES_NO_CHANES = 3
    }
}
