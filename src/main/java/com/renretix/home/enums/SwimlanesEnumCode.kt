/*
 * Pairs each known swimlane kind with the string code it is matched by.
 */
package com.renretix.home.enums

enum class SwimlanesEnumCode (var value: String) {

    FEATURE_PRODUCT("featuredProducts"),
    USER_FAVORITES("userFavorites"),
    CATEGORIES("categories"),
    RECENT_PARTNERS("recent_partners")

}
