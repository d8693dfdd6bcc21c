package com.renretix.detail.entities.vo

/**
 * Where a shelve detail was opened from; it decides which products the shelve fetches.
 */
enum class TypeOfDetailShelve {
    NONE,
    SECTION,
    CATEGORY,
    SEARCH,
}
