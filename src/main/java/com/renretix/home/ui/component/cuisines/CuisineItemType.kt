/*
 * Cuisine item kinds, each carrying a fixed integer limit.
 */
package com.renretix.home.ui.component.cuisines

enum class CuisineItemType(val limit: Int) {
    DEFAULT(-1),
    BIG(3),
}
