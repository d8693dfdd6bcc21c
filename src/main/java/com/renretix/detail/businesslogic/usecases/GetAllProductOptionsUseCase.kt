/*
 * Fetches a product's options for a given shop from the product repository, always passing the
 * "all" filter.
 */
package com.renretix.detail.businesslogic.usecases

import com.renretix.detail.businesslogic.repository.ProductRepository

class GetAllProductOptionsUseCase(private val repository: ProductRepository) {

    suspend operator fun invoke(id: Long, shopId: Long) =
        repository.getOptions(id, shopId, FILTER_ALL)

    companion object {
        const val FILTER_ALL = "all"
    }
}
