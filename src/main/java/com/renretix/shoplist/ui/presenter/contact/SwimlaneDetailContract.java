/*
 * Pairs a view that lists and pages through a swimlane's shops with a presenter that loads them.
 * The view receives rows, paging and error cells, and dialogs. The presenter receives taps, paging
 * requests and favourite changes back from it.
 */
package com.renretix.shoplist.ui.presenter.contact;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.shoplist.ui.vo.PartnersViewModel;

import java.util.List;

/**
 * Contract between the swimlane "see all" view and its presenter.
 */
public interface SwimlaneDetailContract {

    interface View extends BaseView {

        void gotoRestaurantDetail(Shop shop);

        void hideErrorView();

        /**
         * Takes a Retriable, as onError does, so the view can rerun the request that came back
         * empty.
         */
        void loadEmptyResultView(Retriable retriable);

        /**
         * Only the first load carries the swimlane's tracking data; updateItems takes just the
         * rows.
         */
        void loadItems(List<PagedViewModel> items, TrackingSwimlane trackingSwimlane);

        void onError(ErrorDialogConfiguration config, Retriable retriable);

        void showErrorCell();

        void showPagingCell();

        void showPreOrderDialog(Shop shop, Vertical vertical);

        void updateItems(List<PagedViewModel> items);
    }

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void gotoRestaurantDetail(PartnersViewModel partnersViewModel, int pos, String touchedZone);

        void init(String code, Vertical vertical, TrackingSwimlane trackingSwimlane);

        void onFinishPreOrderDialog(Shop shop);

        /**
         * The rows built by SwimlanePartnerConverter end in a paging cell while more pages remain.
         */
        void pagingInvoked();

        /**
         * The id and isAdded values have the same types as the shopId and favorite of
         * UpdateFavoriteTask.RequestValues.
         */
        void updateFavoriteByUser(long id, boolean isAdded);
    }
}
