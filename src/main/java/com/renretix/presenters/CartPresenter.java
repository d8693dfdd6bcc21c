/*
 * Drives the cart screen: it keeps the view in step with the cart held by CartManager and the shop
 * held in CheckoutStateRepository, and routes checkout, edit, delete and upselling actions.
 * Startup runs in a fixed order. onCreate requests feature flags, and the first flag response
 * calls onCreatedCalled. That checks whether the selected shop has the data needed for dates,
 * refetching it once through GetRestaurantTask if not, and then loads the server date and
 * upselling. Totals and the product list are refreshed through setTotal, calculateTotalAmount and
 * loadProductList, and state is shared through CheckoutStateRepository, CurrentState and the
 * session. Many methods use the view without a null check, so start must have set it first;
 * dropView clears scheduled tasks and the view reference.
 */
package com.renretix.presenters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renretix.R;
import com.renretix.agevalidation.AgeValidationHelper;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.cart.CartCheckoutButtonClickManager;
import com.renretix.cart.CartStampsManager;
import com.renretix.cart.CartTrackingWrapper;
import com.renretix.cart.ICartCheckoutButtonClickManager;
import com.renretix.cart.UpSellingManager;
import com.renretix.cart.extension.CartExtensions;
import com.renretix.cart.productlist.CartProductUiModel;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.cart.service.repository.models.ncr.BrandCampaign;
import com.renretix.cart.service.tracking.CartTrackingManager;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.core.CustomDisposable;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.config.FwfContextAttributes;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.TermsAndConditionsModel;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.MeasurementUnit;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.stamps.Stamp;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.models.results.GetCartResult;
import com.renretix.models.utils.StringUtils;
import com.renretix.prescription.PrescriptionValidationHelper;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.checkout.PlusCheckOutManager;
import com.renretix.presenters.checkout.header.CheckOutHeaderMaker;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;
import com.renretix.presenters.common.GetServerDateTask;
import com.renretix.presenters.common.callback.GetServerDateTaskCallback;
import com.renretix.presenters.terms.api.TermsAndConditionsComponent;
import com.renretix.presenters.terms.api.TermsAndConditionsDataManager;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.servicecore.repositories.MeasurementUnitsRepository;
import com.renretix.services.advertising.GetAdvertisingInterface;
import com.renretix.services.advertising.GetUpsellingResult;
import com.renretix.shopdetail.presenter.ProductDataManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetRestaurantTaskCallback;
import com.renretix.shoplist.ui.presenter.tasks.GetRestaurantTask;
import com.renretix.useraccount.v1.domain.model.EmailValidationResult;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.Preferences;
import com.renretix.wrappers.CartContextWrapper;

import fwfd.com.fwfsdk.FunWithFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * Acts as the presenter and as the listener for server date, product lookup, terms and conditions
 * and checkout header events, so those components call back into the methods below with this
 * instance as target.
 */
public class CartPresenter extends BasePresenter implements CartContract.Presenter<CartContract.View>, GetServerDateTaskCallback, ProductDataManager.Callback, TermsAndConditionsDataManager.Callback, CheckOutHeaderModel.HeaderEvents {

    /**
     * Screen name passed to the branded-campaign toast tracking calls.
     */
    private static final String CART = "cart";
    private static final String VALIDATION_PHONE_TAG = "phone validation module";
    /**
     * Fallback upselling title used by continueProcessUpselling when the advertising result
     * carries no title of its own.
     */
    private static final String BRANDED_UPSELLING_DEFAULT_TITLE = "No te olvides de agregar";
    /**
     * Zero value used wherever a cart result is missing, so amounts fall back to 0 instead of
     * reading a null result.
     */
    private final static Double NO_AMOUNT = 0d;
    private ProductDataManager productDataManager;
    private CartTrackingWrapper cartTrackingWrapper;
    private CheckoutStateRepository checkoutStateRepository;
    private CurrentState currentState;
    private CartContextWrapper cartContextWrapper;
    private GetServerDateTask serverDateTask;
    private ICartCheckoutButtonClickManager iCartCheckoutButtonClickManager;
    private CartStampsManager cartStampsManager;
    private GetRestaurantTask restaurantByIdTask;
    private UpSellingManager upSellingManager;
    private TermsAndConditionsComponent termsAndConditionsComponent;
    /**
     * Set by userLoginNoStamps when the shop has stamps. The next successful shop fetch then
     * stores the free-order average, clears this flag and tracks cart start, instead of
     * recalculating totals and loading the date.
     */
    private boolean retrievingStamps = false;
    /**
     * Blocks repeat checkout taps: set on the first onCheckoutButtonTapped, and cleared again by
     * onResume, enableCartButton and both outcomes of the shop fetch.
     */
    private boolean cartCheckoutClicked = false;
    /**
     * Captured in onCreate and copied into the repository by onCreatedCalled only when a shop is
     * selected.
     */
    private boolean isReorder;
    /**
     * True while the list is in edit mode. Every change goes through the toggle in
     * onActionButtonClick, and product clicks open the modify screen only while it is set.
     */
    private boolean isEditingElements = false;
    private CartContract.View cartView;
    /**
     * Rebuilt from scratch on each getCartProductViewModels call; cartDeleted removes entries from
     * it so its positions keep matching the rows in the view.
     */
    private List<CartProductUiModel> cartProductViewModels;
    /**
     * Created lazily on the first selection; holds the models ticked for deletion and is cleared
     * after a successful delete or when all items are deselected.
     */
    private List<CartProductUiModel> itemsToDelete;
    /**
     * Built once by getRestaurantByIdCallback and reused for every restaurant request.
     */
    private GetRestaurantTaskCallback restaurantByIdTaskCallback;
    private MeasurementUnitsRepository measurementUnitsRepository;
    private GetAdvertisingInterface advertisingInterface = KoinJavaComponent.get(GetAdvertisingInterface.class);
    private CartManager cartManager;
    /**
     * Becomes true once an advertising upselling result carries products. After that, while the
     * cart upselling flag is on, loadUpsellingOrganic skips the organic product lookup. The value
     * is also passed to the view and to tracking.
     */
    private boolean ncrItems = false;
    /**
     * Schedule id from the advertising result as text, or empty when the result had none; sent
     * along with upselling display and tracking.
     */
    private String schedule = "";
    /**
     * Limits checkDate to a single shop refetch; a second incomplete shop only closes the progress
     * dialog instead of fetching again.
     */
    private boolean shopRefetchRequested = false;
    private FwfExecutor fwfExecutor;
    private UserActivationFlows userActivationFlows;
    /**
     * Snapshot of the cart result taken in the constructor. trackAddMoreFood,
     * initAndGetCheckOutHeaderModel and haveMoneyToSpend read this copy, while getRemainingMinimum
     * reads the repository each time.
     */
    private GetCartResult cartResult;
    /**
     * Makes onCreatedCalled run only for the first flag response, whichever request that response
     * answers.
     */
    private boolean fwfFlagsLoaded = false;
    /**
     * Ensures the prescription flag is requested at most once per presenter, even when several
     * cart products need a prescription.
     */
    private boolean pharmacyFlagSent = false;
    /**
     * Cart-loaded tracking is sent only once per presenter; see trackCartLoaded.
     */
    private boolean cartLoadedTracked = false;
    private CheckOutHeaderMaker checkOutHeaderMaker = KoinJavaComponent.get(CheckOutHeaderMaker.class);
    /**
     * Phone validation flag, cached from the flag response when the user was logged in and
     * overwritten by continueLoggedUser.
     */
    private boolean fwfPhoneValidationCart = false;
    /**
     * Tells continueOCCV2Flow whether the phone validation flag was already fetched for a logged
     * user; if not, the flag is fetched on demand.
     */
    private boolean userWasLogged = false;
    /**
     * These Lazy fields resolve through Koin on their first getValue call, not at construction.
     */
    private Lazy<PlusCheckOutManager> plusCheckOutManager = KoinJavaComponent.inject(PlusCheckOutManager.class);
    private Lazy<PaymentStateRepository> paymentStateRepository = KoinJavaComponent.inject(PaymentStateRepository.class);
    private Lazy<CartTrackingManager> cartTrackingManager = KoinJavaComponent.inject(CartTrackingManager.class);
    private CheckOutHeaderModel checkOutHeaderModel;

