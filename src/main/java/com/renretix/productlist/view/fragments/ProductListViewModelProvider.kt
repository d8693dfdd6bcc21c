/*
 * Resolves a ProductListViewModel through Koin's getSharedViewModel, packaged as a function object
 * so the lookup runs only when invoked. The owner function decides which scope holds the instance.
 */
package com.renretix.productlist.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.renretix.productlist.businesslogic.viewmodels.ProductListViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters are passed through unchanged and may be null; from picks the store
 * owner, such as the activity via ActivityStoreOwnerProvider.
 */
class ProductListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Repeated calls with the same owner get back the instance already in its ViewModelStore; the
     * result is typed as ViewModel, so callers cast it.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(
            clazz = ProductListViewModel::class,
            qualifier = qualifier,
            from = from,
            parameters = parameters
        )
    }
}
