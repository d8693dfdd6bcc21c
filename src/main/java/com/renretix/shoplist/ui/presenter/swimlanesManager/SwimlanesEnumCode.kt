/*
 * Maps each swimlane kind to the string code it is identified by.
 */
package com.renretix.shoplist.ui.presenter.swimlanesManager

internal enum class SwimlanesEnumCode(var value: String) {
    FEATURE_PRODUCT("featuredProducts"),
    USER_FAVORITES("userFavorites"),
    CATEGORIES("categories"),
    RECENT_PARTNERS("recent_partners");
}
