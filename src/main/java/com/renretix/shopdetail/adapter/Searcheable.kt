package com.renretix.shopdetail.adapter

/**
 * An item SuggestionFilter can match: its query is the text compared with what the user types.
 */
interface Searcheable {
    val query: String
}
