/*
 * Implements the app's screen navigation: each method builds an Intent for one screen, adds that
 * screen's extras and starts it from the caller's activity, usually returning without effect when
 * that activity is null. Many targets are reached by class name through screen(), with model
 * extras written by put() as Parcelable or Serializable. Others go through a screen's own
 * getIntent, through flow objects injected in the constructor or fetched from Koin, or through
 * intents built by hand for browsers and deep links. Overloads fill defaults and funnel into one
 * full method, as the gotoShopDetail family does into its seven-argument form. Screens opened for
 * a result carry a request code from ActivityActions or from the caller, so the answer returns to
 * that activity's onActivityResult.
 */
package com.renretix.command;

import com.renretix.commons.flows.orderstatus.OrderStatusFlows;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.shop.repository.ShopDataRepository;
import com.renretix.shopdetail.ShopInformationActivity;
import com.renretix.activities.map.ValidationMapActivity;
import com.renretix.activities.search.SearchActivity;
import com.renretix.customercomms.newsfeed.NewsFeedActivityNew;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;
import com.renretix.servicecore.repositories.ShopRepository;
import kotlin.Unit;
import org.koin.java.KoinJavaComponent;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renretix.access.splash.SplashActivity;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.commons.flows.courier.CourierFlows;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.enums.Origin;
import com.renretix.models.enums.ShopDetailEnumOrigin;
import com.renretix.models.enums.UserAddressState;
import com.renretix.models.models.ChannelData;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.loyalty.LoyaltyDocument;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.referral.TermsAndCondition;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.utils.Location;
import com.renretix.models.results.ProgramSubscriptionResult;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.routing.commons.DeeplinkLegacyNavigationResolver;
import com.renretix.utils.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Starts the app's screens. Screens whose classes are not compiled into this build yet are
 * started by class name, with the extras that each one reads.
 */
public class NavigationUtils implements NavigationCommandI, DeeplinkLegacyNavigationResolver {

    /**
     * Fully qualified class names. screen() pairs each with the source's own package, so a name
     * that the manifest doesn't declare makes startActivity throw ActivityNotFoundException.
     */
    private static final String LAUNCHER = "com.renretix.shoplist.ui.activity.LauncherActivity";
    private static final String ONBOARDING_LAUNCHER = "com.renretix.shoplist.ui.activity.OnboardingLauncherActivity";
    private static final String SWIMLANE_DETAIL = "com.renretix.shoplist.ui.activity.SwimlaneDetailActivity";
    private static final String VERTICAL_DETAIL = "com.renretix.shoplist.ui.activity.VerticalDetailActivity";
    private static final String SEARCH_EXPANDED = "com.renretix.shoplist.ui.activity.SearchExpandedActivity";
    private static final String WALKTHROUGH = "com.renretix.access.walkthrough.WalkthroughActivity";
    private static final String AUTH_LANDING = "com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity";
    private static final String PHONE_VALIDATION = "com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationActivity";
    private static final String EMAIL_AUTH = "com.renretix.auth.EmailAuthActivity";
    private static final String RESET_PASSWORD = "com.renretix.auth.UserResetPasswordActivity";
    private static final String PAYMENT_GATEWAY = "com.renretix.activities.payment.PaymentGatewayActivity";
    private static final String PAYMENT_METHODS = "com.renretix.paymentmethods.PaymentMethodsActivity";
    private static final String REQUIRED_FIELD = "com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity";
    private static final String CARD_FORM = "com.renretix.checkout.cardform.CardFormActivity";
    private static final String CREDIT_CARD_CHOOSER = "com.renretix.activities.CreditCardChooserActivity";
    private static final String CHECKOUT = "com.renretix.checkout.view.activities.CheckOutActivity";
    private static final String SHOP_INFORMATION = "com.renretix.shopdetail.ShopInformationActivity";
    private static final String ORDERS = "com.renretix.userorders.view.activities.OrdersActivity";
    private static final String STAMPS = "com.renretix.activities.UserStampsActivity";
    private static final String PRODUCT_DETAIL = "com.renretix.activities.ProductDetailActivity";
    private static final String ORDER_STATUS_TRACKING = "com.renretix.activities.orderstatus.tracking.OrderStatusTrackingActivity";
    private static final String ORDER_STATUS_RECEIPT = "com.renretix.activities.orderstatus.receipt.OrderStatusReceiptActivity";
    private static final String ORDER_STATUS_CONFIRMATION = "com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity";
    private static final String CHAT = "com.renretix.activities.chat.ChatActivity";
    private static final String REVIEW_OPINION = "com.renretix.review.view.activities.ReviewOpinionActivity";
    private static final String FAVORITES = "com.renretix.favorites.FavoritesActivity";
    private static final String CHANNELS = "com.renretix.customercomms.channels.ChannelsActivity";
    private static final String SUBSCRIPTIONS = "com.renretix.loyalties.activities.SubscriptionsActivity";
    private static final String ALLIANCE_DETAIL = "com.renretix.loyalties.activities.AllianceDetailActivity";
    private static final String SUBSCRIPTION_DOCUMENT = "com.renretix.loyalties.activities.SubscriptionDocumentActivity";
    private static final String MY_ACCOUNT = "com.renretix.loyalties.activities.MyAccountActivity";
    private static final String WEB_VIEW = "com.renretix.activities.webviews.WebViewActivity";
    private static final String SEARCH = "com.renretix.activities.search.SearchActivity";
    private static final String USER_ADDRESSES = "com.renretix.location_flows.view.activities.UserAddressesActivity";
    private static final String ADDRESS_FORM = "com.renretix.addresses.create.AddressFormActivity";
    private static final String VALIDATION_MAP = "com.renretix.activities.map.ValidationMapActivity";
    private static final String PLUS_SUBSCRIBE = "com.renretix.plus.view.activities.PlusSubscribeActivity";
    private static final String PLUS_STATUS = "com.renretix.plus.view.activities.PlusStatusActivity";
    private static final String BILLING = "com.renretix.activities.billing.BillingActivity";
    private static final String USER_NOTIFICATIONS = "com.renretix.activities.UserNotificationsActivity";
    private static final String OFERTON = "com.renretix.ncr.oferton.activities.OfertonActivity";
    private static final String JOKER_HOME = "com.renretix.ncr.joker.activities.JokerHomeActivity";
    private static final String JOKER_EXIT = "com.renretix.ncr.joker.activities.JokerExitActivity";
    private static final String REPEAT_ORDER_DETAIL = "com.renretix.activities.repeatorder.RepeatOrderDetailActivity";
    private static final String DROP_OFF_NOTES = "com.renretix.location.checkout.DropOffNotesActivity";
    private static final String TERMS = "com.renretix.activities.terms.TermsAndConditionsActivity";
    private static final String REFERRAL = "com.renretix.activities.referralprogram.ReferralProgramActivity";
    private static final String CART = "com.renretix.activities.CartActivity";
    private static final String REFERRAL_TERMS = "com.renretix.activities.referralprogram.ReferralProgramTermsConditionActivity";
    private static final String SERVICE_NOT_AVAILABLE = "com.renretix.activities.ServiceNotAvailableActivity";

