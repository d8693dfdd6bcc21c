/*
 * Binds the cart layout, injects its collaborators and hands control to the injected
 * CartPresenter. The presenter calls back through the CartContract.View methods to fill product
 * rows, prices, stamps, warnings and the voucher header. Taps and lifecycle events go the other
 * way, each one forwarded to the presenter. Two feature-flag lookups shape the screen: one in
 * onCreate switches on the green widget, and one on each onResume where the presenter allows it
 * sets up the voucher section. Age and prescription flags from the presenter are kept in fields
 * and take effect only at the next loadProductItems.
 */
package com.renretix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.cart.greenwidget.GreenWidget;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.productlist.CartProductClickListener;
import com.renretix.cart.productlist.CartProductListAdapter;
import com.renretix.cart.productlist.CartProductUiModel;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel;
import com.renretix.commons.flows.vouchers.VoucherFlows;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.ncr.joker.component.JokerTiersCustomView;
import com.renretix.ncr.joker.component.JokerTimerBarCustomView;
import com.renretix.ncr.joker.component.variation.JokerTiersVariationCustomView;
import com.renretix.ncr.joker.component.variation.JokerTimerBarVariationCustomView;
import com.renretix.orderui.view.customviews.PartnerInfoCard;
import com.renretix.presenters.CartContract;
import com.renretix.presenters.CartPresenter;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;
import com.renretix.presenters.checkout.viewholders.CheckOutHeaderViewHolder;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.uimodels.PizzaPizzaUIHelper;
import com.renretix.upselling.UpsellingSwimlaneView;
import com.renretix.orderui.extensions.ClassMapperKt;
import com.renretix.wrappers.CartContextWrapper;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * The cart screen: the products of the current order, its totals and promotions, and the buttons
 * to add more food or go on to checkout. The presenter decides what is shown; this class only
 * draws it and forwards the taps.
 */
