package com.renretix.models.enums

import com.renretix.models.results.ShopListResult

enum class HomeType {

    LAUNCHER, VERTICAL_LIST, SHOP_LIST, CHAIN, EMPTY;

    companion object {

        /**
         * One vertical gives VERTICAL_LIST and several give LAUNCHER; shops alone give
         * VERTICAL_LIST, and no verticals nor shops give EMPTY.
         */
        fun getHomeType(result: ShopListResult): HomeType = when {
            !result.verticals.isNullOrEmpty() -> if (result.verticals.size == 1) VERTICAL_LIST else LAUNCHER
            !result.listShops.isNullOrEmpty() -> VERTICAL_LIST
            else -> EMPTY
        }
    }
}
