/*
 * Declares the home navigation menu contract: View has one handler per menu entry plus menu
 * loading, closing and email-validation messages, and Presenter adds only the welcome-message
 * check.
 */
package com.renretix.presenters.search.main;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;

public interface SearchContract {

    interface View extends BaseView {

        void menuClickWallet();

        void menuClickAddresses();

        void menuClickFavorites();

        void menuClickCloseToYou();

        void menuClickLogin();

        void menuClickStamps();

        void menuClickPlus();

        void menuClickHelp();


        void menuClickOrders();

        void menuClickTermsAndConditions();

        void menuClickNewFeed();

        void menuClickNewRaf();

        void menuClickReferral();

        void menuClickUserInfo();

        void menuClickCoupons();

        /**
         * Unlike the other entries, partner registration carries a label and a URL for the view to
         * open.
         */
        void menuClickRegisterNewPartner(String partnerLabel, String partnerUrl);

        void menuClickLegalInfo();

        void loadMenu();

        void closeNavigationMenu();

        void showEmailValidationErrorMessage();

        void showEmailValidationSuccessMessage();
    }

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void handleEmailValidationWelcomeMessage();
    }
}
