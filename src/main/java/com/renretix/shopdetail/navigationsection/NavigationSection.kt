/*
 * Holds one entry of the section bar: its item index, range end and selection state.
 */
package com.renretix.shopdetail.navigationsection

class NavigationSection(
    val id: Long? = null,
    val positionInNavigationSection: Int,
    val title: String?,
    val position: Int,
    var maxPosition: Int = 0,
    var selected: Boolean = false,
    val type: NavigationSectionType,
)
