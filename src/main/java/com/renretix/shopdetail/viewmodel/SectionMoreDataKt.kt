/*
 * Builds a section-type ShelveDetailNavArg from SectionMoreData by copying each of its ten fields
 * across.
 */
@file:JvmName("SectionMoreDataKt")

package com.renretix.shopdetail.viewmodel

import com.renretix.detail.entities.navigation.ShelveDetailNavArg
import com.renretix.detail.entities.navigation.TypeOfSection

fun SectionMoreData.asNavArg(): ShelveDetailNavArg {
    val shelveDetailNavArg = ShelveDetailNavArg(TypeOfSection.SECTION).apply {
        sectionId = this@asNavArg.id
        sectionName = this@asNavArg.name
        shopName = this@asNavArg.shopName
        businessType = this@asNavArg.businessType
        isDarkStore = this@asNavArg.isDarkStore
        // The title is the section name, while the search conversion uses the shop name.
        title = this@asNavArg.name
        tags = this@asNavArg.tags
        requiresAgeCheck = this@asNavArg.requiresAgeCheck
        shopId = this@asNavArg.shopId
        // The field named tacking becomes originTracking in the navigation argument.
        originTracking = this@asNavArg.tacking
        menuId = this@asNavArg.menuId
    }
    return shelveDetailNavArg
}
