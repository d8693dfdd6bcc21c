/*
 * Drives the home navigation menu and the email-validation welcome message on the search screen.
 * start stores the view, asks it to load the menu, requests one feature flag whose answer is
 * copied into the shared CurrentState, and records a screen view. Most menu handlers close the
 * drawer, report the chosen option through the context wrapper and then forward the click to the
 * view. dropView clears the task scheduler and releases the view. Every handler except
 * menuClickLegalInfo dereferences the view directly, so they need start to have run and dropView
 * not yet called.
 */
package com.renretix.presenters.search.main;

import android.text.TextUtils;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.location.ScreenName;
import com.renretix.handlers.gtmtracking.location.ScreenType;
import com.renretix.models.enums.MenuOptionClicked;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.providers.MWebUrlProvider;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shoplist.component.HomeNavigationView;
import com.renretix.shoplist.wrappers.HomeViewContextWrapper;
import com.renretix.useraccount.v1.domain.model.EmailValidationResult;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class SearchPresenter extends BasePresenter implements SearchContract.Presenter<SearchContract.View>,
                                                              HomeNavigationView.HomeNavigationViewCallback {

    private SearchContract.View view;
    /**
     * Kotlin Lazy from Koin: the provider is looked up on the first getValue call, which here
     * happens only in menuClickRegisterNewPartner.
     */
    Lazy<MWebUrlProvider> mWebUrlProviderLazy = KoinJavaComponent.inject(MWebUrlProvider.class);
    private HomeViewContextWrapper contextWrapper;
    /**
     * Shared state that carries the email-validation outcome in and receives the order-status flag
     * out.
     */
    private CurrentState currentState;
    private FwfExecutor fwfExecutor;

    @Inject
    public SearchPresenter(Session session, TaskScheduler taskScheduler, HomeViewContextWrapper contextWrapper,
            CurrentState state, FwfExecutor fwfExecutor) {
        super(session, taskScheduler);
        this.contextWrapper = contextWrapper;
        currentState = state;
        this.fwfExecutor = fwfExecutor;
    }

    @Override
    public void dropView() {
        // The scheduler is cleared first and then the view is set to null; later handler calls,
        // apart from menuClickLegalInfo, would hit that null view.
        getTaskScheduler().clear();
        view = null;
    }

    @Override
    public void handleEmailValidationWelcomeMessage() {
        // The stored value is compared with enum constant names: "SUCCESS" shows the success
        // message and reloads the menu, "ERROR" shows the error message, and any other text shows
        // nothing.
        final String emailValidationResult = currentState.getEmailValidationResult();

        // A null or empty value means there is no pending result, so nothing is shown and the
        // state is left as it is.
        if (emailValidationResult != null && !TextUtils.isEmpty(emailValidationResult)) {
            if (EmailValidationResult.SUCCESS.name().equals(emailValidationResult)) {
                view.showEmailValidationSuccessMessage();
                view.loadMenu();
            } else if (EmailValidationResult.ERROR.name().equals(emailValidationResult)) {
                view.showEmailValidationErrorMessage();
            }

            // Cleared after every non-empty value, recognised or not, so a stored result is shown
            // at most once.
            currentState.setEmailValidationResult(null);
        }
    }

    //region Methods for menuClicks
    @Override
    public void menuClickAddresses() {
        // Same pattern as most handlers below: close the drawer, report the option through the
        // context wrapper, then let the view navigate.
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.ADDRESS);
        view.menuClickAddresses();
    }

    @Override
    public void menuClickCloseToYou() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.HOME);
        contextWrapper.analyticsGpsLocation();
        // Deep-link data is cleared from the session before the view handles the click, after the
        // GPS analytics call.
        getSession().cleanDeepLinkData();
        view.menuClickCloseToYou();
    }

    @Override
    public void menuClickCoupons() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.COUPONS);
        view.menuClickCoupons();
    }

    @Override
    public void menuClickFavorites() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.FAVORITE);
        view.menuClickFavorites();

    }

    @Override
    public void menuClickHelp() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.HELP);
        // Help also reports an open-help event with the session, on top of the menu option
        // tracking.
        contextWrapper.trackOpenHelpOption(getSession());
        view.menuClickHelp();
    }

    @Override
    public void menuClickLegalInfo() {
        // The only handler that checks for a null view; it also sends no tracking event.
        if (view != null) {
            view.closeNavigationMenu();
            view.menuClickLegalInfo();
        }
    }

    @Override
    public void menuClickLogin() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.LOGIN);
        view.menuClickLogin();
    }

    @Override
    public void menuClickNewRaf() {
        view.closeNavigationMenu();
        // menuClickNewRaf and menuClickReferral both report the REFERRAL option, so tracking alone
        // cannot tell them apart.
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.REFERRAL);
        view.menuClickNewRaf();
    }

    @Override
    public void menuClickOrders() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.ORDERS);
        view.menuClickOrders();
    }

    @Override
    public void menuClickPlus() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.PLUS);
        view.menuClickPlus();
    }

    @Override
    public void menuClickReferral() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.REFERRAL);
        view.menuClickReferral();
    }

    @Override
    public void menuClickRegisterNewPartner(@NotNull final String partnerLabel) {
        // This handler neither closes the drawer nor tracks; the view receives the label together
        // with the suggestions URL.
        final String url = mWebUrlProviderLazy.getValue().getSuggestionsUrl();
        view.menuClickRegisterNewPartner(partnerLabel, url);
    }

    @Override
    public void menuClickStamps() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.STAMPS);
        view.menuClickStamps();
    }

    @Override
    public void menuClickTermsAndConditions() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.TERMS);
        view.menuClickTermsAndConditions();
    }

    @Override
    public void menuClickUserInfo() {
        view.closeNavigationMenu();
        contextWrapper.trackMenuOptionClicked(MenuOptionClicked.DATA);
        view.menuClickUserInfo();
    }
    //endregion

    @Override
    public void menuClickWallet() {
        // Wallet closes the drawer but sends no tracking event.
        view.closeNavigationMenu();
        view.menuClickWallet();
    }

    private void loadMenu() {
        view.loadMenu();
    }

    private void executeFwfTask() {
        // Requests a single flag, ORDER_STATUS_USER_ORDERS; the lambda returns null only to
        // satisfy the callback's return type.
        ArrayList<FwfFeature> features = new ArrayList<>();
        features.add(new FwfFeature(Features.ORDER_STATUS_USER_ORDERS.getValue(), false));

        fwfExecutor.getListFeatures(features, true, fwfResult -> {
            onFwfResponse(fwfResult);
            return null;
        });

    }

    @Override
    public void start(SearchContract.View view) {
        this.view = view;

        // The menu is loaded without waiting for the flag, whose result only updates CurrentState
        // and does not reload the menu here.
        loadMenu();
        executeFwfTask();

        GenericEventsGTMHandler.getInstance().screenView(getSession(), ScreenName.SEARCH_BY_ADDRESS.getValue(), ScreenType.HOME.getValue());
    }

    private void onFwfResponse(@NotNull HashMap<String, FwfResult> features) {

        // If the response lacks the key, CurrentState keeps whatever order-status value it already
        // had.
        if (features.containsKey(Features.ORDER_STATUS_USER_ORDERS.getValue())) {
            currentState.setOrderStatusUserOrders(features.get(Features.ORDER_STATUS_USER_ORDERS.getValue()).isEnabled());
        }

    }
}
