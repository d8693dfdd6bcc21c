/*
 * Lists three shop states, each carrying a lowercase string tag.
 */
package com.renretix.shoplist.businesslogic.entities.domain

enum class ShopState(val tag: String) {
    OPEN("open"),
    OPEN_LATER("open_later"),
    CLOSED("closed")
}
