/*
 * Adds two read-only helpers to Shop: one picks a main category name by sorting the categories,
 * and the other gives a section's 1-based position as text.
 */
package com.renretix.models.models.shopping.shop

import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop

fun Shop.getMainCategory(): String {
    return try {
        if (this.categoriesObject.isNullOrEmpty()) {
            String.empty()
        } else {
            with(this.categoriesObject) {
                // This sorts the shop's own list in place, so callers see the new order. Sorting
                // uses sortingIndex when both items have one, then percentage, and otherwise
                // counts the pair as equal. Element 0 of the sorted list supplies the name, and
                // any exception gives String.empty().
                this.sortWith(
                    Comparator { cat, cat2 ->
                        when {
                            cat.sortingIndex != null && cat2.sortingIndex != null -> cat.sortingIndex!!.compareTo(cat2.sortingIndex!!)
                            cat.percentage != null && cat2.percentage != null -> cat.percentage!!.compareTo(cat2.percentage!!)
                            else -> 0
                        }
                    }
                )
            }
            this.categoriesObject[0].name
        }
    } catch (e: Exception) {
        String.empty()
    }
}

/**
 * If sections is null, orEmpty makes it an empty list. Sections are matched by sectionName, and a
 * match at index 2 returns "3". No match returns "(not set)", so the result is never actually
 * null.
 */
fun Shop.getSectionPosition(currentSection: MenuSection?): String? {
    val position = sections
        .orEmpty()
        .indexOfFirst { section ->
            section.sectionName == currentSection?.sectionName
        }.takeIf {
            it != -1
        }?.let {
            (it + 1).toString()
        } ?: "(not set)"

    return position
}
