/*
 * Reads the shopper message feature flag through FwfExecutor and publishes it as LiveData for
 * observers. Nothing is published until getFwfValue is called and its callback runs.
 */
package com.renretix.home.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.home.enums.GroceriesShopListFlags

import org.koin.core.KoinComponent

class ShopperMessageFwfViewModel : ViewModel(), KoinComponent {
    private val rootScope = getKoin().rootScope
    private val fwfExecutor by lazy { rootScope.get<FwfExecutor>() }
    private val _shopperMessageFlag = MutableLiveData<Boolean>()
    fun getFwfValue() {
        fwfExecutor.getFeature(GroceriesShopListFlags.AND_SHOPPER_MESSAGE.getFlagName(), false, true, true) {
            // This uses setValue, so the callback must run on the main thread.
            _shopperMessageFlag.value = it.isEnabled
        }
    }

    fun getShopperMessageFlag(): LiveData<Boolean> {
        return _shopperMessageFlag
    }
}
