/*
 * Navigation contract to a QR scanner for one order, with Flow's schemes.
 */
package com.renretix.commons.flows

import android.content.Context

interface NpoFlows : Flow {

    fun goToQrScanner(source: Context, origin: String, orderId: Long)
}
