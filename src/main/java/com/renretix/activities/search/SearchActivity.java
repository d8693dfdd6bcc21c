/*
 * Runs the location search screen and decides, from launch extras or saved state, whether to show
 * a search fragment or a map fragment that validates an address. Later selections, results and
 * back presses go to whichever fragment was loaded, through fragmentInteraction. Country, city and
 * area pickers slide into a second container, and their callbacks store the choice in Preferences
 * before passing it to the fragment. gpsNotification sets the chrome: true shows the menu toolbar
 * with an unlocked navigation drawer, whose items open other screens; false shows a back toolbar
 * with the drawer locked. Presenter callbacks and welcome events from the event bus show snackbars
 * on the coordinator.
 */
package com.renretix.activities.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.customviews.pickerdialog.PickerDialog;
import com.renretix.activities.map.ValidationMapFragment;
import com.renretix.activities.search.interfaces.SearchActivityInteraction;
import com.renretix.activities.search.interfaces.SearchFragmentInteraction;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.KeyboardUtils;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.baseui.views.EventBusRegistration;
import com.renretix.commons.flows.WalletFLows;
import com.renretix.commons.flows.WebViewFlows;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.commons.flows.vouchers.VoucherFlows;
import com.renretix.fwf.businesslogic.managers.FwfManager;
import com.renretix.legal.LegalInfoBottomSheetFragment;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.enums.UserAddressState;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.StreetType;
import com.renretix.models.models.utils.Location;
import com.renretix.presenters.map.strategies.MapType;
import com.renretix.presenters.search.main.SearchContract;
import com.renretix.presenters.search.main.SearchPresenter;
import com.renretix.routing.businesslogic.DeeplinkBuilder;
import com.renretix.routing.businesslogic.DeeplinkRouter;
import com.renretix.shoplist.component.HomeNavigationView;
import com.renretix.shoplist.ui.interaction.ExecuteMenuAction;
import com.renretix.useraccount.v1.infrastructure.model.WelcomeEvent;
import com.renretix.useraccount.v2.infrastructure.model.WelcomeEventV2;
import com.renretix.utils.LocaleUtil;
import com.renretix.utils.Preferences;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

