/*
 * Koin definition for ShopHeaderHelper that resolves its three collaborators by type from the
 * calling scope: the location repository, the shipping cost utility and the image URL provider. A
 * lookup failure for any one of them makes the whole helper unresolvable, and the definition
 * parameters are ignored.
 */
package com.renretix.koin

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.utils.ShopShippingCostUtil
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.shopdetail.header.ShopHeaderHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopHeaderHelperDefinition : Function2<Scope, DefinitionParameters, ShopHeaderHelper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShopHeaderHelper =
        ShopHeaderHelper(
            scope.get<LocationDataRepository>(),
            scope.get<ShopShippingCostUtil>(),
            scope.get<ImageUrlProvider>()
        )
}
