package com.renretix.productlist.businesslogic.entities

/**
 * The card a product list item is shown with: tag as sent by the backend, the adapter's view type
 * and the columns it spans in the two-column grid.
 */
enum class TypeOfCard(val tag: String?, val viewType: Int, val span: Int) {
    GRID("grid", 1, 1),
    PHOTO_LIST("photo_list", 2, 2),
    LIST("list", 3, 2),
    HEADER(null, 4, 2),
    SECTION(null, 5, 2);

    companion object
}
