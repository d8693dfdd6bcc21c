/*
 * Wires the wallet feature into Koin dependency injection. WalletRepository, backed by ApiClient,
 * is bound as the single Wallet instance, and the balance, movements and expirations actions and
 * WalletTracking all resolve that one instance. The card, checkout, payment-method and top-up
 * actions take ApiClient and LocationDataRepository directly. View models pull their actions from
 * the factories. ApiClient, SessionProperties, LocationDataRepository, FwfExecutor and
 * PaymentState have no definitions here, so other loaded modules must supply them, or Koin fails
 * when a dependent is first created.
 */
package com.renretix.wallet.delivery.di

import com.renretix.commons.flows.WalletFLows
import com.renretix.commons.properties.SessionProperties
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.payment.PaymentState
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet.delivery.balance.BalanceViewModel
import com.renretix.wallet.delivery.checkout.helpers.PaymentMethodHelper
import com.renretix.wallet.delivery.deeplinks.WalletHomeDeepLinkHandler
import com.renretix.wallet.delivery.expirations.ExpirationsViewModel
import com.renretix.wallet.delivery.movements.MovementsViewModel
import com.renretix.wallet.delivery.top_up.TopUpViewModel
import com.renretix.wallet.domain.actions.GetCardConfig
import com.renretix.wallet.domain.actions.GetCheckoutDetails
import com.renretix.wallet.domain.actions.GetExpirations
import com.renretix.wallet.domain.actions.GetPaymentMethod
import com.renretix.wallet.domain.actions.GetTopUpPaymentMethods
import com.renretix.wallet.domain.actions.GetWalletBalance
import com.renretix.wallet.domain.actions.GetWalletMovements
import com.renretix.wallet.domain.actions.PostTopUpConfirmation
import com.renretix.wallet.domain.entities.Wallet
import com.renretix.wallet.domain.tracking.ExpirationsTracking
import com.renretix.wallet.domain.tracking.HelpTracking
import com.renretix.wallet.domain.tracking.OnBoardingTracking
import com.renretix.wallet.domain.tracking.TopUpTracking
import com.renretix.wallet.domain.tracking.WalletTracking
import com.renretix.wallet.infrastructure.DateManager
import com.renretix.wallet.infrastructure.WalletConfiguration
import com.renretix.wallet.infrastructure.WalletNavigation
import com.renretix.wallet.infrastructure.repositories.WalletRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object WalletModules {
    /**
     * Each factory builds a new object on every resolution, so two view models never receive the
     * same action instance.
     */
    val actionsModule: Module = module {
            factory<GetWalletBalance> { GetWalletBalance(get<Wallet>(), get<SessionProperties>()) }
            factory<GetWalletMovements> { GetWalletMovements(get<Wallet>(), get<SessionProperties>()) }
            factory<GetExpirations> { GetExpirations(get<Wallet>(), get<SessionProperties>()) }
            factory<GetCardConfig> { GetCardConfig(get<ApiClient>(), get<LocationDataRepository>()) }

            factory<GetCheckoutDetails> { GetCheckoutDetails(get<ApiClient>(), get<LocationDataRepository>()) }

            // DateManager is also a factory, so each ExpirationsViewModel gets its own new
            // DateManager.
            factory<DateManager> { DateManager() }
            factory<GetTopUpPaymentMethods> { GetTopUpPaymentMethods(get<ApiClient>(), get<LocationDataRepository>()) }
            factory<GetPaymentMethod> { GetPaymentMethod(get<ApiClient>(), get<LocationDataRepository>()) }
            factory<PostTopUpConfirmation> { PostTopUpConfirmation(get<ApiClient>(), get<LocationDataRepository>()) }
        }

    /**
     * A single is created lazily on first request and then reused for the container's lifetime.
     * Requesting WalletTracking therefore also creates the Wallet repository if it does not exist
     * yet.
     */
    val trackingModule: Module = module {
            single<WalletTracking> { WalletTracking(get<Wallet>()) }
            single<OnBoardingTracking> { OnBoardingTracking() }
            single<HelpTracking> { HelpTracking() }
            single<ExpirationsTracking> { ExpirationsTracking() }
            single<TopUpTracking> { TopUpTracking() }
        }

    /**
     * Koin's viewModel definitions hand out Android ViewModels tied to the requesting owner's
     * ViewModelStore. Their action arguments are still fresh factory instances.
     */
    val viewModelsModule: Module = module {
            viewModel<BalanceViewModel> {
                BalanceViewModel(
                    get<GetWalletBalance>(),
                    get<FwfExecutor>()
                )
            }
            viewModel<MovementsViewModel> {
                MovementsViewModel(
                    get<GetWalletMovements>(),
                    get<FwfExecutor>()
                )
            }
            viewModel<ExpirationsViewModel> {
                ExpirationsViewModel(
                    get<GetExpirations>(),
                    get<DateManager>()
                )
            }
            // Dependencies are passed positionally, so they must follow the order of
            // TopUpViewModel's constructor parameters.
            viewModel<TopUpViewModel> {
                TopUpViewModel(
                    get<GetTopUpPaymentMethods>(),
                    get<GetCheckoutDetails>(),
                    get<GetCardConfig>(),
                    get<GetPaymentMethod>(),
                    get<PostTopUpConfirmation>(),
                )
            }
        }

    val repositories: Module = module {
            // The repository is registered only under the Wallet type. A request for
            // WalletRepository by its concrete type would not find this definition.
            single<Wallet> { WalletRepository(get<ApiClient>()) }
            single<WalletConfiguration> { WalletConfiguration() }
        }

    val navigation: Module = module {
            // WalletNavigation is an object, so this single returns that same object every time.
            single<WalletFLows> { WalletNavigation }
            single<WalletHomeDeepLinkHandler> { WalletHomeDeepLinkHandler() }
        }

    val helpers: Module = module {
            // PaymentState is resolved once, when the helper is first created, and that instance
            // is kept for the helper's lifetime.
            single<PaymentMethodHelper> { PaymentMethodHelper(get<PaymentState>()) }
        }

    /**
     * Resolution happens lazily at get time, so order within this list does not decide
     * availability. All six modules must still be loaded for the cross-module lookups above to
     * succeed.
     */
    val all: List<Module> = listOf(repositories, trackingModule, actionsModule, viewModelsModule, navigation, helpers)
}
