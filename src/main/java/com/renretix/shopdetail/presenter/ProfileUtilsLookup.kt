/*
 * Retrieves ProfileUtils from the Koin scope each time invoke runs. It uses the qualifier and
 * parameters held since construction.
 */
package com.renretix.shopdetail.presenter

import com.renretix.utils.ProfileUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ProfileUtilsLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ProfileUtils> {
    override fun invoke(): ProfileUtils = scope.get(ProfileUtils::class, qualifier, parameters)
}
