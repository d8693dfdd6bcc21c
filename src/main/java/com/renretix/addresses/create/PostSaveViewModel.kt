/*
 * Handles what happens after an address has been saved: it records tracking events and decides
 * where the user goes next. In the checkout or cart flow, the address is either checked with the
 * shipping service to see whether the shop delivers there, or selected directly. Outside that
 * flow, the user simply goes back. start must run before complete or any tracking, because
 * isCheckoutFlow reads the lateinit state that start sets. Every outcome leaves through the
 * navigation value as an AddressBackEvent carrying delivers, withMessage and success flags.
 */
package com.renretix.addresses.create

import com.renretix.addresses.create.events.AddressBackEvent
import com.renretix.addresses.create.events.AddressSavedEvent
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.services.repositories.UserAddressRepository
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.enums.UserAddressState
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.models.location.Address
import com.renretix.services.restaurantmanager.ShippingInfoForLocationService
import com.renretix.utils.AddressFormErrors
import com.renretix.utils.toCustomDisposable
import org.koin.core.inject

class PostSaveViewModel : BaseViewModel() {

    private val contextWrapper: AddressContextWrapper by inject()

    private val validateCoordinatesApi: ShippingInfoForLocationService by inject()

    private val userAddressRepository: UserAddressRepository by inject()

    private val checkoutStateRepository: CheckoutStateRepository by inject()

    /**
     * Set only by start; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var currentUserAddressState: UserAddressState

    private fun goBack(delivers: Boolean = false, withMessage: Boolean = false, success: Boolean = false) {
        val backEvent = AddressBackEvent(delivers, withMessage, success)
        navigation.value = NavigationEvent(0, backEvent)
    }

    /**
     * Call the validation coordinate api
     **/
    private fun invokeValidateCoordinates(address: Address) {
        // A missing point is sent as an empty string. The call is queued on taskScheduler with a
        // loader. The first callback ends as "not delivered". The second callback uses the
        // response's isDeliver flag.
        taskScheduler.add(
                validateCoordinatesApi
                        .getShippingCost(checkoutStateRepository.shopId, address.point ?: String.empty())
                        .toCustomDisposable()
                        .viewModel(this)
                        .withLoader()
                        .run(
                                { navigate(delivers = false, address = address) },
                                {
                                    // If no shop is selected, the safe call skips storing the
                                    // result, but navigation still follows the response.
                                    checkoutStateRepository.getSelectedShop()?.validateCoordinatesObject = it
                                    navigate(delivers = it.isDeliver, address = address)
                                })
        )
    }

    /**
     * Both CHECKOUT and CART count; HOME, the default chosen in start, does not.
     */
    private val isCheckoutFlow: Boolean
        get() = currentUserAddressState == UserAddressState.CHECKOUT || currentUserAddressState == UserAddressState.CART

    private fun navigate(delivers: Boolean = true, address: Address) {
        // A non-delivering result goes back with a message and success false, so the address is
        // not selected.
        if (delivers) successNavigate(address) else goBack(delivers = false, withMessage = true, success = false)
    }

    /**
     * The address is marked new and stored in both the session and the checkout state, with type
     * NEW, before going back with success.
     */
    private fun successNavigate(address: Address) {
        address.isNew = true
        session.address = address
        checkoutStateRepository.selectedAddress = address
        checkoutStateRepository.deliveryAddressType = NEW
        goBack(delivers = true, success = true)
    }

    private fun trackAddModifyAddress(
            edit: Boolean,
            address: Address,
            addressFormErrors: AddressFormErrors
    ) {
        // The shop is sent only in the checkout flow; the action label comes from edit and the
        // origin label from the flow.
        contextWrapper.trackAddModifyAddress(
                if (isCheckoutFlow) checkoutStateRepository.getSelectedShop() else null,
                address, addressFormErrors,
                if (edit) "modify" else "add",
                if (isCheckoutFlow) "checkout" else "account"
        )
    }

    private fun trackAddModifyAddressLoad(address: Address?) {
        contextWrapper.trackAddModifyAddressLoad(
                address,
                if (isCheckoutFlow) checkoutStateRepository.getSelectedShop() else null,
                if (address.notNull()) "modify" else "add",
                if (isCheckoutFlow) "checkout" else "account"
        )
    }

    /**
     * Call this method when the Input Address has finished successfully.
     *
     * Tracks the saved [Address] and, in the checkout flow, validates its coordinates
     * before selecting it; otherwise navigates back.
     **/
    fun complete(data: AddressSavedEvent) {
        // A cached copy with the result's id is preferred; otherwise the event's own address is
        // used.
        val address = userAddressRepository.getCachedAddressById(data.result.id) ?: data.address
        // The edit flag is true when the result has no id.
        trackAddModifyAddress(data.result.id == null, address, data.addressFormErrors)
        contextWrapper.trackAppbyAddresses(session.myLocations)

        if (isCheckoutFlow) {
            // The check reads data.address, while validation and selection use the possibly cached
            // address; an odd city or a missing point skips the delivery check.
            if (!session.selectedCity.isOddCity() && data.address.hasPoint()) {
                invokeValidateCoordinates(address)
            } else {
                successNavigate(address)
            }
        } else {
            // Outside checkout, going back carries all flags false.
            goBack()
        }
    }

    /**
     * Use this method to set the current [UserAddressState] and track the address load
     **/
    fun start(address: Address?, place: Place?, userAddressState: UserAddressState?) {
        // A null state falls back to HOME, so isCheckoutFlow is false.
        currentUserAddressState = userAddressState ?: UserAddressState.HOME
        trackAddModifyAddressLoad(address)
    }

    companion object {
        const val NEW = "new"
    }
}
