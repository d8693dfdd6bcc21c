/*
 * Builds a comma-separated "name:count" string describing how shops spread over business
 * categories. Shops are first grouped by businessCategoryId. Categories are then split into a
 * leading list and a trailing list by open state, layout and name, and finally joined in that
 * order.
 */
package com.renretix.gtmtracking.shoplist

import com.renretix.models.models.filter.shops.BusinessCategory
import com.renretix.models.models.shopping.Shop

import kotlin.jvm.JvmStatic

class ShopListTrackerUtils {
    companion object {
        /**
         * Returns the shop list category index
         * Each category with shops is written as "name:shopCount", separated by commas
         * Categories without any open shop appear after the others
         */
        @JvmStatic
        fun getCategoryIndex(shops: List<Shop>?, categories: List<BusinessCategory>?): String? {
            // Null or empty input of either kind gives null, not an empty string.
            if (categories == null || categories.isEmpty() || shops == null || shops.isEmpty()) {
                return null
            }

            // Shops whose category id matches none of the given categories are grouped but never
            // written out.
            val shopsByBusinessCategoryIdMap = mutableMapOf<Long?, MutableList<Shop>>()
            shops.forEach { shop ->
                val shopsMap = shopsByBusinessCategoryIdMap[shop.businessCategoryId] ?: mutableListOf()
                shopsByBusinessCategoryIdMap[shop.businessCategoryId] = shopsMap
                shopsMap.add(shop)
            }

            val sortedOpenBusinessCategoryList = mutableListOf<BusinessCategory?>()
            val closedBusinessCategoryList = mutableListOf<BusinessCategory?>()

            // A category with no shops is skipped entirely.
            categories.forEach { businessCategory ->
                shopsByBusinessCategoryIdMap[businessCategory.id]?.let { businessCategoryShopList ->
                    val isClosedCategory = businessCategoryShopList.all { shopInCategoryList ->
                        !shopInCategoryList.isOpen
                    }
                    // A category whose shops are all closed is appended to the trailing list. An
                    // open STANDARD category goes to the front of the leading list, which reverses
                    // their input order. Other categories without "express" go to the front of the
                    // trailing list, and the rest are appended to the leading list. Example:
                    // STANDARD A and B, both open with 2 and 1 shops, plus all-closed C with 1
                    // shop, give "B:1,A:2,C:1".
                    if (isClosedCategory) closedBusinessCategoryList.add(businessCategory)
                    else if (businessCategory.layout == BusinessCategory.Layout.STANDARD) sortedOpenBusinessCategoryList.add(0, businessCategory)
                    else if (!businessCategory.name.toLowerCase().contains("express")) closedBusinessCategoryList.add(0, businessCategory)
                    else sortedOpenBusinessCategoryList.add(businessCategory)
                }
            }

            // Trailing categories follow all leading ones.
            sortedOpenBusinessCategoryList.addAll(closedBusinessCategoryList)

            var index = ""

            sortedOpenBusinessCategoryList.forEach { businessCategory ->
                index += "${businessCategory?.name}:${shopsByBusinessCategoryIdMap[businessCategory?.id]?.count() ?: 0}"
                // Adds a comma between entries but not after the final one.
                if (businessCategory != sortedOpenBusinessCategoryList.last()) {
                    index += ","
                }
            }

            return index
        }
    }
}
