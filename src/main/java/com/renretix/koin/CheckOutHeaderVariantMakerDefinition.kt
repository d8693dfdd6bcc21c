/*
 * Assembles a CheckOutHeaderVariantMaker from the Android context and six objects resolved in the
 * scope, one of them the CheckOutHeaderModel type that CheckOutHeaderModelDefinition builds. The
 * scope must be able to resolve every one of these types for a maker to be produced.
 */
package com.renretix.koin

import com.renretix.cart.service.CartManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.presenters.checkout.header.CheckOutHeaderModel
import com.renretix.presenters.checkout.header.CheckOutHeaderVariantMaker
import com.renretix.servicecore.repositories.ConfigurationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckOutHeaderVariantMakerDefinition : Function2<Scope, DefinitionParameters, CheckOutHeaderVariantMaker> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckOutHeaderVariantMaker {
        // Arguments are resolved top to bottom, so a type with no definition makes Koin throw at
        // that point, and no maker is built.
        return CheckOutHeaderVariantMaker(
            scope.androidContext(),
            scope.get<CheckoutStateRepository>(),
            scope.get<Session>(),
            scope.get<CartManager>(),
            scope.get<CheckOutHeaderModel>(),
            scope.get<CurrentState>(),
            scope.get<ConfigurationRepository>()
        )
    }
}
