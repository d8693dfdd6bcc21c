/*
 * Turns shop-list data into UI models for a shop list screen. getCategoriesAndShop keeps only the
 * shops whose business category ShopListDataManager reports as selected, and calls clear when none
 * are left. Otherwise it overwrites data.totalShops with that count, then builds the category
 * header list and a shop counter, followed by the shop model. The counter and the shop model both
 * read or change state held by ShopListDataManager, so they depend on what was selected before the
 * call.
 */
package com.renretix.shoplist.converter

import com.renretix.R
import com.renretix.home.ui.component.cuisines.CuisineItemType
import com.renretix.home.ui.component.cuisines.CuisineItemUiModel
import com.renretix.home.ui.component.cuisines.CuisinesUiModel
import com.renretix.home.ui.component.renderer.DividerViewModel
import com.renretix.models.extensions.isNull
import com.renretix.models.models.filter.shops.BusinessCategory
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Shop
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsUiModel
import com.renretix.shoplist.cells.shopcounter.ShopCounterUiModel
import com.renretix.shoplist.manager.ShopListDataManager
import com.renretix.shoplist.ui.vo.ShopListDataVo
import javax.inject.Inject
import org.koin.core.KoinComponent

@Deprecated(message = "move to home module")
class BusinessCategoriesConverter @Inject constructor() : KoinComponent {

    companion object {
        const val EXPRESS_ID = "express"
    }

    private fun buildShopCounterUiModel(
        totalCategories: Int,
        categoryUiModel: List<CuisineItemUiModel>,
        totalShops: Int,
        verticalName: Pair<String, Int>,
    ): ShopCounterUiModel {
        // Picks the counter label. One category uses its title, so 1 category with 12 shops shows
        // that title with count 12. No categories use the vertical name pair. Any other count uses
        // the manager's selected category, falling back to the vertical name when nothing is
        // selected.
        return when {
            totalCategories == 1 -> {
                ShopCounterUiModel(categoryUiModel.first().title, count = totalShops)
            }
            totalCategories == 0 -> {
                ShopCounterUiModel(verticalName.first, verticalName.second, totalShops)
            }
            else -> {
                val category = ShopListDataManager.selectedCategories
                if (category.isNull()) {
                    ShopCounterUiModel(verticalName.first, verticalName.second, totalShops)
                } else {
                    // Not null here, because the isNull check above returned false.
                    ShopCounterUiModel(category!!.name, count = totalShops)
                }
            }
        }
    }

    private fun filterShopByCategory(
        shops: List<Shop>,
        filter: (List<Shop>) -> Unit,
        clean: () -> Unit,
    ) {
        // Filtering happens before anything is counted, so later totals cover only the selected
        // categories.
        val shopTempList = shops.filter { shop ->
            ShopListDataManager.isSelected(shop.businessCategoryId)
        }
        // Exactly one of the two callbacks runs: filter with a non-empty list, or clean.
        if (shopTempList.isNotEmpty()) {
            filter(shopTempList)
        } else {
            clean()
        }
    }

    internal fun getCuisinesCategories(
        data: ShopListDataVo,
        onResult: (list: List<Any>, shopCounterUiModel: ShopCounterUiModel) -> Unit,
        limit: Int = 3,
    ) {
        val taxonomy: ArrayList<Any> = ArrayList()
        // A category is kept only if some shop in data.shops carries its id. A null category list
        // becomes empty.
        val categories: List<BusinessCategory> = data.businessCategories?.filter { category ->
            data.shops.any { shop -> shop.businessCategoryId.equals(category.id) }
        } ?: emptyList()

        val dimension = categories.size
        // Only exactly three categories get the BIG item type. Any other count, including zero,
        // gets DEFAULT.
        val size = if (dimension == 3) CuisineItemType.BIG else CuisineItemType.DEFAULT
        val tags = categories.asUiModel(size).sortedBy { it.order }
        // Reads data.totalShops, which getCategoriesAndShop has already set to the filtered shop
        // count.
        val verticalName = VerticalTextManager.getVerticalName(data.vertical, data.totalShops)

        // With the default limit of 3, four categories add the titled strip and divider, while
        // three or fewer leave the list empty.
        if (dimension > limit) {
            val title = CuisinesUiModel(R.string.text_title_categories, data = tags, typeOfChild = size).apply {
                this.showIn = "shop_list"
            }
            taxonomy.add(title)

            taxonomy.add(DividerViewModel())
        }

        val model = buildShopCounterUiModel(
            totalCategories = dimension,
            categoryUiModel = tags,
            totalShops = data.totalShops,
            verticalName = verticalName
        )

        // onResult runs synchronously before this returns Unit.
        return onResult(taxonomy, model)
    }

    fun getCategoriesAndShop(
        data: ShopListDataVo,
        onResult: (cuisines: List<Any>, shopResult: List<Any>) -> Unit,
        clear: () -> Unit,
    ) {
        val vertical: Vertical? = data.vertical
        val categories = data.businessCategories ?: emptyList()

        filterShopByCategory(data.shops,
            { shops ->
                data.totalShops = shops.size
                getCuisinesCategories(data, { list, model ->
                    val shopResult = getShopUiModel(
                        categories,
                        shops,
                        vertical?.businessType
                    ).apply { enablePaymentMethods = data.enablePaymentMethodInfoCard }
                    // The second list always holds the counter model first and the shop model
                    // second.
                    val result = mutableListOf<Any>(model).apply {
                        this.add(shopResult)
                    }
                    onResult(list, result)
                }, data.cuisineLimit)
            }, {
                clear()
            }
        )
    }

    internal fun getShopUiModel(
        businessCategories: List<BusinessCategory>?,
        shops: List<Shop>,
        businessType: String?,
    ): GroceriesShopsUiModel {
        // Registers a default category on the shared manager before the model is built.
        ShopListDataManager.setDefaultBusinessCategory(businessCategories, shops, businessType)
        return GroceriesShopsUiModel(shops)
    }

    fun getShopUiModel(
        dataModel: ShopListDataEntity,
    ): GroceriesShopsUiModel {
        // Unpacks the entity's fields into the other overload, then copies the payment-method flag
        // onto the result.
        return getShopUiModel(
            businessCategories = dataModel.businessCategories,
            shops = dataModel.shopList,
            businessType = dataModel.vertical?.businessType
        ).apply { enablePaymentMethods = dataModel.enablePaymentMethodInfoCard }
    }
}
