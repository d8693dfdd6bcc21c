/*
 * Gathers this feature's Koin modules: a shared module binding NpoFlows to one NpoFlowsImpl,
 * followed by the bill and QR module lists.
 */
package com.renretix.wallet_npo.di

import com.renretix.commons.flows.NpoFlows
import com.renretix.wallet_npo.bills.di.BillModules
import com.renretix.wallet_npo.infraestructure.NpoFlowsImpl
import com.renretix.wallet_npo.qr.di.QrModules
import org.koin.core.module.Module
import org.koin.dsl.module

object WalletNpoModules {
    val commons = module {
        single<NpoFlows> { NpoFlowsImpl() }
    }

    val all: List<Module> = listOf(
        commons
    ).plus(BillModules.all).plus(QrModules.all)
}