    /**
     * Injected collaborators are stored directly and the others are looked up from Koin. The cart
     * result is read once here, so a presenter built before a cart result exists keeps a null
     * snapshot, and the amount methods then fall back to NO_AMOUNT.
     */
    @Inject
    public CartPresenter(final TaskScheduler taskScheduler, CartTrackingWrapper cartTrackingWrapper, CartContextWrapper cartContextWrapper,
                         CartCheckoutButtonClickManager iCartCheckoutButtonClickManager, CartStampsManager cartStampsManager,
                         UpSellingManager upSellingManager, ProductDataManager productDataManager, FwfExecutor fwfExecutor, UserActivationFlows userActivationFlows) {
        super(KoinJavaComponent.get(Session.class), taskScheduler);
        this.productDataManager = productDataManager;
        this.cartTrackingWrapper = cartTrackingWrapper;
        this.checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
        this.currentState = KoinJavaComponent.get(CurrentState.class);
        this.cartContextWrapper = cartContextWrapper;
        this.serverDateTask = KoinJavaComponent.get(GetServerDateTask.class);
        this.iCartCheckoutButtonClickManager = iCartCheckoutButtonClickManager;
        this.cartStampsManager = cartStampsManager;
        this.restaurantByIdTask = KoinJavaComponent.get(GetRestaurantTask.class);
        this.upSellingManager = upSellingManager;
        this.termsAndConditionsComponent = KoinJavaComponent.get(TermsAndConditionsComponent.class);
        this.measurementUnitsRepository = KoinJavaComponent.get(MeasurementUnitsRepository.class);
        this.cartManager = KoinJavaComponent.get(CartManager.class);
        this.userActivationFlows = userActivationFlows;
        this.fwfExecutor = fwfExecutor;
        this.cartResult = checkoutStateRepository.getCartResult();
    }

    /**
     * Product lookup failures leave the upselling suggestion untouched; only
     * onGetProductByIdSuccess changes it.
     */
    @Override
    public void onDataManagerFail() {//ProductDataManager
    }

    @Override
    public void onGetProductByIdFailed() {//ProductDataManager
    }

