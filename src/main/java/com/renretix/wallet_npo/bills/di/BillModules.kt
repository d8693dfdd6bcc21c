/*
 * Koin modules for the bills feature, combined in `all` for loading together.
 */
package com.renretix.wallet_npo.bills.di

import com.renretix.wallet_npo.bills.delivery.pay.PayBillWebViewModel
import com.renretix.wallet_npo.bills.deeplinks.BillDeepLinkHandler
import com.renretix.wallet_npo.bills.utils.HostProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object BillModules {
    private val viewModels = module {
        // Each get() is resolved by type, so every constructor dependency needs its own Koin
        // definition.
        viewModel { PayBillWebViewModel(get(), get(), get(), get(), get(), get()) }
    }

    private val deepLinks = module {
        // One shared handler instance is kept.
        single { BillDeepLinkHandler() }
    }

    private val utils = module {
        // A new HostProvider is built on each request.
        factory { HostProvider(get()) }
    }
    val all = listOf(viewModels, deepLinks, utils)
}
