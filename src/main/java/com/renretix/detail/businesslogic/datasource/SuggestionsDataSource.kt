/*
 * Declares the suggestion reads a shop screen uses: best sellers either as UI models limited by a
 * count or as menu products given an optional age restriction, plus suggestions kept locally per
 * user and shop.
 */
package com.renretix.detail.businesslogic.datasource

import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.detail.entities.vo.SuggestionsVo
import com.renretix.models.models.location.AgeRestriction
import com.renretix.models.models.shopping.product.MenuProduct

/**
 * Product suggestions of a shop: its best sellers and the user's recent searches there.
 */
interface SuggestionsDataSource {
    suspend fun fetchBestSellers(shopId: Long, max: Int): List<ProductUiModel>
    /**
     * This overload differs in its second parameter and its result type, and it accepts a null age
     * restriction.
     */
    suspend fun fetchBestSellers(shopId: Long, ageRestriction: AgeRestriction?): List<MenuProduct>
    suspend fun getLocalSuggestions(isLogged: Boolean, userId: Long, shopId: Long, notify: Boolean): Pair<Boolean, List<LocalSuggestionUiModel>>
    fun saveLocalSuggestion(userId: Long, newSuggestionItem: LocalSuggestionUiModel)
    fun setInitData(data: SuggestionsVo)
}