    /**
     * Shows the fetched product as the single upselling suggestion, but only when it is enabled
     * and not already in the cart. Measurement units are loaded first; if that load fails,
     * processing still continues with a null map.
     */
    @Override
    public void onGetProductByIdSuccess(MenuProduct menuProduct) {
        if (!productAlreadyInCart(menuProduct.getId()) && menuProduct.getEnabled()) {
            final List<MenuProduct> menuProductList = new ArrayList<>();
            menuProductList.add(menuProduct);
            this.measurementUnitsRepository.getUnitsMap(measurementUnitsMap -> {
                continueOnGetProductById(menuProductList, measurementUnitsMap);
                return Unit.INSTANCE;
            }, (apiError, s, aBoolean) -> {
                continueOnGetProductById(menuProductList, null);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Unavailable errors from the product lookup are ignored here as well.
     */
    @Override
    public void processUnavailableError() {
    }

    /**
     * A failed terms request is treated as checked, so the checked state does not stay false when
     * the terms could not be loaded.
     */
    @Override
    public void onTermsAndConditionsFail() {
        checkoutStateRepository.setTermsAndConditionsChecked(true);
    }

    @Override
    public void onTermsAndConditionsSuccess(TermsAndConditionsModel termsAndConditionsModel) {
        // The terms count as checked only when the user already approved the latest version; the
        // model itself is kept in the repository too.
        checkoutStateRepository.setTermsAndConditionsChecked(termsAndConditionsModel.getHaveLatestVersionAproved());
        checkoutStateRepository.setTermsAndConditions(termsAndConditionsModel);
    }

    @Override
    public void askForTermsAndConditions() {
        // Fetches terms only for a session with a user hash and when the terms flag stored by
        // onFwfResponse is on; results arrive in onTermsAndConditionsSuccess or
        // onTermsAndConditionsFail.
        if (getSession().hasUserHash() && checkoutStateRepository != null && checkoutStateRepository.isTermsAndConditionsFlag()) {
            termsAndConditionsComponent.getTermsAndConditions(this);
        }
    }

    @Override
    public void handleEmailValidationMessage(Intent intent) {
        // The result is read from CurrentState, not from the intent argument. Values other than
        // SUCCESS or ERROR show nothing, and any non-empty value is cleared afterwards, so the
        // message appears only once.
        String validationResultValue = currentState.getEmailValidationResult();
        if (validationResultValue != null && !TextUtils.isEmpty(validationResultValue)) {
            if (EmailValidationResult.SUCCESS.name().equals(validationResultValue)) {
                cartView.showEmailValidationSuccessMessage();
            } else if (EmailValidationResult.ERROR.name().equals(validationResultValue)) {
                cartView.showEmailValidationErrorMessage();
            }
            currentState.setEmailValidationResult(null);
        }
    }

    public void loadProductList(boolean calculateTotalAmount, boolean isPriceChangedItems) {
        // Loads the models asynchronously through getCartProductViewModels, then passes them on
        // with the shop's discount setting and the currency symbol; the two flags reach the view
        // unchanged.
        getCartProductViewModels(cartProductUiModels -> cartView.loadProductItems(cartProductUiModels, checkoutStateRepository.getSelectedShop().isDiscountEnabled(), getSession().getCurrencySymbol(), calculateTotalAmount, isPriceChangedItems));
    }

    private void checkDate() {
        Shop workingShop = checkoutStateRepository.getSelectedShop();
        // The date and upselling can load only when the selected shop has areas, a delivery type,
        // a schedule, a non-zero max delivery time and a next hour. Otherwise the shop is fetched
        // again once, and the success callback comes back here.
        if (workingShop.getAreas() != null && workingShop.getAreas().length != 0 && workingShop.deliveryTypeEnum != Shop.DeliveryType.NONE &&
                workingShop.getRestaurantSchedule() != null && workingShop.getRestaurantSchedule().size() != 0 &&
                workingShop.getDeliveryTimeMaxMinutes() != 0 && workingShop.getNextHour() != null) {
            // Date loading and upselling start together; the date result ends in
            // onRestaurantDateRetrieved.
            if (cartView != null) {
                cartView.showShopInfo();
            }
            invokeDate();
            loadCartUpselling();
        } else if (!shopRefetchRequested) {
            shopRefetchRequested = true;
            if (cartView != null) {
                cartView.hideShopInfo();
                cartView.showProgressDialog();
            }
            invokeGetRestaurantByID();
        } else if (cartView != null) {
            cartView.cancelProgressDialog();
        }
    }

    /**
     * Calls requireAgeCheck for every cart product, so the view can be told more than once; this
     * loop never tells it false.
     */
    public void validateRequireAgeCheck() {
        final List<MenuProduct> menuProductsSelected = getSession().getCart().getProducts();
        for (MenuProduct product : menuProductsSelected) {
            requireAgeCheck(product);
        }
    }

    /**
     * Same pass for prescriptions; the first matching product also triggers the one-time
     * prescription flag request.
     */
    public void validateRequirePrescriptionCheck() {
        final List<MenuProduct> menuProductsSelected = getSession().getCart().getProducts();
        for (MenuProduct product : menuProductsSelected) {
            requirePrescriptionCheck(product);
        }
    }

    /**
     * Tells the view only when the helper says the product needs an age check.
     */
    private boolean requireAgeCheck(MenuProduct menuProduct) {
        boolean result = AgeValidationHelper.Companion.requireAgeCheck(menuProduct);
        if (result) {
            cartView.requireAgeCheck(true);
            return true;
        }
        return false;
    }

    private boolean requirePrescriptionCheck(MenuProduct menuProduct) {
        boolean result = PrescriptionValidationHelper.Companion.requirePrescriptionCheck(menuProduct);
        if (result) {
            cartView.requirePrescriptionCheck(true);
            // The response goes through onFwfResponse, which sets the view's prescription flag. If
            // it is the first flag response to arrive, it also starts onCreatedCalled.
            if (!pharmacyFlagSent) {
                List<FwfFeature> featuresList = new ArrayList<>();
                featuresList.add(new FwfFeature(Features.PHARMA_PRESCRIPTION_AB.getValue(), false));
                fwfExecutor.getListFeatures(featuresList, true, fwfResults -> {
                    onFwfResponse(fwfResults);
                    return null;
                });
                pharmacyFlagSent = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view and, when a shop is selected, hands the view to the checkout and stamps
     * managers before loading edit mode and the info card. Without a shop, the view only validates
     * that checkout is not empty.
     */
    @Override
    public void start(final CartContract.View cartView) {
        this.cartView = cartView;
        if (checkoutStateRepository.getSelectedShop() != null) {
            iCartCheckoutButtonClickManager.setCartView(this.cartView);
            cartStampsManager.start(this.cartView);
            loadInformationInView();
        } else {
            this.cartView.validateCheckoutNotEmpty();
        }
    }

    /**
     * Refreshes prices, re-enables the checkout button and leaves edit mode if it was on, because
     * onActionButtonClick flips the flag back to false.
     */
    @Override
    public void onResume() {
        if (checkoutStateRepository.getSelectedShop() != null) {
            updatePrices();
        }
        cartCheckoutClicked = false;
        if (isEditingElements) {
            onActionButtonClick();
        }
    }

    private void executeRestaurantDateRetrieved() {
        iCartCheckoutButtonClickManager.configureDeliveryAndTimeSelectors();
    }

    /**
     * Reads the repository's current cart result rather than the constructor snapshot; with no
     * result it returns 0.
     */
    public double getRemainingMinimum() {
        return checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getNeedsToAdd() : NO_AMOUNT;
    }

    /**
     * Copies session and shop data into checkout state, then tracks the event and taps through.
     * Without a checkout manager it only re-enables the button.
     */
    private void proceedToCart() {
        if (iCartCheckoutButtonClickManager != null) {
            loadCheckOutModel();
            cartTrackingWrapper.trackGotoCheckout(getSession(), checkoutStateRepository.getSelectedShop());
            iCartCheckoutButtonClickManager.onCartCheckoutButtonTapped();
        } else {
            enableCartButton();
        }
    }

    /**
     * The delete layout follows this list's size: shown while it holds one or more models, hidden
     * when it is empty.
     */
    @Override
    public void onCartProductSelected(CartProductUiModel cartProductViewModel, boolean beSelected) {
        if (itemsToDelete == null) {
            itemsToDelete = new ArrayList<>();
        }
        if (beSelected) {
            itemsToDelete.add(cartProductViewModel);
        } else {
            itemsToDelete.remove(cartProductViewModel);
        }
        checkDeleteButtonVisibility();
    }

    private void checkDeleteButtonVisibility() {
        if (itemsToDelete != null && itemsToDelete.size() != 0) {
            cartView.showDeleteLayout();
        } else {
            cartView.hideDeleteLayout();
        }
    }

    /**
     * Clears the selected flag on each model and empties the pending delete list, then tells the
     * view to clear its own selection; the model list itself is kept.
     */
    private void deselectAllItems() {
        for (CartProductUiModel cartProductViewModel : cartProductViewModels) {
            cartProductViewModel.setSelected(false);
        }
        if (itemsToDelete != null) {
            itemsToDelete.clear();
        }
        cartView.deselectAllItems();
    }

    /**
     * Checkout model and price setup run only when the checkout manager exists, but the view is
     * always asked to refresh the total or subtotal header.
     */
    @Override
    public void updatePrices() {
        if (iCartCheckoutButtonClickManager != null) {
            loadCheckOutModel();
            iCartCheckoutButtonClickManager.configurePrice(checkoutStateRepository.getSelectedShop());
        }
        cartView.showTotalOrSubTotalHeader();
    }

    /**
     * For delivery orders with no session address, falls back to the home address. Pickup orders
     * and sessions that already have an address are left unchanged.
     */
    private void updateAddress() {
        if (!checkoutStateRepository.getSelectedShop().isPickUp() && getSession().getAddress() == null && getSession().getHomeAddress() != null) {
            getSession().setAddress(getSession().getHomeAddress());
        }
    }

    /**
     * Uses the shop's country when it has one, otherwise the country stored in Preferences.
     */
    protected long getCountryId() {
        return checkoutStateRepository.getSelectedShop().getCountry() != null ?
                checkoutStateRepository.getSelectedShop().getCountry().getId() :
                Preferences.getCountry().getId();
    }

    /**
     * Returns a View visibility: GONE only when the order is both a pickup point and pickup,
     * VISIBLE otherwise.
     */
    public int isPickUpMode() {
        return checkoutStateRepository.isPickupPoint() && checkoutStateRepository.isPickUp() ? View.GONE : View.VISIBLE;
    }

    /**
     * A null or empty warning hides the warning area; any other text is shown.
     */
    public void checkProductWarning() {
        cartManager.getCartInfo((cartInfo, costInfo) -> {
            if (StringUtils.isNullOrEmptyString(cartInfo.cartProductWarning())) {
                cartView.hideWarning();
            } else {
                cartView.showProductWarning(cartInfo.cartProductWarning());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void trackCheckoutLoaded() {

    }

    /**
     * With a specific day chosen, the shop's opened state is set and the server date is requested
     * again; otherwise only the totals are recomputed.
     */
    @Override
    public void onScheduleCanceled(boolean specificDaySet) {
        if (specificDaySet) {
            checkoutStateRepository.getSelectedShop().setOpened(2);
            invokeDate();
        } else {
            setTotal();
        }
    }

    @Override
    public void userLogedInWithSuccess() {
        iCartCheckoutButtonClickManager.continueCheckoutFlow();
    }

    /**
     * Marks stamps for retrieval only when the shop already has stamps, which
     * handleRestaurantByIdSuccess reads once the next fetch succeeds.
     */
    @Override
    public void userLoginNoStamps() {
        if (checkoutStateRepository.getSelectedShop().getStamps() != null) {
            this.retrievingStamps = true;
        }
    }

    /**
     * Stores the server time on the selected shop before the delivery and time selectors are
     * configured.
     */
    @Override
    public void onServerDateSuccess(GetServerDateTask.ResponseValue response) {
        this.checkoutStateRepository.getSelectedShop().setRestoDate(response.getTime());
        onRestaurantDateRetrieved();
    }

    @Override
    public void onRestaurantDateRetrieved() {
        // Sets the one-click checkout flag each time a date arrives, then configures the
        // selectors.
        this.checkoutStateRepository.setOneClickCheckOutFWF(true);
        executeRestaurantDateRetrieved();
    }

    @Override
    public void onServerDateFail() {
        // The try block also catches the NullPointerException raised when the view was already
        // dropped, so a late failure callback only prints the stack trace.
        try {
            this.cartView.showDialog(59);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag; rebuildCartVoucher reads it back through isFwfWalletMessage.
     */
    public void loadVoucherInformation(boolean messageToDisplay) {
        checkoutStateRepository.setFwfWalletMessage(messageToDisplay);
    }

    /**
     * Voucher load success and failure both end here. The dialog closes and the shop is fetched
     * again, which leads back through handleRestaurantByIdSuccess, checkDate and
     * loadCartUpselling.
     */
    private void afterVoucherInformationUpdated() {
        this.cartView.cancelProgressDialog();
        invokeGetRestaurantByID();
    }

    public void onVoucherInformationLoaded() {
        afterVoucherInformationUpdated();
    }

    public void onVoucherInformationFailed() {
        afterVoucherInformationUpdated();
    }

    /**
     * Fills in the session address first, then shows the payment method flow.
     */
    private void gotoSelectPaymentMethod() {
        updateAddress();
        cartView.showSelectPaymentMethodFlow();
    }

    /**
     * Uses the cached phone validation flag when the flags response already ran for a logged user.
     * Otherwise the flag is fetched now, and that path marks the user as seen.
     */
    @Override
    public void continueOCCV2Flow() {
        if (!userWasLogged) {
            checkFwfPhoneValidationInCartAndContinue();
        } else {
            continueLoggedUser(fwfPhoneValidationCart);
        }
    }

    /**
     * Tells the view whether any current upselling product is already in the cart.
     */
    public void itemAlreadySelected() {
        cartView.setAlreadySelected(productAlreadyInCart(upSellingManager.getUpsellingList(cartProductViewModels)));
    }

    /**
     * True when any cart product id equals any id in the given list; ids are compared with equals,
     * so boxed values match by value.
     */
    private boolean productAlreadyInCart(List<MenuProduct> products) {
        for (MenuProduct menuProduct : getSession().getCart().getProducts()) {
            for (MenuProduct menuProductFromList : products) {
                if (menuProduct.getId().equals(menuProductFromList.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Nothing loads without a view. The cart upselling flag picks the advertising source, and that
     * source falls back to organic upselling on an error or when no products come back.
     */
    private void loadCartUpselling() {
        if (cartView != null) {
            if (checkoutStateRepository.getFwfCartUpselling()) {
                loadUpsellingAdvertising();
            } else {
                loadUpsellingOrganic();
            }
        }
    }

    /**
     * Starts from 0, which means no lookup. With the upselling flag on, an advertising result that
     * already supplied products suppresses the organic lookup. Tracking runs whether or not a
     * product is fetched, and trackCartLoaded sends only once.
     */
    public void loadUpsellingOrganic() {
        long productId = 0L;
        if (checkoutStateRepository.getFwfCartUpselling()) {
            if (!ncrItems) {
                productId = getCartUpsellingOrganic();
            }
        } else {
            productId = getCartUpsellingOrganic();
        }
        if (productId > 0) {
            productDataManager.getProductByIdData(checkoutStateRepository.getSelectedShop().getId(), productId, this);
        }
        trackCartLoaded(upSellingManager.getUpsellingList(cartProductViewModels), upSellingManager.getBrandedProducts(), upSellingManager.getTitle(), upSellingManager.getLogo());
    }

    /**
     * Only the first upselling candidate is considered. For example, if that first candidate is
     * already in the cart, 0 is returned even when later candidates are not in the cart.
     */
    private long getCartUpsellingOrganic() {
        if (upSellingManager.getUpsellingList(cartProductViewModels).size() > 0) {
            MenuProduct upSellingProduct = upSellingManager.getUpsellingList(cartProductViewModels).get(0);
            if (upSellingProduct != null && !productAlreadyInCart(upSellingProduct.getId())) {
                return upSellingProduct.getId();
            }
        }
        return 0L;
    }

    /**
     * Linear scan of the cart products by id; an empty cart returns false.
     */
    private boolean productAlreadyInCart(Long productId) {
        for (MenuProduct menuProduct : getSession().getCart().getProducts()) {
            if (menuProduct.getId().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    private void updateUpselling() {
        cartView.updateUpSellingSugesstion(upSellingManager.getUpsellingList(cartProductViewModels));
    }

    /**
     * Clears scheduled tasks, such as the restaurant and advertising requests, before dropping the
     * view reference.
     */
    @Override
    public void dropView() {
        getTaskScheduler().clear();
        cartView = null;
    }

    @Override
    public void onBackPressed() {
        cartView.goBack(checkoutStateRepository.getSelectedShop());
    }

    private void loadInfoCard() {
        cartView.showInfoCard(checkoutStateRepository.getSelectedShop());
    }

    /**
     * onActionButtonClick flips edit mode, so a deletion made while editing leaves edit mode.
     * Totals, upselling and the voucher are then refreshed.
     */
    @Override
    public void onItemDeleted() {
        deselectAllItems();
        onActionButtonClick();
        refreshCartItems();
    }

    @Override
    public void onMenuProductModified() {
        deselectAllItems();
        refreshCartItems();
    }

    /**
     * The view gets the editing state first. Outside edit mode it also receives the cart products,
     * whether the shop is a restaurant, and the minimum delivery settings; the shop null check
     * exists only in that branch.
     */
    private void setEditingMode() {
        cartView.setNewEditingWay(checkoutStateRepository.getSelectedShop(), isEditingElements);
        if (isEditingElements) {
            cartView.enableEditMode();
        } else {
            Shop shopWorkingWith = checkoutStateRepository.getSelectedShop();
            if (shopWorkingWith != null) {
                final boolean isRestaurant = shopWorkingWith.getBusinessType().equals(BusinessType.RESTAURANT);
                cartView.disableEditMode(getSession().getCart().getProducts(), isRestaurant, shopWorkingWith.isMinDeliveryEnabled(), shopWorkingWith.getMinDeliveryAmount());
            } else {
                cartView.validateCheckoutNotEmpty();
            }
        }
    }

    /**
     * Refresh order: totals and the product list first, then upselling, the tracking event, and
     * the voucher adapter when its mode was already decided.
     */
    public void refreshCartItems() {
        setTotal();
        loadCartUpselling();
        cartTrackingWrapper.trackJokerLoaded();
        rebuildCartVoucher();
    }

    /**
     * Flips edit mode rather than setting a value, so every caller toggles it.
     */
    @Override
    public void onActionButtonClick() {
        isEditingElements = !isEditingElements;
        setEditingMode();
    }

    /**
     * Opens the voucher wallet only for phone-verified users, passing the voucher code currently
     * selected in the payment state.
     */
    @Override
    public void onActionTextVoucherClick() {
        if (getSession().isPhoneVerified()) {
            cartView.showVoucherWalletActivity(paymentStateRepository.getValue().getPaymentState().getSelectedVoucherCode());
        }
    }

    @Override
    public void onActionTextPlusClick() {

    }

    @Override
    public void onBannerPlusClick() {

    }

    /**
     * Product clicks do nothing outside edit mode. In edit mode any pending delete selection is
     * dropped before the modify screen opens.
     */
    @Override
    public void onCartProductClicked(CartProductUiModel cartProductViewModel) {
        if (isEditingElements) {
            cartView.hideDeleteLayout();
            deselectAllItems();
            cartView.goToModifyProduct(checkoutStateRepository.getSelectedShop(), cartProductViewModel.getCartItemProduct());
        }
    }

    /**
     * Maps the selected models to cart item guids using the current cart items, then removes those
     * items. On success each removed model is tracked and removed from the list and the view, the
     * selection is emptied and the upselling suggestion is refreshed. On error the view shows a
     * removal error and the selection stays.
     */
    @Override
    public void onDeleteClicked() {
        cartManager.getCartProductInfo(cartProductInfo -> {
            cartManager.removeItemFromCart(CartExtensions.guidsToRemove(itemsToDelete, cartProductInfo.cartItemProducts()), result -> {
                for (CartProductUiModel menuProductViewModel : itemsToDelete) {
                    cartTrackingWrapper.trackCartUpdated(CartTrackingWrapper.CartUpdateType.delete_product, menuProductViewModel.getCartItemProduct());
                    cartDeleted(menuProductViewModel);
                }
                itemsToDelete.clear();
                checkDeleteButtonVisibility();
                updateUpselling();
                return Unit.INSTANCE;
            }, error -> {
                cartView.onErrorRemoveItemFromCart();
                return Unit.INSTANCE;
            });
            // Issued right after the removal request is made, not from its success or error
            // callbacks.
            cartView.cancelProgressDialog();
            return Unit.INSTANCE;
        });
    }

    /**
     * Recomputes totals once the view is set up, then closes the progress dialog.
     */
    @Override
    public void onViewSetupComplete() {
        setTotal();
        cartView.cancelProgressDialog();
    }

    @Override
    public void onCartStampClick() {
        cartStampsManager.onCartStampClick(checkoutStateRepository.getSelectedShop());
    }

    /**
     * The user-has-orders attribute is set before the flags are requested. Only the first flag
     * response then starts screen loading through onCreatedCalled.
     */
    @Override
    public void onCreate(boolean isReorder) {
        this.isReorder = isReorder;
        setIfUserHasOrders();
        fwfExecutor.getListFeatures(getFeaturesList(), true, fwfResults -> {
            onFwfResponse(fwfResults);
            return null;
        });

    }

    /**
     * Sets the flag context attribute from the session: true only when both the user and a first
     * order date exist.
     */
    private void setIfUserHasOrders() {
        boolean hasOrders = getSession().getUserFirstOrderDate() != null && getSession().getUser() != null;
        FunWithFlags.getInstance().getUser().setAttribute(FwfContextAttributes.ATTR_USER_HAS_ORDERS.getValue(), hasOrders);
    }

    private List<FwfFeature> getFeaturesList() {
        List<FwfFeature> featuresList = new ArrayList<>();
        featuresList.add(new FwfFeature(Features.CART_UPSELLING.getValue(), false));
        featuresList.add(new FwfFeature(Features.TERMS_AND_CODITIONS_FLAG.getValue(), false));
        featuresList.add(new FwfFeature(Features.PHONE_VALIDATION_CART.getValue(), false));
        return featuresList;
    }

    /**
     * Handles whichever keys the response contains, so the same method serves both the creation
     * request and the later prescription request; each flag found is tracked before it is used.
     */
    private void onFwfResponse(HashMap<String, FwfResult> fwfResults) {
        if (fwfResults.containsKey(Features.TERMS_AND_CODITIONS_FLAG.getValue())) {
            FwfResult fwfResult = fwfResults.get(Features.TERMS_AND_CODITIONS_FLAG.getValue());
            tackFwfResult(fwfResult);
            // Stored so that askForTermsAndConditions can check it later; when enabled, the terms
            // are also fetched right away.
            checkoutStateRepository.setTermsAndConditionsFlag(fwfResult.isEnabled());
            if (fwfResult.isEnabled()) {
                termsAndConditionsComponent.getTermsAndConditions(this);
            }
        }
        if (fwfResults.containsKey(Features.PHARMA_PRESCRIPTION_AB.getValue())) {
            FwfResult fwfResult = fwfResults.get(Features.PHARMA_PRESCRIPTION_AB.getValue());
            tackFwfResult(fwfResult);
            cartView.setPrescriptionValidationFlag(fwfResult.isEnabled());
        }
        if (fwfResults.containsKey(Features.CART_UPSELLING.getValue())) {
            FwfResult fwfResult = fwfResults.get(Features.CART_UPSELLING.getValue());
            tackFwfResult(fwfResult);
            checkoutStateRepository.setFwfCartUpselling(fwfResult.isEnabled());

        }
        // With the swimlane flag on, the view gets the whole upselling list; with it off, only the
        // first entry, for which getOnlyItemUpselling needs at least one entry.
        if (fwfResults.containsKey(Features.CART_UPSELLING_SWIMLANE.getValue())) {
            FwfResult fwfResult = fwfResults.get(Features.CART_UPSELLING_SWIMLANE.getValue());
            tackFwfResult(fwfResult);
            if (cartView != null) {
                List<MenuProduct> menuProductList = new ArrayList<>();
                if (fwfResult.isEnabled()) {
                    menuProductList.addAll(upSellingManager.getUpsellingList(cartProductViewModels));
                } else {
                    menuProductList.addAll(getOnlyItemUpselling(upSellingManager.getUpsellingList(cartProductViewModels)));
                }
                if (cartView != null) {
                    cartView.showUpSellingSuggestion(menuProductList, upSellingManager.getLogo(), upSellingManager.getBrandedProducts(), upSellingManager.getTitle(), ncrItems, schedule);
                }
            }
        }
        // Phone validation is cached only for a logged session; userWasLogged then lets
        // continueOCCV2Flow skip another flag request.
        if (fwfResults.containsKey(Features.PHONE_VALIDATION_CART.getValue()) && getSession().isLogged()) {
            userWasLogged = true;
            FwfResult fwfResult = fwfResults.get(Features.PHONE_VALIDATION_CART.getValue());
            tackFwfResult(fwfResult);
            fwfPhoneValidationCart = fwfResult.isEnabled();
        }

        // Runs onCreatedCalled once, after the first response; later responses only update flags.
        if (!fwfFlagsLoaded) {
            fwfFlagsLoaded = true;
            onCreatedCalled();
        }

    }

    /**
     * Refreshes the user-has-orders attribute before asking for the phone validation flag, then
     * continues with the returned value. userWasLogged is set so that later calls reuse the cached
     * value.
     */
    private void checkFwfPhoneValidationInCartAndContinue() {

        setIfUserHasOrders();
        userWasLogged = true;

        fwfExecutor.getFeature(Features.PHONE_VALIDATION_CART.getValue(), false, true, true, fwfResult -> {
            continueLoggedUser(fwfResult.isEnabled());
            return Unit.INSTANCE;
        });
    }

    /**
     * With validation on, the progress dialog and the payment flow start only inside the callback
     * given to ensureAccountIsValidated; without it they start at once. The flag is cached in both
     * cases.
     */
    private void continueLoggedUser(boolean validation) {
        if (validation) {
            userActivationFlows.ensureAccountIsValidated("cart", () -> {
                cartView.showProgressDialog();
                gotoSelectPaymentMethod();
                return Unit.INSTANCE;
            });
        } else {
            cartView.showProgressDialog();
            gotoSelectPaymentMethod();
        }
        fwfPhoneValidationCart = validation;
    }

    /**
     * Without a selected shop, and only while a view is attached, shows a dialog and loads nothing
     * else.
     */
    private void onCreatedCalled() {
        if (checkoutStateRepository.getSelectedShop() != null) {
            checkoutStateRepository.setReorder(isReorder);
            checkDate();
            cartTrackingWrapper.trackJokerLoaded();
        } else if (cartView != null) {
            this.cartView.showDialog(54);
        }
    }

    private void tackFwfResult(FwfResult fwfResult) {
        cartTrackingWrapper.trackFwfResult(fwfResult);
    }

    /**
     * Derives tracking values from the constructor snapshot of the cart result. Stamp saving
     * applies only when has equals needed, and the total is reduced by it but never below 0: with
     * a saving of 100, a total of 250 gives 150 and a total of 80 gives 0. Item quantities are
     * summed, so quantities 2 and 3 give 5.
     */
    @Override
    public void trackAddMoreFood() {
        final Shop shop = checkoutStateRepository.getSelectedShop();
        double stampSaving = 0;
        if (shop.getStamps() != null && shop.getStamps().getHas() == shop.getStamps().getNeeded()) {
            stampSaving = shop.getStamps().getAverage();
        }
        final double foodAmount = cartResult != null ? cartResult.getFoodItemsAmount() + cartResult.getShippingAmountNoDiscount() : NO_AMOUNT;
        final double total = Math.max(0, (cartResult != null ? cartResult.getTotal() : NO_AMOUNT) - stampSaving);
        int totalQuantity = 0;
        if (cartResult != null && cartResult.getItems() != null) {
            for (int i = 0; i < cartResult.getItems().size(); i++) {
                totalQuantity = totalQuantity + cartResult.getItems().get(i).getQuantity();
            }
        }
        cartTrackingWrapper.trackAddMoreFood(getSession(), shop, getSession().getCart().getClientGuid(), total, foodAmount, stampSaving, shop.getMinDeliveryAmount(), totalQuantity);
    }

    /**
     * The first tap wins until the flag is cleared; goToCheckout false only returns to the shop.
     */
    @Override
    public void onCheckoutButtonTapped(boolean goToCheckout) {
        if (!cartCheckoutClicked) {
            cartCheckoutClicked = true;
            if (goToCheckout) {
                proceedToCart();
            } else {
                cartView.goBack(checkoutStateRepository.getSelectedShop());
            }
        }
    }

    private void enableCartButton() {
        cartCheckoutClicked = false;
    }

    /**
     * Requests the selected shop by id with the include-payment-methods setting; the task is added
     * to the scheduler so that dropView can clear it.
     */
    private void invokeGetRestaurantByID() {
        GetRestaurantTask.RequestValues requestValues = new GetRestaurantTask.RequestValues(
                checkoutStateRepository.getSelectedShop().getId(),
                null,
                cartContextWrapper.getIncludePaymentMethods()
        );
        getTaskScheduler().add(restaurantByIdTask.execute(requestValues, getRestaurantByIdCallback()));
    }

    /**
     * Empty result, unavailable and error outcomes all share handleRestaurantByIdError. Success
     * updates the shop, then reruns checkDate and loads upselling, which checkDate also does when
     * the shop is now complete.
     */
    private GetRestaurantTaskCallback getRestaurantByIdCallback() {
        if (restaurantByIdTaskCallback == null) {
            restaurantByIdTaskCallback = new GetRestaurantTaskCallback() {
                @Override
                public void onGetRestaurantEmptyResult() {
                    handleRestaurantByIdError();
                }

                @Override
                public void processUnavailableError() {
                    handleRestaurantByIdError();
                }

                @Override
                public void onGetRestaurantSuccess(GetRestaurantTask.ResponseValue response) {
                    handleRestaurantByIdSuccess(response);
                    checkDate();
                    loadCartUpselling();
                }

                @Override
                public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
                    handleRestaurantByIdError();
                }

                @Override
                public void onPreRetry() {

                }
            };
        }
        return restaurantByIdTaskCallback;
    }

    /**
     * Re-enables the checkout button and shows a dialog; the catch covers a view that was already
     * dropped.
     */
    private void handleRestaurantByIdError() {
        try {
            this.cartCheckoutClicked = false;
            this.cartView.showDialog(59);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies fresh server fields onto the selected shop object in place. Link, stamps and areas
     * are overwritten only when the response has them; the other fields are always overwritten.
     */
    private void handleRestaurantByIdSuccess(GetRestaurantTask.ResponseValue response) {
        if (response != null) {
            this.cartCheckoutClicked = false;
            // Sorts the response's payment methods in their natural order before they are copied
            // to the shop.
            Collections.sort(response.getShop().getPaymentMethods());
            //we update the Shop with the new data from the server which includes mainly Stamps and payment methods
            Shop workingShop = this.checkoutStateRepository.getSelectedShop();
            workingShop.benefits = response.getShop().benefits;
            workingShop.setRestaurantSchedule(response.getShop().getRestaurantSchedule());
            workingShop.setMandatoryAddressConfirmation(response.getShop().getMandatoryAddressConfirmation());
            workingShop.setNextHour(response.getShop().getNextHour());
            workingShop.setPaymentMethods(response.getShop().getPaymentMethods());
            workingShop.setPhone(response.getShop().getPhone());
            if (response.getShop().getRestaurantLink() != null) {
                workingShop.setRestaurantLink(response.getShop().getRestaurantLink());
            }
            if (response.getShop().getStamps() != null) {
                workingShop.setStamps(response.getShop().getStamps());
            }
            if (response.getShop().getAreas() != null) {
                // Areas arrive as an array and are stored as text: Arrays.toString of [3, 7] is
                // "[3, 7]", and stripping the brackets leaves "3, 7".
                workingShop.setAreas(Arrays.toString(response.getShop().getAreas()).replace("[", "").replace("]", ""));
            }
            workingShop.setDeliveryType(response.getShop().getDeliveryType());
            workingShop.setDeliveryTimeMaxMinutes(response.getShop().getDeliveryTimeMaxMinutes());
            workingShop.setDeliveryTimeMinMinutes(response.getShop().getDeliveryTimeMinMinutes());
            // A pending stamps retrieval takes this branch instead of recalculating totals and
            // loading the date.
            if (this.retrievingStamps) {
                getSession().setFreeOrderAverage(workingShop.getStamps().getAverage());
                this.retrievingStamps = false;
                cartTrackingWrapper.trackCartStarted();
            } else {
                calculateTotalAmount();
                invokeDate();
            }
        }
    }

    /**
     * The server date request is keyed by the session's country id; results come back to
     * onServerDateSuccess or onServerDateFail.
     */
    private void invokeDate() {
        GetServerDateTask.RequestValues requestValues = new GetServerDateTask.RequestValues(getSession().returnCountryId());
        this.serverDateTask.execute(requestValues, this);
    }

    /**
     * Runs price configuration first, then reloads the product list, telling the view not to
     * recalculate the total and that no items have changed prices.
     */
    private void calculateTotalAmount() {
        updatePrices();
        loadProductList(false, false);
    }

    /**
     * Empty-cart tracking depends on a fresh cart info read. The index is taken before removal so
     * the view deletes the row the model occupied; for example, the third model yields index 2.
     */
    private void cartDeleted(CartProductUiModel productToRemove) {
        cartManager.getCartProductInfo(cartProductInfo -> {
            if (!cartProductInfo.cartHasProducts()) {
                cartTrackingWrapper.trackCartDeleted(false);
            }
            return Unit.INSTANCE;
        });
        cartTrackingWrapper.trackItemDeleted(cartContextWrapper.getContext(), checkoutStateRepository.getSelectedShop(), productToRemove.getCartItemProduct());
        int index = cartProductViewModels.indexOf(productToRemove);
        cartProductViewModels.remove(productToRemove);
        cartView.deleteItem(index);
    }

    /**
     * The choice is stored in CurrentState even when false, which makes canBeCartVoucher false and
     * lets rebuildCartVoucher rerun this later. Only true sets up the voucher adapter and a header
     * model with its footer hidden, runs the plus service on it and sends it to the view with an
     * empty options list.
     */
    public void initCartVoucherAdapter(boolean isPC) {
        currentState.setFwfCartVoucher(isPC);

        if (isPC) {
            cartView.initCartVoucherAdapter();
            checkOutHeaderModel = initAndGetCheckOutHeaderModel();
            checkOutHeaderModel.setCheckoutFooterVisibility(false);
            plusCheckOutManager.getValue().executePlusService(checkOutHeaderModel);
            cartView.onLoadCheckOutConfigureOptions(new ArrayList<>(), checkOutHeaderModel);
        }
    }

    /**
     * Prepares checkout state for the header: stamps, phone number, default delivery when none is
     * chosen, and a shipping cost taken from the snapshot with two decimals, or 0 without a
     * result. Header events are routed back to this presenter.
     */
    public CheckOutHeaderModel initAndGetCheckOutHeaderModel() {
        checkoutStateRepository.calculateStamps();
        checkoutStateRepository.setSelectedPhoneNumber(getSession().getUserMobile());
        if (checkoutStateRepository.getSelectedDeliveryType() == null) {
            checkoutStateRepository.initDeliveryWithDefaultValues();
        }
        final double deliveryCost = cartResult != null ? DoubleHelper.getDoubleWithTwoDecimals(cartResult.getShippingAmountNoDiscount()) : NO_AMOUNT;
        checkoutStateRepository.setShippingCost(deliveryCost);
        checkOutHeaderMaker.setLayoutResource(getSession().returnCountryCode());
        checkOutHeaderMaker.updateHeaderViewModel(true, getSession().returnCountryCode());
        CheckOutHeaderModel checkOutHeaderModel = checkOutHeaderMaker.getCheckOutHeaderModel();
        checkOutHeaderModel.setHeaderEvents(this);
        return checkOutHeaderModel;
    }

    @Override
    public void onAddressCanceled() {
        setTotal();
    }

    /**
     * Forwarded to the plus manager, which is resolved lazily on first use.
     */
    public void setFwfShowPlusOnBoardingBanner(boolean fwfShowPlusOnBoardingBanner) {
        plusCheckOutManager.getValue().setFwfShowPlusOnboardingBanner(fwfShowPlusOnBoardingBanner);
    }

    public void setFwfShowPlusOnBoardingLink(boolean fwfShowPlusOnBoardingLink) {
        plusCheckOutManager.getValue().setFwfShowPlusOnboardingLink(fwfShowPlusOnBoardingLink);
    }

    /**
     * Reads cart info. With products, it applies any branded campaign message, recalculates prices
     * and the list, and sets free delivery; with an empty cart, it hides the empty cart and goes
     * back. The view's total is set in both cases.
     */
    private void setTotal() {
        cartManager.getCartInfo((cartInfo, costInfo) -> {
            if (cartInfo.cartHasProducts()) {
                applyBrandedCampaign(costInfo.getBrandedCampaign());
                calculateTotalAmount();
                cartView.applyFreeDelivery(costInfo.applyFreeDelivery());
            } else {
                cartView.hideEmptyCart();
                onBackPressed();
            }
            cartView.setTotal();
            return Unit.INSTANCE;
        });
    }

    /**
     * Only Apply and Removed campaigns produce a toast and tracking; null or any other subtype
     * does nothing.
     */
    private void applyBrandedCampaign(BrandCampaign campaign) {
        if (campaign instanceof BrandCampaign.Apply) {
            cartTrackingManager.getValue().trackToastShownAdded(CART);
            BrandCampaign.Apply applyCampaign = (BrandCampaign.Apply) campaign;
            cartView.showToast(applyCampaign.getMessage(), R.color.green);
        } else if (campaign instanceof BrandCampaign.Removed) {
            cartTrackingManager.getValue().trackToastShownDeleted(CART);
            BrandCampaign.Removed removedCampaign = (BrandCampaign.Removed) campaign;
            cartView.showToast(removedCampaign.getMessage(), R.color.blue);
        }
    }

    /**
     * Sets up the edit state, the edit button and the info card from the selected shop; start
     * calls this only when a shop exists.
     */
    private void loadInformationInView() {
        setEditingMode();
        cartView.showEditButton();
        loadInfoCard();
    }

    /**
     * Voucher mode can be chosen only while CurrentState holds no decision yet, the shop accepts
     * vouchers, and the user is logged in with a verified phone.
     */
    public boolean canBeCartVoucher() {
        return checkoutStateRepository.getSelectedShop() != null &&
                checkoutStateRepository.getSelectedShop().isAcceptingVouchers() &&
                getSession().isPhoneVerified() &&
                getSession().isLogged() &&
                currentState.isFwfCartVoucher() == null;
    }

    /**
     * True when the shop has stamps that are abandoned or complete (has equals needed) and whose
     * average exceeds the snapshot's food amount. For example, an average of 120 over food of 100
     * gives true; without a cart result, any positive average beats 0.
     */
    public boolean haveMoneyToSpend() {
        boolean stampsEnable = false;
        final Stamp stamp = checkoutStateRepository.getSelectedShop().getStamps();
        if (stamp != null) {
            final double totalAmount = cartResult != null ? cartResult.getFoodAmount() : NO_AMOUNT;
            stampsEnable = (stamp.getState().equals("ABANDONED") || stamp.getNeeded() == stamp.getHas()) && stamp.getAverage() > totalAmount;
        }
        return stampsEnable;
    }

    /**
     * Copies the session address, the delivery time, the user document and the stamps setting into
     * the repository before the manager sets up its checkout model.
     */
    private void loadCheckOutModel() {

        Shop shopWorkingWith = this.checkoutStateRepository.getSelectedShop();

        this.checkoutStateRepository.setSelectedAddress(getSession().getAddress());
        // A delivery time is built only when a complete date is set, and its display schedule is
        // written back as the shop's selected time.
        if (shopWorkingWith.getDeliveryCompleteDate() != null && !shopWorkingWith.getDeliveryCompleteDate().isEmpty()) {
            DeliveryDate deliveryTime = new DeliveryDate(shopWorkingWith.getDeliveryTimeSelected(), shopWorkingWith.getDeliveryCompleteDate());
            this.checkoutStateRepository.setSelectedDeliveryTime(deliveryTime);
            shopWorkingWith.setDeliveryTimeSelected(deliveryTime.getScheduleToShow());
        }
        // The same shop object is stored back, so the repository holds the updated selection.
        this.checkoutStateRepository.setSelectedShop(shopWorkingWith);
        this.checkoutStateRepository.setSelectedUserDocument(getSession().getUserIdentityCard());
        this.checkoutStateRepository.setStampsEnabled(getSession().stampsEnabled());
        iCartCheckoutButtonClickManager.setUpCheckoutModel(this.checkoutStateRepository, shopWorkingWith);
    }

    /**
     * Requests advertised upselling for the shop and country; any API error falls back to organic
     * upselling. The disposable is scheduled so that dropView clears it.
     */
    private void loadUpsellingAdvertising() {
        getTaskScheduler().add(new CustomDisposable<>(advertisingInterface.getUpselling(checkoutStateRepository.getSelectedShop().getId(), true, getCountryId(), true)).run(apiError -> {
            loadUpsellingOrganic();
            return Unit.INSTANCE;
        }, upsellingResult -> {
            processUpsellingResult(upsellingResult);
            return Unit.INSTANCE;
        }));
    }

    /**
     * A null product list counts as no ads and falls back to organic upselling. Otherwise ncrItems
     * and schedule are set before the units load, and a units failure still continues with a null
     * map.
     */
    private void processUpsellingResult(GetUpsellingResult upsellingResult) {
        if (upsellingResult.getProducts() != null) {
            ncrItems = true;
            schedule = upsellingResult.getSchedule() != null ? String.valueOf(upsellingResult.getSchedule().getId()) : "";
            measurementUnitsRepository.getUnitsMap(measurementUnitsMap -> {
                continueProcessUpselling(upsellingResult, measurementUnitsMap);
                return Unit.INSTANCE;
            }, (apiError, s, aBoolean) -> {
                continueProcessUpselling(upsellingResult, null);
                return Unit.INSTANCE;
            });
        } else {
            loadUpsellingOrganic();
        }
    }

    /**
     * Does nothing once the view is dropped. The fetched product becomes the whole upselling list,
     * with no branding, logo or title.
     */
    private void continueOnGetProductById(List<MenuProduct> menuProducts, Map<Long, MeasurementUnit> measurementUnitsMap) {
        if (cartView != null) {
            upSellingManager.setUpSellingMenuProduct(menuProducts, null, null, null);
            cartView.showUpSellingSuggestion(upSellingManager.getUpsellingList(cartProductViewModels), upSellingManager.getLogo(), upSellingManager.getBrandedProducts(), upSellingManager.getTitle(), ncrItems, schedule);
            trackCartLoaded(upSellingManager.getUpsellingList(cartProductViewModels), upSellingManager.getBrandedProducts(), upSellingManager.getTitle(), upSellingManager.getLogo());
        }
    }


    /**
     * Filters and enriches the advertised products, stores them with their branding, logo and
     * title, then shows and tracks them.
     */
    private void continueProcessUpselling(GetUpsellingResult upsellingResult, Map<Long, MeasurementUnit> measurementUnitsMap) {

        String upsellingTitle = upsellingResult.getTitle() != null ? upsellingResult.getTitle() : BRANDED_UPSELLING_DEFAULT_TITLE;
        upSellingManager.setUpSellingMenuProduct(getCleanUpselling(upsellingResult.getProducts(), measurementUnitsMap), upsellingResult.getBranded(), upsellingResult.getLogo(), upsellingTitle);
        cartView.showUpSellingSuggestion(upSellingManager.getUpsellingList(cartProductViewModels), upSellingManager.getLogo(), upSellingManager.getBrandedProducts(), upSellingManager.getTitle(), ncrItems, schedule);
        trackCartLoaded(upSellingManager.getUpsellingList(cartProductViewModels), upSellingManager.getBrandedProducts(), upSellingManager.getTitle(), upSellingManager.getLogo());
    }

    /**
     * Keeps only products that are not in the cart, comparing each id against every cart product.
     * A kept product's measurement unit is replaced by the map entry for its id, which Map.get
     * returns as null when the id is missing. It also gets the shop discount when that is above 0.
     * These changes are made on the product objects themselves.
     */
    private List<MenuProduct> getCleanUpselling(List<MenuProduct> upsellingList, Map<Long, MeasurementUnit> measurementUnitsMap) {
        List<MenuProduct> cleanUpsellingList = new ArrayList<>();
        for (MenuProduct upsellingProduct : upsellingList) {
            boolean alreadyInCart = false;
            for (MenuProduct cartProduct : getSession().getCart().getProducts()) {
                if (cartProduct.getId().equals(upsellingProduct.getId())) {
                    alreadyInCart = true;
                }
            }
            if (!alreadyInCart) {
                if (upsellingProduct.getMeasurementUnit() != null && measurementUnitsMap != null) {
                    upsellingProduct.setMeasurementUnit(measurementUnitsMap.get(upsellingProduct.getMeasurementUnit().getId()));
                }
                Shop selectedShop = checkoutStateRepository.getSelectedShop();
                if (selectedShop != null && selectedShop.getDiscount() > 0) {
                    upsellingProduct.setDiscount(selectedShop.getDiscount());
                }
                cleanUpsellingList.add(upsellingProduct);
            }
        }
        return cleanUpsellingList;
    }

    /**
     * The flag is set after the first call in every case, so later loads never track again.
     */
    private void trackCartLoaded(List<MenuProduct> upsellingList, List<Long> brandedProductsId, String title, String logo) {
        if (!cartLoadedTracked) {
            cartTrackingWrapper.trackCartLoaded(getSession().getCart().hasFeaturedProducts(), upsellingList, brandedProductsId, title, logo, ncrItems, schedule, checkoutStateRepository.isRepeatOrderFromReminder());
        }
        cartLoadedTracked = true;
    }

    /**
     * Wraps the first entry alone; get(0) throws on an empty list.
     */
    private List<MenuProduct> getOnlyItemUpselling(List<MenuProduct> upsellingList) {
        List<MenuProduct> onlyOneItem = new ArrayList<>();
        onlyOneItem.add(upsellingList.get(0));
        return onlyOneItem;
    }

    /**
     * Receives the rebuilt model list after the asynchronous cart read in
     * getCartProductViewModels.
     */
    interface CartProductCallBack {
        void onCartProductUiModels(List<CartProductUiModel> cartProductViewModels);
    }

    /**
     * Replaces cartProductViewModels with new unselected models, one per cart item, before calling
     * back; an empty cart yields an empty list.
     */
    private void getCartProductViewModels(CartProductCallBack cartProductCallBack) {
        cartManager.getCartInfo((cartInfo, costInfo) -> {
            cartProductViewModels = new ArrayList<>();
            if (cartInfo.cartHasProducts()) {
                for (CartItemData cartItemResult : cartInfo.cartItemProducts()) {
                    CartProductUiModel cartProductViewModel = new CartProductUiModel(cartItemResult, false, false);
                    cartProductViewModels.add(cartProductViewModel);
                }
            }
            cartProductCallBack.onCartProductUiModels(cartProductViewModels);
            return Unit.INSTANCE;
        });
    }

    /**
     * Acts only once the voucher mode has been decided, reapplying it together with the stored
     * wallet message flag.
     */
    public void rebuildCartVoucher() {

        if (currentState.isFwfCartVoucher() != null) {
            initCartVoucherAdapter(currentState.isFwfCartVoucher());
            loadVoucherInformation(checkoutStateRepository.isFwfWalletMessage());
        }
    }
}
