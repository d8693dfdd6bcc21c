/*
 * Holds a section's numeric id and display name for one tab.
 */
package com.renretix.detail.views.component.header.groceries

data class SectionTabItem(val id: Long, val name: String)
