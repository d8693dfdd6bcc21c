/*
 * Mutable search header state whose title switches between a fixed base title and a tabs title,
 * depending on showTabs.
 */
package com.renretix.detail.entities.ui.header.search

import com.renretix.detail.entities.ui.header.BaseHeaderUiModel
import com.renretix.detail.views.component.header.groceries.SectionTabItem
import com.renretix.models.extensions.empty

class SearchHeaderUiModel(
    private val baseTitle: String
) : BaseHeaderUiModel() {
    var sectionId = 0L
    /**
     * Only true selects tabsTitle; both null and false fall back to baseTitle.
     */
    var showTabs: Boolean? = null
    var withSort: Boolean = false
    var tabsTitle: String = String.empty()
    var tabs: MutableList<SectionTabItem> = mutableListOf()
    var withFocus: Boolean = true

    // When tabs are shown the tabs title replaces the base title
    val title: String get() = if (showTabs == true) tabsTitle else baseTitle
}
