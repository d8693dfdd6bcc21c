/*
 * Registers the product list view model through Koin's Android viewModel DSL, which keeps one
 * instance per ViewModel store owner. Its find-by-id use case is registered as a factory.
 */
package com.renretix.productlist.di

import com.renretix.productlist.businesslogic.usecase.FindProductListById
import com.renretix.productlist.businesslogic.viewmodels.ProductListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object ScopesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel<ProductListViewModel> { ProductListViewModelDefinition(this, it) }
        module.factory<FindProductListById> { FindProductListByIdDefinition(this, it) }
    }
}