public class CartActivity extends BaseMVPActivity implements CartContract.View, CartProductClickListener,
        CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick, CustomPrimaryToolbar.CustomPrimaryToolbarActionButtonClick {

    /**
     * Origin tag sent with the green widget tracking, the payment methods flow and the coupons
     * flow.
     */
    private static final String CART_ORIGIN = "cart";
    private static final String EXTRA_REORDER = "reorder";
    /**
     * Read from the starting intent and echoed back in goBack's result.
     */
    private static final String EXTRA_FROM_SHOP_DETAIL = "comeFromShopShelveDetail";

    @Inject
    TaskScheduler taskScheduler;
    @Inject
    CartContextWrapper cartContextWrapper;
    @Inject
    CartPresenter presenter;
    @Inject
    Session session;
    @Inject
    CartProductListAdapter cartProductListAdapter;
    @Inject
    AgeValidationInstanceMaker ageValidationInstanceMaker;
    @Inject
    VoucherFlows voucherFlows;
    @Inject
    FwfExecutor fwfExecutor;
    @Inject
    CurrentState currentState;
    @Inject
    ReportHandlerInterface reportHandlerInterface;

    ViewGroup parent;
    CustomPrimaryToolbar customToolbar;
    PartnerInfoCard infoCardView;
    View separatorInfocard;
    NestedScrollView scrollViewCart;
    LinearLayout layoutVoucherProduct;
    TextView txtViewVoucherProductDescription;
    Button addMoreFood;
    Button checkout;
    /**
     * Starts as true, so a tap that comes before the presenter calls setUpCheckoutButtonEnabled is
     * reported as enabled.
     */
    boolean checkoutEnabled = true;
    View btnCheckoutContainer;
    TextView textViewCartPromotion;
    Button deleteButton;
    LinearLayout containerDeleteElements;
    TextView tvPrice;
    TextView tvTotalHeader;
    TextView tvTotal;
    TextView tvCartFooter;
    TextView tvMinimumMessage;
    TextView tvTwoForOnePrice;
    JokerTiersCustomView jokerTierBar;
    JokerTiersVariationCustomView jokerTierBarVariation;
    JokerTimerBarCustomView jokerTimeBar;
    JokerTimerBarVariationCustomView jokerTimeBarVariation;
    GreenWidget greenWidget;
    RelativeLayout relativeLayoutPizzaPizzaPromotions;
    RelativeLayout relativeLayoutPizzaPizzaTwoForOne;
    RelativeLayout relativeLayoutPizzaPizzaHappyHour;
    TextView tvHappyHourDescription;
    TextView tvHappyHourPrice;
    LinearLayout linearLayoutCartStamp;
    TextView textViewCartStamp;
    TextView textViewCartStampOverLimit;
    TextView textViewCartFooterSubtotalLabel;
    TextView textViewCartFooterSubtotalTotal;
    TextView textViewCartFooterStampLabel;
    TextView textViewCartFooterStampTotal;
    RecyclerView rvCartProducts;
    UpsellingSwimlaneView upsellingSwimlane;
    RecyclerView voucherCart;
    RelativeLayout cartTotalControlContainer;
    View paymentDescriptionSeparator;
    ConstraintLayout cartWarning;
    TextView cartWarningText;

    /**
     * Set by enableEditMode and disableEditMode, alongside the adapter's own edit mode.
     */
    private boolean isEditMode = false;
    /**
     * Holds the last value the presenter passed to setAlreadySelected.
     */
    private boolean alreadySelected = false;
    /**
     * Read only when loadProductItems initialises the adapter, so a change reaches the rows at the
     * next load. requirePrescriptionCheck and setPrescriptionValidationFlag both write the
     * prescription field, and the last call wins.
     */
    private boolean requireAgeCheck = false;
    private boolean requirePrescriptionCheck = false;
    private boolean comeFromShopShelveDetail = false;
    /**
     * Resolved from Koin when the activity object is built, before onCreate, unlike the injected
     * fields.
     */
    private final CartManager cartManager = KoinJavaComponent.get(CartManager.class);
    /**
     * At most two decimals and no trailing zeros: 12.50 formats as 12.5 and 3.0 as 3.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override
    protected PresenterContract getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_activity);
        ButterKnife.bind(this);
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);

        // Injection runs just above, so presenter, session, adapter and flag executor are set from
        // here on; the click lambdas and the presenter calls below depend on that.
        comeFromShopShelveDetail = getIntent().getBooleanExtra(EXTRA_FROM_SHOP_DETAIL, false);
        customToolbar.setTitle(getString(R.string.cart_title));
        customToolbar.setNavigationClickListener(this);
        customToolbar.setActionButtonClickListener(this);
        // The product list needs its layout manager before it can lay out any rows.
        rvCartProducts.setLayoutManager(new LinearLayoutManager(this));
        rvCartProducts.setAdapter(cartProductListAdapter);

        // Add-more-food is tracked first, then leaves by the same presenter path as Back.
        addMoreFood.setOnClickListener(view -> {
            presenter.trackAddMoreFood();
            presenter.onBackPressed();
        });
        // The tap is always forwarded; checkoutEnabled tells the presenter whether the button
        // counted as enabled.
        checkout.setOnClickListener(view -> presenter.onCheckoutButtonTapped(checkoutEnabled));
        deleteButton.setOnClickListener(view -> presenter.onDeleteClicked());
        linearLayoutCartStamp.setOnClickListener(view -> presenter.onCartStampClick());

        // start receives this view first, so the presenter calls that follow can reach it.
        presenter.start(this);
        presenter.onCreate(false);
        presenter.onViewSetupComplete();
        // A cart screen after the first of the process draws the voucher section with the flag recorded then.
        presenter.rebuildCartVoucher();
        // The cutlery question shows while its flag is on; the checkout sends the answer with the order's notes.
        fwfExecutor.getListFeatures(Collections.singletonList(new FwfFeature(Features.AB_AND_GREEN_CONFIG.getValue(), false)), true, features -> {
            // The flag is stored in the shared CheckoutStateRepository either way. Only when it is
            // on is the green widget tracked, initialised and made visible; otherwise it keeps its
            // layout visibility.
            boolean green = features.get(Features.AB_AND_GREEN_CONFIG.getValue()).isEnabled();
            KoinJavaComponent.get(CheckoutStateRepository.class).setFwfGreenConfig(green);
            if (green) {
                GreenWidgetViewModel greenWidgetViewModel = KoinJavaComponent.get(GreenWidgetViewModel.class);
                greenWidgetViewModel.trackingViews(CART_ORIGIN, CART_ORIGIN);
                greenWidget.init(greenWidgetViewModel);
                greenWidget.setVisibility(View.VISIBLE);
            }
            // The Kotlin callback needs a return value from Java, and null stands in for Unit
            // here.
            return null;
        });
    }

    /** An amount as the cart's prices read, e.g. "$12,5". */
    private String price(double amount) {
        // The currency symbol is joined before the swap, and then every '.' in the string becomes
        // ','; for example, 7.25 gives the symbol followed by "7,25".
        return (session.getCurrencySymbol() + decimalFormat.format(amount)).replace(".", ",");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter refreshes first. The voucher lookup below runs on every resume the
        // presenter allows, not only the first.
        presenter.onResume();
        // The cart's voucher section, with the Plus banner of its header, starts once its flag is known.
        if (presenter.canBeCartVoucher()) {
            fwfExecutor.getListFeatures(Arrays.asList(new FwfFeature(Features.AB_AND_CART_VOUCHER.getValue(), false),
                    new FwfFeature(Features.PLUS_ONBOARDING_CHECKOUT_BANNER.getValue(), false)), true, features -> {
                // The banner flag goes in before initCartVoucherAdapter runs, so it is already set
                // when the section is built.
                presenter.setFwfShowPlusOnBoardingBanner(features.get(Features.PLUS_ONBOARDING_CHECKOUT_BANNER.getValue()).isEnabled());
                presenter.initCartVoucherAdapter(features.get(Features.AB_AND_CART_VOUCHER.getValue()).isEnabled());
                return null;
            });
        }
    }

    @Override
    protected void onDestroy() {
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any child screen that returns RESULT_OK, such as
        // product edit (request 1), reloads the products and passes its data to the email
        // validation handling.
        if (resultCode == RESULT_OK) {
            presenter.onMenuProductModified();
            presenter.handleEmailValidationMessage(data);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the screen by itself; goBack is where this
        // class finishes it.
        presenter.onBackPressed();
    }

    @Override
    public void onNavigationIconClick() {
        presenter.onBackPressed();
    }

    @Override
    public void onActionButtonClick() {
        presenter.onActionButtonClick();
    }

    // region CartProductClickListener

    @Override
    public void onCartProductClicked(CartProductUiModel cartProductUiModel) {
        presenter.onCartProductClicked(cartProductUiModel);
    }

    @Override
    public void onCartProductSelected(CartProductUiModel cartProductUiModel, boolean isSelected) {
        presenter.onCartProductSelected(cartProductUiModel, isSelected);
    }

    // endregion

    // region CartContract.View

    @Override
    public void applyFreeDelivery(boolean isFreeDelivery) {
        // The footer text waits for the cart's cost info. isFreeDelivery is captured now and the
        // shipping amount comes from the callback; for example, 2.5 shows as the symbol followed
        // by "2,5".
        cartManager.getCartCostInfo(cost -> {
            tvCartFooter.setText(isFreeDelivery ? getString(R.string.cart_free_delivery)
                    : getString(R.string.cart_minimum_with_delivery_cost, price(cost.shippingAmount())));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void completeViewSetUp() {
        scrollViewCart.setVisibility(View.VISIBLE);
        btnCheckoutContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void continueOCCV2Flow(Shop shop) {
        // The call goes straight back to the presenter, and the shop argument is not passed on.
        presenter.continueOCCV2Flow();
    }

    @Override
    public void deleteItem(int productPosition) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out at the
        // moment; in that case nothing is deleted and onItemDeleted is not called.
        RecyclerView.ViewHolder holder = rvCartProducts.findViewHolderForAdapterPosition(productPosition);
        if (holder instanceof com.renretix.cart.productlist.CartProductViewHolder) {
            // The adapter gets the live holder and a completion callback, and that callback
            // notifies the presenter.
            cartProductListAdapter.deleteItem(productPosition, (com.renretix.cart.productlist.CartProductViewHolder) holder,
                    () -> presenter.onItemDeleted());
        }
    }

    @Override
    public void deselectAllItems() {
        cartProductListAdapter.deselectAllItems();
    }

    @Override
    public void disableEditMode(List<MenuProduct> menuProducts, boolean isCartItemEdited, boolean storeRequest, double managementAmount) {
        // Mirror of enableEditMode: the delete bar hides, the checkout bar returns and the toolbar
        // action reads Edit again.
        isEditMode = false;
        cartProductListAdapter.disableEditMode();
        hideDeleteLayout();
        btnCheckoutContainer.setVisibility(View.VISIBLE);
        customToolbar.setActionButtonText(getString(R.string.edit));
    }

    @Override
    public void enableEditMode() {
        // While editing, the checkout bar is hidden and the toolbar action text becomes Cancel.
        isEditMode = true;
        cartProductListAdapter.enableEditMode();
        showDeleteLayout();
        btnCheckoutContainer.setVisibility(View.GONE);
        customToolbar.setActionButtonText(getString(R.string.cancel));
    }

    @Override
    public void goBack(Shop shop) {
        Intent data = new Intent();
        data.putExtra(EXTRA_FROM_SHOP_DETAIL, comeFromShopShelveDetail);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void goToLoginScreen() {
        // navigationUtils comes from the base activity; the session's stored email is passed to
        // the login screen.
        navigationUtils.goLogin(this, true, session.getUserEmail());
    }

    @Override
    public void goToModifyProduct(Shop shop, CartItemData cartItemData) {
        // Uses request code 1; its RESULT_OK comes back through onActivityResult.
        startActivityForResult(ProductDetailActivity.getIntent(this, cartItemData.getMenuProduct(), cartItemData), 1);
    }

    @Override
    public void hideCartStamps() {
        linearLayoutCartStamp.setVisibility(View.GONE);
        textViewCartFooterStampLabel.setVisibility(View.GONE);
        textViewCartFooterStampTotal.setVisibility(View.GONE);
    }

    @Override
    public void hideDeleteLayout() {
        containerDeleteElements.setVisibility(View.GONE);
    }

    @Override
    public void hideDeliveryCostWarning() {
        tvMinimumMessage.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyCart() {
        // Leaving the empty state here means making the main content group visible.
        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShopInfo() {
        infoCardView.setVisibility(View.GONE);
        separatorInfocard.setVisibility(View.GONE);
    }

    @Override
    public void hideWarning() {
        cartWarning.setVisibility(View.GONE);
    }

    @Override
    public void initCartVoucherAdapter() {
        // The voucher list needs this layout manager before the header row set in
        // onLoadCheckOutConfigureOptions can appear.
        voucherCart.setLayoutManager(new LinearLayoutManager(this));
        paymentDescriptionSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadProductItems(List<CartProductUiModel> cartProductUiModels, boolean discountEnabled, String currencySymbol,
                                 boolean calculateTotalAmount, boolean isPriceChangedItems) {
        // The age and prescription flags passed here are the values the presenter last set, and
        // this activity acts as the rows' click listener.
        cartProductListAdapter.init(cartProductUiModels, discountEnabled, currencySymbol, this,
                requireAgeCheck, requirePrescriptionCheck);
        if (isPriceChangedItems) {
            showEditButton();
        }
    }

    @Override
    public void onErrorRemoveItemFromCart() {
        showToast(getString(R.string.cart_error_remove_item), R.color.red);
    }

    @Override
    public void onLoadCheckOutConfigureOptions(List<CheckOutActionableBaseCellViewModel> checkOutConfigureOptionCell,
                                               CheckOutHeaderModel checkOutHeaderModel) {
        // Each call sets a new adapter, which replaces the previous header row.
        cartTotalControlContainer.setVisibility(View.VISIBLE);
        // The header is the section's one row, drawn as the checkout draws its header.
        voucherCart.setAdapter(new RecyclerView.Adapter<CheckOutHeaderViewHolder>() {
            @Override
            public CheckOutHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CheckOutHeaderViewHolder(DataBindingUtil.inflate(getLayoutInflater(), checkOutHeaderModel.getLayoutResource(), parent, false));
            }

            @Override
            public void onBindViewHolder(CheckOutHeaderViewHolder holder, int position) {
                holder.bind(checkOutHeaderModel);
            }

            @Override
            public int getItemCount() {
                // Exactly one row, drawn from the header model.
                return 1;
            }
        });
    }

    @Override
    public void requireAgeCheck(boolean check) {
        requireAgeCheck = check;
    }

    @Override
    public void requirePrescriptionCheck(boolean check) {
        requirePrescriptionCheck = check;
    }

    @Override
    public void setAlreadySelected(boolean alreadySelected) {
        this.alreadySelected = alreadySelected;
    }

    @Override
    public void setMinimumWarningWithDeliveryCost(String formattedDeliveryFee) {
        tvMinimumMessage.setText(getString(R.string.cart_minimum_with_delivery_cost, formattedDeliveryFee));
        tvMinimumMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNewEditingWay(Shop shop, boolean isNewVertical) {
        deleteButton.setVisibility(isNewVertical ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPrescriptionValidationFlag(boolean enabled) {
        // Writes the same field as requirePrescriptionCheck.
        requirePrescriptionCheck = enabled;
    }

    @Override
    public void setTotal() {
        // The presenter works out the totals; this only asks it to update the prices.
        presenter.updatePrices();
    }

    @Override
    public void setTotalPrice(String formattedAmount) {
        tvTotal.setText(formattedAmount);
    }

    @Override
    public void setTvPrice(String formattedAmount) {
        tvPrice.setText(formattedAmount);
    }

    @Override
    public void setUpCheckOutButtonWhenMinimumDidNotReach(String verticalId, String minimumAmount) {
        // The button is dimmed first, then the minimum message replaces any text the warning field
        // held.
        setUpCheckoutButtonEnabled(false);
        tvMinimumMessage.setText(getString(R.string.cart_minimum_not_reached, minimumAmount));
        tvMinimumMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpCheckoutButtonEnabled(boolean enabled) {
        // The button stays tappable with its disabled look, so the presenter hears the tap.
        checkoutEnabled = enabled;
        checkout.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void setUpMinimumWarningMessage(Shop shop, List<MenuProduct> menuProducts) {
        // The minimum is the symbol plus the "#.##" format, so a minimum of 15.0 gives the symbol
        // followed by "15"; the shop's business type id is passed as the vertical id.
        setUpCheckOutButtonWhenMinimumDidNotReach(shop.getBusinessTypeId(),
                session.getCurrencySymbol() + new DecimalFormat("#.##").format(shop.getMinDeliveryAmount()));
    }

    @Override
    public void setUpMyRequestHeader() {
        customToolbar.setTitle(getString(R.string.cart_my_request));
    }

    @Override
    public void setUpPizzaPizzaPrice(Shop shop, double managementAmount, boolean isTotalPriceWithoutDiscount) {
        // The partner's 2x1 and happy hour rows show the discounts the cart names; the total takes them off.
        textViewCartFooterSubtotalTotal.setText(price(managementAmount));
        // The subtotal is set from the undiscounted amount before the helper reports the discount.
        PizzaPizzaUIHelper.cartCalculatePizzaPizzaPromos(session.getCurrencySymbol(), relativeLayoutPizzaPizzaTwoForOne, relativeLayoutPizzaPizzaPromotions,
                relativeLayoutPizzaPizzaHappyHour, tvTwoForOnePrice, tvHappyHourDescription, tvHappyHourPrice, decimalFormat, cartManager, discount -> {
                    // For example, a total of 20 with a discount of 4.5 gives the symbol followed
                    // by "15,5"; with isTotalPriceWithoutDiscount the discount is skipped and 20
                    // shows as the symbol followed by "20".
                    String total = price(isTotalPriceWithoutDiscount ? managementAmount : managementAmount - discount);
                    // The total and price fields always get the same string.
                    tvTotal.setText(total);
                    tvPrice.setText(total);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void setUpStampTextAsFreeOrder(Shop shop, double maxAmountWithFreeShipping) {
        // The amount goes through price(), so 9.9 gives the symbol followed by "9,9".
        textViewCartStamp.setText(getString(R.string.cart_stamp_free_order, price(maxAmountWithFreeShipping)));
        linearLayoutCartStamp.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpSubTotalHeader() {
        tvTotalHeader.setText(R.string.cart_subtotal);
    }

    @Override
    public void showDeleteLayout() {
        containerDeleteElements.setVisibility(View.VISIBLE);
    }

    // showDialog(int) of CartContract.View is Activity's own (final) showDialog.

    @Override
    public void showEditButton() {
        customToolbar.setVisibilityCustomActionButton(true, getString(R.string.edit));
    }

    @Override
    public void showEmailValidationErrorMessage() {
        showToast(getString(R.string.cart_email_validation_error), R.color.red);
    }

    @Override
    public void showEmailValidationSuccessMessage() {
        showToast(getString(R.string.cart_email_validation_success), R.color.green);
    }

    @Override
    public void showInfoCard(final Shop shop) {
        // The shop is mapped to a partner model for the card, then the card and its separator show
        // together.
        infoCardView.init(ClassMapperKt.toPartner(shop));
        infoCardView.setVisibility(View.VISIBLE);
        separatorInfocard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProductWarning(String errorMessage) {
        cartWarningText.setText(errorMessage);
        cartWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectPaymentMethodFlow() {
        navigationUtils.gotoPaymentMethods(this, true, CART_ORIGIN);
    }

    @Override
    public void showShopInfo() {
        infoCardView.setVisibility(View.VISIBLE);
        separatorInfocard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStampAddedMessage() {
        showToast(getString(R.string.cart_stamp_added), R.color.green);
    }

    @Override
    public void showStampFree() {
        textViewCartStampOverLimit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStampOnboard() {
        linearLayoutCartStamp.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message, @ColorRes int color) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTotalOrSubTotalHeader() {
        tvTotalHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUpSellingSuggestion(List<MenuProduct> menuProducts, String shopId, List<Long> menuIds, String verticalId,
                                        boolean isPizzaPizza, String categoryId) {
        // Only visibility is decided here, and an empty list hides the swimlane; products reach
        // the swimlane through updateUpSellingSugesstion.
        upsellingSwimlane.setVisibility(menuProducts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showVoucherWalletActivity(String selectedVoucherWalletId) {
        // The selected voucher id is not passed on; the coupons flow opens with only the cart
        // origin.
        voucherFlows.gotoCheckoutCoupons(this, CART_ORIGIN);
    }

    @Override
    public void updateUpSellingSugesstion(List<MenuProduct> menuProducts) {
        upsellingSwimlane.update(menuProducts);
    }

    @Override
    public boolean validateCheckoutNotEmpty() {
        // Counts the rows the adapter holds now, not any list the presenter keeps.
        return cartProductListAdapter.getItemCount() > 0;
    }

    // endregion
}
