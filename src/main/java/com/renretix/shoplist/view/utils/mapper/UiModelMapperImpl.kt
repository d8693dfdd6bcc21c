/*
 * Turns domain coordinates and pick-up shops into UI models by delegating to conversion
 * extensions, then fills the shop image URL from the injected provider. The list overload sends
 * each shop through the single-shop path, so both produce identical items in the same order, and
 * an empty list gives an empty list.
 */
package com.renretix.shoplist.view.utils.mapper

import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.PickUpShop
import com.renretix.shoplist.extensions.asCoordinateUiModel
import com.renretix.shoplist.extensions.asPickUpShopUiModel
import com.renretix.shoplist.view.uimodels.CurrentPointUiModel
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel

class UiModelMapperImpl(
    private val imageUrlProvider: ImageUrlProvider,
) : UiModelMapper {
    override fun mapCoordinateUiModel(coordinate: Coordinate): CurrentPointUiModel =
        CurrentPointUiModel(
            coordinate.asCoordinateUiModel()
        )

    override fun mapPickUpShopUiModel(domainModel: PickUpShop): PickUpShopUiModel =
        domainModel.asPickUpShopUiModel().apply {
            // Replaces whatever image the extension set with the provider's base URL joined to the
            // logo by plain string concatenation.
            image = imageUrlProvider.getS3BaseUrlImage() + domainModel.logo
        }

    override fun mapPickUpShopUiModel(domainModel: List<PickUpShop>): List<PickUpShopUiModel> =
        domainModel.map {
            mapPickUpShopUiModel(it)
        }
}
