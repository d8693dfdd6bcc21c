/*
 * Lets filter UI report a picked category with its list position, a category reset or applied
 * refine options, and read the ShopFiltersManager.
 */
package com.renretix.shoplist.ui.interaction

import com.renretix.models.enums.OpenOrigin
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager

interface FiltersInteraction {

    /**
     * origin defaults to null, so callers with no origin may leave it out.
     */
    fun onCategorySelected(category: FoodCategoryViewModel, position: Int, origin: OpenOrigin? = null)

    fun onCategoryReset()

    fun onRefineApply(options: RefineOptions)

    fun getFiltersConfig(): ShopFiltersManager
}
