package com.renretix.productlist.businesslogic.entities

/**
 * An item of a product list page: a product card or a section header, laid out by its card type.
 */
abstract class ProductListItem(card: TypeOfCard) {
    var typeOfCard: TypeOfCard = card
    var supportFirstVersion: Boolean = false
}

/**
 * A header inserted into a page: the counter (count of products) or a section before a card type.
 */
class SectionItem(val count: Int = 0, typeOfCard: TypeOfCard = TypeOfCard.GRID) : ProductListItem(typeOfCard)
