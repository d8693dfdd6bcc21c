/*
 * Starts the pick-up flow from a context for a business type.
 */
package com.renretix.commons.flows.shopping.pickup

import android.content.Context

interface PickUpFlow {
    fun startPickUp(context: Context, businessType: String)
}
