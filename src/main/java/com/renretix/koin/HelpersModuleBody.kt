/*
 * Registers AllianceServiceHelper and PlusServiceHelper as Koin factories, each built by its own
 * definition object, so every lookup yields a new helper.
 */
package com.renretix.koin

import com.renretix.loyalties.services.AllianceServiceHelper
import com.renretix.plus.PlusServiceHelper
import org.koin.core.module.Module

internal object HelpersModuleBody : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.apply {
            factory<AllianceServiceHelper>(definition = AllianceServiceHelperDefinition)
            // This factory also needs a Session binding when it runs.
            factory<PlusServiceHelper>(definition = PlusServiceHelperDefinition)
        }
    }
}
