package com.renretix.productlist.businesslogic.usecase

import com.renretix.productlist.businesslogic.entities.ProductList
import com.renretix.productlist.services.repositories.ProductListRepository

/**
 * Use case accountable for retrieving a Product List.
 */
internal class FindProductListById(
        private val repository: ProductListRepository
) {

    /**
     * Returns null when the repository finds no list for the id; the view model then closes the
     * screen.
     */
    suspend operator fun invoke(id: Long): ProductList? = repository.findById(id)
}
