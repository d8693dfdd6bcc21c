/*
 * Loads a shop and then its shelve sections for a menu, and turns task-based and callback-based
 * calls into one suspending result. getShelveSectionsByMenuId loads the shop through the shop
 * repository, builds a GetShelveSectionsRequest from the menu id and the loaded shop's id, and
 * passes it to getShelveSections. getShelveSections suspends until the data source calls its
 * success or failure callback. A null result means the shop lookup was not a Response.Success; an
 * empty list means the section call failed or returned no sections.
 */
package com.renretix.detail.businesslogic.repository.impl

import com.renretix.commons.util.functions.launchTask
import com.renretix.detail.businesslogic.datasource.ShelveSectionsDataSource
import com.renretix.detail.businesslogic.extensions.asSimpleSectionUIModel
import com.renretix.detail.businesslogic.repository.ShelveSectionsRepository
import com.renretix.detail.entities.domain.SimpleSection
import com.renretix.detail.entities.network.request.GetShelveSectionsRequest
import com.renretix.models.models.shopping.Shop
import com.renretix.models.response.Response
import com.renretix.models.shop.repository.ShopDataRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ShelveSetionsRepositoryImp(
        private val shelveSectionsDataSource: ShelveSectionsDataSource,
        private val shopDataRepository: ShopDataRepository
) : ShelveSectionsRepository {

    override suspend fun getShelveSectionsByMenuId(
            shopId: Long,
            menuId: Long
    ): List<SimpleSection>? {
        return suspendCoroutine {
            launchTask {
                val response = shopDataRepository.get(shopId)
                if (response is Response.Success) {
                    val shop: Shop = response.output
                    // The request takes shop.id from the loaded shop, not the shopId argument.
                    val request = GetShelveSectionsRequest(menuId, shop.id)
                    val s = getShelveSections(request)

                    it.resume(s)
                } else {
                    it.resume(null)
                }
            }
        }
    }

    private suspend fun getShelveSections(request: GetShelveSectionsRequest): List<SimpleSection>? {
        // Each callback path resumes the continuation once. suspendCoroutine throws if the same
        // continuation is resumed a second time.
        return suspendCoroutine { cont ->
            shelveSectionsDataSource.getShelveSections(
                    request,
                    {
                        // Success HANDLING
                        it.menuSections?.let { sections ->
                            val list = sections.asSimpleSectionUIModel()
                            cont.resume(list)
                        } ?: cont.resume(emptyList())
                    },
                    {
                        // Failure HANDLING
                        cont.resume(emptyList())
                    }
            )
        }
    }
}
