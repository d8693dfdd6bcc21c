/*
 * Immutable shop fields for a search. Every field has a default, so it can be built with no
 * arguments.
 */
package com.renretix.shopdetail.viewmodel

import com.renretix.models.extensions.empty

data class SearchData(
    val shopId: Long = 0,
    val shopName: String = String.empty(),
    val isDarkStore: Boolean = false,
    val businessType: String = String.empty(),
    val menuId: Long = 0
)
