/*
 * Provides WalletFLows from Koin's root scope each time it is invoked. The callbacks object
 * supplies the Koin instance, and the qualifier and parameters are forwarded.
 */
package com.renretix.shoplist.ui.activity

import android.content.ComponentCallbacks

import com.renretix.commons.flows.WalletFLows

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WalletFlowsInject(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> WalletFLows {
    override fun invoke(): WalletFLows =
        callbacks.getKoin().rootScope.get(WalletFLows::class, qualifier, parameters)
}
