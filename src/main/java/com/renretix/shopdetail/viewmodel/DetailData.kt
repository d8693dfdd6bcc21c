/*
 * Holds the shop-detail screen's settings. Every field has a default, so an empty instance can be
 * built first and filled later through its mutable properties, and @Parcelize generates the code
 * that writes and reads it through a Parcel.
 */
package com.renretix.shopdetail.viewmodel

import android.os.Parcelable

import com.renretix.models.extensions.empty

import kotlinx.android.parcel.Parcelize

/**
 * As a data class, its equals and hashCode cover every var, so changing a field alters both
 * results.
 */
@Parcelize
data class DetailData(
    var originTracking: String = String.empty(),
    var hidePrices: Boolean = false,
    var menuId: Long = 0L,
    var categoryId: Int = 0,
    var sectionId: Long = 0L,
    var shopId: Long = 0L,
    var categoryIndex: Int = 0,
    var secondLayerEnabled: Boolean = false,
    var fromSection: String = String.empty(),
    var title: String = String.empty(),
    var enableFreeDeliveryProgress: Boolean = false,
    var sectionName: String = String.empty(),
    var tags: String = String.empty(),
    var requiresAgeCheck: Boolean = false
) : Parcelable
