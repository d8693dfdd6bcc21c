/*
 * Fetches shopper messages through the injected repository and keeps the first active one, which
 * it hands to callers later. getModalContent sends a request only while nothing is stored, and the
 * failure callback ignores its arguments, so the stored result stays null and a later call asks
 * again. getUrlModal invokes its callback only once a result is stored, so calling it before the
 * request succeeds does nothing.
 */
package com.renretix.home.network

import androidx.lifecycle.ViewModel

import com.renretix.home.repository.ShopperMessageRepository
import com.renretix.home.ui.component.messagecard.ShopperMessageUIModel

import org.koin.core.KoinComponent

public class ShopperMessageViewModel : ViewModel(), KoinComponent {
    private val shopperMessageRepository: ShopperMessageRepository by getKoin().rootScope.inject()
    private var shopperMessageResult: ShopperMessageResult? = null


    private fun processActiveResult(success: ListShopperMessageResult) {
        // find returns the first message whose active flag is true, or null when none is; a null
        // result lets the next getModalContent call request again.
        shopperMessageResult = success.data.find { it.active == true }
    }

    public fun getModalContent(model: ShopperMessageUIModel) {
        if (shopperMessageResult == null) {
            shopperMessageRepository.getModalContentUrl(
                ShopperMessageRequest("SHOPPER", model.selectedCountry),
                {
                    processActiveResult(it)
                },
                { _, _, _ ->
                }
            )
        }
    }

    public fun getUrlModal(callback: (ShopperMessageResult) -> Unit) {
        // Reading the mutable property into a local lets the null check smart-cast it for the
        // callback.
        val shopperMessageResult = this.shopperMessageResult
        if (shopperMessageResult != null) {
            callback(shopperMessageResult)
        }
    }
}
