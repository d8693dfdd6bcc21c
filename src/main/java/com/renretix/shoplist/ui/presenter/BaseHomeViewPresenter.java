/*
 * Base presenter for the home screen. start attaches a view, sets up its repeat-product view model
 * from CurrentState, asks it to load the menu and may change the header background. Most
 * navigation-menu callbacks close the drawer, record a MenuOptionClicked event through the context
 * wrapper and forward to the matching view method; a few also fill Session or choose another
 * destination. callDeliveryCostAB asks the feature-flag executor for one flag and reports it to
 * the view from a callback. dropView clears the task scheduler and detaches the view, and most
 * view calls here expect start to have run and dropView not.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.baseui.utils.view.BottomSheetUserActions;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.enums.MenuOptionClicked;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.providers.MWebUrlProvider;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel;
import com.renretix.shoplist.component.HomeNavigationView;
import com.renretix.shoplist.ui.interaction.FiltersInteraction;
import com.renretix.shoplist.ui.presenter.contact.HomeViewContract;
import com.renretix.shoplist.wrappers.HomeViewContextWrapper;
import com.renretix.useraccount.v1.domain.model.EmailValidationResult;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

@SuppressWarnings("PMD.TooManyFields")
public abstract class BaseHomeViewPresenter extends BasePresenter implements HomeViewContract.Presenter<HomeViewContract.View>, HomeNavigationView.HomeNavigationViewCallback {

    /**
     * Set in start and cleared in dropView; only menuClickLegalInfo checks it for null, so the
     * other view-calling methods need an attached view.
     */
    private HomeViewContract.View view;
    /**
     * Resolved from Koin only when getValue is first called, which only
     * menuClickRegisterNewPartner does.
     */
    Lazy<MWebUrlProvider> mWebUrlProviderLazy = KoinJavaComponent.inject(MWebUrlProvider.class);
    /**
     * Field-injected by Dagger after the constructor runs, so it is still null inside the
     * constructor and must be set before callDeliveryCostAB.
     */
    @Inject
    FwfExecutor fwfExecutor;
    private HomeViewContextWrapper contextWrapper;
    /**
     * Saved by callDeliveryCostAB and handed back to the view together with the flag result.
     */
    private boolean excludeSortingOption;
    /**
     * Supplies feature-flag values for start and holds the email validation result that is shown
     * only once.
     */
    private CurrentState currentState;

    public BaseHomeViewPresenter(final Session session, TaskScheduler taskScheduler, final HomeViewContextWrapper contextWrapper, CurrentState currentState) {
        super(session, taskScheduler);
        this.contextWrapper = contextWrapper;
        this.currentState = currentState;
    }

    private void createNavigatorMenu() {
        this.view.loadMenu();
    }

    private void headerLocationClick() {
        // Tracks the open together with whether a location provider exists, then navigates.
        this.contextWrapper.trackHeaderLocationOpen(this.contextWrapper.hasLocationProvider());
        this.view.gotoHeaderLocation();
    }

    /**
     * If the delivery-cost key is missing from the reply, nothing happens; otherwise the result is
     * tracked and the view learns whether it is enabled.
     */
    private void onFwfResponse(final HashMap<String, FwfResult> fwfResponse) {
        if (fwfResponse.containsKey(Features.DELIVERY_COST_FILTER.getValue())) {
            FwfResult fwfDeliveryCost = fwfResponse.get(Features.DELIVERY_COST_FILTER.getValue());
            tackFwfResult(fwfDeliveryCost);
            this.view.onDeliveryCostABReady(fwfDeliveryCost.isEnabled(), excludeSortingOption);
        }
    }

    private void setupHeaderBackground() {
        // Changes the background only when the launcher search-bar flag is set; otherwise the
        // header keeps its default.
        if (this.currentState.getFwfLauncherSearchBar()) this.view.changeBackgroundHeader();
    }

    private void tackFwfResult(FwfResult fwfResult) {
        this.contextWrapper.trackFwfResult(fwfResult);
    }

    @Override
    public void buildEmailValidationWelcomeMessage() {
        String emailValidationResult = this.currentState.getEmailValidationResult();
        if (emailValidationResult != null && !emailValidationResult.isEmpty() && contextWrapper.locationIsEnabled()) {
            if (emailValidationResult.equals(EmailValidationResult.SUCCESS.name())) {
                this.view.showEmailValidationSuccessMessage();
            } else if (emailValidationResult.equals(EmailValidationResult.ERROR.name())) {
                this.view.showEmailValidationErrorMessage();
            }
            currentState.setEmailValidationResult(null);
        }
    }

    /**
     * Asks for the DELIVERY_COST_FILTER feature alone and handles the reply in onFwfResponse. The
     * flag is saved first so the reply can pass it on. A null argument throws when it is unboxed
     * into the boolean field.
     */
    public void callDeliveryCostAB(Boolean shouldExcludeSortingOption) {
        this.excludeSortingOption = shouldExcludeSortingOption;
        ArrayList<FwfFeature> list = new ArrayList<>();
        list.add(new FwfFeature(Features.DELIVERY_COST_FILTER.getValue(), false));

        fwfExecutor.getListFeatures(list, true, new Function1<HashMap<String, FwfResult>, Unit>() {
            @Override
            public Unit invoke(HashMap<String, FwfResult> response) {
                onFwfResponse(response);
                return null;
            }
        });
    }

    @Override
    public void dropView() {
        // Clears the task scheduler before detaching; after this, view-calling methods other than
        // menuClickLegalInfo need start again.
        getTaskScheduler().clear();
        this.view = null;
    }

    @Override
    public void menuClickAddresses() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.ADDRESS);
        this.view.menuClickAddresses();
    }

    @Override
    public void menuClickCloseToYou() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.HOME);
        this.contextWrapper.analyticsGpsLocation();
        getSession().cleanDeepLinkData();

        // Without a location provider, the user goes to address search instead of the close-to-you
        // screen.
        if (this.contextWrapper.hasLocationProvider()) { //TODO: This should be done at the view layer
            this.view.menuClickCloseToYou();
        } else {
            this.view.gotoSearchByAddress();
        }
    }

    @Override
    public void menuClickCoupons() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.COUPONS);
        this.view.menuClickCoupon();
    }

    @Override
    public void menuClickFavorites() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.FAVORITE);
        this.view.menuClickFavorites();
    }

    @Override
    public void menuClickHelp() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.HELP);
        this.contextWrapper.trackOpenHelpOption(getSession());
        this.view.menuClickHelp();
    }

    @Override
    public void menuClickLegalInfo() {
        // The only menu callback that accepts a detached view; it records no tracking event.
        if (this.view != null) {
            this.view.closeNavigationMenu();
            this.view.menuClickLegalInfo();
        }
    }

    @Override
    public void menuClickLogin() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.LOGIN);
        this.view.menuClickLogin();
    }

    @Override
    public void menuClickNewRaf() {
        this.view.closeNavigationMenu();
        this.view.menuClickNewRaf();

    }

    @Override
    public void menuClickOrders() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.ORDERS);
        this.view.menuClickOrders();
    }

    @Override
    public void menuClickPlus() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.PLUS);
        this.view.menuClickPlus();
    }

    @Override
    public void menuClickReferral() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.REFERRAL);
        this.view.menuClickReferral();
    }

    @Override
    public void menuClickRegisterNewPartner(@NotNull String country) {
        // Unlike the other menu callbacks, it does not close the navigation menu first.
        String urlNewPartner = this.mWebUrlProviderLazy.getValue().getSuggestionsUrl();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.REGISTER_NEW_PARTNER);
        this.view.menuClickRegisterNewPartner(country, urlNewPartner);
    }

    @Override
    public void menuClickStamps() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.STAMPS);
        this.view.menuClickStamps();
    }

    @Override
    public void menuClickTermsAndConditions() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.LOGIN);
        this.view.menuClickTermsAndConditions();
    }

    @Override
    public void menuClickUserInfo() {
        this.view.closeNavigationMenu();
        this.contextWrapper.trackMenuOptionClicked(MenuOptionClicked.DATA);
        // With no city in preferences, the user must pick an address first. Otherwise, a session
        // with no selected city takes the preferred city and country, and an existing selection is
        // kept.
        if (this.contextWrapper.getPreferencesCity() == null) {
            this.view.gotoSearchByAddress();
        } else {
            if (this.getSession().getSelectedCity() == null) {
                this.getSession().setSelectedCity(this.contextWrapper.getPreferencesCity());
                this.getSession().setSelectedCountry(this.contextWrapper.getPreferencesCountry());
            }
            this.view.menuClickUserInfo();
        }
    }

    @Override
    public void menuClickWallet() {
        this.view.closeNavigationMenu();
        this.view.menuClickWallet();
    }

    @Override
    public void onClickHeaderLocation() {
        headerLocationClick();
    }

    @Override
    public void onRefineFilerClick(FiltersInteraction filtersInteraction, boolean hasFiltersOnToolbar){
        this.view.gotoNewFiltersView(hasFiltersOnToolbar);
    }

    @Override
    public void start(HomeViewContract.View view) {
        // The view must be assigned first, because createNavigatorMenu and setupHeaderBackground
        // both call it.
        this.view = view;
        this.view.initRepeatProductViewModel(this.currentState.getFwfRepeatProduct());
        createNavigatorMenu();
        setupHeaderBackground();

    }

    public void sendBannerItemCLicked(BannerPromo bannerItemClicked, Integer position) {
        this.contextWrapper.trackBannerItemClicked(bannerItemClicked, position);
    }

    public void sendBottomSheetTracking ( LauncherBannerModel bannerModel, Integer position, BottomSheetUserActions primaryButton, BottomSheetUserActions closeButton){
        this.contextWrapper.trackBottomSheetLoaded(bannerModel, position,  primaryButton, closeButton);
    }

    @Override
    public void validateScroll(int verticalOffset, int offset) {
       // Only sessions with a user hash get visibility that follows the scroll; for the others,
       // the fixed footer is hidden on each call.
       if (getSession().hasUserHash()) {
           view.setVisibilityOnScroll(verticalOffset,offset);
       } else {
           view.hideFixFooter();
       }
    }

}
