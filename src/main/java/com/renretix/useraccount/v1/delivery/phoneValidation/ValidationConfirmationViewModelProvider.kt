/*
 * Creates a ValidationConfirmationViewModel through Koin on each invoke, scoped to the given
 * lifecycle owner, with an optional qualifier and parameters, and fits wherever a () -> ViewModel
 * is expected.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ValidationConfirmationViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<ViewModel> {
    override fun invoke(): ViewModel =
        owner.getViewModel(ValidationConfirmationViewModel::class, qualifier, parameters)
}
