package com.renretix.models.tracking

/**
 * Swimlanes of the shop detail menu, with the type name tracking sends for each.
 */
enum class ShopDetailSwimlaneTypes(val type: String) {
    HIGHLIGHTEDPRODUCTS("highlighted_products")
}
