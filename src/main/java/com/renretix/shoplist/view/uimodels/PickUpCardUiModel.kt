/*
 * Card data with one field, origin, which defaults to "shoplist" when not given.
 */
package com.renretix.shoplist.view.uimodels

data class PickUpCardUiModel(
    val origin : String = "shoplist"
)
