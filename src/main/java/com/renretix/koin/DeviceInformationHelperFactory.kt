/*
 * Builds DeviceInformationHelper around the Android Context that Koin was started with. A Context
 * must have been registered at Koin startup for androidContext() to resolve.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.deviceinfo.DeviceInformationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceInformationHelperFactory : Function2<Scope, DefinitionParameters, DeviceInformationHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DeviceInformationHelper(scope.androidContext())
}
