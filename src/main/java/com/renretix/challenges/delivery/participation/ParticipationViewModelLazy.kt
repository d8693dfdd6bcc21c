/*
 * A function object holding a lifecycle owner, an optional qualifier and an optional parameter
 * supplier, all handed to Koin's getViewModel when invoked.
 */
package com.renretix.challenges.delivery.participation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the ParticipationViewModel through Koin for the given lifecycle owner.
class ParticipationViewModelLazy(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Nothing is cached here, so each call performs a fresh Koin lookup for the owner.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel<ParticipationViewModel>(ParticipationViewModel::class, qualifier, function)
    }
}
