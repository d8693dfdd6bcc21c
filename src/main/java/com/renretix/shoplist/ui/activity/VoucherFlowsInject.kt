/*
 * Looks up VoucherFlows in Koin's root scope whenever it is invoked. The stored qualifier and
 * parameters are forwarded unchanged, and nothing is cached between calls.
 */
package com.renretix.shoplist.ui.activity

import android.content.ComponentCallbacks

import com.renretix.commons.flows.vouchers.VoucherFlows

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VoucherFlowsInject(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> VoucherFlows {
    override fun invoke(): VoucherFlows = callbacks.getKoin().rootScope.get(VoucherFlows::class, qualifier, parameters)
}
