/*
 * Defines the view-presenter contract for the shop detail screen. View lists what a presenter can
 * tell the screen to do, from drawing the shop profile, status banners and headers to opening the
 * cart, reviews or shop list. Presenter lists the lifecycle, click, permission and activity-result
 * events the screen forwards back. Presenter is generic over any BaseView and builds on
 * PresenterContract.
 */
package com.renretix.shopdetail

import android.os.Bundle
import androidx.annotation.StringRes
import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView
import com.renretix.detail.entities.ui.header.HeaderRendererUiModel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.shopdetail.viewmodel.MenuFragmentNavArg
import com.renretix.shopdetail.viewmodel.RestaurantHeaderUiModel
import com.renretix.shopdetail.wrappers.ShopDetailActivityResultWrapper
import com.renretix.shopdetail.wrappers.ShopDetailSavedInstanceWrapper

interface ShopDetailContract {

    interface View : BaseView {
        fun drawProfile(shop: Shop)
        /**
         * The only View member that returns a value; every other member is a one-way command.
         */
        fun validateCheckoutNotEmpty(): Boolean
        fun showShopMenuLayout()
        fun showProductNotAdded()
        fun showShopNoDeliveryItem()
        fun showShopDemand(showShopDemand: Boolean)
        /**
         * Takes a string resource id, not the text itself.
         */
        fun showShopClosedItem(@StringRes message: Int)
        fun showPushPromotionItem()
        fun showDiscountItem()
        fun showPromotionPizzaPizzaItem(shopId: Long)
        fun showShopOpensLaterItem(acceptsPreOrder: Boolean, openHours: Array<String>)
        fun showShopClosedOrDeletedItem()
        fun finishWithCancelResult(restaurantDetailMenu: Boolean)
        fun errorStartCart()
        fun refreshFragmentShop()
        fun onNotDeliver()
        fun setDeliveryByTracking(tag: String)
        fun gotoShopList()
        fun gotoShopListLeftToRight()
        fun backPressed()
        fun showInformation(shopId: Long)
        fun showMenu(shop: Shop)
        fun showReviews(shop: Shop)
        fun showShopInfo(shop: Shop)
        fun showNoteFreeDelivery(description: String)
        fun showZeroShippingCost(textToShow: String)
        fun hidePrices(hide: Boolean)
        fun superActivityResult(instanceWrapper: ShopDetailActivityResultWrapper)
        fun showRatingViews(speedRating: Double, foodRating: Double, serviceRating: Double)
        fun hideRatingViews()
        fun setShowSortingHeader(showSortingHeader: Boolean)
        fun initMenu(navArg: MenuFragmentNavArg)
        fun showTooltipOnlinePayment()
        fun showErrorDialog()
        fun navigateToCart(shop: Shop, isReOrder: Boolean, fromShopDetail: Boolean)
        fun showCartDialog(type: BusinessType)
        fun showMaxSkuWarning(max: Int, businessType: String)
        fun onGetShopSuccess(shop: Shop)

        /**
         * initNewHeader below is the other way in, taking the detail module's
         * HeaderRendererUiModel instead.
         */
        @Deprecated("old implementation, refactor required and migrate to detail module")
        fun initOldHeader(restaurantHeaderUiModel: RestaurantHeaderUiModel)
        fun applyFeatureFreeDeliveryCountdown(enable: Boolean, currencySymbol: String?, shop: Shop?)

        fun initNewHeader(headerRendererUIModel: HeaderRendererUiModel)

        /**
         * Takes the label, visibility, totals and brand campaign that ShopDetailHelper builds.
         */
        fun showButtonSeeOrderAnimator(seeOrderInformation: ShopDetailHelper.ButtonSeeOrderInformation)
    }

    /**
     * The type parameter lets a presenter attach to any BaseView, not only View above.
     */
    interface Presenter<V : BaseView> : PresenterContract<V> {
        /**
         * Takes the state wrapper and returns the Bundle to keep; init receives the same wrapper
         * type when the screen starts again.
         */
        fun onSaveInstanceState(outState: ShopDetailSavedInstanceWrapper): Bundle
        fun init(instanceWrapper: ShopDetailSavedInstanceWrapper)
        fun onStart()
        fun onResume()
        fun onMenuLoadFinish(isSuccess: Boolean)
        fun onFinishCartDeletingDialog()
        fun onSeeMyOrderClicked()
        /**
         * The only Presenter event that returns a value, taking the request code and the grant
         * results of a permission response.
         */
        fun requestPermissions(requestCode: Int, grantResults: IntArray): Boolean
        fun goBack()
        fun onTransitionEnd()
        fun onHomeSelected()
        fun onActivityResult(instanceWrapper: ShopDetailActivityResultWrapper)
        fun showReviewsClicked()
    }
}
