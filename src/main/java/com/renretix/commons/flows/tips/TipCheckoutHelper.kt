/*
 * Exposes the checkout tip amount and configuration id, plus reload, tracking and clear
 * operations.
 */
package com.renretix.commons.flows.tips

interface TipCheckoutHelper {

    fun getTipAmount(): Double?

    fun getConfigurationId(): String?

    fun reloadTipsConfig()

    fun trackingTipSubmitted()

    fun clear()
}
