/*
 * Registers the three wrapper factory objects on a Koin module; each factory lambda hands its
 * scope (this) and parameters (it) to the matching object on every request.
 */
package com.renretix.koin

import org.koin.core.module.Module

internal object WrappersModuleDeclarations : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        module.apply {
            factory { MarketingCampaignTrackingWrapperFactory(this, it) }
            factory { ParallelOrderOperationWrapperFactory(this, it) }
            factory { RepeatOrderTrackingWrapperFactory(this, it) }
        }
    }
}
