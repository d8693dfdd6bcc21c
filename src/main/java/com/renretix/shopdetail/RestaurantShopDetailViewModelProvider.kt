/*
 * Fetches a RestaurantShopDetailViewModel through Koin's shared view model lookup, stored in the
 * ViewModelStoreOwner that the from supplier returns. Fragments that pass the same owner, such as
 * the activity from FragmentActivityOwner, get the same instance.
 */
package com.renretix.shopdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.renretix.detail.businesslogic.viewmodel.RestaurantShopDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class RestaurantShopDetailViewModelProvider(

    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?

) : () -> ViewModel {
    /**
     * The owner and parameter suppliers are handed to Koin as lambdas, so the owner is resolved
     * only when this call runs.
     */
    override fun invoke(): RestaurantShopDetailViewModel = fragment.getSharedViewModel(
        RestaurantShopDetailViewModel::class, qualifier, from, parameters
    )
}
