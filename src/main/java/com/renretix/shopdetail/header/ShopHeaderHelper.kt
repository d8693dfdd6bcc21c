/*
 * Builds the image URL and the info line for a shop's header. getHeaderImage uses the shop's own
 * header image if one is set; otherwise it takes an image from the food category that sorts first,
 * and it falls back to an empty string. getShopInfo joins the delivery time, the shipping cost or
 * distance, and the minimum order into one line, with separator strings between them, and records
 * where the separators fall. changeDotsFont then gives the characters at those positions the
 * default typeface through spans. The currency comes from the location repository and the
 * variable-fee decision from ShopShippingCostUtil.
 */
package com.renretix.shopdetail.header

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.renretix.R
import com.renretix.baseui.utils.CustomTypefaceSpan
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.shopping.Shop
import com.renretix.models.utils.ShopShippingCostUtil
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.servicecore.internal.providers.impl.ImageUrlExtension
import com.renretix.utils.DoubleHelper
import java.util.Collections
import java.util.Locale
import java.util.Random

// TODO this class must be moved to shop detail module
@Deprecated("required refactor and move to detail module")
internal class ShopHeaderHelper(
    private val locationDataRepository: LocationDataRepository,
    private val shopShippingCostUtil: ShopShippingCostUtil,
    private val imageUrlProvider: ImageUrlProvider
) {

    fun getHeaderImage(shop: Shop): String {
        return try {
            var imageUrl = String.empty()

            // A shop with no header image and no food categories leaves the URL empty.
            if (shop.headerImage.isNullOrEmpty()) {
                if (!shop.foodCategories.isNullOrEmpty()) {
                    // Sorts the shop's own list in place, by sortingIndex when both categories
                    // have one, else by percentage when both have one, else as equal. This order
                    // decides which category is taken at index 0.
                    shop.foodCategories.sortWith { cat1, cat2 ->
                        if (cat1.sortingIndex != null && cat2.sortingIndex != null) {
                            cat1.sortingIndex.compareTo(cat2.sortingIndex)
                        } else if (cat1.percentage != null && cat2.percentage != null) {
                            cat1.percentage.compareTo(cat2.percentage)
                        } else 0
                    }

                    val category = shop.foodCategories[0]
                    val foodCategory = category.foodCategory

                    if (foodCategory.foodCategoryImages != null && foodCategory.foodCategoryImages.isNotEmpty()) {
                        // Shuffling with a time-seeded Random makes the chosen image vary between
                        // calls, and it also reorders the category's own image list.
                        val rng = Random(System.nanoTime())
                        Collections.shuffle(foodCategory.foodCategoryImages, rng)
                        val foodcat = foodCategory.foodCategoryImages[0]

                        imageUrl = imageUrlProvider.getDHHeaderBackground(foodcat.name.orEmpty(), ImageUrlExtension.JPG)
                    } else {
                        // With no category images, the category's single image name goes through
                        // the S3 header path instead.
                        imageUrl = imageUrlProvider.getS3HeaderBackground(foodCategory.image.orEmpty())
                    }
                }
            } else {
                imageUrl = imageUrlProvider.getProfileHeaders(shop.headerImage)
            }

            imageUrl
        } catch (e: Exception) {
            // Any exception from sorting, indexing or URL building gives an empty URL rather than
            // propagating.
            String.empty()
        }
    }

    @Suppress("MagicNumber")
    fun getShopInfo(
        context: Context,
        shop: Shop?,
        isRestaurantDeepLinking: Boolean,
        distanceText: String? = null
    ): SpannableStringBuilder {
        // A null shop gives an empty builder with no spans.
        if (shop == null) {
            return SpannableStringBuilder()
        }
        val currency = locationDataRepository.currency

        var index = 0

        val delivery = if (shop.deliveryTime.isNullOrEmpty()) String.empty() else shop.deliveryTime

        // Unless the time contains "horas", it is condensed to a minute range. For example, "Entre
        // 30' y 45'" loses its apostrophes, each y becomes -, and spaces and "Entre" are removed,
        // giving "30-45 min".
        var shopInfo =
            String.empty() + if (!shop.deliveryTime.contains("horas")) {
                shop.deliveryTime.replace("'", String.empty())
                    .replace("y", "-").
                    replace(String.space(), String.empty()).replace("Entre", String.empty()) + " min"
            } else {
                delivery
            }
        // Index one past the delivery text, e.g. 9 characters give 10. changeDotsFont restyles the
        // single character at this index.
        var posFirstSeparator = shopInfo.length + 1

        shopInfo += String.space() + context.getString(R.string.resto_separator) + String.space()
        // In deep-link mode only the shipping deep-link text is added, so index stays 0 and
        // changeDotsFont styles only the first separator.
        if (isRestaurantDeepLinking) {
            shopInfo += context.getString(R.string.profile_shipping_deeplink)
        } else {
            // The strings from DoubleHelper serve below as format patterns for the amounts,
            // formatted with Locale.US.
            val shipping = DoubleHelper.getDecimalFormatString(shop.shippingAmount)
            val minShippingAmountString = DoubleHelper.getDecimalFormatString(shop.minDeliveryAmount)
            // Shipping text precedence: the variable-fee text if ShopShippingCostUtil says so,
            // then a nonzero amount as a percentage or a currency-prefixed value, otherwise free
            // delivery.
            var shippingInfo = if (shopShippingCostUtil.validateShowShippingCost(shop.variableShippingFee, shop.id)) {
                context.getString(R.string.home_infocard_delivery_variant)
            } else if (shop.shippingAmount != 0.00) {
                if (shop.isRestaurantShippingAmountIsPerecentage) {
                    String.format(
                        Locale.US,
                        shipping,
                        shop.shippingAmount
                    ) + PERCENTAGE + context.getString(R.string.shipping)
                } else {
                    currency + String.format(Locale.US, shipping, shop.shippingAmount) + context.getString(R.string.shipping)
                }
            } else {
                context.getString(R.string.profile_delivery_free)
            }
            // A known distance is shown in place of the shipping cost
            if (!distanceText.isNullOrEmpty()) {
                shippingInfo = context.getString(R.string.text_template_distance, distanceText.orEmpty())
            }
            shopInfo += shippingInfo

            // Same rule as posFirstSeparator: one past the text built so far.
            index = shopInfo.length + 1

            shopInfo += String.space() + context.getString(R.string.resto_separator) + String.space()
            // A zero minimum shows the profile_no_review text before the minimum label instead of
            // an amount.
            shopInfo += if (shop.minDeliveryAmount != 0.00) {
                currency + String.format(
                    Locale.US,
                    minShippingAmountString,
                    shop.minDeliveryAmount
                ) + context.getString(R.string.minimum)
            } else {
                context.getString(R.string.profile_no_review) + String.space() + context.getString(
                    R.string.minimum
                )
            }
        }
        return changeDotsFont(shopInfo, posFirstSeparator, index)
    }

    /**
     * Each position above 0 gets a one-character CustomTypefaceSpan with Typeface.DEFAULT, and a
     * position of 0 or less is skipped. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after
     * that character join the span.
     */
    private fun changeDotsFont(text: String, firstPos: Int, secondPos: Int): SpannableStringBuilder {
        val deliveryTypeFace: Typeface? = Typeface.DEFAULT
        val shopInfo: SpannableStringBuilder = SpannableStringBuilder(text)
        try {
            if (firstPos > 0) {
                shopInfo.setSpan(
                    CustomTypefaceSpan(String.empty(), deliveryTypeFace),
                    firstPos,
                    firstPos + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            if (secondPos > 0) {
                shopInfo.setSpan(
                    CustomTypefaceSpan(String.empty(), deliveryTypeFace),
                    secondPos,
                    secondPos + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } catch (e: java.lang.Exception) {
            // A position past the text's end makes setSpan throw. The stack trace is printed and
            // the text is returned with whatever span was already set.
            e.printStackTrace()
        }
        return shopInfo
    }

    companion object {
        /**
         * Appended after a percentage shipping amount, before the shipping label.
         */
        private const val PERCENTAGE = "% "
    }
}
