/*
 * Obtains an ExpirationsViewModel from Koin's getViewModel, scoped to the stored lifecycle owner.
 * The lookup happens only when this function is invoked, with the stored qualifier and optional
 * parameters.
 */
package com.renretix.wallet.delivery.movements

import androidx.lifecycle.LifecycleOwner
import com.renretix.wallet.delivery.expirations.ExpirationsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MovementsActivityExpirationsViewModelProvider(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Function0<ExpirationsViewModel> {
    override fun invoke(): ExpirationsViewModel = with(owner) { getViewModel(qualifier, parameters) }
}
