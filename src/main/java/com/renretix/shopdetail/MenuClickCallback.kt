/*
 * Receives menu toolbar actions, including search text changes that may be null.
 */
package com.renretix.shopdetail

interface MenuClickCallback {
    fun menuFavoriteClicked()
    fun menuShareClicked()
    fun menuSearchClicked()
    fun menuSearchTextChange(text: String?)
    fun onFocusSearchBar(focus: Boolean)
}
