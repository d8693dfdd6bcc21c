/*
 * Checks a shop's delivery-time capacity for the stored location and exposes the result to the
 * view as LiveData. A flag from DemandCapacityDataSource gates the check. Only when that flag is
 * true does it build a DeliveryTimeRequest and query OrderTimesRepository.
 */
package com.renretix.repeatorder

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.checkout.services.dtos.DeliveryTimeRequest
import com.renretix.checkout.ui.ordertimes.OrderTimesRepository
import com.renretix.checkout.view.helpers.DeliveryTimeUiMessageHelper
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import com.renretix.models.location.repositories.LocationDataRepository

internal class RepeatOrderViewModel(
    private val demandCapacityDataSource: DemandCapacityDataSource,
    private val orderTimesRepository: OrderTimesRepository,
    private val locationDataRepository: LocationDataRepository
) : ViewModel() {

    /**
     * Only the view model writes this value; the view observes the read-only deliveryTimeCapacity.
     */
    private val _deliveryTimeCapacity = MutableLiveData<Pair<Boolean, Boolean>>()
    val deliveryTimeCapacity: LiveData<Pair<Boolean, Boolean>>
        get() = _deliveryTimeCapacity

    fun checkDeliveryTimeCapacity(shopId: Long) {
        demandCapacityDataSource.getCapacityFlag {
            // When the flag is false nothing is posted, so observers keep their earlier value or
            // get none at all.
            if (it) {
                launchTaskViewModel {
                    with(locationDataRepository) {
                        // latitude and longitude come from locationDataRepository through the with
                        // block.
                        val pair = orderTimesRepository.checkCapacity(
                            DeliveryTimeRequest(
                                shopId,
                                latitude,
                                longitude
                            )
                        )
                        // postValue is used because this runs inside launchTaskViewModel and may
                        // run off the main thread; LiveData delivers the value on the main thread.
                        _deliveryTimeCapacity.postValue(pair)
                    }
                }
            }
        }
    }

    fun showNoDeliveryTimeAvailable(context: Context, supportFragmentManager: FragmentManager) {
        DeliveryTimeUiMessageHelper.showModelMessage(
            context,
            supportFragmentManager,
            false
        )
    }
}
