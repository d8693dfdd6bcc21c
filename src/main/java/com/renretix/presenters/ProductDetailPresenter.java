/*
 * Drives a product detail screen: it loads a product's option groups from a service, carries over
 * choices already made on the product, has the view build one row per option, checks those choices
 * before adding to the cart, and enforces per-product and per-order quantity limits. init must run
 * first, since it stores the view, shop and product that almost every other method reads. init
 * asks for feature flags, and the flag callback configures the view and only then calls
 * invokeGetProductOptions, whose success callbacks replace the product's options and call
 * createOptions. Flag results are stored in fields (limits, substitution, notes) that the later
 * validation and row-building methods read. Cart add and update share an atomic guard so only one
 * of them runs at a time.
 */
package com.renretix.presenters;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.cart.CartTrackingWrapper;
import com.renretix.cart.service.CartErrorTypes;
import com.renretix.cart.service.CartErrorUtilsKt;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.gtmhandlers.ProfileGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.results.GetProductOptionsByProductIDResult;
import com.renretix.models.results.PizzaPizzaProductResult;
import com.renretix.prescription.PrescriptionDataManager;
import com.renretix.prescription.PrescriptionResult;
import com.renretix.productdetail.ProductDetailContract;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.repository.verticaltext.VerticalType;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.pizzapizzamanager.PizzaPizzaProductTask;
import com.renretix.services.productmanager.GetProductOptionsByProductIDTask;
import com.renretix.shopdetail.ShopDetailContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

/**
 * Acts as the view's presenter and also as the callback object passed to PrescriptionDataManager
 * when a prescription photo is posted.
 */
@Instrumented
public class ProductDetailPresenter extends BasePresenter implements ProductDetailContract.Presenter<ProductDetailContract.View>, PrescriptionDataManager.Callback {
    /**
     * Raw flag key used instead of a Features value; getFeaturesList requests it under this exact
     * string and onFwfResponse looks it up by the same string, so both must stay in sync.
     */
    private static final String AND_REST_HIDE_CUSTOMERS_NOTES = "and-rest-hide-customers-notes";

    /**
     * True when editing an item already in the cart; invokeGetProductOptions then reuses
     * already-loaded options, and the limit checks treat the product's existing cart quantity as
     * being replaced rather than added to.
     */
    private boolean modifyingMenuProduct;
    /**
     * The product being shown; its option list is replaced by the service result and read by
     * validate, the limit checks and tracking.
     */
    private MenuProduct mMenuProduct;
    /**
     * Both tasks are created outside and handed in through init; this class only attaches
     * callbacks and starts them.
     */
    private PizzaPizzaProductTask mTaskPizzaPizzaProduct;
    private GetProductOptionsByProductIDTask mTaskGetProductOptions;
    private ProductDetailContract.View view;
    /**
     * Name of the task that invokeGetProductOptions chose to run, set just before that task's
     * callback is attached.
     */
    String lastServiceCalled = "";
    private Shop shop;
    /**
     * Both limit flags stay false until a flag response enables them, and while false the limit
     * checks report nothing and never block.
     */
    private boolean productShopLimit = false;
    private boolean orderShopLimit = false;
    private Context context;
    /**
     * Source of the selected shop for tracking and for the order limit; it is read separately from
     * the shop passed to init.
     */
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    /**
     * Default failure reason reported by tackProductChoiceFailed; validate's EXTENDED branch and
     * setError overwrite it.
     */
    private String productChoiceErrorType = "obligatory_choices_missing";
    /**
     * Snapshot taken by clonePreviousMenuProduct and compared by verifyProductModifyTracking to
     * decide which cart update events to send.
     */
    private MenuProduct previousMenuProduct = new MenuProduct();
    private boolean showSubstitution = false;
    private boolean cameFromRepeatDetail = false;
    private ShopDetailContextWrapper shopDetailContextWrapper;
    private VerticalTextManager verticalTextManager;
    /**
     * Set by sendPharmacyFlag so the prescription flag is requested at most once for this
     * presenter.
     */
    private boolean pharmacyFlagSent = false;
    private CartManager cartManager = KoinJavaComponent.get(CartManager.class);
    private CartTrackingWrapper cartTrackingWrapper;
    private PrescriptionDataManager prescriptionDataManager;
    private FwfExecutor fwfExecutor;
    private Session session;
    /**
     * Shared by addItemToCart and updateItemInCart; true while a cart request is in flight.
     */
    private AtomicBoolean cartCallInProgress = new AtomicBoolean(false);
    private ProductClickedSection productClickedSection = ProductClickedSection.MENU;
    /**
     * Read by createOptions; when true the notes row is not added.
     */
    private boolean hideCustomersNotes = false;

    /**
     * Only stores the injected collaborators; no view work or requests happen until init.
     */
    @Inject
    public ProductDetailPresenter(Context context,
                           Session session,
                           TaskScheduler taskScheduler,
                           ShopDetailContextWrapper shopDetailContextWrapper,
                           VerticalTextManager verticalTextManager,
                           CartTrackingWrapper cartTrackingWrapper,
                           PrescriptionDataManager prescriptionDataManager,
                           FwfExecutor fwfExecutor) {
        // The base class keeps the session and scheduler; getSession() and getTaskScheduler() used
        // below come from it.
        super(session, taskScheduler);
        this.context = context;
        this.shopDetailContextWrapper = shopDetailContextWrapper;
        this.verticalTextManager = verticalTextManager;
        this.cartTrackingWrapper = cartTrackingWrapper;
        this.prescriptionDataManager = prescriptionDataManager;
        // Kept locally as well so addItemToCart can reach the joker flow on it.
        this.session = session;
        this.fwfExecutor = fwfExecutor;
    }

