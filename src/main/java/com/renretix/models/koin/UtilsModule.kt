/*
 * Binds ShopShippingCostUtil to UtilsShopShippingCost, built anew on each injection because it is
 * a factory.
 */
package com.renretix.models.koin

import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.utils.ShopShippingCostUtil
import com.renretix.models.utils.UtilsShopShippingCost
import org.koin.dsl.module

/**
 * get needs singletonsModules loaded so it can resolve the shared CurrentState.
 */
public val utilsModule = module { factory<ShopShippingCostUtil> { UtilsShopShippingCost(get<CurrentState>()) } }
