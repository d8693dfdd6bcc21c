/*
 * Navigation contract to the wallet home screen; inherits Flow's schemes.
 */
package com.renretix.commons.flows

import android.content.Context

interface WalletFLows : Flow {

    fun goToWalletHomeActivity(context: Context)
}
