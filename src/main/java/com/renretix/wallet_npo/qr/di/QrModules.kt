/*
 * Registers the QR delivery dependencies with Koin in three private modules, exposed together
 * through all so they can be loaded at once.
 */
package com.renretix.wallet_npo.qr.di

import com.renretix.wallet_npo.qr.actions.ConfirmDelivery
import com.renretix.wallet_npo.qr.actions.GetOrder
import com.renretix.wallet_npo.qr.delivery.QrViewModel
import com.renretix.wallet_npo.qr.domain.QrTracking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Modules for all components of QR delivery.
 */
object QrModules {

    private val viewModels = module {
        // Each get() resolves one constructor argument by type from the loaded modules.
        viewModel { QrViewModel(get(), get(), get()) }
    }

    private val actions = module {
        // A factory builds a new instance on every injection.
        factory { ConfirmDelivery(get()) }
        factory { GetOrder(get()) }
    }

    private val utilities = module {
        // A single instance is shared by every injector.
        single { QrTracking(get(), get()) }
    }

    val all = listOf(
        viewModels,
        actions,
        utilities,
    )
}
