/*
 * Passes its base fields to BaseSectionUiModel and adds a hasChildren flag.
 */
package com.renretix.detail.entities.ui

class SectionUiModel(
    id: Int = 0,
    parentId: Int = 0,
    name: String = "",
    val hasChildren: Boolean = false,
    checkAge: Boolean = false
) : BaseSectionUiModel(id, parentId, name, checkAge)
