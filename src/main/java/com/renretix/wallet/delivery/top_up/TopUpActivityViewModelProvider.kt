/*
 * Supplies the TopUpViewModel for a lifecycle owner as a no-argument function typed to the
 * ViewModel base class, so callers must cast it. Koin ties the instance to the owner's ViewModel
 * store.
 */
package com.renretix.wallet.delivery.top_up

import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class TopUpActivityViewModelProvider(
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<androidx.lifecycle.ViewModel> {
    override fun invoke(): androidx.lifecycle.ViewModel {
        return owner.getViewModel(
            com.renretix.wallet.delivery.top_up.TopUpViewModel::class,
            qualifier,
            parameters
        )
    }
}