    /**
     * Source of the point passed to the shop lookup in gotoShopDetail(Activity, String).
     */
    private final CurrentState currentState;
    private final OrderStatusGTMHandler orderStatusGTMHandler;
    private final CourierFlows courierFlows;
    /**
     * Handles the authentication landing and the email code check for the account methods.
     */
    private final UserActivationFlows userActivationFlows;

    @Inject
    public NavigationUtils(CurrentState currentState, OrderStatusGTMHandler orderStatusGTMHandler,
                           CourierFlows courierFlows, UserActivationFlows userActivationFlows) {
        this.currentState = currentState;
        this.orderStatusGTMHandler = orderStatusGTMHandler;
        this.courierFlows = courierFlows;
        this.userActivationFlows = userActivationFlows;
    }

    /**
     * setClassName with a Context takes the package from that context, so every target is looked
     * up in the source's package.
     */
    private static Intent screen(Context source, String className) {
        return new Intent().setClassName(source, className);
    }

    /**
     * Puts a model extra under the type it implements: Parcelable or Serializable.
     */
    private static Intent put(Intent intent, String key, Object value) {
        // Parcelable is tested first, so a class that implements both goes as Parcelable. An enum,
        // being Serializable, goes that way unless it also implements Parcelable. A null value, or
        // one of neither type, adds no extra, so the target sees the key as absent.
        if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        }
        return intent;
    }

    private static void start(Activity source, Intent intent) {
        // A null source drops the intent without error.
        if (source != null) {
            source.startActivity(intent);
        }
    }

    private static void startForResult(Activity source, Intent intent, int requestCode) {
        // Same null guard; requestCode returns with the result to the source's onActivityResult.
        if (source != null) {
            source.startActivityForResult(intent, requestCode);
        }
    }

    private static Intent launcher(Activity source, OpenOrigin origin) {
        // The origin goes through put(), so it is written as whichever of Parcelable or
        // Serializable OpenOrigin implements.
        Intent intent = put(screen(source, LAUNCHER), "open_origin", origin);
        // SINGLE_TOP with CLEAR_TOP reuses a launcher already in the task: the screens above it
        // close, and it gets the intent through onNewIntent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private static Intent webView(Activity source, String title, String url) {
        // Shared by the page, logistics and poll methods. title and url are stored with putExtra,
        // so even null values keep their keys, unlike with put().
        return screen(source, WEB_VIEW).putExtra("title", title).putExtra("url", url);
    }

    // region Start

    @Override
    public void goToPhoneValidationWithAccountKit(Activity sourceActivity, String defaultCountryCode) {
        // The Account Kit flow no longer exists: nothing to open.
    }

    @Override
    public void gotoSplashWithClearTaskFlag(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // SplashActivity builds its own intent, here with false for the deep-link flag.
        Intent intent = SplashActivity.getIntent(sourceActivity, false);
        // NEW_TASK with CLEAR_TASK empties the whole back stack, leaving the splash as the task's
        // only screen; unlike gotoSplash, nothing can go back from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sourceActivity.startActivity(intent);
    }

    @Override
    public void gotoSplash(Activity sourceActivity, boolean isDeepLink) {
        if (sourceActivity == null) return;
        // isDeepLink goes into SplashActivity's own intent builder, and the current screen stays
        // below the splash.
        sourceActivity.startActivity(SplashActivity.getIntent(sourceActivity, isDeepLink));
    }

    @Override
    public void gotoShopList(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // Opens the launcher marked with OpenOrigin.LAUNCHER; the overloads below add one extra
        // each to the same intent.
        start(sourceActivity, launcher(sourceActivity, OpenOrigin.LAUNCHER));
    }

    @Override
    public void gotoShopList(Activity sourceActivity, String lastAction, boolean languageChanged) {
        if (sourceActivity == null) return;
        // languageChanged goes under language_changed on the same SINGLE_TOP and CLEAR_TOP
        // launcher intent, so an existing launcher receives it through onNewIntent.
        start(sourceActivity, launcher(sourceActivity, OpenOrigin.LAUNCHER).putExtra("language_changed", languageChanged));
    }

    @Override
    public void gotoShopList(Activity sourceActivity, boolean suggestedAddress) {
        if (sourceActivity == null) return;
        // suggested_address rides on the same launcher intent as the other overloads.
        start(sourceActivity, launcher(sourceActivity, OpenOrigin.LAUNCHER).putExtra("suggested_address", suggestedAddress));
    }

    @Override
    public void gotoShopListDeepLink(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // is_deeplinking is always true on this path.
        start(sourceActivity, launcher(sourceActivity, OpenOrigin.LAUNCHER).putExtra("is_deeplinking", true));
    }

    @Override
    public void gotoShopListReload(Activity sourceActivity) {
        if (sourceActivity == null) return;
        Intent intent = launcher(sourceActivity, OpenOrigin.LAUNCHER);
        // setFlags replaces the SINGLE_TOP and CLEAR_TOP flags set by launcher(), so this start
        // clears the whole task and builds a fresh launcher instead of reusing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(sourceActivity, intent);
    }

    @Override
    public void goToWalkThrough(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // The walkthrough and onboarding screens take no extras.
        start(sourceActivity, screen(sourceActivity, WALKTHROUGH));
    }

    @Override
    public void gotoOnboardingLauncher(Activity sourceActivity) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, ONBOARDING_LAUNCHER));
    }

    @Override
    public void gotoUnavailableServicePage(Activity sourceActivity) {
        // One unavailable screen at a time, as ErrorUIHandlerImpl opens it: its "Try again" clears the flag.
        if (sourceActivity == null || Preferences.Companion.isShowingError503()) return;
        // Set before the start, so a second call that arrives while the screen opens already
        // returns at the check above.
        Preferences.Companion.setShowingError503(true);
        // GO_TO_ERROR503 identifies this screen's result in the source's onActivityResult.
        startForResult(sourceActivity, screen(sourceActivity, SERVICE_NOT_AVAILABLE), ActivityActions.GO_TO_ERROR503);
    }

    @Override
    public void gotoNewsfeed(Activity sourceActivity, boolean isFromDeeplink) {
        if (sourceActivity == null) return;
        // No flag picks the older, messaging-card feed (the banner service's flag is never set): the
        // newer feed, with the backend's banners of the area, opens.
        start(sourceActivity, NewsFeedActivityNew.getIntent(sourceActivity, isFromDeeplink));
    }

    @Override
    public void gotoTermsAndConditions(Activity sourceActivity) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, TERMS));
    }

    // endregion

    // region Links and web pages

    @Override
    public void gotoBrowserLink(Activity sourceActivity, String url) {
        if (sourceActivity == null || url == null) return;
        // A browser opens the link, never this app (whose links brought it here).
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The selector makes Android resolve among the apps that view a plain http: URI as
        // BROWSABLE, while the link itself stays the intent's data. With no such app,
        // startActivity throws ActivityNotFoundException.
        browser.setSelector(new Intent(Intent.ACTION_VIEW, Uri.parse("http:")).addCategory(Intent.CATEGORY_BROWSABLE));
        sourceActivity.startActivity(browser);
    }

    @Override
    public void launchDeeplink(Activity activity, Uri deeplink) {
        if (activity == null) return;
        // setPackage limits resolution to this app's own activities, so the deep link is handled
        // inside the app even when other apps register the same URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, deeplink).setPackage(activity.getPackageName()));
    }

    @Override
    public void goToDeeplinkActivity(Activity sourceActivity, String deeplink) {
        // A null string returns here; a null activity is checked in launchDeeplink.
        if (deeplink == null) return;
        launchDeeplink(sourceActivity, Uri.parse(deeplink));
    }

    @Override
    public void gotoWebView(Activity sourceActivity, String title, String url) {
        if (sourceActivity == null) return;
        // A null title still reaches the web view as a key with a null value.
        start(sourceActivity, webView(sourceActivity, title, url));
    }

    @Override
    public void gotoWebViewFromRight(Activity sourceActivity, String title, String url) {
        if (sourceActivity == null) return;
        start(sourceActivity, webView(sourceActivity, title, url).putExtra("from_right", true));
    }

    @Override
    public void goToQualtricsPoll(Activity from, String url) {
        if (from == null) return;
        // The poll page opens with a null title.
        start(from, webView(from, null, url));
    }

    // endregion

    // region Account

    @Override
    public void goToPhoneValidationWithTwilio(Activity sourceActivity, String origin) {
        // origin is sent under phoneValidationOrigin, and the screen is started directly, not
        // through start().
        sourceActivity.startActivity(screen(sourceActivity, PHONE_VALIDATION).putExtra("phoneValidationOrigin", origin));
    }

    @Override
    public void goToAuthenticationLanding(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // Passes a null origin and false, where goToAuthenticateFromCart passes its origin and
        // true; userActivationFlows decides which screen opens.
        userActivationFlows.goToAuthentication(sourceActivity, null, false);
    }

    @Override
    public void goToAuthenticateFromCart(Activity sourceActivity, String origin) {
        if (sourceActivity == null) return;
        userActivationFlows.goToAuthentication(sourceActivity, origin, true);
    }

    @Override
    public void goToAuthenticateWithOrder(Activity sourceActivity, String userHash, String orderHash) {
        if (sourceActivity == null) return;
        // pushed_review is always true here, sent with the user and order hashes.
        Intent intent = screen(sourceActivity, AUTH_LANDING).putExtra("pushed_review", true)
                .putExtra("user_hash", userHash).putExtra("order_hash", orderHash);
        // NEW_TASK with CLEAR_TASK discards the current stack, so the authentication screen
        // becomes the task's root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sourceActivity.startActivity(intent);
    }

    @Override
    public void goToCheckEmailValidationCode(Activity sourceActivity, String code) {
        if (sourceActivity == null || code == null) return;
        // Both the activity and the code must be present before the check, which belongs to
        // userActivationFlows.
        userActivationFlows.checkEmailValidationCode(sourceActivity, code);
    }

    @Override
    public void goLogin(Activity sourceActivity, boolean cameFromCart, String email) {
        if (sourceActivity == null) return;
        // EMAIL_AUTH serves the login and all the registration starts, and the extras pick the
        // mode. Here they are email and is_from_cart, with GO_LOGIN as the request code. The
        // register variants set is_new_account and answer under GO_REGISTER or REGISTER_LAST_STEP.
        startForResult(sourceActivity, screen(sourceActivity, EMAIL_AUTH).putExtra("email", email)
                .putExtra("is_from_cart", cameFromCart), ActivityActions.GO_LOGIN);
    }

    @Override
    public void goRegister(Activity sourceActivity, boolean cameFromCart, String origin) {
        // Same auth screen in registration mode; origin is forwarded, and the result arrives under
        // GO_REGISTER.
        startForResult(sourceActivity, screen(sourceActivity, EMAIL_AUTH).putExtra("is_new_account", true)
                .putExtra("is_from_cart", cameFromCart).putExtra("origin", origin), ActivityActions.GO_REGISTER);
    }

    @Override
    public void goRegisterFromFacebook(Activity sourceActivity, String name, String lastName, String fbToken) {
        if (sourceActivity == null) return;
        // Registration prefilled with the names and fbToken, answering under GO_REGISTER like
        // goRegister.
        startForResult(sourceActivity, screen(sourceActivity, EMAIL_AUTH).putExtra("is_new_account", true)
                .putExtra("first_name", name).putExtra("last_name", lastName).putExtra("fb_token", fbToken), ActivityActions.GO_REGISTER);
    }

    @Override
    public void gotoRegisterLastStep(Activity sourceActivity, String email) {
        if (sourceActivity == null) return;
        // Adds from_email_validation=true with the email; the answer uses REGISTER_LAST_STEP, not
        // GO_REGISTER.
        startForResult(sourceActivity, screen(sourceActivity, EMAIL_AUTH).putExtra("is_new_account", true)
                .putExtra("email", email).putExtra("from_email_validation", true), ActivityActions.REGISTER_LAST_STEP);
    }

    @Override
    public void gotoResetPassword(Activity sourceActivity, String userHash) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, RESET_PASSWORD).putExtra("user_hash", userHash));
    }

    @Override
    public void gotoAccount(Activity sourceActivity, boolean pushed, String programId, Origin origin) {
        if (sourceActivity == null) return;
        // origin is written by put(), so a null origin leaves program_origin out, while a null
        // programId still stores program_deeplink_id with a null value.
        start(sourceActivity, put(screen(sourceActivity, MY_ACCOUNT).putExtra("pushed_account", pushed)
                .putExtra("program_deeplink_id", programId), "program_origin", origin));
    }

    @Override
    public void gotoAccount(Activity sourceActivity, boolean pushed) {
        if (sourceActivity == null) return;
        // These two overloads send pushed_account, the second adding go_to_my_settings; neither
        // sends the program extras.
        start(sourceActivity, screen(sourceActivity, MY_ACCOUNT).putExtra("pushed_account", pushed));
    }

    @Override
    public void gotoAccount(Activity sourceActivity, boolean pushed, boolean goToMySettings) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, MY_ACCOUNT).putExtra("pushed_account", pushed)
                .putExtra("go_to_my_settings", goToMySettings));
    }

    @Override
    public void gotoBillingActivity(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // The billing and notifications screens take no extras, except the notifications overload
        // with a state.
        start(sourceActivity, screen(sourceActivity, BILLING));
    }

    @Override
    public void gotoUserNotifications(Activity sourceActivity) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, USER_NOTIFICATIONS));
    }

    @Override
    public void gotoUserNotifications(Activity sourceActivity, UserAddressState userAddressState) {
        if (sourceActivity == null) return;
        // user_address_state is left out by put() when userAddressState is null.
        start(sourceActivity, put(screen(sourceActivity, USER_NOTIFICATIONS), "user_address_state", userAddressState));
    }

    @Override
    public void gotoFavorites(Activity sourceActivity, String origin) {
        if (sourceActivity == null) return;
        // origin is a plain string extra, present even when null.
        start(sourceActivity, screen(sourceActivity, FAVORITES).putExtra("origin", origin));
    }

    @Override
    public void gotoStamps(Activity sourceActivity, boolean isPush) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, STAMPS).putExtra("pushed_stamp", isPush));
    }

    @Override
    public void gotoReferral(Activity sourceActivity, boolean isDeeplink) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, REFERRAL));
    }

    @Override
    public void gotoReferralProgramTermsAndCondition(Activity sourceActivity, ArrayList<TermsAndCondition> list) {
        if (sourceActivity == null) return;
        // The list goes as Serializable because ArrayList is. Each element must also be
        // Serializable for the Intent to be written, and a null list adds no extra.
        start(sourceActivity, put(screen(sourceActivity, REFERRAL_TERMS), "referral_program_terms_condition", list));
    }

    // endregion

    // region Loyalty and Plus

    @Override
    public void gotoSubscriptionsActivity(Activity sourceActivity, List<ProgramSubscriptionResult> items, Origin origin) {
        if (sourceActivity == null) return;
        // Copying into a new ArrayList gives put() a Serializable list, whatever List type the
        // caller holds. A null list stays null, so program_list is left out. GO_TO_SUBSCRIPTION
        // routes the answer back.
        startForResult(sourceActivity, put(put(screen(sourceActivity, SUBSCRIPTIONS), "program_list", items == null ? null : new ArrayList<>(items)), "program_origin", origin),
                ActivityActions.GO_TO_SUBSCRIPTION);
    }

    @Override
    public void gotoSubscriptionValidationActivity(Activity sourceActivity, List<ProgramSubscriptionResult> items,
                                                   ProgramSubscriptionResult item, Origin origin) {
        if (sourceActivity == null) return;
        // Same screen and request code as gotoSubscriptionsActivity, with the chosen program added
        // as program_info.
        startForResult(sourceActivity, put(put(put(screen(sourceActivity, SUBSCRIPTIONS), "program_list", items == null ? null : new ArrayList<>(items)),
                "program_info", item), "program_origin", origin), ActivityActions.GO_TO_SUBSCRIPTION);
    }

    @Override
    public void gotoSubscribedAllianceActivity(Activity sourceActivity, ProgramSubscriptionResult items, Origin origin) {
        if (sourceActivity == null) return;
        // Opens the alliance detail with program_info and program_origin, each left out when null.
        start(sourceActivity, put(put(screen(sourceActivity, ALLIANCE_DETAIL), "program_info", items), "program_origin", origin));
    }

    @Override
    public void gotoSubscriptionDocumentActivity(Activity sourceActivity, List<LoyaltyDocument> documentsList, LoyaltyDocument selectedDocType) {
        if (sourceActivity == null) return;
        // documentsList must not be null, since copying it into an ArrayList throws
        // NullPointerException; the answer returns under GO_TO_SUBSCRIPTION_DOCUMENTS.
        startForResult(sourceActivity, put(put(screen(sourceActivity, SUBSCRIPTION_DOCUMENT), "program_docs", new ArrayList<>(documentsList)),
                "program_doc_type_selected", selectedDocType), ActivityActions.GO_TO_SUBSCRIPTION_DOCUMENTS);
    }

    @Override
    public void gotoPlusSubscribeActivity(Activity activity, String origin) {
        if (activity == null) return;
        // The subscribe and status screens receive the same single origin extra.
        start(activity, screen(activity, PLUS_SUBSCRIBE).putExtra("origin", origin));
    }

    @Override
    public void gotoPlusStatusActivity(Activity activity, String origin) {
        if (activity == null) return;
        start(activity, screen(activity, PLUS_STATUS).putExtra("origin", origin));
    }

    // endregion

    // region Payment

    @Override
    public void goOnlinePaymentGateway(Activity sourceActivity, PaymentMethod paymentMethod) {
        if (sourceActivity == null) return;
        // The payment method goes under payment_method_online_selected, the key that
        // goThroughWebPayFlow also uses for the same screen.
        start(sourceActivity, put(screen(sourceActivity, PAYMENT_GATEWAY), "payment_method_online_selected", paymentMethod));
    }

    @Override
    public void goThroughWebPayFlow(Activity sourceActivity, String url, String transactionType, String webPayToken,
                                    PaymentMethod paymentMethod) {
        if (sourceActivity == null) return;
        // Same gateway screen as goOnlinePaymentGateway, plus the session url, transaction type
        // and token under their own keys; a null paymentMethod is left out by put().
        start(sourceActivity, put(screen(sourceActivity, PAYMENT_GATEWAY).putExtra("webpay_session_url", url)
                .putExtra("webpay_transaction_type", transactionType).putExtra("webpay_token", webPayToken),
                "payment_method_online_selected", paymentMethod));
    }

    @Override
    public void goToSpreedlyFlow(Activity sourceActivity, PaymentMethod paymentMethod, int spreedlyFlowCode) {
        if (sourceActivity == null) return;
        // The caller chooses the request code, so the card form's answer arrives under
        // spreedlyFlowCode in the source's onActivityResult.
        startForResult(sourceActivity, put(screen(sourceActivity, CARD_FORM), "card_form_payment_method", paymentMethod), spreedlyFlowCode);
    }

    @Override
    public void goToPaymentMethods(Activity sourceActivity, boolean showSkipStep, boolean comeFromShopDetail, String origin) {
        if (sourceActivity == null) return;
        // The three payment methods screens share payment.origin; this one adds
        // comeFromShopShelveDetail, and the next one adds rejected.card with its reason.
        start(sourceActivity, screen(sourceActivity, PAYMENT_METHODS).putExtra("comeFromShopShelveDetail", comeFromShopDetail)
                .putExtra("payment.origin", origin));
    }

    @Override
    public void gotoPaymentMethods(Activity sourceActivity, String reason, String origin) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, PAYMENT_METHODS).putExtra("rejected.card", true)
                .putExtra("rejected.card.reason", reason).putExtra("payment.origin", origin));
    }

    @Override
    public void gotoPaymentMethods(Activity sourceActivity, boolean goToRequiredFieldScreen, String origin) {
        if (sourceActivity == null) return;
        // The key "cash mandatory" contains a space and must be read with exactly that spelling.
        start(sourceActivity, screen(sourceActivity, PAYMENT_METHODS).putExtra("cash mandatory", goToRequiredFieldScreen)
                .putExtra("payment.origin", origin));
    }

    @Override
    public void goToCreditCardFlow(Activity activity, PaymentMethod paymentMethod) {
        // All three flags are false, so the form opens in its default mode.
        gotoCreditCardForm(activity, paymentMethod, false, false, false);
    }

    @Override
    public void gotoCreditCardForm(Activity sourceActivity, PaymentMethod paymentMethod, boolean isPaymentPlus,
                                   boolean isRejected, boolean isWalletTopUp) {
        if (sourceActivity == null) return;
        // The three booleans are always sent, even when false; a null paymentMethod leaves
        // card_form_payment_method out.
        start(sourceActivity, put(screen(sourceActivity, CARD_FORM), "card_form_payment_method", paymentMethod)
                .putExtra("is_payment_plus", isPaymentPlus).putExtra("rejected.card", isRejected)
                .putExtra("is_wallet_topup", isWalletTopUp));
    }

    @Override
    public void goToEditCard(FragmentActivity activity, PaymentMethod selectedPaymentMethod, boolean hasOnlineOnly,
                             boolean isRejected, String origin) {
        // Only selectedPaymentMethod and isRejected reach the form, with the other two flags
        // false.
        gotoCreditCardForm(activity, selectedPaymentMethod, false, isRejected, false);
    }

    @Override
    public void goToCreditCardScan(Fragment fragment) {
        // getActivity() is null for a fragment that isn't attached, and gotoCreditCardForm then
        // returns without starting anything. The payment method is null, so no
        // card_form_payment_method extra is added.
        gotoCreditCardForm(fragment.getActivity(), null, false, false, false);
    }

    @Override
    public void gotoPaymentMethodRequiredField(Activity sourceActivity, boolean goToCheckout) {
        gotoPaymentMethodRequiredField(sourceActivity, goToCheckout, false);
    }

    @Override
    public void gotoPaymentMethodRequiredField(Activity sourceActivity, boolean goToCheckout, boolean isPaymentPlus) {
        if (sourceActivity == null) return;
        // Keys with spaces, such as "go to checkout", must be read exactly as written; the answer
        // returns under GET_PAYMENT_METHOD_REQUIRED_FIELD.
        startForResult(sourceActivity, screen(sourceActivity, REQUIRED_FIELD).putExtra("go to checkout", goToCheckout)
                .putExtra("is_payment_plus", isPaymentPlus), ActivityActions.GET_PAYMENT_METHOD_REQUIRED_FIELD);
    }

    @Override
    public void gotoCreditCardChooser(Activity sourceActivity, boolean isPaymentPlus) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, CREDIT_CARD_CHOOSER).putExtra("is_payment_plus", isPaymentPlus));
    }

    // endregion

    // region Cart and checkout

    @Override
    public void gotoCartActivity(Activity sourceActivity, boolean isReOrder, boolean comeFromShopShelveDetail) {
        if (sourceActivity == null) return;
        // GO_TO_CART identifies the cart result in the source activity's onActivityResult.
        startForResult(sourceActivity, screen(sourceActivity, CART).putExtra("reorder", isReOrder)
                .putExtra("comeFromShopShelveDetail", comeFromShopShelveDetail), ActivityActions.GO_TO_CART);
    }

    @Override
    public void gotoCartActivityFromPayment(Activity sourceActivity, boolean isReOrder, boolean comeFromShopShelveDetail) {
        // Same screen, extras and GO_TO_CART code as gotoCartActivity.
        gotoCartActivity(sourceActivity, isReOrder, comeFromShopShelveDetail);
    }

    @Override
    public void gotoCheckOut(Activity sourceActivity, boolean comeFromShopShelveDetail) {
        if (sourceActivity == null) return;
        // comeFromShopShelveDetail is the only extra; gotoCheckOutFromCart passes false.
        start(sourceActivity, screen(sourceActivity, CHECKOUT).putExtra("comeFromShopShelveDetail", comeFromShopShelveDetail));
    }

    @Override
    public void gotoCheckOutFromCart(Activity sourceActivity) {
        gotoCheckOut(sourceActivity, false);
    }

    @Override
    public void gotoCheckoutSuccessful(Activity sourceActivity, boolean hasToShowPoll, boolean preorder) {
        if (sourceActivity == null) return;
        // This overload sends only the poll and preorder flags; the next one adds the order, the
        // shop and the business type.
        start(sourceActivity, screen(sourceActivity, ORDER_STATUS_CONFIRMATION).putExtra("has_to_show_poll", hasToShowPoll)
                .putExtra("order_status_confirmation_preorder", preorder));
    }

    @Override
    public void gotoCheckoutSuccessful(Activity sourceActivity, boolean hasToShowPoll, boolean preorder, long orderId,
                                       Long shopId, String businessType) {
        // shopId goes through putExtra's Serializable overload as a boxed Long, so a null shopId
        // is stored as a null value, not left out.
        Intent intent = screen(sourceActivity, ORDER_STATUS_CONFIRMATION).putExtra("has_to_show_poll", hasToShowPoll)
                .putExtra("order_status_confirmation_preorder", preorder).putExtra("order_status_detail", orderId)
                .putExtra("extra_shop_id", shopId).putExtra("extra_business_type", businessType);
        sourceActivity.startActivity(intent);
    }

    @Override
    public void goToDropOffNotes(Fragment sourceFragment, Activity activity, Address address) {
        // The result comes back to sourceFragment's onActivityResult with request code 0; activity
        // only supplies the package for the intent.
        sourceFragment.startActivityForResult(put(screen(activity, DROP_OFF_NOTES), "extra_address", address), 0);
    }

    // endregion

    // region Shops and products

    @Override
    public void gotoShopDetailInfo(Activity sourceActivity, boolean isInfoRestaurantDeeplinking, String restaurantName) {
        // The repository lookup runs first; with no activity or no selected shop, nothing opens.
        Shop shop = selectedShop();
        if (sourceActivity == null || shop == null) return;
        // Only the selected shop's id reaches the information screen.
        ShopInformationActivity.Companion.startInformation(sourceActivity, shop.getId());
    }

    @Override
    public void gotoShopDetailReviews(Activity sourceActivity, boolean isInfoRestaurantDeeplinking, String restaurantName) {
        Shop shop = selectedShop();
        if (sourceActivity == null || shop == null) return;
        Double generalScore = shop.getGeneralScore();
        // A null generalScore is sent as 0.0, so a shop without a score opens its reviews at 0.0.
        ShopInformationActivity.Companion.startReviews(sourceActivity, shop.getId(), shop.getValidReviewsCount(),
                generalScore != null ? generalScore : 0.0);
    }

    @Override
    public void gotoShopDetailFromRepeatOrder(Activity activity, boolean canRepeat) {
        // The casts choose the (Activity, Long, boolean, View) overload; with bare nulls the
        // (Activity, View, boolean, String) overload would also match, and the call would be
        // ambiguous.
        gotoShopDetail(activity, (Long) null, canRepeat, (View) null);
    }

    @Override
    public void gotoShopDetailFeaturedProduct(Activity sourceActivity, boolean isFeaturedProductDeeplinking) {
        gotoShopDetail(sourceActivity, (Long) null, false, (View) null);
    }

    @Override
    public void gotoShopDetail(Activity sourceActivity, Long featuredProductId, boolean isReorder, View clickedRestaurantView,
                               boolean isPickupPoint, ShopDetailEnumOrigin origin) {
        gotoShopDetail(sourceActivity, featuredProductId, isReorder, clickedRestaurantView, isPickupPoint, origin, null);
    }

    /**
     * Every gotoShopDetail overload and goToRestaurant end here.
     */
    @Override
    public void gotoShopDetail(Activity sourceActivity, Long featuredProductId, boolean isReorder, View clickedRestaurantView,
                               boolean isPickupPoint, ShopDetailEnumOrigin origin, String channelName) {
        if (sourceActivity == null) return;
        Shop shop = selectedShop();
        // Without a selected shop in ShopDataRepository, the shop list opens instead of the
        // detail.
        if (shop == null) {
            gotoShopList(sourceActivity);
            return;
        }
        // ShopDetailFlows is fetched from Koin on each call. The builder gets the flags, the
        // product id (null when none) and origin's value, or ShopDetailEnumOrigin.NOT_SET's value
        // when origin is null.
        KoinJavaComponent.get(ShopDetailFlows.class).startShopDetail(sourceActivity, shop, null, builder -> builder
                .withReorder(isReorder).withPickUp(isPickupPoint).withProductId(featuredProductId)
                .withOrigin(origin != null ? origin.getValue() : ShopDetailEnumOrigin.NOT_SET.getValue())
                .withChannelName(channelName));
    }

    /**
     * The shop that the shop list or the search left selected.
     */
    private static Shop selectedShop() {
        // Read on each call, so whatever the repository holds at that moment is used; callers must
        // set the shop first, as gotoShopDetail(Activity, String) does.
        return KoinJavaComponent.get(ShopDataRepository.class).getSelectedShop();
    }

    @Override
    public void gotoShopDetail(Activity sourceActivity, Long featuredProductId, boolean isReorder, View clickedRestaurantView,
                               ShopDetailEnumOrigin origin) {
        gotoShopDetail(sourceActivity, featuredProductId, isReorder, clickedRestaurantView, false, origin, null);
    }

    @Override
    public void gotoShopDetail(Activity sourceActivity, Long featuredProductId, boolean isReorder, View clickedRestaurantView) {
        // Defaults isPickupPoint to false, and origin and channelName to null.
        gotoShopDetail(sourceActivity, featuredProductId, isReorder, clickedRestaurantView, false, null, null);
    }

    @Override
    public void gotoShopDetail(Activity sourceActivity, View clickedRestaurantView, boolean isPickupPoint, String channelName) {
        gotoShopDetail(sourceActivity, null, false, clickedRestaurantView, isPickupPoint, null, channelName);
    }

    @Override
    public void gotoShopDetail(Activity sourceActivity, Long featuredProductId, boolean isReorder, boolean isPickupPoint,
                               View clickedRestaurantView, ShopDetailEnumOrigin origin, Long categoryId, String searchValue,
                               String channelName) {
        gotoShopDetail(sourceActivity, featuredProductId, isReorder, clickedRestaurantView, isPickupPoint, origin, channelName);
    }

    @Override
    public void gotoShopDetail(Activity sourceActivity, String menuLink) {
        if (sourceActivity == null || menuLink == null) return;
        // The link names the shop: the shop service finds it by its link, and its detail opens.
        String point = currentState.getPoint();
        // A null point from currentState is sent as an empty string; the include-payment-methods
        // value comes from PaymentMethodsRepository.
        KoinJavaComponent.get(ShopRepository.class).getShopInfo(null, point != null ? point : "",
                KoinJavaComponent.get(PaymentMethodsRepository.class).getIncludePaymentMethods(), menuLink,
                result -> {
                    // An answer without a shop falls back to the shop list, as the error callback
                    // does.
                    if (result.getShop() == null) {
                        gotoShopList(sourceActivity);
                    } else {
                        // Stored before the detail opens, because the full gotoShopDetail reads
                        // the shop back from this repository; in the reverse order it would show
                        // the previous shop or the list.
                        KoinJavaComponent.get(ShopDataRepository.class).setSelectedShop(result.getShop());
                        gotoShopDetail(sourceActivity, null, false, null, false, null, null);
                    }
                    // Kotlin function types called from Java must return Unit, hence
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                },
                (throwable, error, cached) -> {
                    // Any failure, cached or not, opens the shop list.
                    gotoShopList(sourceActivity);
                    return Unit.INSTANCE;
                }, null);
    }

    @Override
    public void gotoShopDetail(FragmentActivity activity) {
        // A FragmentActivity is an Activity, so this reaches the full overload with every option
        // at null or false.
        gotoShopDetail(activity, null, false, null, false, null, null);
    }

    @Override
    public void goToRestaurant(Activity sourceActivity, boolean fromReorder) {
        // fromReorder becomes isReorder, and every other option is null or false.
        gotoShopDetail(sourceActivity, null, fromReorder, null, false, null, null);
    }

    @Override
    public void navigateToProductDetail(Activity sourceActivity, MenuProduct menuProduct, boolean isFeaturedProduct,
                                        boolean isUpselling, boolean isReorder, String viewAllCellTracking) {
        if (sourceActivity == null) return;
        // menuProduct goes through put(), so a null product leaves extra_menu_product out, while
        // the four other extras are always present.
        start(sourceActivity, put(screen(sourceActivity, PRODUCT_DETAIL), "extra_menu_product", menuProduct)
                .putExtra("featured_product", isFeaturedProduct).putExtra("upselling_item", isUpselling)
                .putExtra("modifying_product_repeat_detail", isReorder).putExtra("viewAllCell", viewAllCellTracking));
    }

    @Override
    public void goToChannelDetails(Activity sourceActivity, Channel restaurantChannel, List<? extends Channel> restaurantChannels,
                                   List<Vertical> verticalsList, RestaurantsForFilterQueryParameters restaurantsForFiltersQuery) {
        if (sourceActivity == null) return;
        // The selected channel and the filter query are written by put(), each left out when null.
        start(sourceActivity, put(put(screen(sourceActivity, CHANNELS), "channel_selected", restaurantChannel),
                "channel_query", restaurantsForFiltersQuery));
    }

    @Override
    public void gotoChain(Activity sourceActivity, String chain, String deeplink) {
        if (sourceActivity == null) return;
        // A chain link opens the vertical detail screen with open_origin fixed to
        // OpenOrigin.DEEPLINK, plus the chain name and the link.
        start(sourceActivity, put(screen(sourceActivity, VERTICAL_DETAIL).putExtra("chain_name", chain).putExtra("deeplink", deeplink),
                "open_origin", OpenOrigin.DEEPLINK));
    }

    @Override
    public void gotoVertical(Activity sourceActivity, Vertical vertical, OpenOrigin origin) {
        if (sourceActivity == null) return;
        // Same vertical detail screen as gotoChain, here with the vertical and the caller's
        // origin.
        start(sourceActivity, put(put(screen(sourceActivity, VERTICAL_DETAIL), "selected_vertical", vertical), "open_origin", origin));
    }

    @Override
    public void gotoSwimlaneDetails(Activity sourceActivity, String code, Vertical vertical, TrackingSwimlane trackingSwimlane) {
        if (sourceActivity == null) return;
        start(sourceActivity, put(put(screen(sourceActivity, SWIMLANE_DETAIL).putExtra("swimlane_code", code),
                "swimlane_vertical", vertical), "swimlane_tracking_data", trackingSwimlane));
    }

    @Override
    public void gotoSearchExpanded(Activity sourceActivity, List<? extends Channel> channels, Vertical currentVertical,
                                   List<Vertical> verticals, ChannelData channelData) {
        if (sourceActivity == null) return;
        // current_vertical is the one extra the expanded search receives.
        start(sourceActivity, put(screen(sourceActivity, SEARCH_EXPANDED), "current_vertical", currentVertical));
    }

    @Override
    public void gotoSearchExpandedForResult(Activity sourceActivity, List<? extends Channel> channels, Vertical currentVertical,
                                            List<Vertical> verticals, ChannelData channelData, int actionCode) {
        if (sourceActivity == null) return;
        // actionCode is the caller's request code; the screen gets the same current_vertical extra
        // as gotoSearchExpanded.
        startForResult(sourceActivity, put(screen(sourceActivity, SEARCH_EXPANDED), "current_vertical", currentVertical), actionCode);
    }

    @Override
    public void gotoJoker(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // The joker home takes no extras; the exit screen gets endTime and screenType.
        start(sourceActivity, screen(sourceActivity, JOKER_HOME));
    }

    @Override
    public void gotoJokerExit(Activity sourceActivity, boolean endTime, String screenType) {
        if (sourceActivity == null) return;
        start(sourceActivity, screen(sourceActivity, JOKER_EXIT).putExtra("joker_exit", endTime).putExtra("joker_screen_type", screenType));
    }

    @Override
    public void gotoOferton(Activity sourceActivity, Long shopId, long orderId) {
        if (sourceActivity == null) return;
        // shopId, a Long, goes through the Serializable overload, and orderId goes through the
        // long one.
        start(sourceActivity, screen(sourceActivity, OFERTON).putExtra("extra_shop_id", shopId).putExtra("order_id", orderId));
    }

    // endregion

    // region Orders

    @Override
    public void gotoOrders(Activity sourceActivity, boolean isPush) {
        if (sourceActivity == null) return;
        // push_order_deeplinking carries isPush; gotoOrderReminder opens this screen with false.
        start(sourceActivity, screen(sourceActivity, ORDERS).putExtra("push_order_deeplinking", isPush));
    }

    @Override
    public void gotoOrderStatusDetail(Activity sourceActivity, long orderId, boolean fromDeeplink, boolean fromConfirm,
                                      String origin, boolean fromChatPush) {
        if (sourceActivity == null) return;
        // Through the order status module's flows, which register its mappers before its screen runs.
        KoinJavaComponent.get(OrderStatusFlows.class).gotoOrderStatus(sourceActivity, orderId, origin);
    }

    @Override
    public void gotoOrderStatusDetail(Activity sourceActivity, String logisticsCode, String data) {
        // Goes through gotoLogistic, so data is the page URL, and a null data opens nothing.
        gotoLogistic(sourceActivity, logisticsCode, data);
    }

    @Override
    public void gotoOrderStatusMap(Activity sourceActivity, long orderId, long shopId, String businessType, String vendorName) {
        if (sourceActivity == null) return;
        // With a vendor name, the order status flows open the tracking map; without one, the next
        // overload starts the tracking screen by class name.
        KoinJavaComponent.get(OrderStatusFlows.class).gotoOrderTrackingMap(sourceActivity, orderId, vendorName);
    }

    @Override
    public void gotoOrderStatusMap(Activity sourceActivity, long orderId, long shopId, String businessType) {
        if (sourceActivity == null) return;
        // The tracking screen by class name, with the order, the shop and the business type;
        // unlike the vendorName overload, it doesn't go through OrderStatusFlows.
        start(sourceActivity, screen(sourceActivity, ORDER_STATUS_TRACKING).putExtra("order_id", orderId)
                .putExtra("extra_shop_id", shopId).putExtra("extra_business_type", businessType));
    }

    @Override
    public void gotoOrderStatusReceipt(Activity sourceActivity, long orderId, String orderState, String shopName,
                                       String businessType, String orderDate) {
        if (sourceActivity == null) return;
        // orderId travels under order_status_receipt, not order_id.
        start(sourceActivity, screen(sourceActivity, ORDER_STATUS_RECEIPT).putExtra("order_status_receipt", orderId)
                .putExtra("order_status_state", orderState).putExtra("shop_name", shopName)
                .putExtra("extra_business_type", businessType).putExtra("order_date", orderDate));
    }

    @Override
    public void gotoLogistic(Activity sourceActivity, String code, String data, boolean fromOrderStatus) {
        if (sourceActivity == null || data == null) return;
        // data is loaded as the web view's URL, with a null title and code sent as an extra.
        start(sourceActivity, webView(sourceActivity, null, data).putExtra("code", code));
    }

    @Override
    public void gotoLogistic(Activity sourceActivity, String code, String data) {
        gotoLogistic(sourceActivity, code, data, false);
    }

    @Override
    public void gotoOrderReminder(Activity sourceActivity) {
        gotoOrders(sourceActivity, false);
    }

    @Override
    public void gotoOrderReview(Activity activity, boolean pushReceived, String userHash, String orderHash, String channel) {
        start(activity, screen(activity, REVIEW_OPINION).putExtra("order_hash", orderHash));
    }

    @Override
    public void gotoHelpChat(Activity sourceActivity, Long orderId, String origin, String type) {
        gotoHelpChat(sourceActivity, orderId, origin, type, false);
    }

    @Override
    public void gotoHelpChat(Activity sourceActivity, Long orderId, String origin, String type, boolean openFromDeeplink) {
        if (sourceActivity == null) return;
        // orderId is a boxed Long, so a null id is stored as a null order_id value.
        start(sourceActivity, screen(sourceActivity, CHAT).putExtra("order_id", orderId).putExtra("origin", origin)
                .putExtra("type", type).putExtra("open_from_deeplink", openFromDeeplink));
    }

    @Override
    public void gotoRepeatOrderDetails(Activity sourceActivity, RepeatableOrder order, boolean fromWidget) {
        if (sourceActivity == null) return;
        // A null order leaves extra_order out through put(), while from_widget is always sent.
        start(sourceActivity, put(screen(sourceActivity, REPEAT_ORDER_DETAIL), "extra_order", order).putExtra("from_widget", fromWidget));
    }

    @Override
    public void gotoRepeatOrderDetails(Activity sourceActivity, Long orderId) {
        if (sourceActivity == null) return;
        // Identifies the order by its id, with from_reminder fixed to true, instead of sending an
        // extra_order model.
        start(sourceActivity, screen(sourceActivity, REPEAT_ORDER_DETAIL).putExtra("order_id", orderId).putExtra("from_reminder", true));
    }

    @Override
    public void gotoRepeatOrderDetailsNotFound(Activity sourceActivity, Long shopId) {
        if (sourceActivity == null) return;
        // A null shopId becomes 0L: null sends extra_shop_id=0, while 15 sends 15.
        start(sourceActivity, screen(sourceActivity, REPEAT_ORDER_DETAIL).putExtra("extra_shop_id", shopId == null ? 0L : shopId));
    }

    // endregion

    // region Addresses

    @Override
    public void gotoSearchByAddress(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // The address search answers under GO_TO_SEARCH_BY_ADDRESSES; the header variant below
        // makes the same call.
        startForResult(sourceActivity, screen(sourceActivity, SEARCH), ActivityActions.GO_TO_SEARCH_BY_ADDRESSES);
    }

    @Override
    public void gotoSearchByAddressFromHeaderLocation(Activity sourceActivity) {
        gotoSearchByAddress(sourceActivity);
    }

    @Override
    public void gotoSearchByAddressAux(Activity sourceActivity) {
        if (sourceActivity == null) return;
        // SearchActivity builds this intent itself, and the answer uses
        // GO_TO_SEARCH_BY_ADDRESSES_AUX, while the Location and Address variants answer as
        // GO_TO_LOCATION_MAP.
        startForResult(sourceActivity, SearchActivity.getIntent(sourceActivity, true), ActivityActions.GO_TO_SEARCH_BY_ADDRESSES_AUX);
    }

    /**
     * With a position or a matched address the search screen shows only the map that confirms it:
     * its answer comes back as a location map's (the camera's coordinates, and the address).
     */
    @Override
    public void gotoSearchByAddressAux(Activity sourceActivity, Location location) {
        if (sourceActivity == null) return;
        startForResult(sourceActivity, SearchActivity.getIntent(sourceActivity, location), ActivityActions.GO_TO_LOCATION_MAP);
    }

    @Override
    public void gotoSearchByAddressAux(Activity sourceActivity, Address matchedAddress) {
        if (sourceActivity == null) return;
        startForResult(sourceActivity, SearchActivity.getIntent(sourceActivity, matchedAddress), ActivityActions.GO_TO_LOCATION_MAP);
    }

    @Override
    public void goToCreateModifyAddress(Activity sourceActivity, Address address, UserAddressState userAddressState,
                                        MapTrackingOrigin mapTrackingOrigin) {
        if (sourceActivity == null) return;
        // The Address variant writes extra_address and the Street variant extra_street; both add
        // user_address_state and MAP_TRACKING_ORIGIN, each left out when null.
        start(sourceActivity, put(put(put(screen(sourceActivity, ADDRESS_FORM), "extra_address", address),
                "user_address_state", userAddressState), "MAP_TRACKING_ORIGIN", mapTrackingOrigin));
    }

    @Override
    public void goToCreateModifyAddress(Activity sourceActivity, Street street, UserAddressState userAddressState,
                                        MapTrackingOrigin mapTrackingOrigin) {
        if (sourceActivity == null) return;
        start(sourceActivity, put(put(put(screen(sourceActivity, ADDRESS_FORM), "extra_street", street),
                "user_address_state", userAddressState), "MAP_TRACKING_ORIGIN", mapTrackingOrigin));
    }

    @Override
    public void gotoUserAddresses(Activity sourceActivity, UserAddressState userAddressState, MapTrackingOrigin mapTrackingOrigin) {
        if (sourceActivity == null) return;
        Intent intent = put(put(screen(sourceActivity, USER_ADDRESSES), "user_address_state", userAddressState),
                "MAP_TRACKING_ORIGIN", mapTrackingOrigin);
        // The checkout waits for the address picked there (GO_TO_MY_ADDRESSES).
        if (userAddressState == UserAddressState.CHECKOUT) startForResult(sourceActivity, intent, ActivityActions.GO_TO_MY_ADDRESSES);
        else start(sourceActivity, intent);
    }

    @Override
    public void gotoAddresses(Activity sourceActivity, boolean isDeepLink) {
        // Both the state and the origin are null, so neither extra is written and the state is not
        // CHECKOUT: the list opens with a plain start.
        gotoUserAddresses(sourceActivity, null, null);
    }

    private static Intent validationMap(Activity source, Country country, City city, MapTrackingOrigin origin) {
        // Country, city and origin are added by put(), so the Location and Area variants, which
        // pass a null country and city, send only the map origin besides their own extra.
        return put(put(put(screen(source, VALIDATION_MAP), "extra_country", country), "extra_city", city), "MAP_TRACKING_ORIGIN", origin);
    }

    @Override
    public void gotoValidationMap(Activity sourceActivity, Location location, MapTrackingOrigin mapTrackingOrigin) {
        // The Location goes under coordinates; as with every validation map here, the answer
        // returns under GO_TO_LOCATION_MAP.
        startForResult(sourceActivity, put(validationMap(sourceActivity, null, null, mapTrackingOrigin), "coordinates", location), ActivityActions.GO_TO_LOCATION_MAP);
    }

    @Override
    public void gotoValidationMap(Activity sourceActivity, Country country, City city, Address address,
                                  MapTrackingOrigin mapTrackingOrigin) {
        if (sourceActivity == null) return;
        // The address is added by put() after the shared extras; a null address leaves
        // extra_address out.
        startForResult(sourceActivity, put(validationMap(sourceActivity, country, city, mapTrackingOrigin), "extra_address", address), ActivityActions.GO_TO_LOCATION_MAP);
    }

    @Override
    public void gotoValidationMap(Activity sourceActivity, Country country, City city, String enteredStreet,
                                  MapTrackingOrigin mapTrackingOrigin) {
        if (sourceActivity == null) return;
        // Only this variant lets ValidationMapActivity build its own intent, from the street text
        // the user entered.
        startForResult(sourceActivity, ValidationMapActivity.getIntent(sourceActivity, country, city, enteredStreet, mapTrackingOrigin), ActivityActions.GO_TO_LOCATION_MAP);
    }

    @Override
    public void gotoValidationMap(Activity sourceActivity, Country country, City city, Area area, ArrayList<Street> streets,
                                  MapTrackingOrigin mapTrackingOrigin) {
        if (sourceActivity == null) return;
        // extra_street here holds an ArrayList of streets, while goToCreateModifyAddress uses the
        // same key for a single Street, so the reader must expect the type its caller sends.
        startForResult(sourceActivity, put(put(validationMap(sourceActivity, country, city, mapTrackingOrigin), "area", area), "extra_street", streets), ActivityActions.GO_TO_LOCATION_MAP);
    }

    @Override
    public void gotoValidationMap(Activity sourceActivity, Country country, City city, ArrayList<Street> streets,
                                  MapTrackingOrigin mapTrackingOrigin) {
        if (sourceActivity == null) return;
        // Like the area variant without the area: the street list goes under extra_street.
        startForResult(sourceActivity, put(validationMap(sourceActivity, country, city, mapTrackingOrigin), "extra_street", streets), ActivityActions.GO_TO_LOCATION_MAP);
    }

    @Override
    public void gotoValidationMap(Activity sourceActivity, Area area, MapTrackingOrigin mapTrackingOrigin) {
        // An Area alone, under area, with no country or city.
        startForResult(sourceActivity, put(validationMap(sourceActivity, null, null, mapTrackingOrigin), "area", area), ActivityActions.GO_TO_LOCATION_MAP);
    }

    // endregion
}
