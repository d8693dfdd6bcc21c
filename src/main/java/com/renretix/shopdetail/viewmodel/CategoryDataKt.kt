/*
 * Turns a CategoryData into a CATEGORY-type ShelveDetailNavArg, copying its id, name and shop
 * context.
 */
@file:JvmName("CategoryDataKt")

package com.renretix.shopdetail.viewmodel

import com.renretix.detail.entities.navigation.ShelveDetailNavArg
import com.renretix.detail.entities.navigation.TypeOfSection

internal fun CategoryData.asNavArg(): ShelveDetailNavArg = ShelveDetailNavArg(TypeOfSection.CATEGORY).apply {
    // toInt keeps only the low 32 bits, so an id of 2147483648 becomes -2147483648.
    categoryId = this@asNavArg.id.toInt()
    businessType = this@asNavArg.businessType
    isDarkStore = this@asNavArg.isDarkStore
    menuId = this@asNavArg.menuId
    // This is always true, whatever the source's secondLayerEnable holds.
    secondLayerEnabled = true
    title = this@asNavArg.name
    // The category name fills both title and sectionName.
    sectionName = this@asNavArg.name
    shopId = this@asNavArg.shopId
}
