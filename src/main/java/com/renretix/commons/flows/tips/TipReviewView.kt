package com.renretix.commons.flows.tips

/**
 * The tips widget of an order's review: loads for the order, reports the chosen amount and sends it.
 */
interface TipReviewView {
    fun init(orderId: String)

    fun getTipAmount(): String?

    fun sendTip()
}
