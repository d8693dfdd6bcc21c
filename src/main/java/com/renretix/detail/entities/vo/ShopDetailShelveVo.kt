/*
 * Holds the state of one detail shelf: its menu section, search query, ids, sorting text and
 * display flags. Two checks read its type and query to tell a search shelf apart and spot an
 * unstarted search.
 */
package com.renretix.detail.entities.vo

import com.renretix.detail.entities.domain.SimpleMenuSection
import com.renretix.models.extensions.empty

class ShopDetailShelveVo(
    var simpleMenuSection: SimpleMenuSection = SimpleMenuSection(),
    var query: String = String.empty(),
    var menuId: Long = 0,
    val categoryId: Long = 0,
    val shopId: Long = 0,
    val sectionId: Long = 0,
    var sortingData: String = String.empty(),
    val typeOfDetailShelve: TypeOfDetailShelve = TypeOfDetailShelve.NONE,
    var tolerant: Boolean = true,
    var discount: Double = 0.0,
    var showMoreProducts: Boolean = false,
    var hidePrice: Boolean = false,
) {
    /**
     * This is not a constructor parameter, so every instance starts with it set to true.
     */
    var loaded: Boolean = true
    fun fromSearch(): Boolean = typeOfDetailShelve == TypeOfDetailShelve.SEARCH
    /**
     * This is true only when the shelf is of type SEARCH and its query is still empty, for example
     * right after the query is cleared.
     */
    fun isInit() = this.query.isEmpty() && this.fromSearch()

}
