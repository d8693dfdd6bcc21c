/*
 * Registers the voucher feature with Koin: a network-backed VouchersService, the coupon use cases
 * built on it, tracking helpers, and the screen view models that use both. Data goes from the
 * service through GetCoupons, ReserveCoupon and GetCouponDetails into the view models, with the
 * tracking objects injected alongside. Most definitions are singletons, so all view models share
 * the same use case and tracking instances. Types such as ApiClient, Session or CartServiceHandler
 * must exist in the same container by the time these definitions are first resolved, or Koin
 * throws at that point.
 */
package com.renretix.vouchers.infrastructure.di

import com.renretix.cart.service.contract.CartPaymentDataContract
import com.renretix.cart.service.implementation.service.CartServiceHandler
import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.commons.flows.vouchers.VoucherFlows
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.vouchers.delivery.addcoupon.AddCouponViewModel
import com.renretix.vouchers.delivery.checkout.CheckoutCouponsStateViewModel
import com.renretix.vouchers.delivery.deeplinks.VouchersDeepLinkHandler
import com.renretix.vouchers.delivery.details.CouponsDetailsViewModel
import com.renretix.vouchers.delivery.fake.channel.FakeChannelViewModel
import com.renretix.vouchers.delivery.help.StaticHelpViewModel
import com.renretix.vouchers.delivery.mycoupons.CouponsStateViewModel
import com.renretix.vouchers.domain.actions.GetCouponDetails
import com.renretix.vouchers.domain.actions.GetCoupons
import com.renretix.vouchers.domain.actions.ReserveCoupon
import com.renretix.vouchers.domain.actions.VouchersNavigation
import com.renretix.vouchers.domain.model.VouchersService
import com.renretix.vouchers.domain.tracking.CheckoutVouchersTracking
import com.renretix.vouchers.domain.tracking.RedeemCouponTracking
import com.renretix.vouchers.domain.tracking.ReserveCouponTracking
import com.renretix.vouchers.domain.tracking.ScreenTracking
import com.renretix.vouchers.domain.tracking.VoucherDetailsTracking
import com.renretix.vouchers.domain.tracking.VouchersTracking
import com.renretix.vouchers.infrastructure.repositories.NetworkVoucherRetriever
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object VouchersModule {
    val vouchersNetworkModule: Module = module {
        // Bound to the VouchersService interface, so GetCoupons, ReserveCoupon and
        // GetCouponDetails all ask for the interface and receive this one shared instance.
        single<VouchersService> { NetworkVoucherRetriever(get<ApiClient>()) }
    }

    val navigation: Module = module {
        single { VouchersDeepLinkHandler() }
    }

    val vouchersModelModule: Module = module {
        // A factory, not a single: each request for VoucherFlows builds a new VouchersNavigation,
        // so callers share no state through it.
        factory<VoucherFlows> { VouchersNavigation() }
        single {
            GetCoupons(
                get<VouchersService>(),
                get<SessionProperties>(),
                get<UserProperties>(),
                get<ServiceProperties>()
            )
        }
        single {
            ReserveCoupon(
                get<VouchersService>(),
                get<SessionProperties>(),
                get<UserProperties>(),
                get<AppProperties>(),
                get<ServiceProperties>(),
                get<LocationDataRepository>()
            )
        }
        // These tracking singletons are shared. For example, the one ReserveCouponTracking
        // instance is injected into CouponsStateViewModel, CheckoutCouponsStateViewModel and
        // AddCouponViewModel alike.
        single { ScreenTracking(get<Session>()) }
        single { VouchersTracking() }
        single { VoucherDetailsTracking(get<Session>()) }
        single { CheckoutVouchersTracking(get<CheckoutStateRepository>(), get<PaymentStateRepository>()) }
        single { ReserveCouponTracking(get<CheckoutStateRepository>(), get<Session>()) }
        single { RedeemCouponTracking(get<CheckoutStateRepository>(), get<Session>()) }
        single {
            GetCouponDetails(
                get<VouchersService>(), get<LocationDataRepository>()
            )
        }

        // The viewModel definitions tie each instance to its Android owner's ViewModelStore, so it
        // survives configuration changes and is rebuilt only for a new owner. Its singleton
        // dependencies are still shared.
        viewModel {
            CouponsStateViewModel(
                get<GetCoupons>(),
                get<ReserveCoupon>(),
                get<FwfExecutor>(),
                get<VouchersTracking>(),
                get<ReserveCouponTracking>(),
                get<Session>(),
                get<TaskScheduler>()
            )
        }

        // This view model needs CartPaymentDataContract, which resolves only when
        // cartDependenciesModule is loaded in the same container.
        viewModel {
            CheckoutCouponsStateViewModel(
                get<GetCoupons>(),
                get<ReserveCoupon>(),
                get<FwfExecutor>(),
                get<CheckoutVouchersTracking>(),
                get<ReserveCouponTracking>(),
                get<RedeemCouponTracking>(),
                get<Session>(),
                get<TaskScheduler>(),
                get<CheckoutStateRepository>(),
                get<CartPaymentDataContract>(),
                get<PaymentStateRepository>()
            )
        }

        viewModel {
            CouponsDetailsViewModel(
                get<GetCouponDetails>(),
                get<VoucherDetailsTracking>(),
                get<CourierFlows>(),
                get<LocationDataRepository>(),
                get<Session>(),
                get<TaskScheduler>()
            )
        }

        viewModel {
            AddCouponViewModel(get<ReserveCoupon>(), get<ReserveCouponTracking>())
        }
        viewModel {
            FakeChannelViewModel(get<AppProperties>())
        }
        viewModel {
            StaticHelpViewModel(
                get<ScreenTracking>()
            )
        }

    }

    val cartDependenciesModule: Module = module {
        // Aliases the contract to the container's CartServiceHandler rather than building a new
        // object, so both types resolve to the same instance. Resolution fails if no
        // CartServiceHandler is registered.
        single<CartPaymentDataContract> { get<CartServiceHandler>() }
    }

    /**
     * The four modules are meant to be loaded together. Definitions are lambdas run on first
     * lookup, so their order in this list does not affect how get calls inside them resolve.
     */
    val all: List<Module> = listOf(vouchersNetworkModule, vouchersModelModule, navigation, cartDependenciesModule)
}