    /**
     * compareAndSet lets exactly one caller flip the flag from false to true; a second call while
     * a request is pending gets false and its request is dropped without any view callback.
     */
    private boolean canMakeCartRequest() {
        return cartCallInProgress.compareAndSet(false, true);
    }

    /**
     * Every success and failure callback of a cart request must call this; if one were skipped,
     * every later add or update would be refused.
     */
    private void enableCartCall() {
        cartCallInProgress.set(false);
    }

    /**
     * Intentionally empty; the view is supplied through init instead.
     */
    @Override
    public void start(ProductDetailContract.View view) {
    }

    @Override
    public void configurationToolbar() {
        // Relies on view having been set by init.
        view.setupCollapsingToolbar();
    }

    @Override
    public void init(ProductDetailContract.View view
            , Shop shop
            , MenuProduct mMenuProduct
            , boolean modifyingMenuProduct
            , PizzaPizzaProductTask mTaskPizzaPizzaProduct
            , GetProductOptionsByProductIDTask mTaskGetProductOptions
            , Boolean cameFromRepeatDetail
            , ProductClickedSection productClickedSection
        ) {
        // A null shop leaves every field at its default, so no layout, flags or option loading
        // happen and later calls find view still null.
        if (shop == null) {
            return;
        }

        this.view = view;
        this.shop = shop;
        this.modifyingMenuProduct = modifyingMenuProduct;
        this.mTaskPizzaPizzaProduct = mTaskPizzaPizzaProduct;
        this.mTaskGetProductOptions = mTaskGetProductOptions;
        this.mMenuProduct = mMenuProduct;
        this.cameFromRepeatDetail = cameFromRepeatDetail;
        this.productClickedSection = productClickedSection;

        // The layout is built before the flags are requested so the flag callback has views to
        // configure.
        getView().setupView(R.layout.product_detail_variation);
        getView().initView();

        // Options are loaded only from inside the flag callback because createOptions reads
        // showSubstitution and hideCustomersNotes, which onFwfResponse sets first.
        fwfExecutor.getListFeatures(getFeaturesList(), true, result -> {
            onFwfResponse(result);
            invokeGetProductOptions();
            return Unit.INSTANCE;
        });
    }

    /**
     * Handles both the flag response from init and the one from sendPharmacyFlag; a key missing
     * from the result leaves its field at its previous value. Because getFeaturesList skips the
     * limit flags when no limit is configured, a product with maxQuantity 0 never gets
     * productShopLimit set and stays unlimited.
     */
    private void onFwfResponse(HashMap<String, FwfResult> result) {
        if (result.containsKey(Features.PHARMA_PRESCRIPTION_AB.getValue())) {
            FwfResult pharmaFlag = result.get(Features.PHARMA_PRESCRIPTION_AB.getValue());
            tackFwfResult(pharmaFlag);
            // A missing or null result for a requested key counts as disabled.
            boolean pharmaFwfEnabled = pharmaFlag != null && pharmaFlag.isEnabled();
            getView().setPharmaPrescriptionVisible(pharmaFwfEnabled);
        }

        if (result.containsKey(Features.SHOP_DETAILS_LIMIT_PRODUCT.getValue())) {
            FwfResult productMaxAb = result.get(Features.SHOP_DETAILS_LIMIT_PRODUCT.getValue());
            tackFwfResult(productMaxAb);
            productShopLimit = ((productMaxAb != null) && (productMaxAb).isEnabled());
            getView().setProductShopLimit(productShopLimit);
        }

        if (result.containsKey(Features.SHOP_DETAILS_LIMIT_ORDER.getValue())) {
            FwfResult orderMaxAb = result.get(Features.SHOP_DETAILS_LIMIT_ORDER.getValue());
            tackFwfResult(orderMaxAb);
            orderShopLimit = ((orderMaxAb != null) && (orderMaxAb.isEnabled()));
            getView().setOrderShopLimit(orderShopLimit);
        }

        if (result.containsKey(Features.PRODCONF_SUBSTITUTION.getValue())) {
            FwfResult substitutionAB = result.get(Features.PRODCONF_SUBSTITUTION.getValue());
            tackFwfResult(substitutionAB);
            showSubstitution = substitutionAB != null && substitutionAB.isEnabled();
            view.setSubstitutionVisibility(showSubstitution);
        }

        // Only stored here; it takes effect when createOptions builds the rows, which is why
        // options are loaded after this runs.
        if (result.containsKey(AND_REST_HIDE_CUSTOMERS_NOTES)) {
            FwfResult hideNotesFwf = result.get(AND_REST_HIDE_CUSTOMERS_NOTES);
            tackFwfResult(hideNotesFwf);
            hideCustomersNotes = hideNotesFwf != null && hideNotesFwf.isEnabled();
        }

        // Runs on every flag response, including the prescription-only one, so the quantity
        // display is refreshed with the latest limit flags.
        getView().setMenuProductQuantity();
    }

    /**
     * Requests only the flags that can matter for this product and shop. Example: a grocery shop
     * with maxProductQuantity 10 and a product with maxQuantity 0 yields three features: the order
     * limit, substitution and the notes flag.
     */
    private List<FwfFeature> getFeaturesList() {
        List<FwfFeature> featuresList = new ArrayList<>();
        if(mMenuProduct.getMaxQuantity() > 0) featuresList.add(new FwfFeature(Features.SHOP_DETAILS_LIMIT_PRODUCT.getValue(), false));
        if(shop.getMaxProductQuantity() > 0) featuresList.add(new FwfFeature(Features.SHOP_DETAILS_LIMIT_ORDER.getValue(), false));
        if(shop.getBusinessType() == BusinessType.GROCERIES || shop.getBusinessType() == BusinessType.PHARMACY) featuresList.add(new FwfFeature(Features.PRODCONF_SUBSTITUTION.getValue(), false));
        featuresList.add(new FwfFeature(AND_REST_HIDE_CUSTOMERS_NOTES, false));
        return featuresList;
    }

