/*
 * Wraps one sort choice as an option item, passing true and the selection flag to OptionUiModel,
 * with name as title and an empty subtitle.
 */
package com.renretix.detail.entities.ui.shelve

import com.renretix.baseui.components.adapters.OptionUiModel
import com.renretix.models.extensions.empty

class SortOptionUiModel(
    val id: Int,
    val name: String,
    var sortingData: String,
    selected: Boolean = false
) : OptionUiModel(
    true, selected
) {

    override val subTitle: String
        get() = String.empty()

    override val title: String
        get() = name
}
