/*
 * Wraps a Koin view model lookup for MainDebugViewModel, tied to one lifecycle owner, as a
 * zero-argument function that can be stored and called later.
 */
package com.renretix.logger.view.debug

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.renretix.logger.businesslogic.viewmodels.main.MainDebugViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [MainDebugViewModel] bound to the given lifecycle owner through Koin.
 */
class DebugActivityViewModelProvider(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
): () -> ViewModel {

    /**
     * The lookup runs on each call and forwards the stored qualifier and parameters. The return
     * type is declared as ViewModel, so callers must cast to use clearData.
     */
    override operator fun invoke() = owner.getViewModel<MainDebugViewModel>(qualifier, parameters)
}
