/*
 * Category for display that adds a replaceable list of sections and a mutable loading flag to the
 * base category fields.
 */
package com.renretix.detail.entities.ui

import com.renretix.models.extensions.empty

class CategoryUiModel(
    id: Int = 0,
    name: String = String.empty(),
    val hasChildren: Boolean = false,
    requiresAgeCheck: Boolean = false,
    totalProducts: Int = 0,
    enable: Boolean = true
) : BaseCategoryUiModel(id, name, requiresAgeCheck, totalProducts, enable) {

    private val _sections = mutableListOf<BaseSectionUiModel>()
    /**
     * Read-only view of the backing list, so it reflects later addSections calls.
     */
    val sections: List<BaseSectionUiModel>
        get() = _sections

    /**
     * Replaces the current sections rather than appending; an empty list clears them.
     */
    fun addSections(values: List<BaseSectionUiModel>) {
        this._sections.clear()
        this._sections.addAll(values)
    }

    var loading: Boolean = false
}
