/*
 * Looks up a ShelveDetailTrackingManager in the captured Koin scope on every call to invoke. The
 * stored qualifier and parameters are forwarded unchanged, including when either is null.
 */
package com.renretix.shopdetail.presenter

import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ShelveDetailTrackingManagerLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ShelveDetailTrackingManager> {
    override fun invoke(): ShelveDetailTrackingManager = scope.get(ShelveDetailTrackingManager::class, qualifier, parameters)
}
