/*
 * Chooses the home screen layout from a shop list result: a non-empty verticals list wins, then a
 * non-empty shop list, and anything else is EMPTY.
 */
package com.renretix.home.enums

import com.renretix.models.results.ShopListResult
import com.renretix.models.models.filter.shops.SimpleVertical

enum class HomeType {

    LAUNCHER, VERTICAL_LIST, SHOP_LIST, CHAIN, EMPTY;

    companion object {

        fun getHomeType(result: ShopListResult): HomeType {

            return when {
                !result.verticals.isNullOrEmpty() -> {
                    when {
                        // One vertical gives VERTICAL_LIST and two or more give LAUNCHER, even
                        // when shops are also present.
                        result.verticals.size == 1 -> {
                            VERTICAL_LIST
                        }
                        else -> LAUNCHER
                    }
                }
                !result.listShops.isNullOrEmpty() -> {
                    if (result.verticals.isNullOrEmpty()) {
                        SHOP_LIST
                    } else {
                        VERTICAL_LIST
                    }
                }
                else -> {
                    EMPTY
                }
            }
        }
    }

}
