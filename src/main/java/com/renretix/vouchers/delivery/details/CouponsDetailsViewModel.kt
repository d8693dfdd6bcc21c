/*
 * Drives a coupon detail screen: the caller hands in a coupon through setCouponValue, which
 * publishes a display model, and later calls viewChannel to choose where the user goes next. The
 * choice is reported as one of the companion string constants posted to state, while
 * loadingVisibility shows or hides progress. Some branches first write navigation data into the
 * shared session deep link, and the partner branch fetches the full coupon asynchronously before
 * signalling. setCouponValue must run before viewChannel, since most branches read the lateinit
 * coupon.
 */
package com.renretix.vouchers.delivery.details

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.deeplinks.DeepLinkType
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.vouchers.delivery.utils.UiUtils
import com.renretix.vouchers.domain.actions.GetCouponDetails
import com.renretix.vouchers.domain.model.BusinessTypesDatum
import com.renretix.vouchers.domain.model.City
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.CouponDetailsUIModel
import com.renretix.vouchers.domain.tracking.VoucherDetailsTracking

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CouponsDetailsViewModel(
    private val getCouponDetails: GetCouponDetails,
    private val voucherDetailsTracking: VoucherDetailsTracking,
    private val courierFlows: CourierFlows,
    private val locationDataRepository: LocationDataRepository,
    private val session: Session,
    private val taskScheduler: TaskScheduler
) : ViewModel() {

    /**
     * Assigned only by setCouponValue; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coupon: Coupon

    val loadingVisibility: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val fullCoupon: MutableLiveData<Coupon> by lazy {
        MutableLiveData<Coupon>()
    }
    internal val couponDetailsUIModel: MutableLiveData<CouponDetailsUIModel> by lazy {
        MutableLiveData<CouponDetailsUIModel>()
    }
    /**
     * Carries one of the companion constants and acts as a navigation or error signal for the
     * observer.
     */
    val state: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Exactly one entry copies its business type; a null list, an empty list or several entries
     * clear it to an empty string.
     */
    private fun getUniqueBusinessType(businessTypes: List<BusinessTypesDatum>?) {
        when {
            businessTypes?.size == 1 -> session.deepLink.businessType = businessTypes.first().businessType
            else -> session.deepLink.businessType = ""
        }
    }

    private fun goToCourier() {
        voucherDetailsTracking.sendEventCouponChannelClicked()
        courierFlows.setOpenOrigin(OpenOrigin.VOUCHER_DETAIL.origin)
        state.postValue(GO_TO_COURIER)
    }

    /**
     * The navigation signal arrives only after the reload in loadCouponData succeeds.
     */
    private fun goToFakeChannel() {
        loadCouponData(coupon.value)
    }

    /**
     * Writes the same slug to both session objects. The delivery and payment flags are updated
     * only when attributes is non-null; otherwise they keep earlier values.
     */
    private fun goToRestaurantChannel() {
        session.channelFromMyData.apply {
            setHasToGoToChannelActivity(true)
            channelSlugName = "cupon"
        }
        session.deepLink.run {
            channelSlugName = "cupon"
            type = DeepLinkType.DEEPLINK_FILTER_RESULTS
        }
        coupon.attributes?.let {
            session.deepLink.run {
                isOwnDelivery = coupon.isOwnDelivery
                isOnlinePayment = it.isOnlinePayment
            }
        }
        getUniqueBusinessType(coupon.businessTypesData)
        voucherDetailsTracking.sendEventCouponChannelClicked()
        state.postValue(GO_TO_CHANNEL)
    }

    private fun processCoupon(coupon: Coupon): CouponDetailsUIModel {
        return CouponDetailsUIModel(coupon, UiUtils.getVerticalColor(coupon))
    }

    private fun shouldGoToCourier(): Boolean {
        // Only the first business type decides; a null or empty list means not courier.
        return coupon.businessTypesData?.firstOrNull()?.businessType == COURIER
    }

    private fun shouldGoToFakeChannel(): Boolean {
        // True only when attributes exist and partners has at least one entry.
        return coupon.attributes?.partners.isNullOrEmpty().not()
    }

    private fun showLocationError() {
        state.postValue(OUT_OF_RANGE_ERROR)
    }

    fun detailsLoaded() {
        loadingVisibility.postValue(View.GONE)
    }

    // Out of range when the selected city is not among the coupon's cities
    @Suppress("LoopWithTooManyJumpStatements")
    internal fun isOutOfRange(cities: List<City>?): Boolean {
        var ansInRange = true
        // Missing or empty city lists count as in range.
        if (cities.isNullOrEmpty()) return false
        // A null selected city becomes the text "null" and matches no ordinary id.
        val currentLocationCity = locationDataRepository.selectedCity?.id.toString()
        // With ids 1 and 2 and selected city 2, index 0 sets false and index 1 resets true and
        // breaks, so the result is false; with selected city 3 every pass sets false, so the
        // result is true.
        for (index in cities.indices) {
            if (cities[index].id == currentLocationCity!!) {
                ansInRange = true
                break
            } else {
                ansInRange = false
            }
        }
        return !ansInRange
    }

    fun loadCouponData(couponCode: String?) {
        loadingVisibility.postValue(View.VISIBLE)
        // Fetches on the io scheduler and handles results on the main thread. doFinally hides
        // loading after either success or error, and the subscription is kept in taskScheduler.
        taskScheduler.add(
            getCouponDetails.invoke(couponCode!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    loadingVisibility.postValue(View.GONE)
                }
                .subscribe({
                    // The full coupon is posted before the signal so an observer reacting to it
                    // can read the data.
                    fullCoupon.postValue(it)
                    state.postValue(GO_TO_FAKE_CHANNEL)
                }, {
                    state.postValue(SHOW_NETWORK_ERROR)
                })
        )
    }

    fun setCouponValue(value: Coupon) {
        coupon = value
        voucherDetailsTracking.sendEventCouponDetailLoaded(value)
        // Posts a display model pairing the coupon with its vertical colour from UiUtils.
        couponDetailsUIModel.postValue(processCoupon(coupon))
    }

    fun viewChannel() {
        // Checks run in order, so an out-of-range coupon shows the error even when it is a courier
        // or partner coupon.
        when {
            isOutOfRange(coupon.cities) -> showLocationError()
            shouldGoToCourier() -> goToCourier()
            shouldGoToFakeChannel() -> goToFakeChannel()
            else -> goToRestaurantChannel()
        }
    }

    companion object {
        const val GO_TO_CHANNEL = "GO_TO_CHANNEL"
        const val GO_TO_COURIER = "GO_TO_COURIER"
        const val GO_TO_FAKE_CHANNEL = "GO_TO_FAKE_CHANNEL"
        const val OUT_OF_RANGE_ERROR = "OUT_OF_RANGE_ERROR"
        const val SHOW_NETWORK_ERROR = "SHOW_NETWORK_ERROR"
        const val COURIER = "COURIER"
    }
}
