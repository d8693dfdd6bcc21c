/*
 * Maps product-list domain items to UI models for the list view. Section entries go through
 * SectionUiModel.factory. Every other entry is cast to ProductItem and built into a
 * ProductListItemUiModel, combining product and shop data with an image resource, a currency and
 * card layout values. The list overload maps item by item and keeps the input order.
 */
package com.renretix.productlist.businesslogic.managers.impl

import com.renretix.baseui.utils.image.ImageHelper
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.productlist.businesslogic.entities.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.SectionItem
import com.renretix.productlist.businesslogic.managers.ProductMapperManager
import com.renretix.productlist.extensions.getPriceWithDiscount
import com.renretix.productlist.extensions.asTagsUiModel
import com.renretix.productlist.view.uimodels.BaseItemUiModel
import com.renretix.productlist.view.uimodels.DeliveryTimeUiModel
import com.renretix.productlist.view.uimodels.ProductListItemUiModel
import com.renretix.productlist.view.uimodels.SectionUiModel
import com.renretix.servicecore.internal.providers.ImageUrlProvider

class ProductMapper(
    private val imageUrlProvider: ImageUrlProvider,
    private val imageHelper: ImageHelper,
    private val locationDataRepository: LocationDataRepository,
) : ProductMapperManager {

    /**
     * Precondition: any entry that is not a SectionItem must be a ProductItem, or this cast throws
     * ClassCastException and the whole list mapping fails.
     */
    private fun asProductUiModel(domainModel: ProductListItem): ProductListItemUiModel<ProductListItem> {
        val productItem = domainModel as ProductItem
        val shopDomainModel = productItem.shop
        val productDomainModel = productItem.product

        val discount = shopDomainModel.discount

        val productPrice = productItem.getPriceWithDiscount()
        // The image URL comes from the provider, and the helper turns it into a resource with a
        // default placeholder chosen by the shop's business type.
        val urlImageWithHashParams = imageUrlProvider.getDHCustomPhotos(productDomainModel.image)
        val imageResource = imageHelper.getImageResourceWithDefaultPlaceHolder(
            url = urlImageWithHashParams,
            businessType = shopDomainModel.businessTypeId,
        )
        // Any positive rating marks the item as most requested; e.g. 0.0 gives false and 4.2 gives
        // true.
        val hasRating = productDomainModel.rating > 0.0f

        // A null, empty or blank item currency such as " " falls back to the repository's
        // currency, so the UI always gets the location currency when the item has none.
        val currency = when {
            productItem.currency.isNullOrBlank().not() -> productItem.currency
            else -> locationDataRepository.currency
        }

        val item = ProductListItemUiModel<ProductListItem>(
            id = productDomainModel.id,
            shopId = shopDomainModel.id,
            name = productDomainModel.name,
            businessType = shopDomainModel.businessTypeId,
            imageResource = imageResource,
            price = productDomainModel.price,
            currency = currency,
            priceWithDiscount = productPrice,
            mostRequested = hasRating,
            discount = discount,
            applyDiscount = productItem.product.applyDiscount,
            shopName = shopDomainModel.name,
            deliveryTime = DeliveryTimeUiModel(
                shopDomainModel.deliveryTimeMinMinutes,
                shopDomainModel.deliveryTimeMaxMinutes,
            ),
            data = productItem,
        )

        // These values are set after construction, and the span always follows the card type, so
        // changing typeOfCard alone would leave the span stale.
        item.typeOfCard = domainModel.typeOfCard
        item.span = domainModel.typeOfCard.span
        item.tags = productItem.tags.asTagsUiModel()
        item.supportFirstVersion = domainModel.supportFirstVersion

        return item
    }

    override fun asUiModel(domainModel: ProductListItem): BaseItemUiModel {
        return if (domainModel is SectionItem) {
            SectionUiModel.factory(
                domainModel.typeOfCard,
                domainModel.count,
                domainModel.supportFirstVersion,
            )
        } else {
            asProductUiModel(domainModel)
        }
    }

    override fun asUiModel(products: List<ProductListItem>): List<BaseItemUiModel> {
        return products.map { domainModel -> asUiModel(domainModel) }
    }
}