    /**
     * Forwards each received flag result to the shop detail wrapper for tracking.
     */
    private void tackFwfResult(FwfResult result) {
        shopDetailContextWrapper.trackFwfResult(result);
    }

    /**
     * Replaces an existing cart line; a null item or a request already in flight makes this a
     * no-op with no view feedback.
     */
    public void updateItemInCart(final CartItemData cartItemProduct) {
        if (cartItemProduct != null && canMakeCartRequest()) {
            cartManager.updateItemInCart(cartItemProduct, unused -> {
                view.itemUpdateSuccess();
                // The modify_product tracking event is sent only after the cart confirms the
                // update.
                cartTrackingWrapper.trackCartUpdated(CartTrackingWrapper.CartUpdateType.modify_product, cartItemProduct);
                enableCartCall();
                return Unit.INSTANCE;
            }, cartError -> {
                view.itemUpdateFailure();
                enableCartCall();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Adds a new cart line; after success the joker flow, when present and available, has its
     * offers blocked.
     */
    public void addItemToCart(MenuProduct menuProduct) {
        if (menuProduct != null && canMakeCartRequest()) {
            cartManager.addItemToCart(menuProduct, unused -> {
                view.itemAddSuccess();
                if (session.getJokerFlow() != null && session.getJokerFlow().isAvailable()) {
                    session.getJokerFlow().setBlockedOffers(true);
                }
                enableCartCall();
                return Unit.INSTANCE;
            }, (error, errorType) -> {
                // An ITEM_NOT_AVAILABLE error gets its own view path; any other error type takes
                // the generic failure path.
                if ((CartErrorUtilsKt.cartErrorAndTypeAreSame(errorType, CartErrorTypes.ITEM_NOT_AVAILABLE))) {
                    view.itemNotAvailable();
                } else {
                    view.itemAddFailure();
                }
                enableCartCall();
                return Unit.INSTANCE;
            });
        }
    }

    public void trackCartStarted() {
        // Uses the repository's selected shop and reorder state, not the shop passed to init.
        cartTrackingWrapper.trackCartStarted(getSession(), checkoutStateRepository.getSelectedShop(), checkoutStateRepository.isReorder());
    }

    /**
     * Returns the field directly, so it is null before init.
     */
    private ProductDetailContract.View getView() {
        return view;
    }

    /**
     * An edited item whose options were already loaded is rendered at once with no service call;
     * otherwise one of two tasks fetches the options and the progress dialog stays up until that
     * task succeeds.
     */
    @Override
    public void invokeGetProductOptions() {

        if (modifyingMenuProduct && mMenuProduct.isLoaded()) {
            getView().cancelProgressDialog();
            createOptions(mMenuProduct.getOptions(), showSubstitution);
        } else {
            // Shops whose name contains this text, including the trailing space, use the pizza
            // task and its own result type; all others use the generic options task.
            if (shop.getName().contains("PizzaPizza ")) {
                lastServiceCalled = "mTaskPizzaPizzaProduct";
                mTaskPizzaPizzaProduct.setCallback(new ServiceTaskCallback<PizzaPizzaProductResult>() {

                    @Override
                    public void onFail() {
                        getView().showButtonAddToCart();
                        // Exceptions thrown by the dialog calls are printed and swallowed so the
                        // failure callback itself does not throw.
                        try {
                            getView().cancelProgressDialog();
                            getView().showViewDialog(59);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRefreshToken() {
                        getView().invokeAppInitView();
                    }

                    @Override
                    public void onSuccess(PizzaPizzaProductResult result) {

                        // A null result or a responseCode of 0 changes nothing, so the progress
                        // dialog and disabled button set after dispatch remain.
                        if (result != null && result.responseCode != 0) {
                            getView().showButtonAddToCart();
                            getView().cancelProgressDialog();
                            getView().setClickeableButtonAddToCart(true);

                            // Fills the product's display labels from string resources so the
                            // pizza option rows can show them.
                            mMenuProduct.half_pizza = context.getString(R.string.half_pizza);
                            mMenuProduct.personal_pizza = context.getString(R.string.personal_pizza);
                            mMenuProduct.personal_half_pizza = context.getString(R.string.personal_half_pizza);
                            mMenuProduct.pps_s_ingred_f = context.getString(R.string.pps_s_ingred_f);
                            mMenuProduct.pps_s_ingred_1 = context.getString(R.string.pps_s_ingred_1);
                            mMenuProduct.pps_s_ingred_2 = context.getString(R.string.pps_s_ingred_2);
                            mMenuProduct.no_ingredient = context.getString(R.string.no_ingredient);

                            // Merge runs once per product. For each detail in the result it
                            // searches every detail of the current options by id: if the current
                            // option's quantity is at most 1 the result detail is marked selected,
                            // otherwise it is appended to the result option's selectedDetails.
                            // Example: current option quantity 2 holding detail id 7 puts result
                            // detail 7 in selectedDetails instead of selecting it. A result detail
                            // whose id appears in several current options is added once per match.
                            if (!mMenuProduct.isLoaded()) {
                                for (int i = 0; i < result.getOptions().size(); i++) {
                                    for (int j = 0; j < result.getOptions().get(i).getDetails().size(); j++) {
                                        for (int k = 0; k < mMenuProduct.getOptions().size(); k++) {
                                            for (int l = 0; l < mMenuProduct.getOptions().get(k).getDetails().size(); l++) {
                                                if ((result.getOptions().get(i).getDetails().get(j).getId().equals(mMenuProduct.getOptions().get(k).getDetails().get(l).getId())) && (mMenuProduct.getOptions().get(k).getQuantity() <= 1)) {
                                                    result.getOptions().get(i).getDetails().get(j).setSelected(true);
                                                } else if ((result.getOptions().get(i).getDetails().get(j).getId().equals(mMenuProduct.getOptions().get(k).getDetails().get(l).getId())) && (mMenuProduct.getOptions().get(k).getQuantity() > 1)) {
                                                    // selectedDetails may be null on a fresh result, so
                                                    // the list is created on first use.
                                                    if (result.getOptions().get(i).getSelectedDetails() == null) {
                                                        result.getOptions().get(i).setSelectedDetails(new ArrayList<MenuProductOptionDetail>());
                                                    }
                                                    result.getOptions().get(i).getSelectedDetails().add(result.getOptions().get(i).getDetails().get(j));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Marks the merge as done so a later load neither repeats it nor,
                                // when editing, calls the service again.
                                mMenuProduct.setLoaded(true);
                            }
                            // The server's list replaces the product's options even when no merge
                            // ran, so choices stored on it are whatever the merge carried over.
                            mMenuProduct.setOptions(result.getOptions());
                            createOptions(mMenuProduct.getOptions(), showSubstitution);
                        }

                    }
                });
                // Runs through the New Relic instrumentation when the task is an AsyncTask
                AsyncTask pizzaTask = mTaskPizzaPizzaProduct;
                // The pizza task takes only the product id; the generic task also needs the shop
                // id.
                Object[] pizzaParams = {mMenuProduct.getId()};
                if (!(pizzaTask instanceof AsyncTask)) {
                    pizzaTask.execute(pizzaParams);
                } else {
                    AsyncTaskInstrumentation.execute(pizzaTask, pizzaParams);
                }

            } else {
                lastServiceCalled = "mTaskGetProductOptions";
                // Same flow as the pizza branch with a different result type, except that onFail
                // hides the add button instead of showing it and opening is tracked.
                this.mTaskGetProductOptions.setCallback(new ServiceTaskCallback<GetProductOptionsByProductIDResult>() {

                    @Override
                    public void onFail() {
                        getView().hideButtonAddToCart();
                        try {
                            getView().cancelProgressDialog();
                            getView().showViewDialog(59);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRefreshToken() {
                        getView().invokeAppInitView();
                    }

                    @Override
                    public void onSuccess(GetProductOptionsByProductIDResult result) {
                        if (result != null && result.responseCode != 0) {
                            getView().showButtonAddToCart();
                            getView().cancelProgressDialog();
                            getView().setClickeableButtonAddToCart(true);

                            if (!mMenuProduct.isLoaded()) {
                                for (int i = 0; i < result.getProductOptions().size(); i++) {
                                    for (int j = 0; j < result.getProductOptions().get(i).getDetails().size(); j++) {
                                        for (int k = 0; k < mMenuProduct.getOptions().size(); k++) {
                                            for (int l = 0; l < mMenuProduct.getOptions().get(k).getDetails().size(); l++) {
                                                if (result.getProductOptions().get(i).getDetails().get(j).getId().equals(mMenuProduct.getOptions().get(k).getDetails().get(l).getId())
                                                        && (mMenuProduct.getOptions().get(k).getQuantity() <= 1)) {
                                                    // From a normal menu or cart open, only details the
                                                    // current product had marked selected are carried
                                                    // over; from a repeat order every matching id is
                                                    // selected.
                                                    if (!cameFromRepeatDetail) {
                                                        if (mMenuProduct.getOptions().get(k).getDetails().get(l).isSelected())
                                                            result.getProductOptions().get(i).getDetails().get(j).setSelected(true);
                                                    } else {
                                                        result.getProductOptions().get(i).getDetails().get(j).setSelected(true);
                                                    }
                                                } else if ((result.getProductOptions().get(i).getDetails().get(j).getId().equals(mMenuProduct.getOptions().get(k).getDetails().get(l).getId())) && (mMenuProduct.getOptions().get(k).getQuantity() > 1)) {
                                                    if (result.getProductOptions().get(i).getSelectedDetails() == null) {
                                                        result.getProductOptions().get(i).setSelectedDetails(new ArrayList<MenuProductOptionDetail>());
                                                    }
                                                    result.getProductOptions().get(i).getSelectedDetails().add(result.getProductOptions().get(i).getDetails().get(j));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Prevents the merge from running again on a later load of the
                                // same product.
                                mMenuProduct.setLoaded(true);
                            }
                            mMenuProduct.setOptions(result.getProductOptions());
                            createOptions(mMenuProduct.getOptions(), showSubstitution);
                        }
                        // Runs on every success callback, even when the result is unusable. Origin
                        // picks cart_modify when editing, else reorder when opened from repeat
                        // detail, else menu; for example a repeat-order open that is not an edit
                        // reports reorder.
                        tackProductChoiceOpened(modifyingMenuProduct ? "cart_modify" : cameFromRepeatDetail ? "reorder" : "menu", mMenuProduct, productClickedSection);
                    }
                });

                if (mTaskGetProductOptions != null) {
                    // An AsyncTask can be executed only once, so a task that is already running or
                    // finished is not started again.
                    if (mTaskGetProductOptions.getStatus() == AsyncTask.Status.PENDING) {
                        // Runs through the New Relic instrumentation when the task is an AsyncTask
                        AsyncTask optionsTask = mTaskGetProductOptions;
                        // Parameter order is product id, then shop id.
                        Object[] optionsParams = {mMenuProduct.getId(), shop.getId()};
                        if (!(optionsTask instanceof AsyncTask)) {
                            optionsTask.execute(optionsParams);
                        } else {
                            AsyncTaskInstrumentation.execute(optionsTask, optionsParams);
                        }
                    }
                }
            }

            // Shown after dispatch for both branches; the success callbacks dismiss the dialog and
            // re-enable the button.
            getView().showProgressDialog();
            getView().setClickeableButtonAddToCart(false);
        }
    }

    /**
     * Rows get indexes 0..n-1 in option order, then the substitution row, then, unless notes are
     * hidden, a notes row with a null option at index n. Example: 3 options put the notes row at
     * index 3. The boolean passed in is showSubstitution.
     */
    private void createOptions(ArrayList<MenuProductOption> mOptions, boolean subsNoAvailable) {
        for (int i = 0; i < mOptions.size(); i++) {
            getView().createMenuOption(mOptions.get(i), "", i);
        }

        getView().createSubstitutionOption(subsNoAvailable);

        if (!hideCustomersNotes) {
            getView().createMenuOption(null, context.getString(R.string.add_notes), mOptions.size());
        }

        getView().setMenuProductQuantity();
        getView().showButtonViewMenuQuantity();
    }
    
    /**
     * Checks options in list order and stops at the first failure, highlighting that option and
     * reporting false; true is reported only when every option passes. The options views must be
     * indexed in the same order as the product's options.
     */
    public void validate(ArrayList<View> options) {
        // A shop that is not open and does not take pre-orders fails before any option is checked.
        if (shop.getOpened() != 1 && !shop.isAcceptsPreOrder()) {
            getView().showViewDialog(60);
            getView().setAllItemsValidated(false);
            return;
        }

        for (int i = 0; i < mMenuProduct.getOptions().size(); i++) {

            // SINGLE and OPTIONAL count details carrying the selected flag; EXTENDED counts the
            // selectedDetails list, where null counts as 0.
            int selectedDetailsQuantity = 0;

            int numberSelectedDetails = 0;
            if (mMenuProduct.getOptions().get(i).getSelectedDetails() != null) {
                numberSelectedDetails = mMenuProduct.getOptions().get(i).getSelectedDetails().size();
            }

            for (int j = 0; j < mMenuProduct.getOptions().get(i).getDetails().size(); j++) {
                if (mMenuProduct.getOptions().get(i).getDetails().get(j).isSelected())
                    selectedDetailsQuantity++;
            }

            Integer highestQuantity = mMenuProduct.getOptions().get(i).getMaxQuantity();
            Integer lowestQuantity = mMenuProduct.getOptions().get(i).getMinQuantity();

            if (mMenuProduct.getOptions().get(i).getSelectionMode() == MenuProductOption.SelectionMode.SINGLE) {
                // A SINGLE option needs exactly one selected detail; zero or two both fail.
                if (selectedDetailsQuantity != 1) {

                    getView().updateCurrentButtonPosition(i);
                    // CURRENT_CHOICE is a static field on ActivityActions; SINGLE failures store a
                    // different value in it than OPTIONAL failures.
                    ActivityActions.CURRENT_CHOICE = 36;
                    getView().updateCurrentOptionName(mMenuProduct.getOptions().get(i).getId());
                    // Marks the failing row's view before the dialog is shown.
                    options.get(i).setBackgroundResource(R.drawable.yellow_balloon_middle_rect);
                    getView().showViewDialog(74);
                    getView().setAllItemsValidated(false);
                    return;

                }  
            } else if (mMenuProduct.getOptions().get(i).getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL) {
                if (lowestQuantity != null && highestQuantity != null) {
                    // With both bounds present, the count must be at least the minimum and at most
                    // the maximum, where a maximum of 0 means no upper bound. Example: min 1, max
                    // 3 fails for 0 or 4 selected and passes for 2; min 0, max 0 passes any count
                    // here.
                    if ((selectedDetailsQuantity < lowestQuantity || (selectedDetailsQuantity > highestQuantity && highestQuantity != 0))) { 
                        getView().updateCurrentButtonPosition(i);
                        ActivityActions.CURRENT_CHOICE = 35;
                        getView().updateCurrentOptionName(mMenuProduct.getOptions().get(i).getId());
                        options.get(i).setBackgroundResource(R.drawable.yellow_balloon_middle_rect);
                        getView().showViewDialog(74);
                        getView().setAllItemsValidated(false);
                        return;
                    }  

                    // With no upper bound, a nonzero getQuantity must equal the selected count
                    // exactly. Example: quantity 2 with 3 selected fails; quantity 0 accepts any
                    // count.
                    if (highestQuantity == 0) {
                        if ((getQuantity(i) != 0) && (getQuantity(i) != selectedDetailsQuantity)) {
                            getView().updateCurrentButtonPosition(i);
                            ActivityActions.CURRENT_CHOICE = 35;
                            getView().updateCurrentOptionName(mMenuProduct.getOptions().get(i).getId());
                            options.get(i).setBackgroundResource(R.drawable.yellow_balloon_middle_rect);
                            getView().showViewDialog(74);
                            getView().setAllItemsValidated(false);
                            return;
                        }
                    }
                } else {
                    // Without bounds, a nonzero option quantity must equal the selected count.
                    if ((mMenuProduct.getOptions().get(i).getQuantity() != selectedDetailsQuantity)
                            && (mMenuProduct.getOptions().get(i).getQuantity() != 0)) {
                        getView().updateCurrentButtonPosition(i);
                        ActivityActions.CURRENT_CHOICE = 35;
                        getView().updateCurrentOptionName(mMenuProduct.getOptions().get(i).getId());
                        options.get(i).setBackgroundResource(R.drawable.yellow_balloon_middle_rect);
                        getView().showViewDialog(74);
                        getView().setAllItemsValidated(false);
                        return;
                    }
                }

            } else if (mMenuProduct.getOptions().get(i).getSelectionMode() == MenuProductOption.SelectionMode.EXTENDED) {
                if (lowestQuantity != null || lowestQuantity != null) {
                    if (lowestQuantity != null) {
                        // Only the minimum is enforced here; this path leaves
                        // productChoiceErrorType unchanged.
                        if (numberSelectedDetails < lowestQuantity) {
                            getView().updateCurrentButtonPosition(i);
                            getView().updateCurrentOptionName(mMenuProduct.getOptions().get(i).getId());
                            getView().goToSecondaryActivity(mMenuProduct.getOptions().get(i));
                            getView().setAllItemsValidated(false);

                            return;
                        }

                    }
                } else {
                    // Without a minimum, the selectedDetails count must equal the option quantity
                    // exactly, and the failure reason becomes quantity_not_reached.
                    if (numberSelectedDetails != mMenuProduct.getOptions().get(i).getQuantity()) {
                        getView().updateCurrentButtonPosition(i);
                        getView().updateCurrentOptionName(mMenuProduct.getOptions().get(i).getId());
                        getView().goToSecondaryActivity(mMenuProduct.getOptions().get(i));
                        getView().setAllItemsValidated(false);
                        productChoiceErrorType = "quantity_not_reached";
                        return;
                    }
                }
            }
        }
        getView().setAllItemsValidated(true);

    }

    /**
     * Falls back to the option's minimum when its quantity is null; at least one of the two must
     * be set, because unboxing a null Integer throws NullPointerException.
     */
    private int getQuantity(int position) {
        int quantity = mMenuProduct.getOptions().get(position).getQuantity() != null ? mMenuProduct.getOptions().get(position).getQuantity() : mMenuProduct.getOptions().get(position).getMinQuantity();

        return quantity;
    }

    @Override
    public void dropView() {
        // Clears scheduled tasks from the base scheduler; the view reference is kept.
        getTaskScheduler().clear();
    }

    /**
     * Takes the snapshot used by verifyProductModifyTracking. Options and their details are
     * re-cloned one by one so the snapshot's lists are separate from the live product's lists. An
     * exception is printed and swallowed; if it happens after the first clone, the snapshot keeps
     * the clone's original option list.
     */
    public void clonePreviousMenuProduct(MenuProduct menuProduct) {
        try {
            previousMenuProduct = (MenuProduct) menuProduct.clone();

            ArrayList<MenuProductOption> options = new ArrayList<>();
            ArrayList<MenuProductOptionDetail> optionDetails;
            for (MenuProductOption option : menuProduct.getOptions()) {
                optionDetails = new ArrayList<>();
                for (MenuProductOptionDetail optionDetail : option.getDetails()) {
                    optionDetails.add((MenuProductOptionDetail) optionDetail.clone());
                }

                MenuProductOption itemClonedOption = (MenuProductOption) option.clone();
                itemClonedOption.setDetails(optionDetails);

                options.add(itemClonedOption);
            }
            previousMenuProduct.setOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A data manager failure produces no view change.
     */
    @Override
    public void onDataManagerFail() {

    }

    @Override
    public void onPostPrescriptionSuccess(@Nullable PrescriptionResult result) {
       // Success and failure share one snackbar call, told apart by the boolean.
       view.showSnackBarPhotoUploaderAlert(true);
    }

    @Override
    public void onPostPrescriptionFailed() {
        view.showSnackBarPhotoUploaderAlert(false);
    }

    /**
     * Wraps the shop detail wrapper call with the session and the shop from init.
     */
    public void tackProductChoiceOpened(String origin, MenuProduct menuProduct, ProductClickedSection productClickedSection) {
        shopDetailContextWrapper.tackProductChoiceOpened(getSession(), shop, menuProduct, origin, productClickedSection);
    }

    public void tackProductChoiceFailed(String origin) {
        // Reports the current productChoiceErrorType for the product shown.
        shopDetailContextWrapper.tackProductChoiceFailed(getSession(), shop, mMenuProduct, productChoiceErrorType, origin);
    }


    /**
     * Overrides the reason sent by the next tackProductChoiceFailed.
     */
    public void setError(String errorType) {
        productChoiceErrorType = errorType;
    }

    /**
     * Pairs options by id and returns true on the first pair whose detail lists differ under
     * List.equals, which compares elements in order. Options present in only one list are ignored,
     * so adding or removing an option id alone reports no change.
     */
    private boolean optionsHasChanged(List<MenuProductOption> options, List<MenuProductOption> previousOptions) {
        for (MenuProductOption itemOption : options) {
            for (MenuProductOption previousOption : previousOptions) {
                if (itemOption.getId() == previousOption.getId()
                        && !itemOption.getDetails().equals(previousOption.getDetails()))  {
                   return true;
                }
            }
        }

        return false;
    }

    /**
     * Count and option checks are independent: the option check is a separate if, so one call can
     * send two events. Example: count 1 to 2 with a changed detail sends more_quantity and then
     * modify_product.
     */
    public void verifyProductModifyTracking(MenuProduct newMenuProduct) {
        /* Tracks if the user updated the cart and what is the update type */
        if (newMenuProduct.getCount() > previousMenuProduct.getCount()) {
            cartTrackingWrapper.trackCartUpdated(CartTrackingWrapper.CartUpdateType.more_quantity, cartManager.getAdapter().adaptMenuProduct(newMenuProduct));
        } else if (newMenuProduct.getCount() < previousMenuProduct.getCount()) {
            cartTrackingWrapper.trackCartUpdated(CartTrackingWrapper.CartUpdateType.less_quantity, cartManager.getAdapter().adaptMenuProduct(newMenuProduct));
        } if(optionsHasChanged(newMenuProduct.getOptions(), previousMenuProduct.getOptions())) {
            cartTrackingWrapper.trackCartUpdated(CartTrackingWrapper.CartUpdateType.modify_product, cartManager.getAdapter().adaptMenuProduct(newMenuProduct));

        }
    }
    public void trackCameraOpened(ProfileGTMHandler.IMAGE_UPLOAD_LOCATION location) {
        // Tracks with the repository's selected shop and the product shown.
        cartTrackingWrapper.trackCameraOpened(getSession(), checkoutStateRepository.getSelectedShop(), mMenuProduct, location);
    }

    /**
     * The flag is marked sent right after dispatch, not when the answer comes, so a second call
     * before the response is also skipped. The answer goes through onFwfResponse, which only
     * touches keys present in it.
     */
    public void sendPharmacyFlag() {
        if(!pharmacyFlagSent){
            List<FwfFeature> features = new ArrayList<>();
            features.add(new FwfFeature(Features.PHARMA_PRESCRIPTION_AB.getValue(), false));
            fwfExecutor.getListFeatures(features, true, result -> {
                onFwfResponse(result);
                return null;
            });
            pharmacyFlagSent = true;
        }
    }

    public void sendPrescriptionPhoto(File photoFile) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), photoFile);

        MultipartBody.Part file = MultipartBody.Part.createFormData(photoFile.getName(), photoFile.getName(), requestBody);

        // The cart guid is fetched first because the prescription is posted against the current
        // cart; the result comes back through onPostPrescriptionSuccess or
        // onPostPrescriptionFailed on this presenter.
        cartManager.getCartProductInfo(cartProductInfo -> {
            prescriptionDataManager.postPrescription(this, cartProductInfo.cartGuid(), file);
            getView().showProgressDialog();
            return Unit.INSTANCE;
        });
    }

    /**
     * Sums quantities over every cart line for the product, since the same product can sit in
     * several lines with different options. Example: lines of 2 and 1 give 3; an empty list gives
     * 0.
     */
    public int getAddedQuantity(List<CartItemData> productsList, Long id) {
        int addedQuantity = 0;
        for (CartItemData product : productsList) {
            if (product.getProductId() == id) {
                addedQuantity = addedQuantity + product.getProductQuantity();
            }
        }
        return addedQuantity;
    }

    /**
     * Decides whether adding additionalQuantity is allowed and reports the answer through
     * setMaxItemsQuantityValidated. A limit applies only when its flag is on and its maximum is
     * above 0.
     */
    public void validateMaxItemsQuantityBeforeAddingToCart(int additionalQuantity) {

        cartManager.getCartInfo((cartProductInfo, cartError) -> {

            boolean blockProduct;

            boolean productLimit = productShopLimit && mMenuProduct.getMaxQuantity() > 0;
            // The order maximum comes from the repository's selected shop; with no selected shop
            // it is 0, which turns the order limit off.
            int maxOrderQuantity = checkoutStateRepository.getSelectedShop() == null ? 0 : checkoutStateRepository.getSelectedShop().getMaxProductQuantity();
            boolean orderLimit = orderShopLimit && maxOrderQuantity > 0;
            boolean bothOrderAndProductLimits = orderLimit && productLimit;
            // The product check needs both the new amount alone and the cart total for the product
            // plus the new amount within the maximum. Example: max 5 with 3 already in the cart
            // and 3 more requested gives 6, which is invalid.
            boolean productQuantityIsValid = (mMenuProduct.getMaxQuantity() >= additionalQuantity) && (getAddedQuantity(cartProductInfo.cartItemProducts(), (mMenuProduct.getId())) + additionalQuantity) <= mMenuProduct.getMaxQuantity();

            boolean orderQuantityIsValid = (maxOrderQuantity >= (cartProductInfo.cartTotalProductQuantity() + additionalQuantity));
            boolean allLimitsAreValid = orderQuantityIsValid && productQuantityIsValid;
            // When editing, the existing line is being replaced, so only the new amount is
            // compared with the product maximum, and the order check subtracts this product's
            // current cart quantity. Example: order max 10, cart total 9 with 4 of this product,
            // editing to 5 gives 9 + 5 - 4 = 10, which is valid.
            boolean productLimitIsValidWhenModifying = (mMenuProduct.getMaxQuantity() >= additionalQuantity);
            boolean orderLimitIsValidWhenModifying = (maxOrderQuantity >= (cartProductInfo.cartTotalProductQuantity() + additionalQuantity - getAddedQuantity(cartProductInfo.cartItemProducts(), (mMenuProduct.getId()))));
            boolean allLimitsAreValidWhenModifying = orderLimitIsValidWhenModifying && productLimitIsValidWhenModifying;

            // With both limits, adding is blocked unless both pass, and each failing limit shows
            // its own alert; editing uses the replace-style checks and shows no alert.
            if (bothOrderAndProductLimits) {
                blockProduct = !allLimitsAreValid;
                if (!modifyingMenuProduct && blockProduct) {
                    if (!productQuantityIsValid) {
                        getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMax));
                    }
                    if (!orderQuantityIsValid) {
                        getView().showSnackBarAlert(String.format(context.getResources().getString(R.string.orderLimitMax), verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                    }
                } else if (modifyingMenuProduct) {
                    blockProduct = !allLimitsAreValidWhenModifying;
                }
            } else if (productLimit) {
                // Product limit only: alerts are shown only when adding, never when editing.
                blockProduct = !productQuantityIsValid;
                if (modifyingMenuProduct) {
                    blockProduct = !productLimitIsValidWhenModifying;
                } else if (blockProduct) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMax));
                }
            } else if (orderLimit) {
                blockProduct = !orderQuantityIsValid;
                if (modifyingMenuProduct) {
                    blockProduct = !orderLimitIsValidWhenModifying;
                } else if (blockProduct) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.orderLimitMax, verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                }
            } else {
                blockProduct = false;
            }

            // The view receives the inverse of the block decision.
            getView().setMaxItemsQuantityValidated(!blockProduct);

            return Unit.INSTANCE;

        });

    }

    /**
     * Warns as the quantity approaches or hits a limit and reports through
     * setMaxItemsQuantityValidated: true for warnings and the default, false once a maximum is
     * already reached.
     */
    public void validateMaxItemsQuantity(int additionalQuantity) {
        cartManager.getCartInfo((cartProductInfo, cartError) -> {

            Shop shop = checkoutStateRepository.getSelectedShop();
            boolean bothOrderAndProductLimitsReached;
            boolean productLimit = productShopLimit && mMenuProduct.getMaxQuantity() > 0;
            int maxOrderQuantity = shop == null ? 0 : shop.getMaxProductQuantity();
            boolean orderLimit = orderShopLimit && maxOrderQuantity > 0;
            boolean bothOrderAndProductLimits = orderLimit && productLimit;

            // Reached is tested with equality, so a cart already above the maximum, such as 11
            // against 10, counts as neither reached nor near.
            boolean orderQuantityReachedMax = (maxOrderQuantity == cartProductInfo.cartTotalProductQuantity());
            boolean productQuantityReachedMax = (mMenuProduct.getMaxQuantity() == getAddedQuantity(cartProductInfo.cartItemProducts(), (mMenuProduct.getId())));

            // Near means the remaining room equals exactly the requested amount. Example: max 5
            // with 3 in the cart and 2 requested gives 5 - 3 = 2, so the near warning is shown.
            boolean productQuantityNearMaximum = ((mMenuProduct.getMaxQuantity() - getAddedQuantity(cartProductInfo.cartItemProducts(), mMenuProduct.getId())) == additionalQuantity) && !productQuantityReachedMax;

            boolean orderQuantityNearMaximum = (maxOrderQuantity - cartProductInfo.cartTotalProductQuantity() == additionalQuantity) && !orderQuantityReachedMax;

            // Order conditions are checked before product ones, so only the first matching alert
            // is shown; the local holds the value later passed to setMaxItemsQuantityValidated.
            if (bothOrderAndProductLimits) {
                // getCount picks the string: 1 uses the S variant, any other count the P variant.
                if (orderQuantityNearMaximum && mMenuProduct.getCount() != 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.orderLimitMaxWarningP, verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                    bothOrderAndProductLimitsReached = true;
                } else if (orderQuantityNearMaximum && mMenuProduct.getCount() == 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.orderLimitMaxWarningS, verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                    bothOrderAndProductLimitsReached = true;
                } else if (orderQuantityReachedMax) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.orderLimitMax, verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                    bothOrderAndProductLimitsReached = false;
                } else if (productQuantityNearMaximum && mMenuProduct.getCount() != 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMaxWarningP));
                    bothOrderAndProductLimitsReached = true;
                } else if (productQuantityNearMaximum && mMenuProduct.getCount() == 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMaxWarningS));
                    bothOrderAndProductLimitsReached = true;
                } else if (productQuantityReachedMax) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMax));
                    bothOrderAndProductLimitsReached = false;
                } else {
                    bothOrderAndProductLimitsReached = true;
                }
                getView().setMaxItemsQuantityValidated(bothOrderAndProductLimitsReached);
            } else if (productLimit) {
                if (productQuantityNearMaximum && mMenuProduct.getCount() != 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMaxWarningP));
                    getView().setMaxItemsQuantityValidated(true);
                } else if (productQuantityNearMaximum && mMenuProduct.getCount() == 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMaxWarningS));
                    getView().setMaxItemsQuantityValidated(true);
                } else if (productQuantityReachedMax) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.productLimitMax));
                    getView().setMaxItemsQuantityValidated(false);
                } else {
                    getView().setMaxItemsQuantityValidated(true);
                }
            } else if (orderLimit) {
                if (orderQuantityNearMaximum && mMenuProduct.getCount() != 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.orderLimitMaxWarningP, verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                    getView().setMaxItemsQuantityValidated(true);
                } else if (orderQuantityNearMaximum && mMenuProduct.getCount() == 1) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.orderLimitMaxWarningS, verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                    getView().setMaxItemsQuantityValidated(true);
                } else if (orderQuantityReachedMax) {
                    getView().showSnackBarAlert(context.getResources().getString(R.string.orderLimitMax, verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), VerticalType.THIS_LOWERCASE)));
                    getView().setMaxItemsQuantityValidated(false);
                } else {
                    getView().setMaxItemsQuantityValidated(true);
                }
            } else {
                getView().setMaxItemsQuantityValidated(true);
            }

            return Unit.INSTANCE;

        });

    }

    @Override
    public void validateCart() {
        // No checks are made here; the view is told to proceed straight to adding.
        getView().addItemToCartAfterValidateCart();
    }

    /**
     * Static tracking call for the item-not-available modal opening.
     */
    public void trackNotAvailableItemModal(){
        CheckoutTrackingHandler.trackModalLoadItemNotAvailable();
    }

    /**
     * Matching static tracking call for the same modal closing.
     */
    public void trackNotAvailableItemModalClosed(){
        CheckoutTrackingHandler.trackModalCloseNotAvailableItem();
    }
}
