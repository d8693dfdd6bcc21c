/*
 * Splits one channel's shop list between a View and a Presenter. The View shows states, lists and
 * dialogs and handles navigation. The Presenter loads shops page by page, handles taps, favourites
 * and the empty-view button, and reports when the user enters and leaves the channel. The View is
 * given its Presenter through setPresenter.
 */
package com.renretix.activities.restaurantchannel;

import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.presenters.BaseErrorCallback;
import com.renretix.shoplist.ui.vo.VerticalUIModel;

import java.util.List;

/**
 * Contract between one channel's shop list and its presenter.
 */
public interface RestaurantChannelContract {

    interface View {

        void setPresenter(Presenter presenter);

        void goBack();

        void goToUnavailableService();

        void hideLoadingIndicator();

        /**
         * In FragmentItemChannels, loadRestaurants goes to updateItems and keeps the indicators,
         * while showRestaurants hides them and goes to setItems. Both carry hasMorePages for
         * paging.
         */
        void loadRestaurants(List<Object> items, boolean hasMorePages);

        void showErrorMessage();

        void showLoadingIndicator();

        void showNoRestaurantMessage();

        void showPickUpPointDialog(Shop shop, Vertical vertical);

        void showPreorderAdviceDialog(Shop shop, Vertical vertical);

        void showRestaurants(List<Object> items, RestaurantAvailableSearchFilters filters, VerticalUIModel verticalUIModel, boolean hasMorePages);

        void showShopDetail(Shop shop, boolean isPickUpPoint);
    }

    interface Presenter extends BaseErrorCallback {

        BusinessType getBusinessType();

        List<Channel> getChannels();

        Session getSession();

        boolean hasMorePages();

        void needRefreshRestaurants();

        void onEmptyButtonTapped();

        void onFinishPreOrderDialog(Shop shop);

        /**
         * The shop id is a boxed Long here but a primitive long in updateFavoriteByUser, so only
         * this method can receive a null id.
         */
        void onRecyclerViewListClicked(Long restaurantId, int position);

        void retrieveNextPage();

        void start();

        void unsubscribe();

        void updateFavoriteByUser(long shopId, boolean isFavorite);

        void userDidEnterToChannel();

        void userWillLeaveChannel();
    }
}
