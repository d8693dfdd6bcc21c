package com.renretix.shoplist.ui.presenter.contact;

import androidx.annotation.NonNull;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.fwf.FwfResult;
import com.renretix.shoplist.ui.interaction.FiltersInteraction;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the home screen's view and presenter contracts together, so each side can see the other's
 * methods in one place.
 */
public interface HomeViewContract {
    /**
     * This is the home view.
     */
    interface View extends BaseView {
        /**
         * Do the changes for backgrounds and elevation on the toolbar and search bar when the scroll changes.
         */
        void changeBackgroundHeader();

        /**
         * Closes the navigation bar.
         */
        void closeNavigationMenu();

        /**
         * Open the view that lets you choose another location.
         */
        void gotoHeaderLocation();

        /**
         * Access the new filters view
         * @param filterEnabled, to know if the filter has to be enabled
         */
        void gotoNewFiltersView(boolean filterEnabled);

        /**
         * Call to the activity that manages location settings to enable location.
         */
        void gotoSearchByAddress();

        /**
         * Call to the activity that manages location settings to enable location on Area Search screen.
         */
        void gotoSearchByAddressAux();

        /**
         * Hide the fix footer.
         */
        void hideFixFooter();

        /**
         * Create the repeat product view model and show it.
         */
        void initRepeatProductViewModel(FwfResult response);

        /**
         * Loads the navigation bar items.
         */
        void loadMenu();

        /**
         * Each menuClick method handles a tap on the matching side-menu entry.
         */
        void menuClickAddresses();

        void menuClickCloseToYou();

        void menuClickCoupon();

        void menuClickFavorites();

        void menuClickHelp();

        void menuClickLegalInfo();

        void menuClickLogin();

        void menuClickNewRaf();

        void menuClickNewsfeed();

        void menuClickOrders();

        void menuClickPlus();

        void menuClickReferral();

        /**
         * Both arguments are annotated as non-null, one with the JetBrains annotation and the
         * other with the AndroidX one.
         */
        void menuClickRegisterNewPartner(@NotNull String partnerScheme, @NonNull String partnerCode);

        void menuClickStamps();

        void menuClickTermsAndConditions();

        void menuClickUserInfo();

        void menuClickWallet();

        /**
         * Both delivery-cost flags arrive in one call, so the view never sees one flag without the
         * other.
         */
        void onDeliveryCostABReady(boolean deliveryCostA, boolean deliveryCostB);

        /**
         * Changes the visibility of the layout according to the scroll.
         */
        void setVisibilityOnScroll(int scrollX, int scrollY);

        /**
         * Shows an error message when the email verification fails.
         */
        void showEmailValidationErrorMessage();

        /**
         * Show the success message when the email verification succeeds.
         */
        void showEmailValidationSuccessMessage();
    }

    /**
     * This is the presenter of the ShopListActivity.
     * It has all the functions to deal with the scroll of the elevation and the animations of these.
     */
    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        /**
         * Prepares the welcome message shown after email validation.
         */
        void buildEmailValidationWelcomeMessage();

        /**
         * Starts the delivery-cost check whose two flags reach the view through
         * onDeliveryCostABReady.
         */
        void callDeliveryCostAB();

        /**
         * Handles a tap on the header location.
         */
        void onClickHeaderLocation();

        /**
         * fromShopList marks whether the filter tap came from the shop list.
         */
        void onRefineFilerClick(FiltersInteraction filtersInteraction, boolean fromShopList);

        /**
         * Validates the scroll events to choose which elevation should appear.
         *
         * @param scrollX where is positioned in the X axis.
         * @param scrollY where is positioned in the Y axis.
         */
        void validateScroll(int scrollX, int scrollY);
    }
}
