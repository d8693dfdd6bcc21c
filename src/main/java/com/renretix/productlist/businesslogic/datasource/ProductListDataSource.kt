/*
 * Loads product pages for a channel and tags, sorts them by card type, fixes an odd grid count,
 * and adds a total counter to the first page. Both fetchService and onResult look up the channel
 * header and store its id in the request, so later pages reuse that header. The first page also
 * posts the header to the header LiveData. Grid counting carries across pages, so each instance
 * serves one list from its first page onward.
 */
package com.renretix.productlist.businesslogic.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.productlist.businesslogic.entities.Header
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.ProductListRequest
import com.renretix.productlist.businesslogic.entities.SectionItem
import com.renretix.productlist.businesslogic.entities.TypeOfCard
import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.extensions.sortedByTypeOfCard
import com.renretix.productlist.extensions.updateTypeOfCard
import com.renretix.productlist.services.repositories.ProductListRepository
import kotlinx.coroutines.CoroutineScope

class ProductListDataSource(
    request: ProductListRequest, trackingManager: ProductListTrackingManager,
    productListRepository: ProductListRepository, scope: CoroutineScope
) : BaseProductListDataSource(request, trackingManager, productListRepository, scope) {

    /**
     * This is the running count of GRID cards across pages. Once an odd total has been changed, it
     * holds GRID_ITEMS_UPDATED and counting stops.
     */
    private var numberOfItemWithCustomPhoto = 0
    /**
     * These are card types that already have a SectionItem, so setSection adds at most one per
     * type.
     */
    private val section = mutableListOf<TypeOfCard>()

    val header: LiveData<Header> get() = mutableHeader

    private val mutableHeader = MutableLiveData<Header>()

    /**
     * Si la cantidad acumulada de productos con [fromCardType] es impar, los cambia a
     * [toCardType] y deja de contar en las paginas siguientes.
     */
    private fun changeOddProductItem(
        items: List<ProductListItem>,
        fromCardType: TypeOfCard = TypeOfCard.GRID,
        toCardType: TypeOfCard = TypeOfCard.PHOTO_LIST
    ): List<ProductListItem> {
        if (numberOfItemWithCustomPhoto == GRID_ITEMS_UPDATED) return items

        numberOfItemWithCustomPhoto += items.count { it.typeOfCard == fromCardType }

        // For example, a page with 4 GRID items is kept as is. If the next page adds 3, the count
        // reaches 7, so that page goes through updateTypeOfCard from GRID to PHOTO_LIST and the
        // counter locks at -1.
        return if (numberOfItemWithCustomPhoto % 2 != 0) {
            numberOfItemWithCustomPhoto = GRID_ITEMS_UPDATED
            items.updateTypeOfCard(from = fromCardType, to = toCardType)
        } else {
            items
        }
    }

    /**
     * Inserts a section for the first given type before the first item whose card matches any
     * given type. The list is changed in place; if nothing matches, it is returned untouched.
     */
    private fun MutableList<ProductListItem>.setSection(vararg typeOfCard: TypeOfCard): List<ProductListItem> {
        val typeOfCardIndex = indexOfFirst {
            typeOfCard.contains(it.typeOfCard)
        }
        if (typeOfCardIndex != -1 && !section.contains(typeOfCard.first())) {
            section.add(typeOfCard.first())
            add(typeOfCardIndex, SectionItem(typeOfCard = typeOfCard.first()))
        }
        return this
    }

    override suspend fun fetchService(
        request: ProductListRequest,
        offset: Int,
        max: Int
    ): List<ProductListItem> {
        productListRepository.get(
            tags = request.tags,
            channel = request.channel,
            offset = offset,
            limit = max
        ).let {
            val items = changeOddProductItem(it.sortedByTypeOfCard())
            return populateWithCounter(
                offset = offset,
                result = items,
                total = getChannelHeader().total,
            )
        }
    }

    /**
     * If no header is found, headerId becomes null and an empty header is returned, so the next
     * call falls back to the last header again.
     */
    private suspend fun getChannelHeader(): Header {
        val headerId = request.headerId
        val headerReference = if (headerId == null) {
            productListRepository.getLastHeader()
        } else {
            productListRepository.getHeader(headerId)
        }
        request.headerId = headerReference?.id
        return headerReference ?: Header.factoryEmpty()
    }

    override suspend fun onResult(
        request: ProductListRequest,
        isFirstPage: Boolean,
        quantityLoaded: Int,
        result: List<ProductListItem>
    ) {
        val header = getChannelHeader()
        // postValue lets this suspend function publish from any thread. Only the first page
        // updates the header.
        if (isFirstPage) { mutableHeader.postValue(header) }
        trackResult(
            request = request,
            isFirstPage = isFirstPage,
            quantityLoaded = quantityLoaded,
            totalProduct = header.total.toNotNullable(),
            result = result,
        )
    }

    companion object {
        /**
         * A running count is never negative, so -1 cannot be confused with a real count.
         */
        private const val GRID_ITEMS_UPDATED = -1
        private const val INVALID_INDEX = -1
    }
}
