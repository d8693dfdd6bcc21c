/*
 * Builds the groceries header state from a HeaderRendererUiModel and publishes it as a
 * GroceriesHeaderModel through LiveData. initialize derives the tabs, image, info texts, the
 * max-quantity subtitle and a favorite toolbar button, using HeaderUtils resolved from a Koin
 * scope. headerUiModel emits nothing until initialize runs, and the subtitle relies on
 * maxShopQuantity, which GroceriesShopDetailViewModel.getMaxShopQuantityData fills in.
 */
package com.renretix.detail.businesslogic.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.detail.R
import com.renretix.detail.businesslogic.utils.HeaderUtils
import com.renretix.detail.entities.ui.header.HeaderInfoUiModel
import com.renretix.detail.entities.ui.header.HeaderRendererUiModel
import com.renretix.detail.entities.ui.header.HeaderUiModel
import com.renretix.detail.entities.ui.header.ToolbarIconState
import com.renretix.detail.entities.ui.header.groceries.GroceriesHeaderModel
import com.renretix.detail.views.component.header.ToolbarAction
import com.renretix.detail.views.component.header.groceries.TabItem
import com.renretix.detail.views.component.header.groceries.TabTypes
import com.renretix.models.extensions.empty

import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

public class HeaderViewModel : ViewModel(), KoinComponent {

    /**
     * Koin's getOrCreateScope returns any existing scope with this fixed id, so instances share
     * one scope once it exists.
     */
    private val viewModelScope: Scope = getKoin().getOrCreateScope("HeaderViewModel", named("HeaderViewModel"))

    /**
     * Resolved on first use, which is the first initialize call.
     */
    private val headerUtils: HeaderUtils by lazy { viewModelScope.get<HeaderUtils>() }
    private val _headerUiModel = MutableLiveData<HeaderUiModel>()

    public val headerUiModel: LiveData<HeaderUiModel>
        get() = _headerUiModel

    /**
     * If showTabs is false the result is empty whatever enableSecondLayer is. Otherwise the
     * catalog tab is paired with categories when the second layer is enabled, and with sections
     * when it is not.
     */
    private fun getTabItem(
        enableSecondLayer: Boolean,
        showTabs: Boolean,
    ): List<TabItem> =
        when {
            !showTabs -> emptyList()
            enableSecondLayer ->
                listOf(
                    TabItem(R.string.catalog, TabTypes.CATALOGS),
                    TabItem(R.string.categories, TabTypes.CATEGORIES),
                )
            else ->
                listOf(
                    TabItem(R.string.catalog, TabTypes.CATALOGS),
                    TabItem(R.string.sections, TabTypes.SECTIONS),
                )
        }

    public fun initialize(context: Context, model: HeaderRendererUiModel) {
        val tabs = getTabItem(model.enableSecondLayer, model.showTabs)

        val shopImage = headerUtils.getImageResource(model.shop)

        val maxProductQuantity = model.shop?.maxProductQuantity.toNotNullable()
        val shopName = model.shop.name.orEmpty()
        val shopInfo = headerUtils.getShopInfo(
            context,
            model.shop,
            model.isRestaurantDeeplink,
            model.currencySymbol,
            model.isShippingFee,
        ).toString()
        // Uses the same maxProductQuantity > 0 test as getMaxShopQuantityData, which is the only
        // place shown that sets subtitleText. For a limit of 0, the subtitle stays empty.
        val shopInfoSubtitle = if (maxProductQuantity > 0) model.maxShopQuantity.subtitleText else String.empty()
        val headerInfo = HeaderInfoUiModel(shopName, shopInfo, shopInfoSubtitle)

        // Exactly one button is built: its visibility follows favoriteIconEnabled, and its
        // selected drawable follows the shop's isFavorite.
        val toolbarIconStateList = arrayListOf(
            ToolbarIconState(
                visible = model.favoriteIconEnabled,
                selected = model.shop.isFavorite,
                action = ToolbarAction.FAVORITE,
                unselectedResource = R.drawable.favorites_on_white,
                selectedResource = R.drawable.menu_favorites,
            ),
        )

        // LiveData.value must be set on the main thread, so initialize has to be called from it.
        _headerUiModel.value = GroceriesHeaderModel(
            headerImage = shopImage,
            headerInfo = headerInfo,
            toolbarButtons = toolbarIconStateList
        ).apply {
            // These fields are assigned inside apply, before the assignment to the LiveData, so
            // observers never receive a partly filled model.
            this.tabs = tabs
            this.maxShopQuantity = model.maxShopQuantity
            shopClosed = model.shop.isClosed
        }
    }
}
