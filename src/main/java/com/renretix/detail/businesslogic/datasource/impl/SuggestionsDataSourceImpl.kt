/*
 * Supplies product suggestions for a shop: best sellers fetched from a repository and recent
 * searches kept per user and shop. Callback-based repository calls are wrapped in
 * suspendCoroutine, so each suspend method resumes once, with the results or with an empty list
 * when the error callback fires. setInitData must run before the max-based fetchBestSellers,
 * because mapping reads hidePrice from the lateinit suggestionsVo. One overload filters best
 * sellers by the user's age and returns raw MenuProduct items, while the other maps them to UI
 * models and drops products already in the cart.
 */
package com.renretix.detail.businesslogic.datasource.impl

import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.extensions.asUiModel
import com.renretix.detail.businesslogic.extensions.filterItemForAdults
import com.renretix.detail.businesslogic.manager.interfaces.ModelManager
import com.renretix.detail.businesslogic.repository.BestSellersRepository
import com.renretix.detail.businesslogic.repository.ShopRecentlySearchRepository
import com.renretix.detail.entities.network.request.GetBestSellersRequest
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.detail.entities.vo.SuggestionsVo
import com.renretix.models.agevalidation.AgeValidationDataSource
import com.renretix.models.cart.CartRepository
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.removeMultipleSpaces
import com.renretix.models.models.db.ShopRecentlySearch
import com.renretix.models.models.location.AgeRestriction
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * SuggestionsDataSourceImpl - responsable de cubrir las necesidades de data relacionada con las sugerencias de productos.
 */
class SuggestionsDataSourceImpl(
    private val modelMapper: ModelManager,
    private val bestSellersRepository: BestSellersRepository,
    private val recentlyRepository: ShopRecentlySearchRepository,
    private val cartRepository: CartRepository,
    private val ageValidationDataSource: AgeValidationDataSource,
) : SuggestionsDataSource {

    /**
     * Set only by setInitData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var suggestionsVo: SuggestionsVo

    /**
     * Asks the server for up to max items, removes those already in the cart, then keeps at most
     * two; with max 5 and 4 of them in the cart, one item is returned.
     */
    override suspend fun fetchBestSellers(shopId: Long, max: Int): List<ProductUiModel> = getBestSellers(shopId, max).filter {
        !cartRepository.isProductInCart(it.id)
    }.take(2)

    /**
     * Adult status is resolved before the request so the callback can filter each product with it.
     */
    override suspend fun fetchBestSellers(shopId: Long, ageRestriction: AgeRestriction?) = suspendCoroutine<List<MenuProduct>> { cont ->
        val isAdultUser = ageValidationDataSource.isAdultUser(ageRestriction)
        bestSellersRepository.getBestSellers(GetBestSellersRequest(shopId), { result: MenuBestSellersResult ->
            val bestSellersProductList = result.menuProducts ?: listOf()
            cont.resume(bestSellersProductList.filter { it.filterItemForAdults(isAdultUser) })
        }, { _, _, _ -> cont.resume(listOf()) })
    }


    private suspend fun getBestSellers(shopId: Long, max: Int) = suspendCoroutine<List<ProductUiModel>> {
        val request = GetBestSellersRequest(shopId, max)
        bestSellersRepository.getBestSellers(request, { result: MenuBestSellersResult ->
            val bestSellersProductList = result.menuProducts ?: listOf()
            // hidePrice from the init data is passed to the mapper for the whole list.
            it.resume(modelMapper.asProductDomainModelCollection(suggestionsVo.hidePrice, bestSellersProductList))
        }, { _, _, _ -> it.resume(listOf()) })
    }

    /**
     * notify is returned unchanged as the first element of the pair.
     */
    override suspend fun getLocalSuggestions(isLogged: Boolean, userId: Long, shopId: Long, notify: Boolean) = suspendCoroutine<Pair<Boolean, List<LocalSuggestionUiModel>>> {
        if (isLogged) {
            recentlyRepository.getItems(String.empty(), userId, shopId) { newSuggestions: List<ShopRecentlySearch>? ->
                it.resume(Pair(notify, newSuggestions.asUiModel()))
            }
        } else {
            // Users who are not logged in get no suggestions, and the repository is not queried.
            it.resume(Pair(notify, emptyList()))
        }
    }

    override fun saveLocalSuggestion(userId: Long, newSuggestionItem: LocalSuggestionUiModel) {
        // Collapsing repeated spaces and lowercasing makes "Red  Wine" and "red wine" be stored as
        // the same text; maxItems passes a cap of 20.
        recentlyRepository.insertItem(
            text = newSuggestionItem.searchQuery.removeMultipleSpaces().toLowerCase(),
            userId = userId,
            shopId = newSuggestionItem.shopId,
            maxItems = 20
        )
    }

    override fun setInitData(data: SuggestionsVo) {
        suggestionsVo = data
    }
}
