/*
 * Gets a MovementsViewModel through Koin's getViewModel on the given lifecycle owner, forwarding
 * the qualifier and parameters unchanged.
 */
package com.renretix.wallet.delivery.movements

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MovementsActivityMovementsViewModelProvider(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Function0<MovementsViewModel> {
    override fun invoke(): MovementsViewModel = with(owner) { getViewModel(qualifier, parameters) }
}
