/*
 * Builds the screen state for one coupon and turns a tapped shop into a navigation signal.
 * setCouponValue runs processCoupon and posts the resulting model. selectShop posts the tapped
 * shop and then a state string that depends on whether that shop delivers to the user's
 * coordinates. Every update uses postValue, so callers may run off the main thread, and observers
 * get the values later on the main thread.
 */
package com.renretix.vouchers.delivery.fake.channel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.commons.properties.AppProperties
import com.renretix.models.models.shopping.Shop
import com.renretix.vouchers.delivery.utils.UiUtils
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.FakeChannelUIModel

class FakeChannelViewModel(private val appProperties: AppProperties) : ViewModel() {
    internal val fakeChannelUIModel: MutableLiveData<FakeChannelUIModel> by lazy { MutableLiveData<FakeChannelUIModel>() }
    val state: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val selectedShop: MutableLiveData<Shop> by lazy { MutableLiveData<Shop>() }
    val loadingVisibility: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun setCouponValue(coupon: Coupon) {
        fakeChannelUIModel.postValue(processCoupon(coupon))
    }

    /**
     * When at least one shop delivers, the model lists only those shops with the flag true;
     * otherwise it lists every shop with the flag false. Example: with three shops of which one
     * delivers, the list holds one shop and the flag is true. With no restaurants, the list is
     * empty and the flag is false.
     */
    internal fun processCoupon(coupon: Coupon): FakeChannelUIModel {
        val listDeliver = mutableListOf<Shop>()
        val listNotDeliver = mutableListOf<Shop>()

        coupon.restaurants.forEach {
            if (it.isDeliversToCoordinates) {
                listDeliver.add(it)
            } else {
                listNotDeliver.add(it)
            }
        }

        return if (listDeliver.isNotEmpty()) {
            FakeChannelUIModel(coupon, listDeliver, true, appProperties.getAppPlatform(), UiUtils.getVerticalColor(coupon), shouldShowFSBackground(coupon))
        } else {
            FakeChannelUIModel(coupon, listNotDeliver, false, appProperties.getAppPlatform(), UiUtils.getVerticalColor(coupon), shouldShowFSBackground(coupon))
        }
    }

    internal fun shouldShowFSBackground(coupon: Coupon): Boolean {
        // The result is true only when business types are null or empty and the discount type is
        // exactly "FREE_SHIPPING". Null attributes give false.
        return coupon.businessTypesData.isNullOrEmpty() && coupon.attributes?.discountType == "FREE_SHIPPING"
    }

    fun selectShop(shop: Shop) {
        // The shop is posted before the state, so an observer that reacts to the state can read
        // which shop was chosen.
        selectedShop.postValue(shop)
        if (shop.isDeliversToCoordinates) {
            state.postValue(GO_TO_SHOP)
        } else {
            state.postValue(SHOW_LOCATION_WARNING)
        }
    }

    companion object {
        const val GO_TO_SHOP = "GO_TO_SHOP"
        const val SHOW_LOCATION_WARNING = "SHOW_LOCATION_WARNING"
    }
}
