/*
 * Opens the cart from an activity, marking reorders and visits from shelf detail.
 */
package com.renretix.commons.flows

import android.app.Activity

/**
 * Opens the cart.
 */
interface CartFlows {
    fun goToCartActivity(sourceActivity: Activity, isReOrder: Boolean, comeFromShopShelveDetail: Boolean)
}
