/*
 * Adds this package's manager definitions to the Koin module it is given. Four of them delegate to
 * factory objects that receive the current scope and parameters, and two are built inline.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.FreeDeliveryProgressManager
import com.renretix.detail.businesslogic.manager.interfaces.ModelManager
import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import com.renretix.detail.businesslogic.tracking.manager.BestSellerCarouselTrackingManager
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.views.viewmodel.BestSellerFwfManager
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import org.koin.core.module.Module

internal object ManagerModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.apply {

            // Every definition here is a factory, so each lookup yields a new instance; the type
            // argument registers the interface rather than the returned class.
            factory<FreeDeliveryProgressManager> {
                FreeDeliveryProgressManagerFactory(this, it)
            }

            factory<ModelManager> {
                ModelManagerFactory(this, it)
            }

            factory<ShelveDetailFwfManager> {
                ShelveDetailFwfManagerFactory(this, it)
            }

            factory<ShelveDetailTrackingManager> {
                ShelveDetailTrackingManagerFactory(this, it)
            }

            factory {
                BestSellerCarouselTrackingManager()
            }

            // FwfExecutor is resolved each time a BestSellerFwfManager is created, so a definition
            // for it must be reachable from this scope.
            factory {
                BestSellerFwfManager(get<FwfExecutor>())
            }
        }
    }
}
