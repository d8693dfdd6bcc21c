/*
 * Describes how a label looks and what it says; type has no default, so every Tag must be given
 * one.
 */
package com.renretix.productlist.businesslogic.entities

import com.renretix.models.extensions.empty

data class Tag(
    val backgroundColor: String = String.empty(),
    val text: String = String.empty(),
    val textColor: String = String.empty(),
    val type: TypeOfTag
)
