/*
 * Fetches featured products for a swim-lane code from the repository; the result is nullable, so
 * callers must treat null apart from an empty list.
 */
package com.renretix.launcher.businesslogic.usecase

import com.renretix.launcher.businesslogic.entities.FeatureProduct
import com.renretix.launcher.services.repositories.SwimLaneRepository

public class GetProductsSwimLaneUseCase(private val repository: SwimLaneRepository) {
    public suspend operator fun invoke(code: String): List<FeatureProduct>? = repository.getProductsBySwimLaneCode(code)
}
