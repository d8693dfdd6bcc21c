/*
 * Kinds of catalogue tab, reported to GroceriesHeaderAction.onTabSelected when one is chosen.
 */
package com.renretix.detail.views.component.header.groceries

enum class TabTypes {
    CATALOGS,
    CATEGORIES,
    SECTIONS,
}
