/*
 * Adapts a header tab to OptionUiModel, always passing true as the first flag; title returns text
 * and subTitle is always empty.
 */
package com.renretix.detail.entities.ui.header.tabs

import com.renretix.baseui.components.adapters.OptionUiModel
import com.renretix.models.extensions.empty

class HeaderTabsUiModel(
    val id: Long,
    val position: Long,
    val text: String,
    selected: Boolean = false
) : OptionUiModel(
    true,
    selected
) {
    override val title: String
        get() = text

    override val subTitle: String
        get() = String.empty()
}
