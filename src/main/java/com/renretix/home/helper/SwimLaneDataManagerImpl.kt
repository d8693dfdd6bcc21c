/*
 * Turns swimlanes and shops into the home's carousel ui models and resolves each image URL through
 * the image URL provider. Featured product swimlanes are those of type PRODUCTS_SHELVES; each one
 * is tagged with tracking by its position among them and then filled with product cards. An
 * affordable swimlane gets its extra data, tracking and position, then its cards and, when the
 * product list is enabled, its product ids. Each shop becomes a swimlane item with a background
 * URL and a logo URL.
 */
package com.renretix.home.helper

import android.content.Context
import com.renretix.baseui.models.ImageResource
import com.renretix.home.R
import com.renretix.home.extension.BackgroundImage
import com.renretix.home.extension.SwimlaneAdditionalData
import com.renretix.home.extension.asAffordableProducts
import com.renretix.home.extension.asAffordableSwimLane
import com.renretix.home.extension.asFeatureProductSectionUiModel
import com.renretix.home.extension.asItemSwimLaneShop
import com.renretix.home.extension.asNewModel
import com.renretix.home.extension.asUiModels
import com.renretix.home.extension.getBackground
import com.renretix.home.extension.getFeaturedProductExpressChannel
import com.renretix.home.model.SwimlaneExtraData
import com.renretix.home.ui.component.affordable.AffordableProductSwimLaneUiModel
import com.renretix.home.ui.component.featureproduct.FeatureProductSwimLaneUiModel
import com.renretix.home.ui.component.shop.model.ShopSwimLaneUiModel
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.servicecore.internal.providers.ImageUrlProvider

/**
 * Product images are requested as wide as the screen.
 */
internal class SwimLaneDataManagerImpl(
    private val context: Context,
    private val imageUrlProvider: ImageUrlProvider
) : SwimLaneDataManager {

    /**
     * Read from the display metrics on each access, so a change of screen width, such as after
     * rotation, reaches the next model built.
     */
    private val imageWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    override fun getSwimLaneOfFeatureProduct(
        swimLanes: List<Swimlane>,
        vertical: Vertical?,
        enabled: Boolean,
        featureProductNewLayout: Boolean,
        currencySymbol: String,
        countryCode: String
    ): List<FeatureProductSwimLaneUiModel> {
        // When disabled, no swimlane is read.
        if (!enabled) return emptyList()
        // A single instance is shared by every featured product swimlane built in this call.
        val additionalData = SwimlaneAdditionalData(vertical, featureProductNewLayout, currencySymbol, countryCode)
        // The position is the index in the filtered list, not in the input: with [banner, shelves,
        // shelves] the two shelves get positions 0 and 1.
        return swimLanes.filter { it.type == SwimlaneViewModelType.PRODUCTS_SHELVES }
            .mapIndexed { position, swimLane ->
                swimLane.asFeatureProductSectionUiModel(additionalData).apply {
                    addTracking(TrackingSwimlane(swimLane, position))
                    // Only FeaturedProduct items become cards, and items of any other type are
                    // dropped.
                    addData(
                        swimLane.items.filterIsInstance<FeaturedProduct>()
                            .asUiModels(currencySymbol) { isCountryPhoto, fileName ->
                                productImage(if (isCountryPhoto) {
                                    // Country photos need the country code to build their URL;
                                    // custom photos need only the file name and the width.
                                    imageUrlProvider.getFeatureProduct(fileName, countryCode, imageWidth)
                                } else {
                                    imageUrlProvider.getCustomPhotosWithParams(fileName, imageWidth)
                                })
                            }.toMutableList()
                    )
                }
            }
    }

    /**
     * A null list gives a swimlane with no shops. The logo URL is the S3 base URL followed by the
     * logo, so a null logo leaves only the base URL.
     */
    override fun asSwimLaneShopUiModel(shopList: List<Shop>?) = ShopSwimLaneUiModel(
        shops = shopList.orEmpty().map { shop ->
            shop.asItemSwimLaneShop(
                ImageResource(backgroundUrl(shop.getBackground()), R.drawable.no_photo_placeholder, R.drawable.no_photo_placeholder),
                imageUrlProvider.getS3BaseUrlImage() + shop.logo.orEmpty()
            )
        }
    )

    override fun asAffordableProductUiModel(
        swimLane: Swimlane,
        countryCode: String,
        vertical: Vertical?,
        currencySymbol: String,
        channels: List<Channel>,
        position: Int,
        enableProductList: Boolean
    ): AffordableProductSwimLaneUiModel {
        // The products are filtered once, so the cards and the product ids below come from the
        // same list in the same order.
        val products = swimLane.items.filterIsInstance<FeaturedProduct>()
        val extraData = SwimlaneExtraData()
            .addCountryCode(countryCode)
            .addCurrencySymbol(currencySymbol)
            .addChannel(channels.getFeaturedProductExpressChannel())
            .addVertical(vertical?.asNewModel())
        // Each add call returns the model, so extra data, tracking and position can be set in one
        // chain before the cards are added.
        return swimLane.asAffordableSwimLane()
            .addExtra(extraData)
            .addTracking(TrackingSwimlane(swimLane, position))
            .addPosition(position)
            .apply {
                addData(products.asAffordableProducts(currencySymbol) { fileName ->
                    productImage(imageUrlProvider.getCustomPhotosWithParams(fileName, imageWidth))
                }.toMutableList())
                // The product list opens from the swimlane only when it is enabled.
                if (enableProductList) addProductsIds(products.map { it.productId to it.restaurantId })
            }
    }

    /**
     * The same drawable fills both drawable slots of the resource.
     */
    private fun productImage(url: String) =
        ImageResource(url, R.drawable.popular_dishes_restaurant, R.drawable.popular_dishes_restaurant)

    /**
     * Each kind of background goes to its own provider method, and only the DH header also uses
     * the file extension.
     */
    private fun backgroundUrl(background: BackgroundImage) = when (background) {
        is BackgroundImage.Profile -> imageUrlProvider.getProfileHeaders(background.fileName)
        is BackgroundImage.S3HeaderBackground -> imageUrlProvider.getS3HeaderBackground(background.fileName)
        is BackgroundImage.DHHeaderBackground -> imageUrlProvider.getDHHeaderBackground(background.fileName, background.extension)
        // No background yields an empty URL rather than null.
        BackgroundImage.None -> ""
    }
}
