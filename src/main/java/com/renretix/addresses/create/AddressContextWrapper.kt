/*
 * Wraps a Context to supply the address form's empty-field error text and to forward address-form
 * events to analytics handlers. Form load, close and error events go to the
 * AddressSubmissionGTMHandler singleton held in a field. Saved addresses go to the Appboy handler
 * only when Preferences enables it. trackDeliveryNotesClosed turns three booleans into one
 * DeliveryNotesOutcome before reporting. trackScreenOpened reports the screen view through
 * GenericEventsGTMHandler. The class keeps no state of its own beyond the context and the handler
 * reference.
 */
package com.renretix.addresses.create

import android.content.Context

import com.renretix.R
import com.renretix.handlers.AppboyEventHandler
import com.renretix.handlers.gtmtracking.gtmconstants.DeliveryNotesOutcome
import com.renretix.handlers.gtmtracking.gtmconstants.DeliveryNotesState
import com.renretix.handlers.gtmtracking.gtmconstants.ScreenNameConstants
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.handlers.gtmtracking.location.AddressErrorType
import com.renretix.handlers.gtmtracking.location.AddressSubmissionGTMHandler
import com.renretix.handlers.gtmtracking.location.ScreenName
import com.renretix.handlers.gtmtracking.location.ScreenType
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.shopping.Shop
import com.renretix.utils.AddressFormErrors
import com.renretix.utils.Preferences

import javax.inject.Inject

class AddressContextWrapper @Inject constructor(private val context: Context) {

    private val addressSubmissionGTMHandler = AddressSubmissionGTMHandler.getInstance()

    /**
     * Resolved from the injected context each time it is called, so it follows that context's
     * current locale.
     */
    fun getEmptyRequiredError(): String = context.getString(R.string.address_form_empty_required_field_error_message)

    fun trackAddModifyAddress(
        shop: Shop?,
        address: Address,
        addressFormErrors: AddressFormErrors,
        action: String,
        type: String,
    ) {
        addressSubmissionGTMHandler.addressFormClosed(shop, address, addressFormErrors, action, type)
    }

    fun trackAddModifyAddressLoad(
        address: Address?,
        shop: Shop?,
        action: String,
        type: String,
    ) {
        addressSubmissionGTMHandler.addressFormLoaded(shop, address, action, type)
    }

    fun trackAddressErrorShown(
        address: Address,
        lat: String?,
        lon: String?,
        area: Area?,
        city: City?,
        country: Country?,
        addressError: AddressErrorType?,
        screenName: ScreenNameConstants,
        screenType: ScreenType,
    ) {
        addressSubmissionGTMHandler.addressErrorShown(address, lat, lon, area, city, country, addressError, screenName, screenType)
    }

    /**
     * When usesAppboy is off, the call does nothing. Otherwise the handler gets a fresh ArrayList
     * built from the given list.
     */
    fun trackAppbyAddresses(addresses: List<Address>) {
        if (Preferences.usesAppboy) {
            AppboyEventHandler.appUserDeliveryAddress(context, ArrayList(addresses))
        }
    }

    fun trackDeliveryNotesClosed(
        shop: Shop,
        address: Address,
        country: Country,
        deliveryNotesState: DeliveryNotesState,
        notesHasBeenFilled: Boolean,
        navigatedBack: Boolean,
        didLastServiceCallFail: Boolean,
    ) {
        // Branches are checked in order. Five fixed combinations map to named outcomes, and every
        // other combination falls to SUCCEDED_EMPTY. For example, fail=false, back=true and
        // filled=true gives CANCELED_FILLED, while fail=false, back=false and filled=false reaches
        // the else branch.
        val outcome = when {
            didLastServiceCallFail && navigatedBack && notesHasBeenFilled -> {
                DeliveryNotesOutcome.FAILED_FILLED
            }
            didLastServiceCallFail && navigatedBack && !notesHasBeenFilled -> {
                DeliveryNotesOutcome.FAILED_EMPTY
            }
            !didLastServiceCallFail && navigatedBack && notesHasBeenFilled -> {
                DeliveryNotesOutcome.CANCELED_FILLED
            }
            !didLastServiceCallFail && navigatedBack && !notesHasBeenFilled -> {
                DeliveryNotesOutcome.CANCELED_EMPTY
            }
            !didLastServiceCallFail && !navigatedBack && notesHasBeenFilled -> {
                DeliveryNotesOutcome.SUCCEDED_FILLED
            }
            else -> {
                DeliveryNotesOutcome.SUCCEDED_EMPTY
            }
        }
        AddressSubmissionGTMHandler.getInstance().deliveryNotesClosed(
            shop, address, country, deliveryNotesState, outcome
        )
    }

    fun trackScreenOpened(session: Session) {
        // The session is reported with a fixed screen type of DELIVERY_NOTES and a fixed screen
        // name of CHECKOUT.
        GenericEventsGTMHandler.getInstance().screenView(session, ScreenType.DELIVERY_NOTES.value, ScreenName.CHECKOUT.value)
    }
}
