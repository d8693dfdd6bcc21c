/*
 * Defines the two-sided contract for an expanded search screen. The Presenter takes user actions
 * and answers by calling back into the View. Those actions include typed or recent search text,
 * paging, refine options, favorite toggles and channel or payment-method ids. The View can then
 * show a loader, results, zero results, errors, dialogs, suggestion lists or a shop detail screen.
 * Only signatures are declared here, so ordering and state rules belong to the implementations.
 */
package com.renretix.shoplist.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.db.RecentlySearchText;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.RefineOptions;
import com.renretix.models.models.shopping.Shop;
import com.renretix.presenters.base.Retriable;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.shoplist.wrappers.SaveInstanceWrapper;

import java.util.List;

public interface SearchExpandedContract {

    interface View extends BaseView {
        void hideLoader();

        void onDeliveryCostABReady(boolean shouldDisplayABDeliveryCost);

        void showError(Retriable retriable);

        void showErrorCell();

        void showLoader();

        void showPagingCell();

        /**
         * models is typed as List<Object>, so the list can mix item kinds that the view must tell
         * apart when rendering.
         */
        void showResults(List<Object> models, int totalShops, boolean pickupOnly);

        void showZeroResults();

        void updateRestaurantsList(List<Object> items, boolean reset);

        void showPreOrderDialog(Shop shop);

        void showPickUpPointDialog(Shop shopPickUpEnabled);

        /**
         * shop must not be null, while fixedCost and selectedDiscountLabel may be, so the view has
         * to handle a missing cost or label.
         */
        void gotoShopDetail(@NonNull Shop shop, boolean preOrderEnabled, @Nullable Long fixedCost, @Nullable String selectedDiscountLabel);

        void hideFilter();

        void updateSearchText(String name);

        void loadSuggested(List<RecentlySearchText> list);

        void updateSuggested(List<RecentlySearchText> list);
    }

    /**
     * The type parameter is bounded only by BaseView, so a presenter may be bound to any BaseView,
     * not just View above.
     */
    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        /**
         * Callers should keep the returned wrapper rather than assume the argument was updated in
         * place.
         */
        SaveInstanceWrapper onSaveInstance(SaveInstanceWrapper saveInstanceWrapper);

        void search(String searchText);

        void pagingInvoked();

        void updateFavoriteByUser(long shopId, boolean favoriteStatus);

        void deleteRecently(final RecentlySearchText recentlySearchText);

        void setCurrentChannel(String name);

        void setChannelsIds(String channelIds);

        void setOnlinePaymentMethodIds(String onlinePaymentMethodIds);

        void searchRecently(final RecentlySearchText recentlySearchText);

        void clearSearchText();

        void initView(Vertical vertical);

        void onRefineApply(RefineOptions refineOptions);

        ShopFiltersManager getFiltersConfig();

        void updateSuggested(String word);

        void gotoRestaurantDetail(Long shopId, int rating, String parentLabel, String parentSection);

        void onFinishPreOrderDialog(Shop shop);

    }

}
