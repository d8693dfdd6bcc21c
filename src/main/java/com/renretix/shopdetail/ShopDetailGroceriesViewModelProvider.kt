/*
 * Supplies the groceries shop detail view model through Koin, bound to the ViewModelStore of the
 * captured lifecycle owner, behind a plain no-argument function.
 */
package com.renretix.shopdetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.renretix.detail.businesslogic.viewmodel.GroceriesShopDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Function0 lambda that resolves GroceriesShopDetailViewModel for the given owner.
 */
class ShopDetailGroceriesViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewModel> {
    /**
     * Typed as ViewModel, so callers cast; repeat calls for the same owner return the stored
     * instance.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(GroceriesShopDetailViewModel::class, qualifier, parameters)
}
