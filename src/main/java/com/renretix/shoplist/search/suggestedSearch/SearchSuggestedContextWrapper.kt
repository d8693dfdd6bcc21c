/*
 * Reads the recently-searched title string from the app resources through the held Context.
 */
package com.renretix.shoplist.search.suggestedSearch

import android.content.Context
import com.renretix.shoplist.R

class SearchSuggestedContextWrapper(
    val context: Context
) {
    fun getRecentlyTitle(): String =
            context.resources.getString(R.string.search_recently_title)
}
