/*
 * Shop action holding a section list and writing it into each shop it is invoked on through
 * setSections.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection

import java.util.ArrayList

private class SetMenuSectionAction(val sections: ArrayList<MenuSection>) : (Shop) -> Unit {
    override operator fun invoke(shop: Shop) {
        shop.setSections(sections)
    }
}
