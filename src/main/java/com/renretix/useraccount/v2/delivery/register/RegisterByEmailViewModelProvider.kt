/*
 * Koin-backed factory: when invoked, it fetches the RegisterByEmailViewModel scoped to the stored
 * lifecycle owner, passing the optional qualifier and parameters through, and returns it typed as
 * ViewModel.
 */
package com.renretix.useraccount.v2.delivery.register

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegisterByEmailViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel<RegisterByEmailViewModel>(qualifier, parameters)
    }
}
