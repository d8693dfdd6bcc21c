/*
 * Shop-scoped search suggestion that exposes searchQuery through Searched; @JvmOverloads lets Java
 * callers omit icon and saved.
 */
package com.renretix.detail.entities.ui.shelve

import androidx.annotation.DrawableRes
import com.renretix.detail.R
import com.renretix.detail.businesslogic.filter.Searched

data class LocalSuggestionUiModel @JvmOverloads constructor(
    @DrawableRes val icon: Int = R.drawable.ic_time,
    val searchQuery: String,
    val shopId: Long,
    val saved: Boolean = false
) : Searched {
    /**
     * Outside the primary constructor, so data-class equals, hashCode and copy ignore it.
     */
    var userId: Long = -1L

    override fun getQuery(): String = searchQuery
}
