/*
 * Builds the parts of a shop's detail header: an image URL with matching placeholder and error
 * drawables, and a one-line info text of delivery time, shipping and minimum order joined by dot
 * separators. getImageResource runs getImageHeader and the two drawable lookups for one shop and
 * bundles the results into a HeaderImage. getShopInfo builds the info text in a StringBuilder,
 * records where each dot lands, and passes both to changeDotsFont, which sets the default typeface
 * on those characters. getImageHeader sorts and shuffles lists held by the shop itself, so calling
 * it changes the shop's category and image order.
 */
package com.renretix.detail.businesslogic.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.renretix.baseui.utils.CustomTypefaceSpan
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.detail.R
import com.renretix.detail.entities.ui.header.HeaderImage
import com.renretix.models.models.filter.shops.Category
import com.renretix.models.models.filter.shops.FoodCategory.FoodCategoryImage
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.servicecore.internal.providers.impl.ImageUrlExtension
import java.util.Locale
import kotlin.random.Random

/**
 * Utility functions for header
 */
class HeaderUtilsImpl(
    private val imageUrlProvider: ImageUrlProvider,
) : HeaderUtils {
    /**
     * Picks the URL in three tiers: the shop's own header image through getProfileHeaders, then an
     * image of its leading food category, then an empty string when there is no header image and
     * no category.
     */
    override fun getImageHeader(shop: Shop): String {
        var imageURL: String? = null
        if (shop.headerImage.isNullOrEmpty()) {
            val categories = shop.foodCategories
            if (!categories.isNullOrEmpty()) {
                // Sorts ascending in place. Indexes 1 and 3 put index 1 first. If either index is
                // null, the lower percentage goes first. If neither pair is complete, the two
                // compare equal and keep their order, since sortWith is stable.
                categories.sortWith { category, cat2 ->
                    when {
                        category.sortingIndex != null && cat2.sortingIndex != null -> category.sortingIndex.compareTo(cat2.sortingIndex)
                        category.percentage != null && cat2.percentage != null -> category.percentage.compareTo(cat2.percentage)
                        else -> 0
                    }
                }
                val imvCategory: Category? = categories.firstOrNull()
                if (imvCategory != null) {
                    val foodCat = imvCategory.foodCategory
                    val imgCatList = foodCat.foodCategoryImages ?: mutableListOf()
                    when {
                        // With no images listed, the category's single image name is passed to
                        // getS3HeaderBackground, or an empty name when it is null.
                        imgCatList.isEmpty() -> {
                            imageURL = imageUrlProvider.getS3HeaderBackground(imvCategory.foodCategory.image.orEmpty())
                        }
                        else -> {
                            // When foodCategoryImages is non-null, imgCatList is that same list
                            // object. Shuffling it with a time-seeded Random makes first() a
                            // random pick, and the stored list stays shuffled afterwards.
                            val r = Random(System.nanoTime())
                            foodCat.foodCategoryImages?.shuffle(r)
                            val randomImage: FoodCategoryImage? = imgCatList.first()
                            val name = randomImage!!.name
                            imageURL = imageUrlProvider.getDHHeaderBackground(name.orEmpty(), ImageUrlExtension.JPG)
                        }
                    }
                }
            }
        } else {
            imageURL = imageUrlProvider.getProfileHeaders(shop.headerImage)
        }
        return imageURL ?: ""
    }

    /**
     * DRINKS shares the restaurant placeholder with every unlisted type. Only getErrorImage gives
     * it its own drawable.
     */
    override fun getPlaceholderImage(businessType: BusinessType): Int {
        return when (businessType) {
            BusinessType.GROCERIES -> R.drawable.header_background_market
            BusinessType.PHARMACY -> R.drawable.header_background_pharma
            BusinessType.DRINKS -> R.drawable.header_background_restaurant
            else -> R.drawable.header_background_restaurant
        }
    }

    override fun getErrorImage(businessType: BusinessType): Int {
        return when (businessType) {
            BusinessType.GROCERIES -> R.drawable.supermarket_default
            BusinessType.PHARMACY -> R.drawable.pharmacy_default
            BusinessType.DRINKS -> R.drawable.liquor_default
            else -> R.drawable.restaurant_default
        }
    }

    /**
     * All three lookups read the same shop, so building a HeaderImage also carries
     * getImageHeader's sort and shuffle side effects.
     */
    override fun getImageResource(shop: Shop): HeaderImage {
        val url = getImageHeader(shop)
        val placeholderId = getPlaceholderImage(shop.businessType)
        val errorId = getErrorImage(shop.businessType)

        return HeaderImage(url, placeholderId, errorId)
    }

    override fun getShopInfo(
        context: Context,
        shop: Shop,
        isRestaurantDeepLinking: Boolean,
        currencySymbol: String,
        isShippingFee: Boolean
    ): SpannableStringBuilder {
        // Blank delivery times are passed as an empty string, but getDeliveryTime reads
        // shop.deliveryTime directly outside the hours case.
        val deliveryTimeString =
            getDeliveryTime(shop, if (shop.deliveryTime.isNullOrEmpty()) "" else shop.deliveryTime, "")
        // The offset is the delivery text length plus one. For "30-45 min" (9 characters), the
        // span starts at index 10.
        val firstDotPosition = deliveryTimeString.length + 1
        val tempDetailTime = StringBuilder(deliveryTimeString)
        var secondDotPosition = 0

        tempDetailTime.append(" ").append(context.getString(R.string.dot_separator)).append(" ")

        // Deep-link shops get one fixed shipping text and no minimum-order part, so the text ends
        // after the first dot and its label.
        if (isRestaurantDeepLinking) {
            tempDetailTime.append(context.getString(R.string.text_profile_shipping_deeplink))
        } else {
            // Each toFormatted result is later used as the pattern of String.format, with the raw
            // amount as its argument and Locale.US as the locale.
            val shipping = shop.shippingAmount.toFormatted("##.##")
            val minDelivery = shop.minDeliveryAmount.toFormatted("##.##")
            // A shipping fee flag swaps the amount for a variant delivery text, but the
            // minimum-order part is still appended after the second dot.
            if (isShippingFee) {
                tempDetailTime.append(context.getString(R.string.text_home_infocard_delivery_variant))
            } else {
                tempDetailTime.append(getShippingAmount(shop, shipping, context, currencySymbol))
            }
            // This is read before the separator is appended, so it uses the same plus-one offset
            // as the first dot. It stays 0 in the deep-link branch, so no second span is set.
            secondDotPosition = tempDetailTime.length + 1
            tempDetailTime.append(" ").append(context.getString(R.string.dot_separator)).append(" ")
            // A zero minimum shows two joined strings instead of an amount. Any other value shows
            // the uppercase minimum label, a space, the currency symbol and the formatted amount.
            if (shop.minDeliveryAmount != 0.0) {
                val minimum = context.getString(R.string.minimum_upper_case)
                tempDetailTime.append(minimum).append(" ").append(currencySymbol)
                    .append(String.format(Locale.US, minDelivery, shop.minDeliveryAmount))
            } else {
                val minimumLower = context.getString(R.string.profile_no_review) + " " + context.getString(R.string.minimum)
                tempDetailTime.append(minimumLower)
            }
        }

        return changeDotsFont(tempDetailTime.toString(), firstDotPosition, secondDotPosition)
    }

    /**
     * Creates a custom font for dots Spannable
     *
     * @param dotSpannable The string that contains the dots
     * @param firstDot     First dot of the dot span
     * @param secondDot    Second dot of the dot span as a previous step of the delivery amount
     * @return The text with the default typeface applied to the dots
     */
    private fun changeDotsFont(
        dotSpannable: String, firstDot: Int, secondDot: Int
    ): SpannableStringBuilder {
        val typeface: Typeface = Typeface.DEFAULT
        val wordToSpan = SpannableStringBuilder(dotSpannable)

        // If a setSpan call throws, for example for an index past the end of the text, the error
        // is only printed. The builder is then returned with any span already set. A failure on
        // the first span skips the second.
        try {
            // A position of 0 means no dot. firstDot is at least 1, so this span is always
            // attempted.
            if (firstDot > 0)
                wordToSpan.setSpan(
                    CustomTypefaceSpan("", typeface), firstDot, firstDot + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

            if (secondDot > 0)
                wordToSpan.setSpan(
                    CustomTypefaceSpan("", typeface), secondDot, secondDot + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return wordToSpan
    }

    /**
     * Values containing "horas" are returned unchanged. Other values lose quotes and spaces, then
     * the word Entre, and each y becomes a dash. So "Entre 30' y 45'" becomes "30-45", and " min"
     * is appended.
     */
    private fun getDeliveryTime(shop: Shop, deliveryTime: String, deliveryTimeText: String): String =
        if (shop.deliveryTime.contains("horas")) {
            deliveryTimeText + deliveryTime
        } else {
            deliveryTimeText + shop.deliveryTime.replace("'", "").replace("y", "-")
                .replace(" ", "").replace("Entre", "") + " min"
        }

    /**
     * A zero amount yields the free-delivery string. A percentage flag gives the formatted amount,
     * "% " and the shipping text. Otherwise the uppercase label, a space, the currency symbol and
     * the formatted amount are joined.
     */
    private fun getShippingAmount(
        shop: Shop,
        shipping: String,
        context: Context,
        currencySymbol: String
    ): String =
        if (shop.shippingAmount != 0.0) {
            when {
                shop.isRestaurantShippingAmountIsPerecentage -> String.format(
                    Locale.US,
                    shipping,
                    shop.shippingAmount
                ) + "% " + context.getString(R.string.text_shipping)
                else -> {
                    val shippingUpperCase = context.getString(R.string.shipping_upper_case)
                    shippingUpperCase + " " + currencySymbol +
                        String.format(Locale.US, shipping, shop.shippingAmount)
                }
            }
        } else {
            context.getString(R.string.profile_delivery_free)
        }
}
