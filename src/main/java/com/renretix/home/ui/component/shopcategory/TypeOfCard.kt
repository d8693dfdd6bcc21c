package com.renretix.home.ui.component.shopcategory

/**
 * The size of a shop card.
 */
enum class TypeOfCard {
    SMALL,
    DEFAULT
}
