/*
 * A donation view whose setup runs when init is called.
 */
package com.renretix.commons.flows.donations

interface DonationCheckoutView {
    fun init()
}
