/*
 * Loads the shop's delivery time slots, publishes them with a default selection through LiveData,
 * and sends the user's chosen slot to the checkout repository. getDeliveryTimeItems maps the
 * fetched slots to UI models and picks a default index with findSelectedPosition. That index
 * depends on the date last stored by updateDeliveryTime or updateSelectedDeliveryTime, and on
 * openLater. A failed update raises showError and reloads the list, and the error display methods
 * also record a tracking event when openLater is set.
 */
package com.renretix.checkout.businesslogic.viewmodels

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.checkout.businesslogic.tracking.CheckoutEvent
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler
import com.renretix.checkout.businesslogic.tracking.enums.TransactionFailReason
import com.renretix.checkout.extensions.asIntervalDate
import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.checkout.view.adapter.DeliveryTimeUiModel
import com.renretix.checkout.view.helpers.DeliveryTimeUiMessageHelper
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.extensions.notNull
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.shop.repository.ShopDataRepository
import kotlinx.coroutines.launch

class DeliveryTimeViewModel(
    private val shopdatarepository: ShopDataRepository,
    private val capacityDataSource: DemandCapacityRepository,
    private val checkoutRepository: CheckoutRepository
) : BaseViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    /**
     * A mediator, so available is recomputed from each new items value and is never set directly.
     */
    private val _available = MediatorLiveData<Boolean>()
    private val _items = MutableLiveData<DeliveryTimeDataVo>()
    private val _selectedItem = MutableLiveData<DeliveryTimeVo>()
    private val _showError = MutableLiveData<Boolean>()

    /**
     * Last index chosen by findSelectedPosition; -1 means no slot is preselected.
     */
    private var selectedPosition = 0
    /**
     * Last chosen date; it is kept across reloads so findSelectedPosition can restore it or
     * replace it.
     */
    private var selectedDeliveryDate: DeliveryDate? = null

    var openLater: Boolean = false
    var checkoutEvent: CheckoutEvent? = null

    val loading: LiveData<Boolean> = _loading
    val available: LiveData<Boolean> = _available
    val items: LiveData<DeliveryTimeDataVo> = _items
    val selectedItem: LiveData<DeliveryTimeVo> = _selectedItem
    val showError: LiveData<Boolean> = _showError

    init {
        _available.addSource(_items) { vo ->
            val isAvailable = vo.preOrderTimes.any { it.orderAvailable > 0 }
            _available.postValue(isAvailable)
        }
    }

    fun getDeliveryTimeItems() {
        viewModelScope.launch {
            // When no shop is returned, nothing is loaded and loading is left unchanged.
            shopdatarepository.getShop()?.let { shop ->
                startLoading()
                checkoutRepository.getDeliveryTimeItems(shop, PreOrderVersion.V1) { times ->
                    _loading.postValue(false)
                    val preOrderTimes = times.asUiModel()
                    val defaultSelected = findSelectedPosition(preOrderTimes)
                    val data = DeliveryTimeDataVo(
                        selectedPosition = defaultSelected,
                        preOrderTimes = preOrderTimes
                    )
                    _items.postValue(data)
                }
            }
        }
    }

    internal fun findSelectedPosition(times: List<DeliveryTimeUiModel<DeliveryDate>>): Int {
        // Example: slots with orderAvailable [0, 3, 5] and a stored pre-order date that matches
        // index 0. That slot is not orderable, so the result is 1, the first orderable slot. If no
        // slot is orderable, indexOfFirst gives -1, the same as UNSELECTED_POSITION.
        selectedPosition = when {
            selectedDeliveryDate != null -> {
                selectedDeliveryDate?.let { date ->
                    if (date.isPreOrder) {
                        // Keep the stored time if it is still orderable, otherwise fall back to the first orderable one
                        times.withIndex().map { it.index to it.value }
                            .firstOrNull { it.second.data.completeDate == date.completeDate }
                            ?.takeIf { it.second.orderAvailable > 0 }
                            ?.first?.coerceAtLeast(FIRST_POSITION)
                            ?: times.indexOfFirst { it.orderAvailable > 0 }
                    } else {
                        // A stored non-pre-order date is not matched by date; the first orderable
                        // slot is taken unless openLater is set.
                        if (!openLater) times.indexOfFirst { it.orderAvailable > 0 }
                        else UNSELECTED_POSITION
                    }
                }
            }
            // With no stored date, index 0 is chosen even if that slot is not orderable.
            !openLater -> FIRST_POSITION
            else -> UNSELECTED_POSITION
        } ?: FIRST_POSITION

        return selectedPosition
    }

    fun updateDeliveryTime(selectedItem: DeliveryTimeUiModel<DeliveryDate>?) {
        // The capacity flag is fetched first and passed both to the request builder and to the
        // repository call; a null item makes the callback do nothing.
        capacityDataSource.getCheckCapacityFlag { checkCapacity ->
            if (selectedItem.notNull()) {
                val data = selectedItem!!.data
                // Stored before the request, so the reload after a failure reselects this date if
                // it is still orderable, or falls back.
                selectedDeliveryDate = data
                startLoading()
                // On error the list is reloaded, so the slots and the default selection reflect
                // current availability.
                checkoutRepository.updateDeliveryTime(
                    selectedItem = { selectedItem.asNetworkModel().apply { controlCapacity = checkCapacity } },
                    successCallback = {
                        startLoading(false)
                        _selectedItem.postValue(
                            DeliveryTimeVo(checkLimitByBucket = true, data = data)
                        )
                    },
                    errorCallback = {
                        startLoading(false)
                        _showError.postValue(true)
                        getDeliveryTimeItems()
                    },
                    controlCapacity = checkCapacity
                )
            }
        }
    }

    fun updateSelectedDeliveryTime(deliveryDate: DeliveryDate?) {
        // Stores the choice without contacting the repository; null clears it, so the next reload
        // uses the openLater defaults.
        selectedDeliveryDate = deliveryDate
        deliveryDate?.let { date ->
            checkoutEvent?.addOrderPreOrderDetail(date.asIntervalDate())
                ?.isOrderPreOrder(date.isPreOrder)
        }
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    internal fun startLoading(value: Boolean = true) {
        _loading.value = value
    }

    fun showError(context: Context, anchor: View, @StringRes message: Int) {
        DeliveryTimeUiMessageHelper.showToastMessage(context, anchor, message)
        trackError()
    }

    fun showErrorModel(context: Context, supportFragmentManager: FragmentManager) {
        DeliveryTimeUiMessageHelper.showModelMessage(context, supportFragmentManager)
        trackError()
    }

    /**
     * Only pre-order failures are tracked: nothing is sent unless openLater is true and
     * checkoutEvent is set.
     */
    private fun trackError() {
        checkoutEvent?.let {
            if (openLater) CheckoutTrackingHandler.sendPreOrderFailed(
                it,
                TransactionFailReason.UNAVAILABLE_DELIVERY_TIME
            )
        }
    }
}
