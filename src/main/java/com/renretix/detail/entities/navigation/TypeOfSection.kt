/*
 * Three constants with no fields: SEARCH, SECTION and CATEGORY.
 */
package com.renretix.detail.entities.navigation

enum class TypeOfSection {
    SEARCH,
    SECTION,
    CATEGORY,
}
