/*
 * Events from a pick-up card: either a piece of text or a click that carries the card's model.
 */
package com.renretix.shoplist.view.uimodels

sealed class PickUpCardUiEvent {
    data class Text(val text: String) : PickUpCardUiEvent()
    data class Clicked(val data: PickUpCardUiModel) : PickUpCardUiEvent()
}
