/*
 * Base for collapsable category rows with fixed identity and count fields. enable is both passed
 * to CollapsableUiModel and stored here in its own mutable property.
 */
package com.renretix.detail.entities.ui

import com.renretix.models.extensions.empty

abstract class BaseCategoryUiModel(
        val id: Int = 0,
        val name: String = String.empty(),
        val requiresAgeCheck: Boolean = false,
        val totalProducts: Int = 0,
        enable: Boolean = true
) : CollapsableUiModel(enable) {
    var menuId: Long = 0
    var shopId: Long = 0
    var enable: Boolean = enable
}
