/*
 * Lets callers fetch LinkPasswordAccountViewModel for a LifecycleOwner through a plain function
 * type, deferring the lookup until it is invoked.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.password

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [LinkPasswordAccountViewModel] for the given owner when invoked.
 */
class LinkPasswordAccountViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LinkPasswordAccountViewModel {
    /**
     * Each invoke goes through Koin's getViewModel for the stored owner, passing the qualifier and
     * parameters as given.
     */
    override fun invoke(): LinkPasswordAccountViewModel = owner.getViewModel(
        LinkPasswordAccountViewModel::class,
        qualifier,
        parameters
    )
}
