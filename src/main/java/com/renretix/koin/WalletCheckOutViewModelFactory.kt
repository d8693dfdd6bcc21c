/*
 * Supplies Koin with a definition function that creates a new WalletCheckOutViewModel on each call
 * through its no-argument constructor, ignoring the Scope and the DefinitionParameters.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.WalletCheckOutViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WalletCheckOutViewModelFactory : Lambda<WalletCheckOutViewModel>(2), Function2<Scope, DefinitionParameters, WalletCheckOutViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): WalletCheckOutViewModel {
        return WalletCheckOutViewModel()
    }
}
