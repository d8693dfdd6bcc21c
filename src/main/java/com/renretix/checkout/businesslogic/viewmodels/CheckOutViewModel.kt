/*
 * Keeps the checkout screen's state in LiveData for the view to observe: the list of row
 * configurations, whether delivery time is available, whether capacity is checked, the delivery
 * times that are offered, and the results and errors of sending the order. Sending is handed to a
 * ValidateAndSendOrder that buildTicketConfiguration creates with this view model. Until that call
 * runs, validateAndSendOrder, continueFromRecentOrder and continueFromWebPay do nothing.
 * Delivery-time errors are posted to _error and copied into errorInterceptor by the mediator set
 * up in init. When the view model is cleared, it removes two checkout feature flags.
 */
package com.renretix.checkout.businesslogic.viewmodels

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures
import com.renretix.checkout.businesslogic.entities.CheckoutViewInteractions
import com.renretix.checkout.businesslogic.entities.OrderResponse
import com.renretix.checkout.businesslogic.entities.RecentlyOrderedResponseType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.businesslogic.handlers.TicketRowActions
import com.renretix.checkout.businesslogic.handlers.ValidateAndSendOrder
import com.renretix.checkout.businesslogic.tracking.CheckoutEvent
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler
import com.renretix.checkout.businesslogic.tracking.enums.TransactionFailReason
import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.checkout.services.repositories.CheckoutSupportFwfManager
import com.renretix.checkout.services.repositories.GetCheckoutConfiguration
import com.renretix.checkout.view.helpers.DeliveryTimeTypeError
import com.renretix.checkout.view.helpers.DeliveryTimeUiMessageHelper
import com.renretix.commons.util.functions.launchTask
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.Shop
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.orderui.view.uimodels.ItemConfiguration

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Checkout ViewModel to manage all the CheckOut operations
 */
