/*
 * Backs a screen where the user enters an order id and its callbacks are wired in by the host.
 * checkOrder validates the text and either invokes onError or opens the order. getFlags requests
 * feature flags and then ends the splash. The callbacks are lateinit, so each has to be assigned
 * before a method that uses it runs, or access throws UninitializedPropertyAccessException.
 */
package com.renretix.orderstatus.businesslogic.viewmodels

import androidx.databinding.ObservableField
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.extensions.empty
import com.renretix.orderstatus.utils.enums.OrderStatusFlag
import org.koin.core.inject

class SearchActivityViewModel: BaseViewModel() {
    lateinit var finishSplash: () -> Unit
    lateinit var onError: () -> Unit
    lateinit var closeKeyBoard: () -> Unit
    lateinit var openOrderStatus: (Long) -> Unit

    private val fwfExecutor: FwfExecutor by inject()

    var orderId: ObservableField<String> = ObservableField(String.empty())

    fun checkOrder() {
        if (orderId.get().isNullOrEmpty()) {
            onError.invoke()
        } else {
            // Non-empty text goes through toLongOrNull; non-numeric input such as "12a"
            // invokes onError.
            val id = orderId.get()?.toLongOrNull()
            if (id == null) onError.invoke() else openOrderStatus(id)
        }
    }

    /**
     * The method and the lambda property share the name closeKeyBoard; the call inside invokes the
     * property, not this method, so it does not recurse.
     */
    fun closeKeyBoard() {
        closeKeyBoard.invoke()
    }

    fun getFlags() {
        fwfExecutor.getFeatures {
            // The flag is only requested here; its result is not used
            get(OrderStatusFlag.AND_REDISE_OMAPA.value, trackResponse = false) {}
            after {
                finishSplash.invoke()
            }
        }
    }
}
