/*
 * Declares the View side of a presenter-view contract for the shop menu screen. View extends
 * Presenter.View and lists the calls the other side makes to render menu items, navigation
 * sections, dialogs and progress, and to navigate. The outer class holds no state and only groups
 * the interface.
 */
package com.renretix.shopdetail

import androidx.annotation.NonNull
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.utils.BusinessType
import com.renretix.presenters.Presenter
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.presenter.MenuItemListHelper
import com.renretix.shopdetail.viewmodel.CategoryData
import com.renretix.shopdetail.viewmodel.SearchData
import com.renretix.shopdetail.viewmodel.SectionMoreData
import java.util.ArrayList

class ShopMenuContract {

    /**
     * Any implementer must supply every member.
     */
    interface View : Presenter.View {

        fun loadNavigationSection(navigationSectionList: ArrayList<NavigationSection>)

        fun showMessageTooltip(message: String)

        fun showHeader()

        fun hidePrices(hide: Boolean)

        fun setShowSortingHeader(showSortingHeader: Boolean)

        fun showProgressBar()

        fun hideProgressBar()

        fun showShopDemand(showShopDemand: Boolean)

        fun onShopLoaded(shop: Shop)

        fun showWarningDialog(businessType: String)

        fun showWarningClosedOrDeleteShopDialog(businessType: String)

        fun showWarningClosedForDemandDialog(shop: Shop)

        fun moveScrollToPosition(position: Int)

        /**
         * Items are typed as Any, so the implementer must handle each item type it is given.
         */
        fun showMenu(menuItems: List<Any>, hasMoreItems: Boolean)

        fun onFwfGetsResults()

        fun clearRenderAdapter()

        fun setHeaderView(view: android.view.View)

        fun loadRenders(shopId: Long, type: BusinessType)

        /**
         * Takes the same list type as loadNavigationSection; the contract leaves the split between
         * loading and updating to implementers.
         */
        fun updateNavigationSection(navigationSectionList: ArrayList<NavigationSection>)

        fun trackShelves()

        fun showPizzaPizzaPromotions(shopId: Long, visible: Boolean)

        fun setSectionListRequiresAgeCheck(requires: Boolean)

        /**
         * The flag result may be null, so implementers must handle a missing FwfResult.
         */
        fun initViewModel(flag: FwfResult?, menuItemListHelper: MenuItemListHelper)

        /**
         * The only member that returns a value; all the others return Unit.
         */
        fun menuVisible(): Boolean

        fun gotoShopList()

        fun showMenuErrorMessageTooltip()

        fun onMenuLoaded(isSuccess: Boolean)

        fun gotoBrandedBannerDetail(shopId: Long, bannerId: String)

        /**
         * The filterText default applies only to Kotlin callers through this interface; Java
         * callers pass every argument, and productClickedSection and reorder may be null.
         */
        fun navigateToProduct(
            menuProduct: MenuProduct, @NonNull cartItemData: CartItemData,
            featuredProduct: Boolean, clickedPosition: Int,
            productClickedSection: ProductClickedSection?, reorder: Boolean?, filterText: String? = null
        )

        fun onCategoryClicked(data: CategoryData)

        fun onSearchTap(searchData: SearchData)

        fun onShowMoreClicked(data: SectionMoreData)

        fun onShareMenu()
    }
}
