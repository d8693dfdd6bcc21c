package com.renretix.shopdetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.renretix.detail.businesslogic.viewmodel.HeaderViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Function0 lambda that resolves HeaderViewModel for the given owner.
 * Receives optional Koin parameters via (() -> DefinitionParameters)?.
 */
class ShopDetailHeaderViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewModel> {
    /**
     * Callers receive a plain ViewModel and must cast; the same owner always yields the cached
     * instance.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(HeaderViewModel::class, qualifier, parameters)
}
