/*
 * Maps network Vertical objects to VerticalUiModel and flags those matching an optional business
 * type.
 */
package com.renretix.home.ui.component.verticals

import com.renretix.home.network.Vertical

fun Vertical.asUiModel(businessTypeToHighlight: String? = null) = VerticalUiModel(
    title = name, image = image, extra = this,
    highlights = (businessTypeToHighlight != null && isBusinessType(businessTypeToHighlight))
)

fun List<Vertical>.asUiModels(businessTypeToHighlight: String? = null) =
    map { it.asUiModel(businessTypeToHighlight) }
