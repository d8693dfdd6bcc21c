/*
 * Title and description text of a demand message for display.
 */
package com.renretix.detail.entities.ui

data class DemandMessageUIModel(
    val title: String,
    val description: String,
)
