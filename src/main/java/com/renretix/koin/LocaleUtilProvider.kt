/*
 * Supplies Koin with whatever LocaleUtil.getInstance returns instead of constructing a LocaleUtil,
 * ignoring both the scope and the parameters.
 */
package com.renretix.koin

import com.renretix.utils.LocaleUtil


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocaleUtilProvider : Function2<Scope, DefinitionParameters, LocaleUtil> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocaleUtil = LocaleUtil.getInstance()

}
