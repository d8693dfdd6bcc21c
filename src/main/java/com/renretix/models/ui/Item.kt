package com.renretix.models.ui

/**
 * A row of a sectioned list: either a section header or an entry.
 */
interface Item {
    val isSection: Boolean
}
