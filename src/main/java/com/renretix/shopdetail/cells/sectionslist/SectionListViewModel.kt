/*
 * Holds the data for one section-list row, turning a missing age-check flag into a plain Boolean.
 */
package com.renretix.shopdetail.cells.sectionslist

import com.renretix.shopdetail.ShelveMenuItemClickedListener

class SectionListViewModel(
    val index: Int = 0,
    val sectionId: Long,
    val sectionName: String = "",
    val totalProducts: Long,
    requiresAgeCheck: Boolean?,
    val menuItemClickedListener: ShelveMenuItemClickedListener
) {
    // A missing age-check flag counts as not required
    val requiresAgeCheck: Boolean = requiresAgeCheck ?: false
}
