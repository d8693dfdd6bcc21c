/*
 * Pairs the View and Presenter interfaces of the orders screen. The presenter receives init,
 * paging, reset and per-order clicks. It answers by calling the view to load or update the paged
 * rows, or to show the paging cell, the empty view or the error cell. It can also send the view to
 * the review, repeat-order, shop and tracking screens.
 */
package com.renretix.userorders.oldversion;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.Shop;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

import java.util.List;

/**
 * The user's orders list (the old version): pending and confirmed orders, paged, with review,
 * repeat and tracking actions.
 */
public class UserOrdersContract {

    public interface View extends BaseView {

        void gotoSeeReview(OrdersListData ordersListData, boolean fromBottomSheet);

        void gotoSendReview(OrdersListData ordersListData, boolean isQuestionAvailable, String orderHash);

        void updateItems(List<PagedViewModel> items);

        void loadItems(List<PagedViewModel> items);

        void gotoShopList();

        void showPagingCell();

        void showEmptyView();

        void showErrorCell();

        void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable);

        void onDisabledReviewClick();

        /**
         * Takes the shop id as a boxed Long, so a null value is accepted by the signature.
         */
        void gotoRepeatOrderDetailsNotFound(Long shopId);

        void gotoRestaurantDetail(Shop shop, boolean fromRepeatOrder);

        void showClosedDialog(Shop shop);

        void gotoRepeatOrderDetails(RepeatableOrder repeatableOrder);

        /**
         * Both ids are boxed Longs and the phone is a String, so any of them may be passed as
         * null.
         */
        void gotoTrackOrder(Long orderId, Long shopId, String phone);
    }

    /**
     * T ties each presenter to a specific subtype of View.
     */
    public interface Presenter<T extends View> extends PresenterContract<T> {

        void init(boolean isPush);

        void nextPage();

        void onRepeatOrderClick(OrdersListData order, int position);

        void onSeeReviewClick(OrdersListData order);

        void onSendReviewClick(OrdersListData order);

        void onTrackOrderClick(OrdersListData order);

        void resetLoaded();
    }
}
