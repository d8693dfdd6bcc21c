/*
 * Declares the pick-up texts callers read: card text, map title and message, online-payment
 * message, and a delivery-payment message model.
 */
package com.renretix.shoplist.view.utils.resource

import com.renretix.shoplist.view.uimodels.DeliveryPaymentMessageUiModel

interface PickUpTextProvider {
    fun getTextPickUpCard(): String
    fun getMessageOnlinePaymentMap(): String
    fun getTitleMap(): String
    fun getMessageSelectedOnlinePayment(): String
    fun getDeliveryPaymentMessage(): DeliveryPaymentMessageUiModel
}