public class SearchActivity extends BaseMVPActivity implements SearchContract.View, SearchActivityInteraction,
        SelectCountryFragment.SelectCountryCallback, SelectAreaFragment.SelectAreaCallback, ValidationMapFragment.ValidationMapFragmentListener,
        EventBusRegistration {
    private static final String REGISTER_PAGE = "Results";
    /**
     * These keys name both the intent extras and the saved-state entries, so onCreate reads either
     * source with the same names.
     */
    private static final String PENDING_ADDRESS_ID = "matched_address";
    private static final String PENDING_GPS_NOTIFICATION = "gps_notification";
    private static final String PENDING_COORDINATES = "coordinates";
    /**
     * This key is only read from the intent and is never written to outState; the launch intent
     * still carries it when the activity is recreated.
     */
    private static final String MAP_TRACKING_ORIGIN = "MAP_TRACKING_ORIGIN";
    /**
     * Origin label passed to the authentication flow when the menu login item is clicked.
     */
    private final String LOGIN_ORIGIN = "home";

    /**
     * Set only by loadSearchView or loadAddressesView, which run from onCreate. It is null before
     * that, and every forwarding callback dereferences it.
     */
    private SearchFragmentInteraction fragmentInteraction;
    /**
     * Selects the toolbar mode in configureToolbar and the branch taken by onBackPressed.
     */
    private boolean gpsNotification;
    /**
     * If matchedAddress or location is non-null, loadFragmentView shows the map validation
     * fragment instead of the search fragment.
     */
    private Address matchedAddress;
    private Location location;
    private MapTrackingOrigin mapTrackingOrigin;
    /**
     * KoinJavaComponent.get resolves when the activity is constructed; the inject fields below
     * return Lazy wrappers that resolve on their first getValue in a menu handler.
     */
    SearchPresenter searchPresenter = KoinJavaComponent.get(SearchPresenter.class);
    VoucherFlows voucherFlows = KoinJavaComponent.get(VoucherFlows.class);
    UserActivationFlows userActivationFlows = KoinJavaComponent.get(UserActivationFlows.class);
    Lazy<WebViewFlows> webViewFlowsLazy = KoinJavaComponent.inject(WebViewFlows.class);
    Lazy<WalletFLows> walletFlowsLazy = KoinJavaComponent.inject(WalletFLows.class);
    Lazy<DeeplinkRouter> deeplinkRouterLazy = KoinJavaComponent.inject(DeeplinkRouter.class);

    /**
     * ButterKnife.bind in onCreate fills these fields after setContentView, so they are null
     * before that call.
     */
    @BindView(R.id.back_toolbar)
    CustomPrimaryToolbar backToolbar;
    @BindView(R.id.menu_toolbar)
    Toolbar menuToolbar;
    @BindView(com.mobmedianet.appetito24.R.id.appbar)
    AppBarLayout menuToolbarAppBar;
    @BindView(com.mobmedianet.appetito24.R.id.navigation_header_view)
    HomeNavigationView navigationView;
    @BindView(com.mobmedianet.appetito24.R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(com.appboy.ui.R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Keeps one toolbar and drops the other from the coordinator. Example: gpsNotification true
     * removes backToolbar and unlocks the drawer for the menu icon; false removes the app bar that
     * holds menuToolbar and locks the drawer closed.
     */
    private void configureToolbar() {
        if (gpsNotification) {
            coordinator.removeView(backToolbar);
            backToolbar.setVisibility(View.GONE);
            menuToolbar.setVisibility(View.VISIBLE);
            setupHomeUpIndicator();
        } else {
            coordinator.removeView(menuToolbarAppBar);
            backToolbar.setVisibility(View.VISIBLE);
            menuToolbar.setVisibility(View.GONE);
            setupBackIndicator();
        }
    }

    /**
     * When gpsNotification is true, CLEAR_TOP with SINGLE_TOP reuses an existing instance in the
     * task and clears the activities above it instead of stacking a new one.
     */
    public static Intent getIntent(Activity activity, boolean gpsNotification) {
        Intent intent = new Intent(activity, SearchActivity.class);

        if (gpsNotification) {
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra(PENDING_GPS_NOTIFICATION, gpsNotification);

        return intent;
    }

    /**
     * Same as the two-argument builder, but also carries the tracking origin; onCreate falls back
     * to SEARCH when this extra is absent or null.
     */
    public static Intent getIntent(Activity activity, boolean gpsNotification, MapTrackingOrigin mapTrackingOrigin) {
        Intent intent = new Intent(activity, SearchActivity.class);

        if (gpsNotification) {
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra(PENDING_GPS_NOTIFICATION, gpsNotification);
        intent.putExtra(MAP_TRACKING_ORIGIN, mapTrackingOrigin);

        return intent;
    }

    /**
     * Always marks the launch as a GPS notification and carries the address as a Serializable
     * extra, so onCreate loads the map validation fragment in menu-toolbar mode.
     */
    public static Intent getIntent(Activity activity, Address matchedAddress) {
        Intent intent = new Intent(activity, SearchActivity.class);

        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PENDING_GPS_NOTIFICATION, true);
        intent.putExtra(PENDING_ADDRESS_ID, matchedAddress);

        return intent;
    }

    /**
     * Like the address variant, but carries coordinates as a Parcelable extra, which also routes
     * onCreate to the map validation fragment.
     */
    public static Intent getIntent(Activity activity, Location coordinates) {
        Intent intent = new Intent(activity, SearchActivity.class);

        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PENDING_GPS_NOTIFICATION, true);
        intent.putExtra(PENDING_COORDINATES, coordinates);

        return intent;
    }

    /**
     * The tracking origin is fixed to SEARCH here regardless of mapTrackingOrigin. Either
     * matchedAddress or location may be null, but loadFragmentView only calls this when at least
     * one is set.
     */
    private void loadAddressesView() {
        ValidationMapFragment fragment = ValidationMapFragment.newInstance(null, matchedAddress, location,
                MapTrackingOrigin.SEARCH, MapType.LOCATION_VALIDATION);
        fragmentInteraction = fragment;
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_container);
    }

    /**
     * Example: an intent from getIntent(activity, true) carries neither extra, so the search
     * fragment loads; one from getIntent(activity, coordinates) makes location non-null, so the
     * map fragment loads.
     */
    private void loadFragmentView() {
        if (matchedAddress == null && location == null) {
            loadSearchView();
        } else {
            loadAddressesView();
        }
    }

    /**
     * The search fragment receives the resolved origin, which is SEARCH when the intent had none.
     */
    private void loadSearchView() {
        SearchFragment fragment = SearchFragment.newInstance(gpsNotification, mapTrackingOrigin);
        fragmentInteraction = fragment;
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_container);
    }

    /**
     * country must be non-null because its code is read. city and area may be null: a country pick
     * writes null for both, and a city pick writes null for the area, so a stale lower level never
     * survives a change above it.
     */
    private void savePreferences(Country country, City city, Area area) {
        Preferences.setCountry(country);
        Preferences.setCountryCode(country.getCode());
        Preferences.setCity(city);
        Preferences.setArea(area);
    }

    /**
     * Asks the current fragment for its country and city before a menu action leaves this screen.
     */
    private void setSessionDataForOption() {
        fragmentInteraction.requestCountryAndCityForOptions();
    }

    /**
     * Back mode locks the drawer closed so it cannot be swiped open while no menu icon is shown.
     */
    private void setupBackIndicator() {
        lockDrawer();
        backToolbar.setNavigationIcon(R.drawable.icon_header_back);
        backToolbar.setNavigationClickListener(this::onBackPressed);
    }

    private void setupDrawer() {
        navigationView.setCallback(searchPresenter);
    }

    /**
     * The menu icon closes the soft keyboard first so it does not cover the drawer, then opens the
     * drawer and has the navigation view load its on-time-or-free item.
     */
    private void setupHomeUpIndicator() {
        unlockDrawer();
        menuToolbar.setNavigationIcon(R.drawable.ic_image_actionbar_menu);
        menuToolbar.setNavigationOnClickListener(view -> {
            KeyboardUtils.forceCloseKeyboard(SearchActivity.this, menuToolbar.getWindowToken());
            drawerLayout.openDrawer(Gravity.START);
            navigationView.loadOnTimeOrFree();
        });
    }

    private void showLegalInfoBottomSheet() {
        LegalInfoBottomSheetFragment bottomSheet = LegalInfoBottomSheetFragment.newInstance();
        bottomSheet.show(getSupportFragmentManager());
    }

    /**
     * color is a color resource id; the font comes from fontsUtil, which this class does not
     * declare.
     */
    private void showSnackBar(int color, String message) {
        new SnackbarBuilder(coordinator, color, fontsUtil.getRegular())
                .show(message);
    }

    /**
     * Both toolbars get the title because only one of them is visible, depending on the mode.
     */
    @Override
    public void changeActivityTitle(String activityTitle) {
        menuToolbar.setTitle(activityTitle);
        backToolbar.setTitle(activityTitle);
    }

    @Override
    public void removeToolbar() {
        //Do Nothing in this Implementation
    }

    /**
     * Only the menu toolbar changes here; backToolbar keeps its current title.
     */
    @Override
    public void changeParentTitle(String activityTitle) {
        menuToolbar.setTitle(activityTitle);
    }

    @Override
    public void closeNavigationMenu() {
        drawerLayout.closeDrawers();
    }

    /**
     * Pickers slide into frame_fragments_container, which is separate from frame_container where
     * the main fragment lives, so the main fragment stays underneath.
     */
    @Override
    public void gotoSelectArea(Country country, City city, Area selectedArea, boolean hasFromBackStack) {
        SelectAreaFragment fragment = SelectAreaFragment.newInstance(country, city, hasFromBackStack);
        ActivityUtils.slideFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_fragments_container);
    }

    @Override
    public void gotoSelectCity(Country country, City city, boolean hasFromBackStack) {
        SelectCityFragment fragment = SelectCityFragment.newInstance(country, city, hasFromBackStack);
        ActivityUtils.slideFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_fragments_container);
    }

    /**
     * Unlike the city and area pickers, the country picker also passes hasFromBackStack to the
     * slide call.
     */
    @Override
    public void gotoSelectCountry(Country country, boolean hasFromBackStack) {
        SelectCountryFragment selectCountryFragment = SelectCountryFragment.newInstance(country, hasFromBackStack, true);
        ActivityUtils.slideFragmentToActivity(getSupportFragmentManager(), selectCountryFragment, R.id.frame_fragments_container, hasFromBackStack);
    }

    /**
     * The picker callback is a Kotlin function type, so the lambda must return Unit.INSTANCE after
     * forwarding the chosen street type to the fragment.
     */
    @Override
    public void gotoSelectStreetType(List<StreetType> streetTypeList, StreetType selectedStreetType) {
        PickerDialog.newInstance(null, selectedStreetType, streetTypeList).show(getSupportFragmentManager(), type -> {
            fragmentInteraction.onStreetTypeSelected(type);
            return Unit.INSTANCE;
        });
    }

    /**
     * Most menu handlers first sync session data through setSessionDataForOption and then run
     * their navigation inside ExecuteMenuAction. The login, legal info, partner registration,
     * wallet and close-to-you handlers skip the sync.
     */
    @Override
    public void menuClickUserInfo() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoAccount(this, false));
    }

    @Override
    public void menuClickLegalInfo() {
        showLegalInfoBottomSheet();
    }

    @Override
    public void menuClickLogin() {
        new ExecuteMenuAction().execute(() -> userActivationFlows.goToAuthentication(this, LOGIN_ORIGIN, false));
    }

    @Override
    public void menuClickAddresses() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoUserAddresses(this, UserAddressState.HOME, MapTrackingOrigin.ACCOUNT));
    }

    @Override
    public void menuClickFavorites() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoFavorites(this, "my_data"));
    }

    @Override
    public void menuClickTermsAndConditions() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoTermsAndConditions(this));
    }

    @Override
    public void menuClickHelp() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoHelpChat(this, null, "menu", "alan"));
    }

    @Override
    public void menuClickCoupons() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> voucherFlows.gotoMyCoupons(this));
    }

    @Override
    public void menuClickReferral() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoReferral(this, false));
    }

    @Override
    public void menuClickNewRaf() {
        setSessionDataForOption();
        // Builds a deeplink with host "raf" and resolves it through the lazily injected router.
        new ExecuteMenuAction().execute(() -> deeplinkRouterLazy.getValue().resolveDeeplink(this, new DeeplinkBuilder().host("raf").build(false), false));
    }

    @Override
    public void menuClickRegisterNewPartner(String url, String title) {
        // Closes the drawer before opening the web view with the given url and title, instead of
        // syncing session data.
        closeNavigationMenu();
        new ExecuteMenuAction().execute(() -> webViewFlowsLazy.getValue().goToWebViewActivity(this, url, title));
    }

    @Override
    public void menuClickOrders() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoOrders(this, false));
    }

    @Override
    public void menuClickNewFeed() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoNewsfeed(this, false));
    }

    @Override
    public void menuClickPlus() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoPlusStatusActivity(this, "menu"));
    }

    @Override
    public void menuClickStamps() {
        setSessionDataForOption();
        new ExecuteMenuAction().execute(() -> navigationUtils.gotoStamps(this, false));
    }

    @Override
    public void menuClickWallet() {
        new ExecuteMenuAction().execute(() -> walletFlowsLazy.getValue().goToWalletHomeActivity(this));
    }

    /**
     * Opens no other screen; the current fragment starts a search for the device location.
     */
    @Override
    public void menuClickCloseToYou() {
        fragmentInteraction.searchForMyLocation();
    }

    @Override
    protected SearchContract.Presenter getPresenter() {
        return searchPresenter;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    /**
     * The result goes to the fragment first. The toolbar is then set up again from
     * gpsNotification, and the presenter checks again whether to show the email-validation welcome
     * message.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragmentInteraction.onActivityResult(requestCode, resultCode, data);
        configureToolbar();
        searchPresenter.handleEmailValidationWelcomeMessage();
    }

    /**
     * Preferences are written before the fragment is notified, so the fragment can read the new
     * area from them.
     */
    @Override
    public void onAreaSelected(Country country, City city, Area area) {
        savePreferences(country, city, area);
        fragmentInteraction.onAreaSelected(country, city, area);
    }

    @Override
    public void onBackClicked() {
    }

    /**
     * Every back press unlocks the drawer first. An open drawer is only closed. In
     * GPS-notification mode the task moves to the background instead of this activity finishing.
     * Otherwise the fragment is told before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        unlockDrawer();

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // This back press only dismisses the open drawer.
            drawerLayout.closeDrawer(Gravity.START);
        } else if (gpsNotification) {
            moveTaskToBack(true);
        } else {
            fragmentInteraction.onBackPressed();
            super.onBackPressed();
        }
    }

    @Override
    public void onCityHeaderClick(Country country, City city) {
        fragmentInteraction.onSelectCity(country, city);
    }

    @Override
    public void onCitySelected(Country country, City city) {
        savePreferences(country, city, null);
        fragmentInteraction.onCitySelected(country, city);
    }

    /**
     * The locale is invalidated and the new country code is pushed to FwfManager before the
     * fragment is notified, so it sees the new country everywhere.
     */
    @Override
    public void onCountrySelected(Country country) {
        savePreferences(country, null, null);
        LocaleUtil.getInstance().invalidateCurrentLocale(this);
        FwfManager.setCountryCode(country.getCode());
        fragmentInteraction.onCountrySelected(country);
    }

    /**
     * setContentView and bind must come before any view access. Saved state takes priority over
     * the intent, so values restored after recreation win. The presenter starts before setupDrawer
     * hands it to the navigation view, and the toolbar is set up before the fragment is added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            gpsNotification = savedInstanceState.getBoolean(PENDING_GPS_NOTIFICATION, false);
            matchedAddress = (Address) savedInstanceState.getSerializable(PENDING_ADDRESS_ID);
            location = savedInstanceState.getParcelable(PENDING_COORDINATES);
        } else {
            gpsNotification = getIntent().getBooleanExtra(PENDING_GPS_NOTIFICATION, false);
            matchedAddress = (Address) getIntent().getSerializableExtra(PENDING_ADDRESS_ID);
            location = getIntent().getParcelableExtra(PENDING_COORDINATES);
        }
        // Read from the intent even on recreation, since this value is not saved in outState.
        mapTrackingOrigin = (MapTrackingOrigin) getIntent().getSerializableExtra(MAP_TRACKING_ORIGIN);
        if (mapTrackingOrigin == null) {
            mapTrackingOrigin = MapTrackingOrigin.SEARCH;
        }
        getPresenter().start(this);
        setupDrawer();
        configureToolbar();
        loadFragmentView();
    }

    /**
     * Detaches this view from the presenter so its callbacks stop reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPresenter.dropView();
    }

    /**
     * Every resume asks the presenter again whether a welcome message is due.
     */
    @Override
    protected void onResume() {
        super.onResume();
        searchPresenter.handleEmailValidationWelcomeMessage();
    }

    /**
     * Null address or coordinates are not written, so on restore getSerializable and getParcelable
     * return null and the search fragment loads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(PENDING_GPS_NOTIFICATION, gpsNotification);
        if (matchedAddress != null) {
            outState.putSerializable(PENDING_ADDRESS_ID, matchedAddress);
        }
        if (location != null) {
            outState.putParcelable(PENDING_COORDINATES, location);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSelectCountry(Country country) {
        fragmentInteraction.onSelectCountry(country);
    }

    /**
     * Sticky delivery on the main thread shows a greeting that was posted before this subscriber
     * registered. Removing the event stops it being shown again on the next registration, and the
     * menu is then reloaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWelcomeEvent(WelcomeEvent event) {
        showSnackBar(R.color.green, event.getGreeting());
        EventBus.getDefault().removeStickyEvent(event);
        loadMenu();
    }

    /**
     * Same handling as onWelcomeEvent for the second welcome event type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWelcomeV2Event(WelcomeEventV2 event) {
        showSnackBar(R.color.green, event.getGreeting());
        EventBus.getDefault().removeStickyEvent(event);
        loadMenu();
    }

    /**
     * Removes every view in the picker container, clearing any picker that was slid in over the
     * main fragment.
     */
    @Override
    public void removeCountryIfNecessary() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_fragments_container);
        frameLayout.removeAllViews();
    }

    @Override
    public void showEmailValidationErrorMessage() {
        showSnackBar(R.color.red, getResources().getString(R.string.email_validation_error_generic));
    }

    @Override
    public void showEmailValidationSuccessMessage() {
        showSnackBar(R.color.green, getResources().getString(R.string.email_validation_success));
    }

    @Override
    public void loadMenu() {
        navigationView.reloadMenu();
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipe gestures; unlockDrawer
     * restores normal opening.
     */
    @Override
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
