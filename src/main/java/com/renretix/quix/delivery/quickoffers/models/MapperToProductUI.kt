/*
 * Turns domain products into ProductUiModel items for the quick offer list, adding the current
 * currency from the location repository and a photo URL built by the image provider.
 */
package com.renretix.quix.delivery.quickoffers.models

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.quix.domain.entities.Product
import com.renretix.servicecore.internal.providers.ImageUrlProvider

class MapperToProductUI(private val localDataRepository: LocationDataRepository, private val imageUrlProvider: ImageUrlProvider) {

    private fun asUiModel(product: Product): BaseProductUiModel {
        // The delivery window is built only when the restaurant has a delivery time; otherwise the
        // model gets null and the row clears its delivery text.
        val deliveryTimeUiModel: DeliveryTimeUiModel? = product.restaurant.takeIf { it.deliveryTime != null }?.let {
            DeliveryTimeUiModel(it.deliveryTime!!.minMinutes, it.deliveryTime.maxMinutes)
        }
        return product.run {
            ProductUiModel(id, name, imageUrlProvider.getDHCustomPhotos(image), price, localDataRepository.currency,
                    restaurant.name, deliveryTimeUiModel, priceWithDiscount, restaurant.discount, applyDiscount, data = this)
        }
    }

    fun asUIModel(products: List<Product>): List<BaseProductUiModel> {
        return products.map { asUiModel(it) }
    }
}
