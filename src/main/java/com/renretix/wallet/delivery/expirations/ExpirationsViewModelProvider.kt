/*
 * Obtains ExpirationsViewModel through Koin's getViewModel for the given lifecycle owner when
 * invoked, forwarding the optional qualifier and parameters.
 */
package com.renretix.wallet.delivery.expirations

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ExpirationsViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<ExpirationsViewModel> {
    override fun invoke(): ExpirationsViewModel {
        // The owner sets the model's lifetime, so repeated calls with the same owner reuse one
        // model.
        return owner.getViewModel(ExpirationsViewModel::class, qualifier, parameters)
    }
}
