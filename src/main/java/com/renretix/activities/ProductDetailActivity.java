/*
 * Shows one menu product so the user can pick its options, quantity, notes and substitution, then
 * adds it to the cart or updates an existing cart line. onCreate reads the product and mode flags
 * from a restored bundle or from the intent and hands them to ProductDetailPresenter, which calls
 * back into this activity's View methods to build the layout, add option rows and report
 * validation and cart results. Tapping a row opens a single or multiple choice dialog (dialog id
 * 74, mode chosen by the static ActivityActions.CURRENT_CHOICE) or ProductDetailSecondaryActivity,
 * and each choice is written back into menuProduct before the add button total is recomputed. The
 * add button goes through presenter.validateCart and addItemToCartAfterValidateCart, which runs
 * quantity, option, prescription photo and age checks in that order before the cart call, and a
 * cart success finishes the activity with RESULT_OK.
 */
package com.renretix.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ivan200.photobarcodelib.PhotoBarcodeScannerBuilder;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.activities.customviews.customnumberpicker.CustomClickCallback;
import com.renretix.activities.customviews.customnumberpicker.CustomNumberPicker;
import com.renretix.agevalidation.AgeValidateCallback;
import com.renretix.agevalidation.AgeValidationHelper;
import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.agevalidation.AgeValidationState;
import com.renretix.agevalidation.BasicAgeValidation;
import com.renretix.baseui.components.tooltip.Tooltip;
import com.renretix.baseui.components.tooltip.TooltipView;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.utils.KeyboardUtils;
import com.renretix.baseui.utils.ui.StatusBarUtil;
import com.renretix.baseui.views.BaseInitializedActivity;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.commons.flows.WebViewFlows;
import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider;
import com.renretix.detail.businesslogic.extensions.NutritionFactsExtensionKt;
import com.renretix.detail.views.component.nutritionfacts.NutritionFactsProductConfigurationCellLayout;
import com.renretix.handlers.AppboyEventHandler;
import com.renretix.handlers.GoogleAnalyticsHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.gtmhandlers.ProfileGTMHandler;
import com.renretix.listadapters.MenuProductOptionAdapter;
import com.renretix.listadapters.items.MenuProductOptionItem;
import com.renretix.loyalties.dialogs.ImageSourceDialog;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.joker.JokerFlow;
import com.renretix.models.models.location.AgeRestriction;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.results.ContactMessageResult;
import com.renretix.models.utils.PizzaPizzaHelper;
import com.renretix.ncr.joker.JokerEvent;
import com.renretix.ncr.joker.JokerHandler;
import com.renretix.ncr.joker.component.variation.JokerTimerBarVariationCustomView;
import com.renretix.orderui.view.customviews.CartServiceDialog;
import com.renretix.prescription.PrescriptionModalCallback;
import com.renretix.prescription.PrescriptionValidationModal;
import com.renretix.presenters.ProductDetailPresenter;
import com.renretix.productdetail.ProductDetailContract;
import com.renretix.productdetail.SubstitutionOption;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.services.contactmanager.ContactMessageTask;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.pizzapizzamanager.PizzaPizzaProductTask;
import com.renretix.services.productmanager.GetProductOptionsByProductIDTask;
import com.renretix.shopdetail.SubsidizedProductUtils;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.Preferences;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;
import com.renretix.utils.imageloader.Target;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

/**
 * Serves as the presenter's View, the number picker's value callback, the image source dialog
 * listener and the age and prescription modal callback, and every one of these roles reads or
 * writes the same menuProduct instance.
 */
