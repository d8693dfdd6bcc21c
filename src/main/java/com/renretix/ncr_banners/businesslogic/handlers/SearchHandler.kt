/*
 * Filters banner products by a case-insensitive substring match on their names.
 */
package com.renretix.ncr_banners.businesslogic.handlers

import com.renretix.ncr_banners.businesslogic.entities.BrandedBannerProduct

class SearchHandler {

    fun searchByText(originalList: List<BrandedBannerProduct>?, searchText: String): List<BrandedBannerProduct>? {
        // A product with a null name never matches, a null list returns null, and an empty
        // searchText matches every named product.
        return originalList?.filter { it.name?.toUpperCase()?.contains(searchText.toUpperCase()) == true }
    }

}
