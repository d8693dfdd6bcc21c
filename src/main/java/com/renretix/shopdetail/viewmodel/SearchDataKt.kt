/*
 * Turns a Shop into SearchData, and SearchData into a search-type ShelveDetailNavArg, so chaining
 * both goes from shop to navigation argument.
 */
@file:JvmName("SearchDataKt")

package com.renretix.shopdetail.viewmodel

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.detail.entities.navigation.ShelveDetailNavArg
import com.renretix.detail.entities.navigation.TypeOfSection
import com.renretix.models.extensions.orEmpty
import com.renretix.models.models.shopping.Shop

fun Shop.asSearchData() = SearchData(
    shopId = this.id.toNotNullable(),
    shopName = this.name.orEmpty(),
    isDarkStore = this.isDarkstore,
    businessType = this.businessTypeId,
    menuId = this.menuType?.id.toNotNullable()
)

fun SearchData.asNavArg(): ShelveDetailNavArg {
    // SEARCH sets the section type. No section id, section name or tags are assigned here.
    val shelveDetailNavArg = ShelveDetailNavArg(TypeOfSection.SEARCH).apply {
        shopId = this@asNavArg.shopId
        shopName = this@asNavArg.shopName
        // The title is the shop name, the same value as shopName.
        title = this@asNavArg.shopName
        menuId = this@asNavArg.menuId
        businessType = this@asNavArg.businessType
        isDarkStore = this@asNavArg.isDarkStore
    }
    return shelveDetailNavArg
}