class CheckOutViewModel(
    private val getCheckoutConfiguration: GetCheckoutConfiguration,
    private val checkoutFwfManager: CheckoutSupportFwfManager,
    private val checkoutRepository: CheckoutRepository,
    private val demandCapacityRepository: DemandCapacityRepository,
    private val shopDataRepository: ShopDataRepository,
) : ViewModel() {

    /**
     * Section to manage buildTicketConfiguration operation
     */
    private var validateAndSend: ValidateAndSendOrder? = null
    /**
     * Handle to the configuration build that is running, kept only so the next
     * buildTicketConfiguration call can cancel it.
     */
    private var ticketConfiguration: Job? = null
    /**
     * Filled by a direct value assignment inside viewModelScope, which runs on the main
     * dispatcher, so this needs no postValue.
     */
    private val _configurationList = MutableLiveData<List<ItemConfiguration>>()
    val configurationList: LiveData<List<ItemConfiguration>>
        get() = _configurationList

    /**
     * Get information about if is a recently ordered
     */
    private val _recentlyOrdered = MutableLiveData<RecentlyOrderedResponseType>()
    val recentlyOrdered: LiveData<RecentlyOrderedResponseType>
        get() = _recentlyOrdered

    /**
     * LiveData that will report the type of interaction for the view to display
     */
    private val _viewInteractions = MutableLiveData<Pair<CheckoutViewInteractions, Any?>>()
    val viewInteractions: LiveData<Pair<CheckoutViewInteractions, Any?>>
        get() = _viewInteractions

    /**
     * LiveData with info that will be used associated with an error
     */
    private val _checkoutError = MutableLiveData<Any?>()
    val checkoutError: LiveData<Any?>
        get() = _checkoutError

    /**
     * On Finish CreateOrder report here the result orderId, and if is first order
     */
    private val _orderResponse = MutableLiveData<OrderResponse>()
    val orderResponse: LiveData<OrderResponse>
        get() = _orderResponse

    /** Section Delivery Time Management **/

    /**
     * On check Delivery time, the repository will report here a boolean if the delivery time is allowed
     */
    private val _deliveryTimeAvailable = MutableLiveData<Boolean>()
    val deliveryTimeAvailable: LiveData<Boolean>
        get() = _deliveryTimeAvailable

    /**
     * Delivery Time List after check capacity of a check delivery List of available times
     */
    private val _deliveryTimeList = MutableLiveData<List<DeliveryDate>>()
    val deliveryTimeList: LiveData<List<DeliveryDate>>
        get() = _deliveryTimeList

    /**
     * Delivery time Capacity Check
     */
    private val _deliveryTimeCapacity = MutableLiveData<UiEvent>()
    val deliveryTimeCapacity: LiveData<UiEvent>
        get() = _deliveryTimeCapacity

    /**
     * Information about the error type to display proper dialog
     */
    private val _error = MutableLiveData<DeliveryTimeTypeError>()
    private val _errorInterceptor = MediatorLiveData<DeliveryTimeTypeError>()
    val error: LiveData<DeliveryTimeTypeError>
        get() = _error
    val errorInterceptor: LiveData<DeliveryTimeTypeError>
        get() = _errorInterceptor

    /**
     * MediatorLiveData watches its sources only while it has active observers, so errorInterceptor
     * gets _error values only while something observes it.
     */
    init {
        // Interceptor of the error in delivery time
        _errorInterceptor.addSource(_error) {
            _errorInterceptor.value = it
        }
    }

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Uses postValue, so it can be called from any thread. If true and false are posted before the
     * main thread runs, observers may see only false.
     */
    private fun startLoading(start: Boolean = true) {
        _loading.postValue(start)
    }

    /**
     * Shop Check Information
     */
    private val _shopWithCapacityCheck = MutableLiveData<Boolean>()
    val shopWithCapacityCheck: LiveData<Boolean>
        get() = _shopWithCapacityCheck

    private val _selectedTime = MutableLiveData<Pair<DeliveryDate, CheckoutEvent>>()

    /**
     * Will return with the selected time on the Delivery Time list
     */
    val selectedTime: LiveData<Pair<DeliveryDate, CheckoutEvent>>
        get() = _selectedTime

    fun buildTicketConfiguration(
        ticketRowActions: TicketRowActions,
        detailRowActions: DetailRowActions,
        editPayment: () -> Unit,
    ) {
        // Each call replaces the previous sender. The sender gets this view model so it can report
        // back through the internal setters below.
        validateAndSend = ValidateAndSendOrder(this, detailRowActions)

        // A newer build replaces one still running, so an older list that finishes later can't
        // overwrite it.
        ticketConfiguration?.cancel()
        ticketConfiguration = viewModelScope.launch {
            _configurationList.value = getCheckoutConfiguration.invoke(
                ticketRowActions,
                detailRowActions,
                editPayment
            )
        }
    }

    /**
     * Turns loading on, then looks up the shop. If there is no shop, nothing is posted.
     * invokeOnCompletion clears loading whether the job finishes, fails or is cancelled.
     */
    fun checkAvailableDeliveryTime(version: PreOrderVersion) {
        startLoading()
        viewModelScope.launch {
            shopDataRepository.getShop()?.let {
                val available = checkoutRepository.checkDeliveryTime(it, version)
                _deliveryTimeAvailable.postValue(available)
                // An error value is posted in both cases. An available time gives
                // NO_SELECTED_TIME_AVAILABLE and an unavailable one gives
                // NO_DELIVERY_TIME_AVAILABLE, and either reaches errorInterceptor.
                _error.postValue(if (available) DeliveryTimeTypeError.NO_SELECTED_TIME_AVAILABLE else DeliveryTimeTypeError.NO_DELIVERY_TIME_AVAILABLE)
            }
        }.invokeOnCompletion { startLoading(false) }
    }

    /**
     * Capacity counts as checked only when the remote flag and the shop's own capacityCheck are
     * both true. For example, flag true and capacityCheck false gives false. The result goes to
     * shopWithCapacityCheck, and the capacity answer is mapped to a UI event.
     */
    fun checkDeliveryTimeCapacity() {
        viewModelScope.launch {
            shopDataRepository.getShop()?.let { shop ->
                demandCapacityRepository.getCheckCapacityFlag { flag ->
                    val isCapacityCheck = flag && shop.capacityCheck
                    // Assigned through value, which LiveData allows only on the main thread, so
                    // the flag callback must be delivered there. The list variant below posts
                    // instead.
                    _shopWithCapacityCheck.value = isCapacityCheck
                    // The repository gets the shop's own capacityCheck, not the combined
                    // isCapacityCheck.
                    checkoutRepository.checkDeliveryTimeCapacity(
                        shop.id,
                        shop.capacityCheck
                    ) { asapOrigin, hasAvailableIntervals, _ ->
                        when {
                            // The order of branches matters. If both are false, the dialog event
                            // is posted. If only asapOrigin is false, for example asapOrigin false
                            // with hasAvailableIntervals true, NoAsapAvailable is posted. Any
                            // other asapOrigin, true included, posts nothing.
                            asapOrigin == false && hasAvailableIntervals == false -> _deliveryTimeCapacity.postValue(
                                UiEvent.NoTimeCapacityDialog
                            )

                            asapOrigin == false -> _deliveryTimeCapacity.postValue(UiEvent.NoAsapAvailable)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if buildTicketConfiguration has not yet created the sender.
     */
    fun continueFromRecentOrder() {
        launchTask {
            validateAndSend?.continueFromRecentlyOrder()
        }
    }

    /**
     * Like continueFromRecentOrder, this needs the sender to exist, or nothing happens.
     */
    fun continueFromWebPay() {
        launchTask {
            validateAndSend?.startFromWebPayFlow()
        }
    }

    /**
     * Works out the same capacity flag as checkDeliveryTimeCapacity. It ignores the origin and
     * interval answers and posts only the list of available times.
     */
    fun getDeliveryTimeListCapacity() {
        viewModelScope.launch {
            shopDataRepository.getShop()?.let { shop ->
                demandCapacityRepository.getCheckCapacityFlag { flag ->
                    val isCapacityCheck = flag && shop.capacityCheck
                    _shopWithCapacityCheck.postValue(isCapacityCheck)
                    checkoutRepository.checkDeliveryTimeCapacity(
                        shop.id,
                        shop.capacityCheck
                    ) { _, _, availableTimes -> _deliveryTimeList.postValue(availableTimes) }
                }
            }
        }
    }

    /**
     * The flag removal runs in a task started before super.onCleared().
     */
    override fun onCleared() {
        launchTask {
            // clean Fwfs
            checkoutFwfManager.removeFlag(CheckoutFwfFeatures.AB_AND_CHECKOUT_PICKUP_ADDRESS)
            checkoutFwfManager.removeFlag(CheckoutFwfFeatures.AND_REST_HIDE_CUSTOMERS_NOTES)
        }

        super.onCleared()
    }

    /**
     * These internal setters all use postValue, so whoever calls them, such as the order sender
     * built above, may do so from a background thread.
     */
    internal fun setCheckoutError(error: Any?) {
        _checkoutError.postValue(error)
    }

    internal fun setCheckoutViewInteractions(
        checkoutViewInteractions: CheckoutViewInteractions,
        message: Any?
    ) {
        // Pairs the interaction kind with a payload of any type, so observers must know which
        // payload type each kind carries.
        _viewInteractions.postValue(Pair(checkoutViewInteractions, message))
    }

    /**
     * Wraps the three values in one OrderResponse, so observers get them together.
     */
    internal fun setOrderResponse(orderId: Long, isFirstOrder: Boolean, hasPollToShow: Boolean) {
        _orderResponse.postValue(OrderResponse(orderId, isFirstOrder, hasPollToShow))
    }

    internal fun setRecentlyOrdered(didRecentlyOrdered: RecentlyOrderedResponseType) {
        _recentlyOrdered.postValue(didRecentlyOrdered)
    }

    /**
     * Because of the mediator in init, this value also shows up on errorInterceptor.
     */
    fun showError(typeError: DeliveryTimeTypeError) {
        _error.postValue(typeError)
    }

    /**
     * Touches no state. It only shows a modal that cannot be dismissed by cancelling.
     */
    fun showNoDeliveryTimeAvailable(context: Context, supportFragmentManager: FragmentManager) {
        DeliveryTimeUiMessageHelper.showModelMessage(
            context,
            supportFragmentManager,
            cancelable = false
        )
    }

    /**
     * The event travels with the chosen time, so the observer gets both in one value.
     */
    fun startDeliveryTimes(selectedTime: DeliveryDate, checkoutEvent: CheckoutEvent) {
        _selectedTime.postValue(Pair(selectedTime, checkoutEvent))
    }

    /**
     * Sends the failure event only when a current shop exists and checkoutEvent is not null. The
     * shop is used only as that check. The reason is always UNAVAILABLE_DELIVERY_TIME.
     */
    fun trackError(checkoutEvent: CheckoutEvent?) {
        launchTaskViewModel {
            // error in delivery time
            shopDataRepository.getCurrent()?.let { _ ->
                checkoutEvent?.let { event ->
                    CheckoutTrackingHandler.sendPreOrderFailed(
                        checkoutEvent = event,
                        transactionFailReason = TransactionFailReason.UNAVAILABLE_DELIVERY_TIME
                    )
                }
            }
        }
    }

    fun validateAndSendOrder() {
        launchTask {
            validateAndSend?.startSendOrderSteps()
        }
    }

    /**
     * Reads the current shop, unlike the capacity checks, which call getShop. The callback
     * receives null when there is no current shop.
     */
    fun getShop(callback: (Shop?) -> Unit) {
        launchTaskViewModel {
            callback(shopDataRepository.getCurrent())
        }
    }

}
