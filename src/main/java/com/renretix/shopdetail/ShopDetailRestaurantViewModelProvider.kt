/*
 * Supplies the restaurant shop detail view model through Koin, scoped to the captured lifecycle
 * owner's ViewModelStore, behind a no-argument function.
 */
package com.renretix.shopdetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.renretix.detail.businesslogic.viewmodel.RestaurantShopDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Function0 lambda that resolves RestaurantShopDetailViewModel for the given owner.
 */
class ShopDetailRestaurantViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewModel> {
    /**
     * Returns the base ViewModel type, so callers cast; the same owner gets back its stored
     * instance on later calls.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(RestaurantShopDetailViewModel::class, qualifier, parameters)
}
