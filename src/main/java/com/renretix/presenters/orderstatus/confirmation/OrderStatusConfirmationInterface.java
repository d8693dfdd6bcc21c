/*
 * Defines the contract between the order-confirmation screen and its presenter. View covers
 * navigation, the button setup, the loading state, exit polls, error dialogs and banners.
 * Presenter covers the user actions and data requests that drive the view.
 */
package com.renretix.presenters.orderstatus.confirmation;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.Poll;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

import java.util.ArrayList;

public interface OrderStatusConfirmationInterface {
    interface View extends BaseView {
        void gotoHome();

        void gotoOrderStatus();

        void loadViewOrderButton();

        void loadGotoHomeButton();

        void showLoading();

        void hideLoading();

        void showExitPoll(ArrayList<Poll> orderStatusExitPolls);

        /**
         * Receives the error configuration along with a Retriable, giving the view the operation
         * that failed.
         */
        void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable task);

        void showBannerOferton(String bannerImageUrl);

        void showPromotion(BannerPromo bannerPromo);
    }

    /**
     * The presenter is typed by its view through PresenterContract, yet initPresenter takes this
     * interface's View along with the order id.
     */
    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void onConfirmationClick();

        void initPresenter(View view, long orderId);

        /**
         * pollId is a boxed Long, so a caller can pass null.
         */
        void sendExitPoll(Long pollId, int value);

        void getExitPoll();

        void bannerClick(BannerPromo bannerPromo);

        void existsPromo(Long userId, String countryName);

        void clearData();

        void bannerOfertonClick(Long promoId);

        void bannerLoad(BannerPromo bannerPromo);
    }
}
