package com.renretix.commons.flows.tips

/**
 * The tips widget that checkout shows.
 */
interface TipCheckoutView {
    fun init()
}
