/*
 * Supplies Koin with a definition function that builds a CheckOutDonationsUIModel through its
 * no-argument constructor, ignoring both the Scope and the DefinitionParameters passed in.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.donations.CheckOutDonationsUIModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutDonationsUIModelFactory : Lambda<CheckOutDonationsUIModel>(2), Function2<Scope, DefinitionParameters, CheckOutDonationsUIModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CheckOutDonationsUIModel {
        return CheckOutDonationsUIModel()
    }
}
