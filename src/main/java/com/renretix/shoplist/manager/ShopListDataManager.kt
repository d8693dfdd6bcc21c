/*
 * Holds the latest shop and business category lists in one process-wide singleton, plus a selected
 * category id. setData stores the categories, gives shops whose category is missing or not in that
 * list a default category, then stores the shops. Readers get copies or filtered lists, and
 * isSelected treats the unselected marker as matching every id.
 */
package com.renretix.shoplist.manager

import com.renretix.models.models.filter.shops.BusinessCategory
import com.renretix.models.models.shopping.Shop

/**
 * This class exists to cache
 * the latest shops and business
 * categories.
 */
@Deprecated(message = "move to home module")
object ShopListDataManager {
    private const val NO_SET_CATEGORY = 0L
    private const val UNSELECTED_CATEGORY = -1L
    /**
     * Insertion-ordered sets keep the given order and drop entries equal to ones already added.
     */
    private val lastShops: LinkedHashSet<Shop> = LinkedHashSet()
    private val lastCategories: LinkedHashSet<BusinessCategory> = LinkedHashSet()
    /**
     * Starts unselected; clean and cleanSelectedCategory reset it to this marker.
     */
    private var lastCategorySelected = UNSELECTED_CATEGORY

    private fun cleanCache() {
        lastCategories.clear()
        lastShops.clear()
    }

    // True when none of the given categories matches the shop's category.
    private fun isBusinessCategoryInList(shop: Shop, businessCategories: List<BusinessCategory>): Boolean {
        return !businessCategories.any { businessCategory ->
            businessCategory.id == shop.businessCategoryId
        }
    }

    private fun setCategories(value: List<BusinessCategory>) {
        lastCategories.clear()
        lastCategories.addAll(value)
    }

    private fun setShops(value: List<Shop>) {
        lastShops.clear()
        lastShops.addAll(value)
    }

    fun clean() {
        cleanCache()
        cleanSelectedCategory()
    }

    fun cleanSelectedCategory() {
        setCategorySelected(UNSELECTED_CATEGORY)
    }

    fun filter(predicate: (Shop) -> Boolean): List<Shop> {
        return lastShops.filter(predicate)
    }

    val categories: List<BusinessCategory>
        get() = lastCategories.toList()

    val shops: List<Shop>
        get() = lastShops.toList()

    @JvmStatic
    val selectedCategories: BusinessCategory?
        get() = categories.firstOrNull { it.id == lastCategorySelected }

    /**
     * With no selection every id, null included, counts as selected; with 5 selected,
     * isSelected(7) and isSelected(null) are false.
     */
    fun isSelected(id: Long?): Boolean =
        id == lastCategorySelected || lastCategorySelected == UNSELECTED_CATEGORY

    @JvmStatic
    fun setData(
        categories: List<BusinessCategory>,
        shops: List<Shop>,
        businessType: String?,
    ) {
        setCategories(categories)
        // Runs before setShops and changes the given Shop objects themselves, so the stored shops
        // already carry the adjusted ids.
        setDefaultBusinessCategory(categories, shops, businessType)
        setShops(shops)
    }

    fun setCategorySelected(id: Long) {
        lastCategorySelected = id
    }

    fun setDefaultBusinessCategory(
        businessCategories: List<BusinessCategory>?,
        shops: List<Shop>,
        businessType: String?,
    ) {
        // A null or empty category list leaves every shop unchanged.
        if (businessCategories != null && businessCategories.isNotEmpty()) {
            val defaultCategory =
                businessCategories
                    .find { it.isDefault && it.businessType == businessType }

            shops.forEach {
                val defaultId = defaultCategory?.id ?: 0L
                // Example: categories 1 and 2, with 2 the default for this businessType; shops
                // with ids null or 3 become 2, and a shop with 1 keeps it. With no matching
                // default they become 0.
                if (it.businessCategoryId == null || isBusinessCategoryInList(it, businessCategories)) {
                    it.businessCategoryId = defaultId
                }
            }
        }
    }
}
