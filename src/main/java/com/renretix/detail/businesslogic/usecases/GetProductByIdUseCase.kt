/*
 * Loads one product's detail from the product repository by product id and shop id, returning it
 * as is.
 */
package com.renretix.detail.businesslogic.usecases

import com.renretix.detail.businesslogic.repository.ProductRepository
import com.renretix.detail.entities.domain.Product

class GetProductByIdUseCase(private val repository: ProductRepository) {

    suspend operator fun invoke(id: Long, shopId: Long): Product =
        repository.get(id, shopId)
}
