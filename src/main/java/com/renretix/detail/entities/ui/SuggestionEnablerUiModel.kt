/*
 * Immutable value pairing a shop's id and name with an enabled flag.
 */
package com.renretix.detail.entities.ui

data class SuggestionEnablerUiModel(
    val shopId:Long,
    val shopName:String,
    val enable:Boolean,
)