@Instrumented
public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View, CustomClickCallback, ImageSourceDialog.ActionClickListener, AgeValidateCallback, PrescriptionModalCallback {

    public static final String FORMAT_PRODUCT_PRICE = "%s%s";
    /**
     * Width passed to getImageUrl when the collapsing header image is requested.
     */
    public static final int IMAGE_SIZE = 750;
    /**
     * Lowercase text searched for inside option titles (after toLowerCase) to decide whether a row
     * is a prescription row that may show the photo action.
     */
    private static final String PRESCRIPTION = "receta";

    @Inject
    ShopUtils shopUtils;
    @Inject
    ProductDetailPresenter presenter;
    @Inject
    AgeValidationInstanceMaker ageValidationInstanceMaker;
    @Inject
    CurrentState currentState;
    @Inject
    VerticalTextManager verticalTextManager;
    @Inject
    ImageLoader imageLoader;
    @BindView(R.id.buttonAddLine)
    View buttonAddLine;
    @BindView(R.id.button_Product_Detail_Add_To_Cart)
    Button buttonViewMenuAddToCart;
    @BindView(R.id.button_ProductDetail_Quantity)
    LinearLayout buttonViewMenuQuantity;
    @BindView(R.id.textView_ProductDetail_Name)
    TextView txtViewMenuName;
    @BindView(R.id.textView_ProductDetail_Description)
    TextView txtViewMenuDescription;
    @BindView(R.id.textView_ProductDetail_Price)
    TextView txtViewMenuPrice;
    @BindView(R.id.textView_ProductDetail_Price_Discount)
    TextView txtViewMenuPriceDiscount;
    @BindView(R.id.linearScroller_Product_Options)
    LinearLayout linearLayoutItems;
    @BindView(R.id.nutritionFactsContainer)
    LinearLayout nutritionFactsContainer;
    @BindView(R.id.nutritionFacts)
    NutritionFactsProductConfigurationCellLayout nutritionFacts;
    @BindView(R.id.layoutVoucherProduct)
    LinearLayout layoutVoucherProduct;
    @BindView(R.id.deliveryFee)
    LinearLayout deliveryFee;
    @BindView(com.mobmedianet.appetito24.R.id.textVoucherProductDescription)
    TextView txtViewVoucherProductDescription;
    @BindView(R.id.maxUnityWarning)
    TextView maxUnityCount;
    @BindView(R.id.imageViewProductDetail)
    ImageView productImage;
    /**
     * Not bound by ButterKnife; it is reassigned to the cameraAction view of the row most recently
     * built or edited, and showSnackBarPhotoUploaderAlert later relabels whichever view it holds
     * then.
     */
    TextView cameraActionView;
    @BindView(com.mobmedianet.appetito24.R.id.jokerTimeBarVariation)
    JokerTimerBarVariationCustomView jokerTimeBarVariation;

    /**
     * Built in onCreate from the shop country's age restriction and read by
     * addItemToCartAfterValidateCart to decide whether the age modal must be shown first.
     */
    AgeValidationState ageValidationState;
    /**
     * Used to cut the current hour and minute out of the clock time for PizzaPizza carts.
     */
    private SimpleDateFormat formatter;
    /**
     * Present when an existing cart line is edited; onCreate takes menuProduct from it, and it is
     * what presenter.updateItemInCart receives.
     */
    private CartItemData cartItemData;
    private GetProductOptionsByProductIDTask mTaskGetProductOptions;
    private ServiceTaskCallback<ContactMessageResult> mCallbackContactMessage;
    private ContactMessageTask mTaskContactMessage;
    private PizzaPizzaProductTask mTaskPizzaPizzaProduct;
    private Dialog dialogNotes;
    private Dialog dialogItemsSingle;
    private Dialog dialogItemsMultiple;
    private Dialog dialogSubstitution;
    private MenuProductOptionAdapter adapter;
    private MenuProduct menuProduct;
    private int quantity;
    private String filterText;
    private String viewAllCellTracking;
    private ViewGroup parent;
    private RelativeLayout notesButton;
    private BasicAgeValidation ageValidationView;
    private Target target;
    private Bundle savedInstanceState;
    /**
     * Set in initView through PizzaPizzaHelper; when true the price label is hidden and the flag
     * is passed to every option name formatter.
     */
    boolean especialidadPorMitad;
    boolean featuredProduct;
    /**
     * Guard that lets invokeContactMessage start its task at most once per activity instance.
     */
    boolean contactMessageRequested;
    private CustomNumberPicker customNumberPicker;
    /**
     * Incremented on each failed add attempt (missing options or missing prescription photo) and
     * reported with the add to cart tracking event.
     */
    private int errorsQuantity;
    /**
     * Holds the id of the option whose picker is open, taken from option.getId(); the pickers
     * resolve it with menuProduct.getCurrentMenuProductOption.
     */
    private Long currentOptionName;
    /**
     * Picker state: -1 means idle, -2 means the picker was built with a detail already selected,
     * any other value is the detail index last tapped.
     */
    private int detailPosition;
    private boolean modifyingMenuProduct;
    private boolean menuProductAlreadyLoaded;
    private boolean cameFromRepeatDetail;
    private int menuProductPosition;
    /**
     * Rows in the same order they were added to linearLayoutItems; currentButtonPosition indexes
     * into this list, so rows must be appended here and to the layout together.
     */
    private ArrayList<View> buttons;
    private int currentButtonPosition;
    /**
     * Product sent with the contact message when an option turns out to have no details.
     */
    private MenuProduct problematicProduct;
    /**
     * Subtitle truncation length: longer texts are cut to this many characters and followed by
     * "...".
     */
    private int maxCharacters;
    private int maxLength;
    /**
     * Single reusable progress dialog; cancelProgressDialog drops it to null when dismissing
     * throws, so showProgressDialog then builds a fresh one.
     */
    private ProgressDialog dialog;
    private ProductClickedSection productClickedSection;
    private boolean upsellingItem;
    /**
     * allItemsValidated, productShopLimit, orderShopLimit, maxItemsQuantityLimitValidated and
     * pharmaPrescriptionVisible are written only through the presenter's setter callbacks;
     * addItemToCartAfterValidateCart reads whatever value those setters stored last.
     */
    private boolean allItemsValidated;
    private boolean productShopLimit;
    private boolean orderShopLimit;
    private boolean maxItemsQuantityLimitValidated;
    private boolean pharmaPrescriptionVisible;
    /**
     * Committed substitution choice; dialogSelectedSubstitution holds the pending choice while
     * dialog 152 is open and is copied here only on accept.
     */
    private SubstitutionOption selectedSubstitution;
    private TextView selectedSubstitutionTextView;
    private SubstitutionOption dialogSelectedSubstitution;
    private boolean hasPrescriptionPhoto;
    /**
     * Stays true unless a button inside ImageSourceDialog was pressed; onDismissed uses it to tell
     * an outside tap from a button press and then resets it.
     */
    private boolean onDismissModalOutside;
    LinearLayout substitutionTitleCell;
    RelativeLayout substitutionButtonCell;
    /**
     * Starts from the product's stored upload flag and becomes true after a successful
     * prescription upload; photoValidated reads it for mandatory prescriptions.
     */
    private boolean imageUploadSuccess;
    private ImageSourceDialog dialogFragment;
    /**
     * Koin lazy injections resolve on first getValue(), while the plain get() fields are resolved
     * when the activity object is constructed.
     */
    private Lazy<SubsidizedProductUtils> subsidizedProductUtils = KoinJavaComponent.inject(SubsidizedProductUtils.class);
    private CartManager cartManager = KoinJavaComponent.get(CartManager.class);
    private Lazy<QuickVoucherMessageProvider> voucherTooltips = KoinJavaComponent.inject(QuickVoucherMessageProvider.class);
    private Lazy<WebViewFlows> webViewFlowsLazy = KoinJavaComponent.inject(WebViewFlows.class);
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private TooltipView tooltip;
    private PrescriptionValidationModal prescriptionValidationModal;
    private JokerHandler jokerHandler = KoinJavaComponent.get(JokerHandler.class);
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;

    /**
     * Reports whether the header bitmap was applied; setupCollapsingToolbar feeds the flag into
     * setupBehaviorAppBarLayout as darkText.
     */
    private interface ImageLoaderCallback {
        void onComplete(boolean success);
    }

    /**
     * Values compared by toString() with the product's prescription behaviour string, so the
     * constant names must match those strings exactly.
     */
    private enum PHOTO_UPLOAD_TYPE {
        NO,
        OPTIONAL,
        MANDATORY
    }

    /**
     * Sets defaults before onCreate; onCreate then overwrites the mode flags from the restored
     * bundle or the intent.
     */
    public ProductDetailActivity() {
        especialidadPorMitad = false;
        featuredProduct = false;
        contactMessageRequested = false;
        quantity = 1;
        errorsQuantity = 0;
        currentOptionName = 0L;
        detailPosition = -1;
        modifyingMenuProduct = false;
        menuProductAlreadyLoaded = false;
        cameFromRepeatDetail = false;
        menuProductPosition = 0;
        buttons = new ArrayList<>();
        currentButtonPosition = 0;
        maxCharacters = 40;
        // The quoted T and Z are literals, so the output looks like 2000-01-01T14:05:09Z and
        // splits cleanly on "T" and ":".
        formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        upsellingItem = false;
        allItemsValidated = false;
        productShopLimit = false;
        orderShopLimit = false;
        maxItemsQuantityLimitValidated = false;
        pharmaPrescriptionVisible = false;
        maxLength = 100;
        selectedSubstitution = SubstitutionOption.NONE;
        dialogSelectedSubstitution = SubstitutionOption.NONE;
        filterText = null;
        hasPrescriptionPhoto = false;
        onDismissModalOutside = true;
        imageUploadSuccess = false;

        // Handles the result of invokeContactMessage.
        mCallbackContactMessage = new ServiceTaskCallback<ContactMessageResult>() {
            @Override
            public void onFail() {
                try {
                    // Any exception raised while showing this dialog is swallowed.
                    showDialog(59);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(ContactMessageResult result) {
                // Only a non-null result with response code 0 is logged as a sent contact message.
                if (result != null && result.responseCode == 0) {
                    invokeLog("ContactMessage", "");
                }
            }

            @Override
            public void onRefreshToken() {
                // Starts app init; appInitEndedCallback then reruns the call recorded in
                // lastServiceCalled.
                invokeAPPInit();
            }
        };
    }

    // region ProductDetailContract.View
    @Override
    public void addItemToCartAfterValidateCart() {
        // customNumberPicker is assigned only inside the cart callback of setQuantityTypeface;
        // until then this check is skipped and the previously stored
        // maxItemsQuantityLimitValidated value decides.
        if (customNumberPicker != null) {
            presenter.validateMaxItemsQuantityBeforeAddingToCart(customNumberPicker.getActualValue());
        }

        // Copied before any check so the product that reaches the cart carries the upselling flag.
        menuProduct.setUpsellingItem(upsellingItem);
        // Stops the whole add when the quantity limit check failed.
        if (!maxItemsQuantityLimitValidated)
            return;

        // The presenter checks the rows in buttons and reports through setAllItemsValidated, which
        // is read on the next line.
        presenter.validate(buttons);

        if (allItemsValidated) {
            // A mandatory prescription without an uploaded photo blocks the add, opens the
            // prescription modal and counts as an error.
            if (!photoValidated()) {
                prescriptionValidationModal.showModal();
                errorsQuantity++;
                presenter.setError("prescription_photo_missing");
                return;
            }
            // The age modal calls onAcceptAgeDateClicked, which re-enters this method from the
            // top, so every earlier check runs again before the age state is read a second time.
            if (this.requireAgeCheck()) {
                if (!ageValidationState.ageValidationChecked()) {
                    this.showAgeValidation();
                    return;
                }
                // An underage user leaves with RESULT_OK plus the age_validate_product_not_added
                // flag, and the stored birthday and validation value are cleared from the session.
                if (!ageValidationState.isAdultUser()) {
                    final Intent intent = new Intent();
                    if (cameFromRepeatDetail) {
                        intent.putExtra("extra_menu_product", menuProduct);
                    }
                    intent.putExtra("age_validate_product_not_added", true);
                    setResult(RESULT_OK, intent);
                    session.setUserBirthday(null);
                    session.setUserAgeValidationBinary(null);

                    finish();
                    return;
                }
            }
            // Lets the presenter compare the edited product with the copy taken by
            // clonePreviousMenuProduct in onCreate.
            if (modifyingMenuProduct) {
                presenter.verifyProductModifyTracking(menuProduct);
            }

            // Keeps the upload flag true once either the product or this screen has recorded an
            // upload.
            menuProduct.setImageUploaded(menuProduct.isImageUploaded() || imageUploadSuccess);

            // Three outcomes: editing a cart line outside the repeat flow goes through
            // applyModifiedProduct, editing from the repeat flow updates the cart line directly,
            // and everything else is a new add.
            if (modifyingMenuProduct && !cameFromRepeatDetail) {
                applyModifiedProduct();
            } else if (modifyingMenuProduct) {
                presenter.updateItemInCart(cartItemData);
            } else {
                // For PizzaPizza shops the cart records the time as an HHmm integer and the
                // Calendar day of week; at 14:05 the parts "14" and "05" give 1405.
                if (shop.getName().contains("PizzaPizza ")) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        Date date = cal.getTime();
                        String dateString = formatter.format(date);
                        String[] dateTime = dateString.split("T");
                        String[] hour = dateTime[1].split(":");
                        String fullHour = hour[0] + hour[1];
                        session.getCart().setHour(Integer.parseInt(fullHour));
                        int day = cal.get(Calendar.DAY_OF_WEEK);
                        session.getCart().setDayOfWeek(day);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When the product is not the stored most expensive one and costs more than the
                // stored price, it becomes the new reference and an abandoned cart event is sent;
                // the price is stored as intValue, so 12.7 is kept as 12 and a later 12.5 still
                // counts as more expensive.
                if (Preferences.getUsesAppboy()) {
                    AppboyEventHandler.logAppAddToBasket(this);
                    if (Preferences.getAppboyMoreExpensiveProductId() != menuProduct.getId() && menuProduct.getPrice() > Preferences.getAppboyMoreExpensiveProductPrice()) {

                        //Appboy Added new product with more price, resets abandoned cart
                        Preferences.setAppboyMoreExpensiveProductId(menuProduct.getId());
                        Preferences.setAppboyMoreExpensiveProductPrice(menuProduct.getPrice().intValue());
                        AppboyEventHandler.appAbandonedCart(this, menuProduct);
                    }
                }
                // Reads the cart before addItemToCart so the cart started event fires only for the
                // first product.
                if (session.getCart().getProducts().isEmpty()) {
                    presenter.trackCartStarted();
                }
                addItemToCart();
                // Featured state is written onto the session cart after the add request has been
                // sent.
                if (featuredProduct) {
                    session.getCart().setFeaturedProducts(featuredProduct);
                    session.getCart().setFeaturedProductsId(menuProduct.getId());
                }
            }
        } else {
            // Failed option validation: tracked as cart_modify when editing (even within the
            // repeat flow), as reorder for the repeat flow alone, otherwise as menu.
            errorsQuantity++;
            String type = modifyingMenuProduct ? "cart_modify" : (cameFromRepeatDetail ? "reorder" : "menu");
            presenter.tackProductChoiceFailed(type);
        }
    }

    /**
     * Reruns the service interrupted by a token refresh; both product option tasks are retried
     * through the same presenter call.
     */
    @Override
    public void appInitEndedCallback() {
        if (lastServiceCalled.equals("mTaskPizzaPizzaProduct"))
            presenter.invokeGetProductOptions();
        else if (lastServiceCalled.equals("mTaskGetProductOptions"))
            presenter.invokeGetProductOptions();
        else if (lastServiceCalled.equals("mTaskContactMessage"))
            invokeContactMessage();
    }

    @Override
    public void cancelProgressDialog() {
        // If dismiss throws, the reference is dropped so the next showProgressDialog builds a new
        // dialog.
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            dialog = null;
        }
    }

    @Override
    public void canceled() {
        // Marks the dismissal as a button press so onDismissed does not also track it as an
        // outside tap.
        onDismissModalOutside = false;
        presenter.trackCameraOpened(ProfileGTMHandler.IMAGE_UPLOAD_LOCATION.cancel_button);
    }

    /**
     * Called by the presenter with each option and its position; a null option builds the notes
     * row instead. The position becomes the row tag and later indexes buttons, so it must equal
     * the row's index in that list.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public void createMenuOption(final MenuProductOption option, String name, int position) {
        RelativeLayout button;

        if (option != null) {
            // The quantity bar gets its bottom stroke style as soon as any option row exists.
            buttonViewMenuQuantity.setBackground(getResources().getDrawable(R.drawable.card_selector_bottom_stroke));
            button = (RelativeLayout) getLayoutInflater().inflate(R.layout.product_button_item, parent, false);
            button.setTag(position);
            button.setId(R.id.product_item_container);

            TextView title = (TextView) button.findViewById(R.id.product_cell_title);
            TextView subtitle = (TextView) button.findViewById(R.id.product_cell_subtitle);
            TextView textoOptionPeque = (TextView) button.findViewById(R.id.option);

            // The selection mode is derived here, before this method and the click listener read
            // it.
            option.calculateSelectionMode();

            // When editing or reloading, the subtitle lists the current selections instead of the
            // prompt text.
            if ((modifyingMenuProduct || menuProductAlreadyLoaded)) {
                cameraActionView = (TextView) button.findViewById(R.id.cameraAction);
                fillFieldsIfAlreadyLoaded(option, title, subtitle, textoOptionPeque, cameraActionView);
            } else {
                // Optional options show an "optional" subtitle; other modes hide the subtitle and
                // rely on the title alone.
                if (option.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL) {
                    name = option.getName();
                    String subName = getString(R.string.optional);
                    subtitle.setVisibility(View.VISIBLE);
                    // Called for its side effect of telling the presenter about prescription rows;
                    // its boolean result is not used here.
                    verifyPhotoActionableButton(name);
                    title.setText(name);
                    subtitle.setText(subName);
                    textoOptionPeque.setText(getString(R.string.select));
                } else {
                    name = option.getName();
                    String subName = getString(R.string.select);
                    subtitle.setVisibility(View.GONE);
                    verifyPhotoActionableButton(name);
                    title.setText(name);
                    subtitle.setText(subName);
                    textoOptionPeque.setText(getString(R.string.select));
                }
            }
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tag set above is the row's position, which the pickers use to find the
                    // row to relabel after a choice.
                    currentButtonPosition = (int) v.getTag();

                    if (option.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL) {
                        // CURRENT_CHOICE is a static shared by all instances. Dialog id 74 serves
                        // both pickers, and onCreateDialog and onPrepareDialog read this value to
                        // pick single (36) or multiple (35) mode. It must be set before
                        // showViewDialog(74).
                        ActivityActions.CURRENT_CHOICE = 35;
                        currentOptionName = option.getId();
                        GenericEventsGTMHandler.getInstance().pageLoadEvent(session, "Multiple_Choice", getApplicationContext());
                        GoogleAnalyticsHandler.getInstance().trackScreenName(getApplicationContext(), session, "Multiple_Choice");

                        showViewDialog(74);
                    } else if (option.getSelectionMode() == MenuProductOption.SelectionMode.SINGLE) {
                        ActivityActions.CURRENT_CHOICE = 36;
                        currentOptionName = option.getId();
                        GoogleAnalyticsHandler.getInstance().trackScreenName(getApplicationContext(), session, "Single_Choice");
                        GenericEventsGTMHandler.getInstance().pageLoadEvent(session, "Single_Choice", getApplicationContext());
                        showViewDialog(74);
                    } else if (option.getSelectionMode() == MenuProductOption.SelectionMode.EXTENDED) {
                        currentOptionName = option.getId();
                        goToSecondaryActivity(option);
                    }
                }
            });
        } else {
            // Notes row: each keystroke is written straight into menuProduct, so no accept step is
            // needed.
            button = (RelativeLayout) getLayoutInflater().inflate(R.layout.product_detail_notes_cell, parent, false);
            LabeledEditText inputNote = (LabeledEditText) button.findViewById(R.id.input);
            inputNote.setHideClearButtonPermanent(true);
            inputNote.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            inputNote.setMaxCharCount(maxLength);
            inputNote.setCrossButtonVisible(false);
            inputNote.setHideMaxCountPermanent(false);
            inputNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                    menuProduct.setNotes(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            name = getNoteSubTitle();
            inputNote.setHint(name);
            // Prefills the note already stored on the product, for example when editing a cart
            // line.
            String notes = menuProduct.getNotes();
            inputNote.setText(notes);
        }
        // Both branches append to buttons and to the layout together, which keeps button indices
        // and tags aligned.
        buttons.add(button);
        linearLayoutItems.addView(button);
    }

    /**
     * Adds a title row and a button row; both enter buttons and so take two positions there.
     */
    @Override
    public void createSubstitutionOption(boolean visibility) {
        substitutionTitleCell = (LinearLayout) getLayoutInflater().inflate(R.layout.product_detail_title_cell, parent, false);
        substitutionButtonCell = (RelativeLayout) getLayoutInflater().inflate(R.layout.product_button_item, parent, false);
        substitutionButtonCell.setId(R.id.product_item_container);

        TextView substitutionTitleLabel = substitutionTitleCell.findViewById(R.id.title);
        TextView substitutionTitleTextView = substitutionButtonCell.findViewById(R.id.product_cell_title);
        TextView substitutionSubTitleTextView = substitutionButtonCell.findViewById(R.id.product_cell_subtitle);
        TextView substitutionEditLabel = substitutionButtonCell.findViewById(R.id.option);
        // Kept so the accept handler in substitutionChoiceDialog can relabel this subtitle.
        selectedSubstitutionTextView = substitutionSubTitleTextView;

        substitutionTitleLabel.setText(R.string.substitution_title);
        substitutionTitleTextView.setText(R.string.substitution_option);
        substitutionSubTitleTextView.setText(selectedSubstitution.getTextResource());
        substitutionEditLabel.setText(R.string.edit);

        // showDialog creates dialog 152 once through onCreateDialog and reuses it afterwards,
        // because onPrepareDialog does not rebuild it.
        substitutionButtonCell.setOnClickListener(view -> showDialog(152));

        buttons.add(substitutionTitleCell);
        buttons.add(substitutionButtonCell);
        linearLayoutItems.addView(substitutionTitleCell);
        linearLayoutItems.addView(substitutionButtonCell);
        // Rows are created first and then shown or hidden according to the presenter's flag.
        setSubstitutionVisibility(visibility);
    }

    @Override
    public void fromCamera() {
        // The flag is cleared before dismiss so onDismissed does not record an outside tap; the
        // same order holds in fromGallery.
        onDismissModalOutside = false;
        dialogFragment.dismiss();
        presenter.trackCameraOpened(ProfileGTMHandler.IMAGE_UPLOAD_LOCATION.camera);
        openCamera();
    }

    @Override
    public void fromGallery() {
        onDismissModalOutside = false;
        dialogFragment.dismiss();
        presenter.trackCameraOpened(ProfileGTMHandler.IMAGE_UPLOAD_LOCATION.gallery);
        openPhotoPicker();
    }

    /**
     * Returns the quantity of the first cart line whose product id matches itemId, or 0 when none
     * does; for example, lines for products 5 and 9 with quantities 2 and 1 give 2 for id 5 and 0
     * for id 7.
     */
    public int getAddedQuantity(List<CartItemData> cartItemDataList, Long itemId) {

        for (CartItemData itemData : cartItemDataList) {
            if (itemData.getProductId() == itemId) {
                return itemData.getProductQuantity();
            }
        }
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return findViewById(R.id.product_toolbar);
    }

    /**
     * Finds the product's option with the same name (the last match wins) so the secondary screen
     * edits the instance held by menuProduct.
     */
    @Override
    public void goToSecondaryActivity(MenuProductOption option) {
        MenuProductOption auxMenuProductOption = null;
        for (int i = 0; i < menuProduct.getOptions().size(); i++) {
            if (menuProduct.getOptions().get(i).getName().equals(option.getName())) {
                auxMenuProductOption = menuProduct.getOptions().get(i);
            }
        }

        final Intent intent = new Intent(this, ProductDetailSecondaryActivity.class);
        intent.putExtra("extra_menu_product_option", auxMenuProductOption);
        boolean isPizzaPizza = PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(shop);
        intent.putExtra("is_pizza_pizza", isPizzaPizza);
        intent.putExtra("is_especialidad_por_mitad", especialidadPorMitad);
        // The personal pizza check must run before isPersonalPizza is read into the intent.
        if (isPizzaPizza) {
            menuProduct.checkAndSetProductPersonalPizza();
        }
        intent.putExtra("is_personal_pizza", menuProduct.isPersonalPizza);

        startActivityForResult(intent, 37);
    }

    /**
     * Closes the screen through onBackPressed when 25 minutes or more have passed since calendar,
     * otherwise restarts the timer; a state saved 26 minutes ago closes the screen, one saved 10
     * minutes ago restarts the timer from now.
     */
    public void handleCalendar(Calendar calendar) {
        Calendar c = Calendar.getInstance();
        long minutes = TimeUnit.MILLISECONDS.convert(25, TimeUnit.MINUTES);
        if ((c.getTime().getTime() - calendar.getTime().getTime()) >= minutes) {
            this.onBackPressed();
        } else {
            calendarTimeout = Calendar.getInstance();
        }
    }

    @Override
    public void hideButtonAddToCart() {
        buttonViewMenuAddToCart.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Leaves early when no shop is selected; validateCheckoutNotEmpty has already finished the
        // activity by then.
        if (validateCheckoutNotEmpty()) {
            return;
        }

        txtViewMenuName.setText(menuProduct.getName());
        txtViewMenuDescription.setText(menuProduct.getDescription());
        // An empty or missing description hides its label instead of leaving a blank line.
        if (menuProduct.getDescription() == null || menuProduct.getDescription().isEmpty())
            txtViewMenuDescription.setVisibility(View.GONE);

        especialidadPorMitad = PizzaPizzaHelper.getPizzaPizzaHelper().isEspecialidadPorMitad(shop, session, menuProduct);
        // Half-and-half specialty pizzas hide the base price.
        if (especialidadPorMitad) {
            txtViewMenuPrice.setVisibility(View.GONE);
        } else {
            if (shop.isDiscountEnabled()) {
                if (menuProduct.isAppliesDiscount()) {
                    // Discounted price: a 10.00 product with a 15 percent shop discount shows 10 -
                    // 10 * 15 / 100 = 8.50 in bold, while the original 10.00 appears struck
                    // through in the second label.
                    setTextProductPrice(menuProduct.getPrice() - (menuProduct.getPrice() * shop.getDiscount() / 100));
                    txtViewMenuPrice.setTypeface(fontsUtil.getBold());
                    txtViewMenuPrice.setTextColor(ContextCompat.getColor(this, R.color.turquoise_text));

                    txtViewMenuPriceDiscount.setPaintFlags(txtViewMenuPriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    txtViewMenuPriceDiscount.setTypeface(fontsUtil.getRegular());

                    String discountPrice = session.getCurrencySymbol() + df.format(menuProduct.getPrice());
                    txtViewMenuPriceDiscount.setText(discountPrice);
                    txtViewMenuPriceDiscount.setContentDescription(getString(R.string.item_price_no_discount_description, discountPrice));
                    txtViewMenuPriceDiscount.setVisibility(View.VISIBLE);
                } else {
                    setTextProductPrice(menuProduct.getPrice());
                }
            } else {
                setTextProductPrice(menuProduct.getPrice());
            }
        }


        // The button shows the configured total, so it is recomputed whenever options or quantity
        // change.
        double total = menuProduct.calculateMenuProductTotal();
        setTextAddCartButton(session.getCurrencySymbol(), total);
        // Receives both price views, which it may alter after the discount handling above.
        subsidizedProductUtils.getValue().setSubsidizedProductView(menuProduct, txtViewMenuPrice, txtViewMenuPriceDiscount, session.getCurrencySymbol(), fontsUtil);

        // In this method the quantity picker is set up only when editing an already loaded
        // product.
        if (modifyingMenuProduct && menuProduct.isLoaded()) {
            this.setMenuProductQuantity();
        }

        setNutritionFactsInfo();
        setDeliveryFeeInfo(menuProduct.hasDeliveryFee());

        // Voucher products show the checkout voucher discount; the number format string comes from
        // DoubleHelper and is applied with Locale.US.
        if (menuProduct.getSection() != null && menuProduct.getSection().isVoucherProducts()) {
            String voucherDiscountAmount = String.format(
                    getString(R.string.voucher_product_description_product),
                    String.format(Locale.US,
                            DoubleHelper.getDecimalFormatString(checkoutStateRepository.getDiscountVoucherProduct().doubleValue()),
                            checkoutStateRepository.getDiscountVoucherProduct()));
            txtViewVoucherProductDescription.setText(voucherDiscountAmount);
            layoutVoucherProduct.setVisibility(View.VISIBLE);
        }
        // Toolbar configuration is requested from the presenter after the content is filled.
        showQuickVoucherMessage();
        presenter.configurationToolbar();
    }

    @Override
    public void invokeAppInitView() {
        this.invokeAPPInit();
    }

    /**
     * The retry action calls addItemToCart again, which shows the progress dialog before
     * resending.
     */
    @Override
    public void itemAddFailure() {
        cancelProgressDialog();

        CartServiceDialog.showDialog(getSupportFragmentManager(),
                R.string.cartdialogservice_add_item_title,
                R.string.cartdialogservice_description,
                () -> {
                    addItemToCart();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Tracks the add with the collected context (errors, upselling, section, filter, prescription
     * photo), then closes the screen with RESULT_OK.
     */
    @Override
    public void itemAddSuccess() {
        String mainCategory = shopUtils.getMainCategory(shop);
        String shopMainCategories = shopUtils.getShopMainCategories(shop);
        ProfileGTMHandler.getInstance().addToCart(this, session, currentState, shop, menuProduct, "4.21.12.2",
                featuredProduct, errorsQuantity, upsellingItem, mainCategory, productClickedSection, filterText, hasPrescriptionPhoto, shopMainCategories);
        cancelProgressDialog();
        onResult();
    }

    /**
     * The first action returns to the partner menu through onBackPressed with RESULT_CANCELED; the
     * second only closes the dialog and keeps the screen open.
     */
    @Override
    public void itemNotAvailable() {
        cancelProgressDialog();

        presenter.trackNotAvailableItemModal();

        CartServiceDialog.showDialog(getSupportFragmentManager(),
                R.string.cartdialogservice_add_item_title,
                R.string.cartdialogservice_product_not_available,
                R.string.cartdialogservice_return_to_partner,
                () -> {
                    presenter.trackNotAvailableItemModalClosed();
                    onBackPressed();
                    return Unit.INSTANCE;
                },
                () -> {
                    presenter.trackNotAvailableItemModalClosed();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Retry updates the same cartItemData again.
     */
    @Override
    public void itemUpdateFailure() {
        cancelProgressDialog();

        CartServiceDialog.showDialog(getSupportFragmentManager(),
                R.string.cartdialogservice_update_item_title,
                R.string.cartdialogservice_description,
                () -> {
                    //User clicked retry, thus we should set back a progress dialog
                    this.showProgressDialog();
                    presenter.updateItemInCart(cartItemData);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void itemUpdateSuccess() {
        cancelProgressDialog();
        onResult();
    }

    /**
     * The accept value is ignored; the chain restarts and the age state, by now updated, decides
     * the outcome.
     */
    @Override
    public void onAcceptAgeDateClicked(boolean accept) {
        this.addItemToCartAfterValidateCart();
    }
    // endregion

    // region View override
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            File file = ImagePicker.Companion.getFile(data);
            if (file != null) {
                presenter.sendPrescriptionPhoto(file);
                hasPrescriptionPhoto = true;
            }

            if (37 == requestCode) {
                // Request code 37 comes from goToSecondaryActivity and returns the edited option.
                MenuProductOption menuProductOption = (MenuProductOption) data.getSerializableExtra("extra_menu_product_option");

                if (menuProductOption != null) {
                    // Replaces every option with the same name by the returned copy, since the
                    // returned object is not the one held in menuProduct.
                    for (int i = 0; i < menuProduct.getOptions().size(); i++) {
                        if (menuProduct.getOptions().get(i).getName().equals(menuProductOption.getName())) {
                            menuProduct.getOptions().set(i, menuProductOption);
                        }
                    }

                    double total = menuProduct.calculateMenuProductTotal();
                    setTextAddCartButton(session.getCurrencySymbol(), total);
                    // Relabels the row at currentButtonPosition, which still points at the row
                    // that opened the secondary screen (restored from the bundle if the activity
                    // was recreated).
                    changeTypefaceOfOptionWhenSelected(true);
                    cancelProgressDialog();
                }
            }
        }

        // The timer bar is restarted after every returned result, OK or not.
        jokerHandler.startJoker(jokerTimeBarVariation);
    }

    /**
     * Click handler named in the layout; it only delegates to presenter.validateCart.
     */
    public void onAddItemToCart(View view) {
        presenter.validateCart();
    }

    /**
     * Every exit through here returns RESULT_CANCELED: the toolbar back icon, the 25 minute
     * timeout and the not available dialog.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Light mode must be set before super.onCreate for it to apply to this activity.
        BaseInitializedActivity.Companion.setUseLightMode(true);
        super.onCreate(savedInstanceState);
        // Injection runs before the repository and the presenter are used below.
        getUiComponent().inject(this);
        shop = checkoutStateRepository.getSelectedShop();
        prescriptionValidationModal = new PrescriptionValidationModal(this, this);

        if (shop != null) {
            final Intent intent = getIntent();

            this.savedInstanceState = savedInstanceState;
            // A restored bundle takes precedence over the intent. modifyingMenuProduct and
            // cameFromRepeatDetail are read from whichever of the two applies.
            if (this.savedInstanceState != null) {
                // Keys mirror those written in onSaveInstanceState.
                menuProduct = (MenuProduct) this.savedInstanceState.getSerializable("extra_menu_product");
                currentOptionName = this.savedInstanceState.getLong("current_option_name");
                currentButtonPosition = this.savedInstanceState.getInt("currentButtonPosition");
                upsellingItem = this.savedInstanceState.getBoolean("upselling_item");
                modifyingMenuProduct = this.savedInstanceState.getBoolean("modifying_menu_product", false);
                cameFromRepeatDetail = this.savedInstanceState.getBoolean("modifying_product_repeat_detail", false);
                featuredProduct = savedInstanceState.getBoolean("featured_product", false);
                productClickedSection = (ProductClickedSection) savedInstanceState.getSerializable("menu_section_type");
                calendarTimeout = (Calendar) this.savedInstanceState.getSerializable("calendar_timeout");
                filterText = savedInstanceState.getString("filter_string", null);
                viewAllCellTracking = savedInstanceState.getString("viewAllCell");
                cartItemData = savedInstanceState.getParcelable("cart.item.data");
                // Checks the saved timestamp right away, so a state restored after 25 minutes
                // closes the screen.
                handleCalendar(calendarTimeout);
            } else {
                menuProduct = (MenuProduct) intent.getSerializableExtra("extra_menu_product");
                featuredProduct = intent.getBooleanExtra("featured_product", false);
                calendarTimeout = Calendar.getInstance();
                productClickedSection = (ProductClickedSection) intent.getSerializableExtra("menu_section_type");
                upsellingItem = intent.getBooleanExtra("upselling_item", false);
                modifyingMenuProduct = intent.getBooleanExtra("modifying_menu_product", false);
                cameFromRepeatDetail = intent.getBooleanExtra("modifying_product_repeat_detail", false);
                viewAllCellTracking = intent.getStringExtra("viewAllCell");
                filterText = intent.getStringExtra("filter_string");
                cartItemData = intent.getParcelableExtra("cart.item.data");
            }

            // Editing a cart line: the line's product replaces the one passed in the bundle or
            // intent.
            if (cartItemData != null) {
                menuProduct = cartItemData.getMenuProduct();
            }

            // A view all cell value containing the branded banner value overrides the section
            // taken from the bundle or intent.
            if (viewAllCellTracking != null) {
                if (viewAllCellTracking.contains(ProductClickedSection.BRANDED_BANNER.getValue())) {
                    productClickedSection = ProductClickedSection.BRANDED_BANNER;
                }
            }

            imageUploadSuccess = menuProduct.isImageUploaded();

            // Featured products with no explicit section are tracked as coming from a widget.
            if (productClickedSection == null && featuredProduct) {
                productClickedSection = ProductClickedSection.WIDGET;
            }

            // Tasks are created here for the presenter and cancelled in onDestroy.
            mTaskGetProductOptions = new GetProductOptionsByProductIDTask(ProductDetailActivity.this);
            mTaskPizzaPizzaProduct = new PizzaPizzaProductTask(ProductDetailActivity.this);

            // Both the committed and the pending substitution start from the product's stored id.
            selectedSubstitution = SubstitutionOption.getById(menuProduct.getSubstitutionId());
            dialogSelectedSubstitution = selectedSubstitution;

            // A shop without a country passes a null restriction to the age validation factory.
            AgeRestriction countryRestriction = shop.getCountry() != null ? shop.getCountry().getAgeRestriction() : null;
            ageValidationState = ageValidationInstanceMaker.getInstance(countryRestriction);

            // The presenter receives all mode flags and the tasks; the previous product is cloned
            // afterwards so modification tracking can compare against it.
            presenter.init(
                    this,
                    shop,
                    menuProduct,
                    modifyingMenuProduct,
                    mTaskPizzaPizzaProduct,
                    mTaskGetProductOptions,
                    cameFromRepeatDetail,
                    productClickedSection);
            presenter.clonePreviousMenuProduct(menuProduct);
            jokerHandler.startJoker(jokerTimeBarVariation);
        } else {
            // With no selected shop the screen closes and the shop list opens instead.
            finish();
            navigationUtils.gotoShopList(this);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected Dialog onCreateDialog(int id) {

        // Dialogs created here are cached by the framework per id; id 74 is removed before each
        // show by showViewDialog, so only the pickers are rebuilt for every option.
        if (152 == id) {
            dialogSubstitution = new Dialog(this);
            dialogSubstitution.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogSubstitution.setCanceledOnTouchOutside(true);
            dialogSubstitution.setCancelable(true);
            substitutionChoiceDialog(dialogSubstitution);
            return dialogSubstitution;
        }

        if (51 == id) {
            dialogNotes = new Dialog(this);
            dialogNotes.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNotes.setCanceledOnTouchOutside(true);
            dialogNotes.setCancelable(true);
            dialogNotes.setContentView(R.layout.dialog_notes);

            TextView header = (TextView) dialogNotes.findViewById(R.id.textView_Notes_Header);
            header.setTypeface(fontsUtil.getRegular());
            TextView textviewNotesWarning = (TextView) dialogNotes.findViewById(R.id.textViewNotesWarning);
            textviewNotesWarning.setTypeface(fontsUtil.getRegular());

            // The notes editor starts from the product's stored note and opens with the keyboard
            // requested.
            final EditText notesEditText = (EditText) dialogNotes.findViewById(R.id.editTextNotes);
            notesEditText.setTypeface(fontsUtil.getRegular());
            if (menuProduct.getNotes() != null)
                notesEditText.setText((CharSequence) menuProduct.getNotes());
            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(notesEditText, 0);
            }
            notesEditText.requestFocus();
            ((TextView) dialogNotes.findViewById(R.id.textViewNotesWarning)).setTypeface(fontsUtil.getRegular());
            final Button cancelButton = (Button) dialogNotes.findViewById(R.id.buttonCancelarNotes);
            cancelButton.setTypeface(fontsUtil.getRegular());
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View old) {
                    GoogleAnalyticsHandler.getInstance().cancelProductComment();
                    inputMethodManager.hideSoftInputFromWindow(notesEditText.getWindowToken(), 0);
                    dialogNotes.dismiss();
                }
            });
            final Button acceptButton = (Button) dialogNotes.findViewById(R.id.buttonAceptarNotes);
            acceptButton.setTypeface(fontsUtil.getRegular());
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void onClick(View v) {
                    inputMethodManager.hideSoftInputFromWindow(notesEditText.getWindowToken(), 0);
                    menuProduct.setNotes(notesEditText.getText().toString());
                    TextView title = (TextView) notesButton.findViewById(R.id.product_cell_title);
                    TextView subtitle = (TextView) notesButton.findViewById(R.id.product_cell_subtitle);
                    TextView textoOptionPeque = (TextView) notesButton.findViewById(R.id.option);
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // An empty note resets the row to its add prompt and hides the subtitle;
                    // otherwise the note is shown, so a 45 character note appears as its first 40
                    // characters followed by "...".
                    if (menuProduct.getNotes().equals("")) {
                        String name = getString(R.string.add_notes);
                        String subName = notesEditText.getText().toString();
                        title.setText(name);
                        subtitle.setText(subName);
                        textoOptionPeque.setText(getResources().getString(R.string.select));
                        subtitle.setVisibility(View.GONE);
                    } else {
                        String newNote = notesEditText.getText().toString().length() > maxCharacters ? notesEditText.getText().toString().substring(0, maxCharacters) + "..." : notesEditText.getText().toString();
                        String name = getString(R.string.product_detail_edit_notes);
                        title.setText(name);
                        subtitle.setText(newNote);
                        textoOptionPeque.setText(getResources().getString(R.string.edit));

                        if (verifyPhotoActionableButton(name)) {
                            cameraActionView = (TextView) notesButton.findViewById(R.id.cameraAction);
                            if (cameraActionView != null) {
                                cameraActionView.setVisibility(View.VISIBLE);
                            }
                        }

                        subtitle.setVisibility(View.VISIBLE);
                    }

                    dialogNotes.dismiss();
                }
            });
            return dialogNotes;
        }

        // The static CURRENT_CHOICE set by the row click picks multiple (35) or single (36) mode
        // for dialog 74.
        if (74 == id && ActivityActions.CURRENT_CHOICE == 35) {
            dialogItemsMultiple = new Dialog(this);
            dialogItemsMultiple.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogItemsMultiple.setCanceledOnTouchOutside(true);
            dialogItemsMultiple.setCancelable(true);
            choiceDialogOnCreateMultiple(dialogItemsMultiple);
            return dialogItemsMultiple;
        }

        if (74 == id && ActivityActions.CURRENT_CHOICE == 36) {
            dialogItemsSingle = new Dialog(this);
            dialogItemsSingle.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogItemsSingle.setCancelable(true);
            dialogItemsSingle.setCanceledOnTouchOutside(true);
            choiceDialogOnCreateSingle(dialogItemsSingle);
            return dialogItemsSingle;
        }

        return super.onCreateDialog(id);
    }

    @Override
    protected void onDestroy() {
        // Cancels each background task that was created, closing its dialog first.
        super.onDestroy();

        if (mTaskGetProductOptions != null) {
            mTaskGetProductOptions.cancelDialog();
            mTaskGetProductOptions.cancel(true);
        }

        if (mTaskContactMessage != null) {
            mTaskContactMessage.cancelDialog();
            mTaskContactMessage.cancel(true);
        }

        if (mTaskPizzaPizzaProduct != null) {
            mTaskPizzaPizzaProduct.cancelDialog();
            mTaskPizzaPizzaProduct.cancel(true);
        }
    }

    @Override
    public void onDismissed() {
        // Tracks an outside tap only when no button set the flag to false, then restores the
        // default for the next time the dialog opens.
        if (onDismissModalOutside) {
            presenter.trackCameraOpened(ProfileGTMHandler.IMAGE_UPLOAD_LOCATION.cancel_outside);
        }
        onDismissModalOutside = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJokerEvent(final JokerEvent jokerEvent) {
        // A finished countdown sends the user to the exit flow and hides the bar.
        if (jokerEvent.getFinish()) {
            navigationUtils.gotoJokerExit(this, true, ProductDetailActivity.class.getSimpleName());
            jokerTimeBarVariation.hideCountDown();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only replaces the stored intent; onCreate does not run again, so the fields read from
        // the old intent stay as they were.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        // Cached pickers are refilled with the current option, so a reused dialog never shows
        // another option's details.
        if (74 == id && ActivityActions.CURRENT_CHOICE == 35) {
            dialogItemsMultiple = dialog;
            choiceDialogOnCreateMultiple(dialog);
        } else if (74 == id && ActivityActions.CURRENT_CHOICE == 36) {
            dialogItemsSingle = dialog;
            choiceDialogOnCreateSingle(dialog);
        } else if (51 == id) {
            // The notes dialog forces the keyboard open except when the product had been loaded
            // already; the flag is cleared after each preparation.
            if (!menuProductAlreadyLoaded) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
            this.menuProductAlreadyLoaded = false;
        } else if (60 == id) {
            // The warning dialog text comes from the vertical text manager for the shop's business
            // type.
            dialogWarning = dialog;
            TextView textView = (TextView) dialogWarning.findViewById(R.id.textViewWarningDialog);
            if (shop != null) {
                textView.setText(verticalTextManager.getClosedItemText(shop.getBusinessTypeId()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first grant result decides; a granted permission opens the camera.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the shop check because the selected shop may have been cleared while the screen
        // was paused.
        if (validateCheckoutNotEmpty()) {
            return;
        }

        handleCalendar(calendarTimeout);
        // A joker flow that finished while the screen was in the background is handled as if its
        // finish event had just arrived.
        if (session.getJokerOffersResult() != null && JokerFlow.Companion.isFinished()) {
            onJokerEvent(new JokerEvent(true));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // The warning dialog is removed so it is not restored with stale text.
        removeDialog(60);
        // Saves the current time as the timeout base, so a recreated screen closes once 25 minutes
        // have passed since the save.
        Calendar now = Calendar.getInstance();
        bundle.putSerializable("calendar_timeout", now);
        calendarTimeout = now;

        bundle.putSerializable("extra_menu_product", menuProduct);
        bundle.putParcelable("cart.item.data", cartItemData);
        bundle.putSerializable("current_option_name", currentOptionName);
        // Stored as a Serializable Integer; onCreate reads it back with getInt.
        bundle.putSerializable("currentButtonPosition", currentButtonPosition);
        bundle.putBoolean("featured_product", featuredProduct);
        bundle.putBoolean("upselling_item", upsellingItem);
        bundle.putBoolean("modifying_menu_product", modifyingMenuProduct);
        bundle.putBoolean("modifying_product_repeat_detail", cameFromRepeatDetail);
        bundle.putSerializable("menu_section_type", productClickedSection);
        bundle.putString("filter_string", filterText);
        bundle.putString("viewAllCell", viewAllCellTracking);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onValueChanged(int value) {
        // Each picker change updates the product count, the picker limits and the add button
        // total.
        quantity = value;
        menuProduct.setCount(quantity);
        setQuantityTypeface(quantity);

        double total = menuProduct.calculateMenuProductTotal();
        setTextAddCartButton(session.getCurrencySymbol(), total);
    }

    @Override
    public void processUnavailableError() {
        navigationUtils.gotoUnavailableServicePage(this);
    }

    @Override
    public void setAllItemsValidated(boolean allItemsValidated) {
        this.allItemsValidated = allItemsValidated;
    }

    @Override
    public void setClickeableButtonAddToCart(boolean clickeable) {
        this.buttonViewMenuAddToCart.setClickable(clickeable);
    }

    @Override
    public void setMaxItemsQuantityValidated(boolean maxItemsQuantityLimitValidated) {
        this.maxItemsQuantityLimitValidated = maxItemsQuantityLimitValidated;
    }

    @Override
    public void setMenuProductQuantity() {
        buttonViewMenuQuantity.setVisibility(View.VISIBLE);
        // -1 tells setQuantityTypeface to start the picker at the product's current count.
        setQuantityTypeface(-1);
    }

    @Override
    public void setOrderShopLimit(boolean orderShopLimit) {
        this.orderShopLimit = orderShopLimit;
    }

    @Override
    public void setPharmaPrescriptionVisible(boolean pharmaPrescriptionVisible) {
        this.pharmaPrescriptionVisible = pharmaPrescriptionVisible;
    }

    @Override
    public void setProductShopLimit(boolean productShopLimit) {
        this.productShopLimit = productShopLimit;
        // The maximum units label appears only when the product limit applies and the product has
        // a positive maximum.
        if (productShopLimit && menuProduct.getMaxQuantity() > 0) {
            maxUnityCount.setText(getResources().getString(R.string.max_unity_count, menuProduct.getMaxQuantity()));
            maxUnityCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSubstitutionVisibility(boolean visibility) {
        // Both substitution rows share one visibility; a null row means createSubstitutionOption
        // has not run yet.
        final int visible = visibility ? View.VISIBLE : View.GONE;

        if (substitutionButtonCell != null) {
            substitutionButtonCell.setVisibility(visible);
        }
        if (substitutionTitleCell != null) {
            substitutionTitleCell.setVisibility(visible);
        }
    }

    @Override
    public void setupCollapsingToolbar() {
        this.appBarLayout = findViewById(R.id.appBarLayout);
        this.collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        this.productImage = findViewById(R.id.imageViewProductDetail);
        this.toolbar = findViewById(R.id.product_toolbar);

        // The header image result decides the status bar style used while expanded.
        this.loadImage(getImageUrl(menuProduct.getImage()), darkText -> setupBehaviorAppBarLayout(darkText));
        setToolbarNavigationListener();
        setCollapsingToolbarTitle();
        // Lets the app bar extend under the status bar.
        appBarLayout.setFitsSystemWindows(true);
    }

    @Override
    public void setupView(int layout) {
        // Inflates the layout chosen by the presenter and binds views; every @BindView field
        // depends on this call.
        setContentView(layout);
        parent = (ViewGroup) findViewById(R.id.relativeLayoutProductDetailContainer);
        KeyboardUtils.setupUI(this, parent);
        ButterKnife.bind(this, parent);
    }

    @Override
    public void showButtonAddToCart() {
        buttonViewMenuAddToCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showButtonViewMenuQuantity() {
        buttonViewMenuQuantity.setVisibility(View.VISIBLE);
    }

    public void showImageSourceDialog() {
        // The dialog is shown through the support fragment manager.
        if (getFragmentManager() != null) {
            dialogFragment = new ImageSourceDialog();
            dialogFragment.setListener(this);
            dialogFragment.show(getSupportFragmentManager().beginTransaction(), "Image source picker");
        }
    }

    @Override
    public void showProgressDialog() {
        // Skipped while the activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            if (dialog == null) {
                dialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
            }
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
            // The custom layout is set after show(), since ProgressDialog builds its own content
            // when it is first shown.
            dialog.setContentView(R.layout.common_progressdialog);
        }
    }

    public void showQuickVoucherMessage() {
        voucherTooltips.getValue().showToast(
                this,
                buttonAddLine,
                QuickVoucherMessageProvider.ScreenReference.PRODUCT_DETAIL,
                QuickVoucherMessageProvider.Position.TOP);
    }

    @Override
    public void showSnackBarAlert(String message) {
        // Only one tooltip is kept at a time: the previous one is dismissed and replaced, and each
        // fades in over 300 ms and hides after 3 seconds.
        if (tooltip != null) {
            tooltip.dismiss();

        }

        tooltip = new Tooltip(this).anchor(buttonAddLine, Tooltip.Position.TOP).content(message)
                .animate(Tooltip.Animation.FADE, 300).dismissAfter(3000).wrapContent(false).noTip()
                .dismissOnTouch(false)
                .show();
    }

    @Override
    public void showSnackBarPhotoUploaderAlert(boolean success) {
        // Ends the upload progress and closes the image source dialog whether or not the upload
        // worked.
        cancelProgressDialog();
        if (tooltip != null) {
            tooltip.dismiss();

        }
        dialogFragment.dismiss();
        // A success enables the mandatory prescription check in photoValidated and relabels the
        // photo action.
        if (success) {
            imageUploadSuccess = true;
            if (cameraActionView != null) {
                cameraActionView.setText(getResources().getString(R.string.update_photo_title));
            }
        }

        String message = success ? getResources().getString(R.string.imagen_uploaded_correctly) : getResources().getString(R.string.imagen_uploaded_uncorrectly);
        tooltip = new Tooltip(this).anchor(buttonAddLine, Tooltip.Position.TOP).content(message)
                .setColor(success ? R.color.green : R.color.error_text_red).animate(Tooltip.Animation.FADE, 300).dismissAfter(3000).wrapContent(false).noTip()
                .dismissOnTouch(false).show();

    }

    @Override
    public void showViewDialog(int dialogId) {
        // The picker is built again for the group chosen now, not reused as shown for another one.
        if (74 == dialogId) {
            removeDialog(74);
        }
        showDialog(dialogId);
    }

    @Override
    public void updateCurrentButtonPosition(int currentButtonPosition) {
        this.currentButtonPosition = currentButtonPosition;
    }

    @Override
    public void updateCurrentOptionName(Long currentOptionName) {
        this.currentOptionName = currentOptionName;
    }
    // endregion

    private void addItemToCart() {
        // The progress dialog stays up until the presenter reports success, failure or
        // unavailability.
        showProgressDialog();
        presenter.addItemToCart(menuProduct);
    }

    /**
     * Scrolls so the item after position sits near the list centre; with a list 800 px high and
     * density 2, items count as 80 px and the offset is 800 / 2 - 80 / 2 = 360. The listener stays
     * attached and repeats on every layout pass.
     */
    private void addOnLayoutChangeListenerList(final ListView listView, final int position) {
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    int listHeight = listView.getHeight();
                    int itemHeight = (int) (40 * metrics.density);

                    listView.setSelectionFromTop(position + 1, listHeight / 2 - (itemHeight / 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * PizzaPizza lines with a count above 1 are split: the edited line is set to a count of 1 and
     * count - 1 further copies are added to the session cart, each with its own tracking event, so
     * a count of 3 gives one updated line and two adds. Other PizzaPizza edits reapply the cart
     * promotions for the stored day and hour.
     */
    private void applyModifiedProduct() {
        showProgressDialog();
        if (PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(shop)) {
            int quantity = this.menuProduct.getCount();
            if (quantity > 1) {
                this.menuProduct.setCount(1);
                presenter.updateItemInCart(cartItemData);
                String mainCategory = shopUtils.getMainCategory(shop);
                String shopMaincategories = shopUtils.getShopMainCategories(shop);
                for (int i = 0; i < quantity - 1; i++) {
                    session.getCart().add(menuProduct, shop.isPickUp());
                    ProfileGTMHandler.getInstance().addToCart(this, session, currentState, shop, menuProduct, "4.21.12.2", featuredProduct, errorsQuantity, upsellingItem, mainCategory, productClickedSection, filterText, hasPrescriptionPhoto, shopMaincategories);
                }

            } else {
                presenter.updateItemInCart(cartItemData);
                PizzaPizzaHelper.getPizzaPizzaHelper().applyPromo(shop.isPickUp(), session.getCart().getProducts(), session.getCart().getPromotions(), session.getCart().getDayOfWeek(), session.getCart().getHour());
            }
        } else {
            presenter.updateItemInCart(cartItemData);
        }
    }

    /**
     * Joins the display names of the selected details with ", "; with nothing selected it returns
     * the "optional" text.
     */
    private String changeTypeface(MenuProductOption menuProductOption, boolean isPizzaPizza) {
        boolean flag = false;
        boolean flag2 = false;
        String test = "";
        for (int i = 0; i < menuProductOption.getDetails().size(); i++) {

            if (menuProductOption.getDetails().get(i).isSelected()) {
                test = flag ? test + ", " + menuProductOption.getDetails().get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizza, especialidadPorMitad) : test
                        + menuProductOption.getDetails().get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizza, especialidadPorMitad);
                flag = true;
                flag2 = true;
            }

        }
        if (flag2 == false) {
            test = getString(R.string.optional);
        }
        return test;
    }

    /**
     * Joins the option's selected details list; an empty list starts with the "select" text and a
     * null list gives an empty string.
     */
    private String changeTypefaceFromSecondaryActivity(MenuProductOption menuProductOption, boolean isPizzaPizza) {

        ArrayList<MenuProductOptionDetail> detailsSelected;
        detailsSelected = menuProductOption.getSelectedDetails();

        String test = "";
        if (detailsSelected != null) {
            if (menuProductOption.getSelectedDetails().size() == 0) {
                test = getResources().getString(R.string.select);
            }

            boolean flag = false;
            for (int i = 0; i < menuProductOption.getSelectedDetails().size(); i++) {
                test = flag ? test + ", " + menuProductOption.getSelectedDetails().get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizza, especialidadPorMitad)
                        : test + menuProductOption.getSelectedDetails().get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizza, especialidadPorMitad);
                flag = true;
            }
        }
        return test;
    }

    @SuppressWarnings("ConstantConditions")
    private void changeTypefaceOfOptionWhenSelected(boolean fromsecondary) {
        String test = "";
        String name = "";
        // Nothing to relabel before any row exists.
        if (buttons.size() == 0) {
            return;
        }

        TextView title = (TextView) buttons.get(currentButtonPosition).findViewById(R.id.product_cell_title);
        TextView subtitle = (TextView) buttons.get(currentButtonPosition).findViewById(R.id.product_cell_subtitle);
        TextView textoOptionPeque = (TextView) buttons.get(currentButtonPosition).findViewById(R.id.option);
        MenuProductOption menuProductOption = menuProduct.getCurrentMenuProductOption(currentOptionName);
        // Counted PizzaPizza naming applies when the shop is PizzaPizza and the option quantity is
        // above 1.
        boolean isPizzaPizzaCount = PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(shop) &&
                (menuProductOption != null && menuProductOption.getQuantity() != null && menuProductOption.getQuantity() > 1);
        if (menuProductOption == null) {
            return;
        }

        // Options edited on the secondary screen carry a selected details list, while picker edits
        // carry selection flags on each detail.
        if (fromsecondary) {
            test = changeTypefaceFromSecondaryActivity(menuProductOption, isPizzaPizzaCount);
        } else {
            test = changeTypeface(menuProductOption, isPizzaPizzaCount);
            if (test.equals(getString(R.string.optional))) {
            }
        }

        // Truncated to maxCharacters, so a 50 character summary becomes 40 characters plus "...".
        test = test.length() > maxCharacters ? test.substring(0, maxCharacters) + "..." : test;

        name = menuProductOption.getName();
        title.setText(name);
        subtitle.setText(test);
        subtitle.setVisibility(View.VISIBLE);
        textoOptionPeque.setText(getResources().getString(R.string.edit));

        // Prescription rows also show the photo action once a choice is made.
        if (verifyPhotoActionableButton(name)) {
            cameraActionView = (TextView) buttons.get(currentButtonPosition).findViewById(R.id.cameraAction);
            if (cameraActionView != null) {
                cameraActionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the multiple choice picker; adapter items hold each detail's index in the details
     * list, and maxOptions counts the details already selected.
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("NewApi")
    private void choiceDialogOnCreateMultiple(Dialog dialog) {
        this.dialogItemsMultiple = dialog;
        this.dialogItemsMultiple.setContentView(R.layout.dialog_element_picker_multiple);

        final ListView list = (ListView) dialogItemsMultiple.findViewById(R.id.listView_ElementPicker_ItemsMultiple);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        TextView textView = (TextView) dialogItemsMultiple.findViewById(R.id.textView_ElementPicker_HeaderMultiple);
        textView.setTypeface(fontsUtil.getRegular());
        final MenuProductOption menuProductOption = menuProduct.getCurrentMenuProductOption(currentOptionName);
        textView.setText(menuProductOption.getName());
        ArrayList<MenuProductOptionDetail> details = menuProductOption.getDetails();
        // Removes nameless details from the option's own list, not from a copy.
        filterOutInvalidOptions(details);
        String[] array = new String[details.size()];

        // An option with no details triggers the contact message for this product.
        if (details.size() == 0) {
            problematicProduct = menuProduct;
            invokeContactMessage();
        }

        ArrayList<MenuProductOptionItem> myItems = new ArrayList<MenuProductOptionItem>();
        int positionOfCurrentOption = -1;

        int maxOptions = 0;
        for (int i = 0; i < array.length; i++) {
            array[i] = String.valueOf(details.get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), false, especialidadPorMitad));
            // Details tagged pps_hidden get no adapter item, so adapter positions and detail
            // indices can differ.
            if (menuProductOption.getDetails().get(i).getTags() == null || (menuProductOption.getDetails().get(i).getTags() != null && !menuProductOption.getDetails().get(i).getTags().contains("pps_hidden"))) {
                if (menuProductOption.getDetails().get(i).isSelected()) {
                    myItems.add(new MenuProductOptionItem(true, array[i], i));
                    detailPosition = -2;
                    positionOfCurrentOption = i;
                    maxOptions++;
                } else {
                    myItems.add(new MenuProductOptionItem(false, array[i], i));
                }
            }
        }

        adapter = new MenuProductOptionAdapter(this, myItems, false, fontsUtil.getRegular(), fontsUtil.getRegular(), menuProductOption.getMaxQuantity(), maxOptions);
        list.setAdapter(adapter);

        if (detailPosition == -2 && positionOfCurrentOption != -1) {
            addOnLayoutChangeListenerList(list, positionOfCurrentOption);
        }

        list.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                MenuProductOptionAdapter adapter = ((MenuProductOptionAdapter) arg0.getAdapter());

                if (adapter.getItem(position).isSelected()) {
                    adapter.getItem(position).setSelected(false);
                    adapter.removeSelectedItems();
                } else {
                    int maxSelectedOptions = adapter.getMaxSelectedOptions();
                    int selectedItemCount = adapter.getSelectedItemCount();
                    // A maximum of 0 means no limit; with a maximum of 2 and 2 items selected,
                    // tapping a third is ignored.
                    if (maxSelectedOptions == 0 || selectedItemCount < maxSelectedOptions) {
                        adapter.getItem(position).setSelected(true);
                        adapter.addSelectedItems();
                        detailPosition = position;
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        Button cancelButton = (Button) dialogItemsMultiple.findViewById(R.id.buttonCancelarElementPickerMultiple);
        cancelButton.setTypeface(fontsUtil.getRegular());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPosition = -1;
                dialogItemsMultiple.dismiss();
            }
        });

        Button acceptButton = (Button) dialogItemsMultiple.findViewById(R.id.buttonAceptarElementPickerMultiple);
        acceptButton.setTypeface(fontsUtil.getRegular());
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the details while skipping hidden ones, so pos advances only over adapter
                // items; details 0, 2 and 3 visible with 1 hidden map to adapter items 0, 1 and 2.
                int pos = 0;
                MenuProductOption menuProductOption = menuProduct.getCurrentMenuProductOption(currentOptionName);
                for (int i = 0; i < menuProductOption.getDetails().size(); i++) {
                    if (menuProductOption.getDetails().get(i).getTags() == null || (menuProductOption.getDetails().get(i).getTags() != null && !menuProductOption.getDetails().get(i).getTags().contains("pps_hidden"))) {
                        menuProduct.getCurrentMenuProductOption(currentOptionName).getDetails().get(i).setSelected(adapter.getItem(pos).isSelected());
                        pos++;
                    }
                }
                // The total and row label are refreshed only on accept; cancel leaves the
                // product's selections untouched.
                double total = menuProduct.calculateMenuProductTotal();
                setTextAddCartButton(session.getCurrencySymbol(), total);
                changeTypefaceOfOptionWhenSelected(false);
                detailPosition = -1;
                dialogItemsMultiple.dismiss();

            }

        });
    }

    /**
     * Builds the single choice picker, where a tap commits the choice at once and closes the
     * dialog.
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("NewApi")
    private void choiceDialogOnCreateSingle(Dialog dialog) {
        dialogItemsSingle = dialog;

        dialogItemsSingle.setContentView(R.layout.dialog_element_picker_single);
        final ListView list = (ListView) dialogItemsSingle.findViewById(R.id.listView_ElementPicker_ItemsSingle);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        TextView textView = (TextView) dialogItemsSingle.findViewById(R.id.textView_ElementPicker_HeaderSingle);
        textView.setTypeface(fontsUtil.getRegular());
        final MenuProductOption menuProductOption = menuProduct.getCurrentMenuProductOption(currentOptionName);
        textView.setText(menuProductOption.getName());
        ArrayList<MenuProductOptionDetail> details = menuProductOption.getDetails();
        String[] array = new String[details.size()];

        if (details.size() == 0) {
            problematicProduct = menuProduct;
            invokeContactMessage();
        }

        ArrayList<MenuProductOptionItem> myItems = new ArrayList<MenuProductOptionItem>();
        int positionOfCurrentOption = -1;
        for (int i = 0; i < array.length; i++) {
            array[i] = String.valueOf(details.get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), false, especialidadPorMitad));
            if (menuProductOption.getDetails().get(i).getTags() == null || (menuProductOption.getDetails().get(i).getTags() != null && !menuProductOption.getDetails().get(i).getTags().contains("pps_hidden"))) {
                if (menuProductOption.getDetails().get(i).isSelected()) {
                    myItems.add(new MenuProductOptionItem(true, array[i], i));
                    detailPosition = -2;
                    positionOfCurrentOption = i;
                } else {
                    myItems.add(new MenuProductOptionItem(false, array[i], i));
                }
            }
        }

        int maxOptions = 0;
        if (positionOfCurrentOption != -1) {
            // The adapter is told one item counts as selected when a preselected detail exists.
            maxOptions = 1;
        }

        adapter = new MenuProductOptionAdapter(this, myItems, true, fontsUtil.getRegular(), fontsUtil.getRegular(), menuProductOption.getMaxQuantity(), maxOptions);
        list.setAdapter(adapter);

        if (detailPosition == -2 && positionOfCurrentOption != -1) {
            addOnLayoutChangeListenerList(list, positionOfCurrentOption);
        }
        list.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                MenuProductOptionAdapter adapter = ((MenuProductOptionAdapter) arg0.getAdapter());
                MenuProductOptionItem item = adapter.getItem(position);
                for (int i = 0; i < adapter.getCount(); i++) {
                    (adapter.getItem(i)).setSelected(false);
                }
                item.setSelected(true);
                // The real position is the detail's index, used below to select that detail in the
                // product.
                detailPosition = item.getRealPosition();
                adapter.notifyDataSetChanged();

                if (detailPosition != -2) {
                    // Clears every detail of the option before selecting the tapped one, keeping
                    // exactly one selected.
                    for (int i = 0; i < menuProduct.getCurrentMenuProductOption(currentOptionName).getDetails().size(); i++) {
                        menuProduct.getCurrentMenuProductOption(currentOptionName).getDetails().get(i).setSelected(false);
                    }

                    menuProduct.getCurrentMenuProductOption(currentOptionName).getDetails().get(detailPosition).setSelected(true);
                }

                double total = menuProduct.calculateMenuProductTotal();
                setTextAddCartButton(session.getCurrencySymbol(), total);
                changeTypefaceOfOptionWhenSelected(false);

                detailPosition = -1;

                // The edited row gets the bottom stroke style after a choice.
                buttons.get(currentButtonPosition).setBackgroundResource(R.drawable.card_selector_bottom_stroke);

                dialogItemsSingle.dismiss();


            }
        });

        Button cancelButton = (Button) dialogItemsSingle.findViewById(R.id.buttonCancelarElementPickerSingle);
        cancelButton.setTypeface(fontsUtil.getRegular());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPosition = -1;
                dialogItemsSingle.dismiss();
            }
        });

    }

    /**
     * Click handler named in the layout for the row photo action.
     */
    public void cameraActionOnClick(View view) {
        showImageSourceDialog();
    }

    /**
     * Fills a row from the option's current choices when editing; it prefers the selected details
     * list and falls back to scanning the selection flags.
     */
    @SuppressWarnings("ConstantConditions")
    private void fillFieldsIfAlreadyLoaded(MenuProductOption menuProductOption, TextView title, TextView subtitle, TextView textoOptionPeque, TextView photoActionable) {
        boolean isPizzaPizzaCount = PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(shop) &&
                (menuProductOption != null && menuProductOption.getQuantity() != null && menuProductOption.getQuantity() > 1);
        String name = "";
        String description = "";
        boolean flag = false;
        if (menuProductOption.getSelectedDetails() != null) {
            int counter = 0;
            while (counter < menuProductOption.getSelectedDetails().size()) {
                name = flag ? name + ", " + menuProductOption.getSelectedDetails().get(counter).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizzaCount, especialidadPorMitad)
                        : name + menuProductOption.getSelectedDetails().get(counter).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizzaCount, especialidadPorMitad);
                counter++;
                flag = true;
            }
        } else if (menuProductOption.getDetails() != null) {
            for (int i = 0; i < menuProductOption.getDetails().size(); i++) {

                if (menuProductOption.getDetails().get(i).isSelected()) {
                    name = flag ? name + ", " + menuProductOption.getDetails().get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizzaCount, especialidadPorMitad) : name + menuProductOption.getDetails().get(i).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizzaCount, especialidadPorMitad);
                    flag = true;
                }
            }
        }

        // No selection shows the "optional" text.
        if (!flag) {
            name = getString(R.string.optional);
        }

        name = name.length() > maxCharacters ? name.substring(0, maxCharacters) + "..." : name;
        description = menuProductOption.getName();
        title.setText(description);
        textoOptionPeque.setText(getResources().getString(R.string.edit));
        // cameraActionView has just been set to this row's view, so the photo action shown or
        // relabelled is this row's.
        verifyImagePickerActionable(description);

        subtitle.setText(name, TextView.BufferType.SPANNABLE);
        subtitle.setVisibility(View.VISIBLE);
    }

    /**
     * Removes details with a null or empty name in place; i is decremented so the element shifted
     * into slot i is checked too, as in [A, "", "", B] becoming [A, B].
     */
    private void filterOutInvalidOptions(ArrayList<MenuProductOptionDetail> details) {
        for (int i = 0; i < details.size(); i++) {
            MenuProductOptionDetail detail = details.get(i);
            if (detail.getName() == null || detail.getName().isEmpty()) {
                details.remove(i);
                i--;
            }
        }
    }

    /**
     * Builds the header image address from the image name and IMAGE_SIZE.
     */
    private String getImageUrl(String image) {
        return String.format("https://images.example/image/products/%1$s?webp=1&quality=90&width=%2$s",
                image, IMAGE_SIZE);
    }

    /**
     * Intent for adding a new product; no mode flags are set, so the screen starts in add mode.
     */
    public static Intent getIntent(Activity activity, MenuProduct menuProduct, boolean featuredProduct) {
        final Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("extra_menu_product", menuProduct);
        intent.putExtra("featured_product", featuredProduct);
        return intent;
    }

    /**
     * Intent for editing from the repeat flow: both modifying flags are true, so a valid product
     * goes straight to presenter.updateItemInCart.
     */
    public static Intent getIntent(Context context, MenuProduct menuProduct, @Nullable CartItemData itemData) {
        final Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("extra_menu_product", menuProduct);
        intent.putExtra("modifying_menu_product", true);
        if (itemData != null) {
            intent.putExtra("cart.item.data", itemData);
        }
        intent.putExtra("modifying_product_repeat_detail", true);
        return intent;
    }

    private String getNoteSubTitle() {
        return getResources().getString(R.string.notes_for_product);
    }

    private void invokeContactMessage() {
        // lastServiceCalled is recorded so appInitEndedCallback knows what to rerun after a token
        // refresh.
        if (!contactMessageRequested) {
            lastServiceCalled = "mTaskContactMessage";
            contactMessageRequested = true;
            mTaskContactMessage = new ContactMessageTask(ProductDetailActivity.this, JSONClient.DialogType.NORMAL);
            mTaskContactMessage.setCallback(mCallbackContactMessage);
            AsyncTaskInstrumentation.execute(mTaskContactMessage, "product", problematicProduct, shop);
        }
    }

    private void loadImage(String image) {
        loadImage(image, null);
    }

    private void loadImage(String imageUrl, @Nullable final ImageLoaderCallback callback) {
        try {
            // The target is kept in a field for the lifetime of the load.
            target = new Target() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    try {
                        productImage.setImageBitmap(bitmap);

                        // Restaurants use a white back icon over the image; other businesses use a
                        // black icon and fit the whole image.
                        if (shop.getBusinessType() == BusinessType.RESTAURANT) {
                            setHomeNavColor(R.color.white);
                        } else {
                            setHomeNavColor(R.color.black);
                            productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        notifyCallback(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyCallback(false);
                    }
                }

                @Override
                public void onFailed(Drawable placeHolderDrawable) {
                    try {
                        productImage.setImageDrawable(placeHolderDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyCallback(false);
                }

                void notifyCallback(boolean success) {
                    if (callback != null) {
                        callback.onComplete(success);
                    }
                }
            };

            @DrawableRes final int placeholderImage;
            // The placeholder depends on the shop's business type and falls back to the restaurant
            // header; load errors show the no photo image.
            switch (shop.getBusinessType()) {
                case RESTAURANT:
                    placeholderImage = R.drawable.header_background_restaurant;
                    break;
                case PHARMACY:
                    placeholderImage = R.drawable.header_background_pharma;
                    break;
                case GROCERIES:
                    placeholderImage = R.drawable.header_background_market;
                    break;
                default:
                    placeholderImage = R.drawable.header_background_restaurant;
                    break;
            }
            imageLoader.load(imageUrl)
                    .placeholder(placeholderImage)
                    .error(R.drawable.no_photo_placeholder_75)
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onResult() {
        Intent intent = new Intent();
        // The repeat flow gets the final product back in the result.
        if (this.cameFromRepeatDetail) {
            intent.putExtra("extra_menu_product", menuProduct);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openCamera() {
        new PhotoBarcodeScannerBuilder()
                .withActivity(this)
                .withTakingPictureMode()
                .withCameraFullScreenMode(true)
                .withPictureListener(file -> {
                    presenter.sendPrescriptionPhoto(file);
                    hasPrescriptionPhoto = true;
                })
                .build()
                .start();
    }

    private void openPhotoPicker() {
        // Gallery picks are compressed to at most 1024 KB; the file comes back through
        // onActivityResult.
        ImagePicker.Companion.with(this).galleryOnly()
                .compress(1024).start();
    }

    /**
     * True when the prescription section is hidden or the product has no behaviour; otherwise only
     * a MANDATORY behaviour without an uploaded photo fails, so OPTIONAL passes and MANDATORY
     * passes only after an upload.
     */
    private boolean photoValidated() {
        String selectedPrescriptionBehaviour = menuProduct.getPrescriptionBehaviour();
        return pharmaPrescriptionVisible && selectedPrescriptionBehaviour != null ?
                (selectedPrescriptionBehaviour.equals(PHOTO_UPLOAD_TYPE.MANDATORY.toString()) && imageUploadSuccess) ||
                        !selectedPrescriptionBehaviour.equals(PHOTO_UPLOAD_TYPE.MANDATORY.toString()) : true;
    }

    private boolean requireAgeCheck() {
        return AgeValidationHelper.requireAgeCheck(this.menuProduct);
    }

    private void setCollapsingToolbarTitle() {
        collapsingToolbarLayout.setTitle(menuProduct.getName());
        collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(this, R.font.muli_extra_bold));
    }

    private void setDeliveryFeeInfo(boolean value) {
        if (value) {
            deliveryFee.setVisibility(View.VISIBLE);
        }
    }

    private void setHomeNavColor(@ColorRes int color) {
        if (getToolbar() != null && getToolbar().getNavigationIcon() != null) {
            getToolbar().getNavigationIcon().setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setNutritionFactsInfo() {
        nutritionFacts.setOnAction(model -> {
                    webViewFlowsLazy.getValue().goToWebViewActivity(this, model.getTitle(), model.getUrl());
                    return Unit.INSTANCE;
                }
        );
        // Binds nutrition facts; tapping an entry opens its address in the web view flow.
        nutritionFacts.bind(NutritionFactsExtensionKt.asNutritionFactsUIModel(menuProduct, context().getString(R.string.nutrition_fact_title_cell)));
        NutritionFactsExtensionKt.setIcons(nutritionFactsContainer, NutritionFactsExtensionKt.getNutritionFrontLabelUrls(menuProduct));
    }

    /**
     * Reads the cart asynchronously and sets the picker's maximum from the shop order limit, the
     * product limit or both; a computed maximum of 0 becomes 1 and no limit leaves the picker
     * unbounded. Example with both limits, not editing: product maximum 5 with 2 already in the
     * cart gives 3, then a shop maximum of 10 with 9 items in the cart lowers it to 1.
     */
    private void setQuantityTypeface(int quantity) {
        if (quantity == -1) {
            // -1 means start from the product's current count.
            quantity = menuProduct.getCount();
        }
        int finalQuantity = quantity;

        cartManager.getCartInfo((cartInfo, cartCostInfo) -> {
            customNumberPicker = this.findViewById(R.id.numberPickerCustom);
            int cartTotalProductQuantity = cartInfo.cartTotalProductQuantity();
            boolean cartFullCapacity = checkoutStateRepository.getSelectedShop().getMaxProductQuantity() == cartTotalProductQuantity;

            boolean productOutOfStock = menuProduct.getMaxQuantity() == getAddedQuantity(cartInfo.cartItemProducts(), menuProduct.getId());
            boolean shouldUseOrderMaxQuantity = orderShopLimit && checkoutStateRepository.getSelectedShop().getMaxProductQuantity() > 0;
            boolean shouldUseProductMaxQuantity = productShopLimit && menuProduct.getMaxQuantity() > 0;
            int maxQuantity;

            if (shouldUseOrderMaxQuantity && shouldUseProductMaxQuantity) {
                // When editing, the product's own maximum is used instead of subtracting the
                // quantity already in the cart.
                if (!modifyingMenuProduct && menuProduct.getMaxQuantity() > getAddedQuantity(cartInfo.cartItemProducts(), menuProduct.getId())) {
                    maxQuantity = menuProduct.getMaxQuantity() - getAddedQuantity(cartInfo.cartItemProducts(), menuProduct.getId());
                } else if (!modifyingMenuProduct && productOutOfStock) {
                    maxQuantity = 1;
                } else {
                    maxQuantity = menuProduct.getMaxQuantity();
                }
                // The shop limit counts every item in the cart; in the other branch this product's
                // own cart quantity is left out, so editing a line of 3 in a cart of 8 with a
                // maximum of 10 allows 10 - (8 - 3) = 5.
                if (!modifyingMenuProduct && maxQuantity != 1 && maxQuantity > checkoutStateRepository.getSelectedShop().getMaxProductQuantity() - cartInfo.cartTotalProductQuantity()) {
                    maxQuantity = checkoutStateRepository.getSelectedShop().getMaxProductQuantity() - cartInfo.cartTotalProductQuantity();
                } else {
                    int shopMaxQuantity = checkoutStateRepository.getSelectedShop().getMaxProductQuantity() - (cartInfo.cartTotalProductQuantity() - getAddedQuantity(cartInfo.cartItemProducts(), menuProduct.getId()));
                    if (shopMaxQuantity < maxQuantity) {
                        maxQuantity = shopMaxQuantity;
                    }
                }
                customNumberPicker.initNumberPicker(maxQuantity == 0 ? 1 : maxQuantity, finalQuantity, this);
            } else if (shouldUseOrderMaxQuantity) {
                // Order limit only: shop maximum 10 with 7 items in the cart allows 3; a full cart
                // allows 1; editing allows the limit minus the other lines.
                if (!modifyingMenuProduct && checkoutStateRepository.getSelectedShop().getMaxProductQuantity() > cartInfo.cartTotalProductQuantity()) {
                    maxQuantity = checkoutStateRepository.getSelectedShop().getMaxProductQuantity() - cartInfo.cartTotalProductQuantity();
                } else if (!modifyingMenuProduct && cartFullCapacity) {
                    maxQuantity = 1;
                } else {
                    maxQuantity = checkoutStateRepository.getSelectedShop().getMaxProductQuantity() - (cartInfo.cartTotalProductQuantity() - getAddedQuantity(cartInfo.cartItemProducts(), menuProduct.getId()));
                }
                customNumberPicker.initNumberPicker(maxQuantity == 0 ? 1 : maxQuantity, finalQuantity, this);
            } else if (shouldUseProductMaxQuantity) {
                if (!modifyingMenuProduct && menuProduct.getMaxQuantity() > getAddedQuantity(cartInfo.cartItemProducts(), menuProduct.getId())) {
                    maxQuantity = menuProduct.getMaxQuantity() - getAddedQuantity(cartInfo.cartItemProducts(), menuProduct.getId());
                } else if (!modifyingMenuProduct && productOutOfStock) {
                    maxQuantity = 1;
                } else {
                    maxQuantity = menuProduct.getMaxQuantity();
                }
                customNumberPicker.initNumberPicker(maxQuantity == 0 ? 1 : maxQuantity, finalQuantity, this);
            } else {
                customNumberPicker.initNumberPicker(finalQuantity, this);
            }

            // New products validate the starting value immediately, so an exceeded limit is
            // reported before the add button is pressed.
            if (!modifyingMenuProduct) {
                presenter.validateMaxItemsQuantity(customNumberPicker.getActualValue());
            }

            return Unit.INSTANCE;
        });
    }

    private void setTextAddCartButton(String currencySymbol, double total) {
        // The button text differs between adding and modifying, and both formats take the currency
        // symbol and the formatted total.
        final int textAddCart = modifyingMenuProduct ? R.string.text_product_detail_modify_item : R.string.text_product_detail_button_add_to_order;
        this.buttonViewMenuAddToCart.setText(getString(textAddCart, currencySymbol, df.format(total)));
    }

    private void setTextProductPrice(double price) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(session.getCurrencySymbol())
                .append(df.format(price));

        txtViewMenuPrice.setText(stringBuilder.toString());
    }

    private void setToolbarNavigationListener() {
        getToolbar().setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setToolbarNoImage() {
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, 0, 0, 0);
        setHomeNavColor(R.color.black);
        getToolbar().setTitle(menuProduct.getName());
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        productImage.setVisibility(View.GONE);
        getToolbar().setBackground(getResources().getDrawable(R.drawable.actionbar_background_with_stroke));
    }

    private void setToolbarStyles() {
        String image = menuProduct.getImage();
        String mainImage = String.format("https://images.example/image/products/%1$s?webp=1&quality=90&width=200", image);
        if (shop.getBusinessType() == BusinessType.RESTAURANT) {
            if (menuProduct.hasCustomPhoto() && image != null && !image.isEmpty()) {
                final String url = getImageUrl(image);
                setHomeNavColor(R.color.black);
                loadImage(url);
            } else {
                setToolbarNoImage();
            }
        } else {
            if (image != null && !image.isEmpty()) {
                setHomeNavColor(R.color.black);
                ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, 0, 0, 0);
                loadImage(mainImage);
            } else {
                setToolbarNoImage();
            }
        }
    }

    /**
     * Fully collapsed (offset equal to the total scroll range) shows the product name with a black
     * back icon; otherwise the title is cleared and darkTextOnCollapse, the image load result,
     * picks the status bar text style and icon colour.
     */
    private void setupBehaviorAppBarLayout(boolean darkTextOnCollapse) {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                StatusBarUtil.setStatusBarLightTextColor(this);
                setHomeNavColor(R.color.black);
                getToolbar().setTitle(menuProduct.getName());
            } else {
                if (darkTextOnCollapse) {
                    StatusBarUtil.setStatusBarDarkTextColor(this);
                    setHomeNavColor(R.color.white);
                } else {
                    StatusBarUtil.setStatusBarLightTextColor(this);
                    setHomeNavColor(R.color.black);
                }

                getToolbar().setTitle("");
            }
        });
    }

    private void showAgeValidation() {
        // The modal is created once and reused, keeping its callback and repeat flow flag.
        if (ageValidationView == null) {
            ageValidationView = ageValidationState.getNewValidationView(this);
            ageValidationView.setCallback(this);
            ageValidationView.setFromRepeatOrder(this.cameFromRepeatDetail);
        }
        ageValidationView.showModal(R.string.age_validation_subtitle);
    }

    @Override
    protected boolean useToolbar() {
        // The activity sets up its own collapsing toolbar instead of the base one.
        return false;
    }

    /**
     * Reuses the multiple picker layout for the substitution choice. Taps only change the pending
     * choice; accept commits it to the product, and dismissal resets the checks to the committed
     * value, so cancelling shows the old choice next time. Item positions follow
     * SubstitutionOption.values() order.
     */
    private void substitutionChoiceDialog(Dialog dialog) {
        dialog.setContentView(R.layout.dialog_element_picker_multiple);
        final ListView list = (ListView) dialog.findViewById(R.id.listView_ElementPicker_ItemsMultiple);
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);

        TextView textView = (TextView) dialog.findViewById(R.id.textView_ElementPicker_HeaderMultiple);
        textView.setTypeface(fontsUtil.getRegular());
        textView.setText(R.string.substitution_option);

        final ArrayList<MenuProductOptionItem> options = new ArrayList<>();

        for (SubstitutionOption item : SubstitutionOption.values()) {
            options.add(new MenuProductOptionItem(item == selectedSubstitution, getString(item.getTextResource()), 0));
        }

        MenuProductOptionAdapter adapter = new MenuProductOptionAdapter(this, options, false,
                fontsUtil.getRegular(), fontsUtil.getRegular(), 1, 1);

        list.setAdapter(adapter);
        list.setOnItemClickListener((v, v1, position, id) -> {
            for (MenuProductOptionItem option : adapter.getItems()) {
                option.setSelected(false);
            }
            dialogSelectedSubstitution = SubstitutionOption.values()[position];
            adapter.getItem(position).setSelected(true);
            adapter.notifyDataSetChanged();
        });

        Button cancelButton = (Button) dialog.findViewById(R.id.buttonCancelarElementPickerMultiple);
        cancelButton.setTypeface(fontsUtil.getRegular());
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        Button acceptButton = (Button) dialog.findViewById(R.id.buttonAceptarElementPickerMultiple);
        acceptButton.setTypeface(fontsUtil.getRegular());
        acceptButton.setOnClickListener(v -> {
            selectedSubstitution = dialogSelectedSubstitution;
            selectedSubstitutionTextView.setText(selectedSubstitution.getTextResource());
            // NONE clears both the substitution id and the note on the product; any other choice
            // stores its id and a note made of the prefix text plus the option text.
            if (selectedSubstitution == SubstitutionOption.NONE) {
                menuProduct.setSubstituionId(null);
                menuProduct.setSubstitutionNote(null);
            } else {
                menuProduct.setSubstitutionNote(getString(R.string.substitution_note) + getString(selectedSubstitution.getTextResource()));
                menuProduct.setSubstituionId(selectedSubstitution.getId());
            }
            dialog.dismiss();
        });

        dialog.setOnDismissListener(v -> {
            for (int i = 0; i < SubstitutionOption.values().length; i++) {
                final boolean isSelected = selectedSubstitution == SubstitutionOption.values()[i];
                adapter.getItem(i).setSelected(isSelected);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * True when the title contains the prescription marker, the product has a behaviour other than
     * NO and the presenter has marked the prescription section visible; matching rows also notify
     * the presenter.
     */
    private boolean verifyPhotoActionableButton(String title) {
        boolean flag = false;
        String prescriptionBehaviour = menuProduct.getPrescriptionBehaviour();
        if (title.toLowerCase().contains(PRESCRIPTION) && prescriptionBehaviour != null) {
            if (!prescriptionBehaviour.equals(PHOTO_UPLOAD_TYPE.NO.toString())) {
                presenter.sendPharmacyFlag();
                flag = pharmaPrescriptionVisible;
            }
        }
        return flag;
    }

    @Override
    public void onAcceptPrescriptionModalClicked() {
        // Accepting the prescription modal opens the camera or gallery choice.
        showImageSourceDialog();
    }

    /**
     * Shows the photo action for prescription rows and labels it as an update when the product
     * already has an uploaded image.
     */
    public void verifyImagePickerActionable(String title) {
        boolean flag = verifyPhotoActionableButton(title);
        if (flag) {
            if (cameraActionView != null) {
                cameraActionView.setVisibility(View.VISIBLE);
                if (menuProduct.isImageUploaded()) {
                    cameraActionView.setText(getResources().getString(R.string.update_photo_title));
                }
            }
        }
    }

    /**
     * Returns true after finishing and opening the shop list when no shop is selected, so callers
     * must return at once.
     */
    public boolean validateCheckoutNotEmpty() {
        if (checkoutStateRepository.getSelectedShop() == null) {
            finish();
            navigationUtils.gotoShopList(this);
            return true;
        }
        return false;
    }
}
