/*
 * Lets Koin create a LoggedUserMapper, which takes no dependencies, so neither the scope nor the
 * parameters are consulted.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.infrastructure.services.mapper.LoggedUserMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoggedUserMapperDefinition : (Scope, DefinitionParameters) -> LoggedUserMapper {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): LoggedUserMapper = LoggedUserMapper()
}
