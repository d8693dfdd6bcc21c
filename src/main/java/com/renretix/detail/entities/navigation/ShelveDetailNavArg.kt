/*
 * Carries the arguments for opening a shelve detail screen as one Parcelable value. Only
 * fromSection lacks a default. The other properties start as empty strings, false or zero, and
 * every property stays writable.
 */
package com.renretix.detail.entities.navigation

import android.os.Parcelable
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so a property added
 * here is parcelled with no extra code.
 */
@Parcelize
data class ShelveDetailNavArg(
    var fromSection: TypeOfSection,
    var originTracking: String = String.empty(),
    var hidePrices: Boolean = false,
    var menuId: Long = 0,
    var categoryId: Int = 0,
    var sectionId: Long = 0,
    var shopId: Long = 0,
    var categoryIndex: Int = 0,
    var secondLayerEnabled: Boolean = false,
    var title: String = String.empty(),
    var enableFreeDeliveryProgress: Boolean = false,
    var sectionName: String = String.empty(),
    var shopName: String = String.empty(),
    var tags: String = String.empty(),
    var requiresAgeCheck: Boolean = false,
    var isDarkStore: Boolean = false,
    var businessType: String = String.empty(),
) : Parcelable
