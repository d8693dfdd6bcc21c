/*
 * Base for collapsable sections with a fixed id, parent id, name and age-check flag, plus a
 * settable menuId.
 */
package com.renretix.detail.entities.ui

abstract class BaseSectionUiModel(
        val id: Int = 0,
        val parentId: Int = 0,
        val name: String = "",
        val requiresAgeCheck: Boolean = false
) : CollapsableUiModel() {
    var menuId: Long = 0
}
