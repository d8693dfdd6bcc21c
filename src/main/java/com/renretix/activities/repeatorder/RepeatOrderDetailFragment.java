/*
 * Displays a repeatable order and lets the user reorder it, acting as the view of an MVP pair. The
 * presenter receives either the launch arguments or the saved state, then calls back into this
 * fragment to fill in the shop card, the item list, the total, notes and notifications. A tap on
 * an item goes through the presenter, and onGoToProductDetailsReady opens the product screen; an
 * accepted result from that screen is handed back to the presenter as a cart change. The bottom
 * button leads to the cart or to the shop menu, depending on whether showConfirmButton or
 * showMenuButton ran last, and a delivery-time capacity check runs at most once per fragment
 * instance through a shared view model.
 */
package com.renretix.activities.repeatorder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.ProductDetailActivity;
import com.renretix.activities.customviews.infocard.InfoCardView;
import com.renretix.activities.dialogs.ErrorDialog;
import com.renretix.baseui.components.views.error.ButtonTouchedCallback;
import com.renretix.baseui.components.views.error.CustomErrorView;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.listadapters.RepeatOrderDetailAdapter;
import com.renretix.baseui.components.divider.ItemDividerHelper;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.RepeatOrderDetail;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.utils.DateFormatter;
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailContract;
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailPresenter;
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailsInstanceWrapper;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatableDetailClickListener;
import com.renretix.repeatorder.RepeatOrderViewModel;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.ShopUtils;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RepeatOrderDetailFragment extends BaseMVPFragment implements RepeatOrderDetailContract.View, RepeatableDetailClickListener, RepeatOrderDetailActivity.RepeatOrderDetailInteraction {

    @BindView(R.id.recycler_view_items)
    protected RecyclerView detailsRecyclerView;
    @BindView(R.id.order_button)
    protected Button orderButton;
    @BindView(R.id.order_notes_relative)
    protected RelativeLayout orderNotesRelative;
    @BindView(R.id.order_notes_text_view)
    protected TextView orderNotesTextView;
    @BindView(R.id.order_register_date)
    protected TextView orderRegisterDateTextView;
    @BindView(R.id.notification_relative)
    protected RelativeLayout notificationRelative;
    @BindView(R.id.notification_text_view)
    protected TextView notificationTextView;
    @BindView(R.id.notification_close_image)
    protected ImageView notificationCloseImage;
    @BindView(R.id.order_total_relative)
    protected RelativeLayout orderTotalRelative;
    @BindView(R.id.order_total_text_view)
    protected TextView orderTotalTextView;
    @BindView(R.id.order_total_value_text_view)
    protected TextView orderTotalValueTextView;
    @BindView(R.id.rl_repeat_order_footer)
    protected RelativeLayout rlFooter;
    @BindView(R.id.restaurant_card)
    protected InfoCardView infoCardView;
    @BindView(R.id.info_card_separator_bottom)
    protected View infoCardSeparatorView;
    @BindView(R.id.no_detail_error)
    CustomErrorView noDetailError;
    /**
     * The Dagger fields below are filled in onCreate, before onCreateView uses the adapter and the
     * presenter.
     */
    @Inject
    protected RepeatOrderDetailAdapter detailAdapter;
    @Inject
    protected RepeatOrderDetailPresenter presenter;

    @Inject
    protected ShopUtils shopUtils;
    @BindView(R.id.ll_order_button_container)
    LinearLayout llOrderButtonContainer;
    @BindView(R.id.nsv_main_content)
    NestedScrollView nsvMainContent;
    /**
     * Built the first time showProgressDialog runs and then reused, so cancelProgressDialog must
     * allow for it being null.
     */
    private ProgressDialog progressDialog;
    /**
     * Becomes true as soon as a capacity check starts. It is not written to the saved state, so a
     * recreated fragment checks again.
     */
    private Boolean capacityVerified = false;
    /**
     * These Koin lazies resolve their instance on the first getValue call rather than when the
     * fragment is built.
     */
    private Lazy<CheckoutStateRepository> checkoutStateRepository = KoinJavaComponent.inject(CheckoutStateRepository.class);
    private Lazy<RepeatOrderViewModel> repeatOrderViewModel = KoinJavaComponent.inject(RepeatOrderViewModel.class);
    /**
     * Set by showMenuButton and showConfirmButton and read by onOrderButtonClick. While it is
     * false, the button leads to the cart.
     */
    private boolean isMenuButton = false;
    private Lazy<ShopDetailFlows> shopDetailFlowsLazy = KoinJavaComponent.inject(ShopDetailFlows.class);

    /**
     * fromWidget is boxed to a Boolean so it can be stored with putSerializable. The presenter
     * gets this bundle through RepeatOrderDetailsInstanceWrapper in onCreateView.
     */
    public static RepeatOrderDetailFragment newInstance(RepeatableOrder order, boolean fromWidget) {
        RepeatOrderDetailFragment fragment = new RepeatOrderDetailFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("extra_order", order);
        extras.putSerializable("from_widget", fromWidget);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Carries only a shop id, with no order and no widget flag, for when the presenter has to find
     * the order itself.
     */
    public static RepeatOrderDetailFragment newInstance(Long shopId) {
        RepeatOrderDetailFragment fragment = new RepeatOrderDetailFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("extra_shop_id", shopId);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected RepeatOrderDetailContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClosedFragment() {
        getPresenter().trackRepeatOrderDetailsCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repeat_order_detail, container, false);
        // Views must be bound before setUpViews and the presenter touch them; the presenter starts
        // last so that its callbacks find a ready view.
        ButterKnife.bind(this, view);
        setUpViews();
        // A null savedInstanceState means this is the first creation, so the newInstance arguments
        // are used. Otherwise the presenter restores from the saved bundle.
        getPresenter().onCreate(new RepeatOrderDetailsInstanceWrapper(savedInstanceState == null ? getArguments() : savedInstanceState));
        getPresenter().start(this);
        return view;
    }

    @Override
    public void onDetailClick(RepeatOrderDetail repeatOrderDetail) {
        getPresenter().goToProductDetails(repeatOrderDetail);
    }

    @Override
    public void onGoToProductDetailsReady(CartItemData cartItemData, MenuProduct menuProduct) {
        // Request code 1 is the one onActivityResult checks for when it passes the edited product
        // back to the presenter.
        startActivityForResult(ProductDetailActivity.getIntent(getContext(), menuProduct, cartItemData), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start is called again on every resume, as well as once in onCreateView.
        getPresenter().start(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The presenter writes its state through the wrapper, and the bundle the wrapper returns
        // is the one handed to super.
        outState = getPresenter().onSaveInstanceState(new RepeatOrderDetailsInstanceWrapper(outState)).getOutState();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void processUnavailableError() {
        super.processUnavailableError();
    }

    @Override
    public void shouldShowNote(String note) {
        // The note is shown after the minimum-amount label, separated by one space.
        orderNotesTextView.setText(String.format("%s %s", getString(R.string.min_amount_note), note));
        orderNotesRelative.setVisibility(View.VISIBLE);
    }

    @Override
    public void shouldShowNotification(boolean notRepeatable, boolean deliverHere, boolean shopOpen) {
        notificationRelative.setVisibility(View.VISIBLE);
        notificationCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationRelative.setVisibility(View.GONE);
            }
        });
        // The checks run in priority order: a closed shop beats everything, then a shop that does
        // not deliver here, then a non-repeatable order. For example, open=true and
        // deliverHere=false shows the does-not-deliver text whatever notRepeatable is.
        if (shopOpen) {
            if (deliverHere) {
                if (notRepeatable) {
                    showNotificationNotRepeatable();
                } else {
                    showNotificationWarning();
                }
            } else {
                showNotificationDoesNotDeliver();
            }
        } else {
            showNotificationShopClosed();
        }
    }

    public void showNotificationDoesNotDeliver() {
        notificationTextView.setText(getString(R.string.repeat_order_does_not_deliver_notification));
    }

    public void showNotificationShopClosed() {
        notificationTextView.setText(getString(R.string.repeat_order_shop_closed_notification));
    }

    @Override
    public void showConfirmButton(int count) {
        // Clears the menu flag so the order button leads to the cart. The count argument does not
        // affect the text.
        isMenuButton = false;
        orderButton.setText(getString(R.string.repeat_order_continue_button));
    }

    @Override
    public void showErrorDialog() {
        ErrorDialog.newInstance().show(getFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void showMenuButton() {
        isMenuButton = true;
        orderButton.setText(getString(R.string.repeat_order_menu_button));
    }

    @Override
    public void showNoDetailError(Shop shop) {
        nsvMainContent.setVisibility(View.GONE);
        llOrderButtonContainer.setVisibility(View.GONE);
        noDetailError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is indeterminate and cannot be dismissed by the user; only
        // cancelProgressDialog closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext(), R.style.ProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        // setContentView runs after show so that the custom layout replaces the one the dialog
        // builds when it is shown.
        progressDialog.setContentView(R.layout.common_progressdialog);
    }

    @Override
    public void showTotal(double total, String countryCurrency) {
        // Locale.US keeps a dot as the decimal separator, and the currency is prefixed with no
        // space. For example, a "%.2f" pattern with total 12.5 and currency "$" gives "$12.50".
        orderTotalValueTextView.setText(countryCurrency + String.format(Locale.US, DoubleHelper.getDecimalFormatString(total), total));
        orderTotalRelative.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateAdapterData(RepeatableOrder repeatableOrder) {
        detailAdapter.updateData(repeatableOrder.getDetails());
    }

    @Override
    public void verifyCapacity(Shop shop, String type) {
        // Runs only when the shop asks for a capacity check, and only once per instance.
        if (!capacityVerified && shop.getCapacityCheck()) {
            // The observer is registered before the check is triggered so that the result is not
            // missed. It uses this fragment as the lifecycle owner.
            repeatOrderViewModel.getValue().getDeliveryTimeCapacity().observe(this, pair -> {
                boolean hasTimeCapacity = pair.getFirst();
                boolean isLoading = pair.getSecond();
                // The no-delivery-time dialog appears only once loading has finished and reported
                // no capacity, not while the check is still in progress.
                if (!hasTimeCapacity && !isLoading) {
                    repeatOrderViewModel.getValue().showNoDeliveryTimeAvailable(getContext(), getFragmentManager());
                }
            });
            // The flag is set before the check starts, so a repeated presenter call cannot add a
            // second observer.
            capacityVerified = true;
            repeatOrderViewModel.getValue().checkDeliveryTimeCapacity(shop.getId());
        }
    }

    @Override
    public void goToCart(Shop shop) {
        goToRestaurant(shop, true);
    }

    @Override
    public void goToProductDetails(Session session, Shop shop, MenuProduct menuProduct) {
        // The shop is stored in the checkout state before the presenter prepares the product, so
        // the later product detail flow sees the shop that was chosen.
        checkoutStateRepository.getValue().setSelectedShop(shop);
        presenter.prepareGoToProductDetail(menuProduct);
    }

    @Override
    public void goToRestaurantMenu(Shop shop) {
        goToRestaurant(shop, false);
    }

    @Override
    public void goToShopList() {
        navigationUtils.gotoShopList(getActivity());
    }

    private void showInfoCard(Shop shop, String countryCurrency, boolean isPreorder) {
        infoCardView.loadView(shop, countryCurrency, isPreorder);
        infoCardView.setVisibility(View.VISIBLE);
    }

    private void showNotificationNotRepeatable() {
        notificationTextView.setText(getString(R.string.repeat_order_not_repeatable_notification));
    }

    private void showNotificationWarning() {
        notificationTextView.setText(getString(R.string.repeat_order_need_configured_notification));
    }

    @Override
    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * goToCart is passed to withReorder: goToCart(shop) passes true, and goToRestaurantMenu(shop)
     * passes false.
     */
    private void goToRestaurant(Shop shop, boolean goToCart) {
        // 8 identifies the repeat order origin for the shop detail flow
        shopDetailFlowsLazy.getValue().startShopDetail(requireActivity(), shop, 8, builder -> builder.withReorder(goToCart));
    }

    private String getOrderDateToShow(String registeredDate) {
        StringBuilder builder = new StringBuilder();
        // The same UTC timestamp string is parsed twice, once for the day/month/year part and once
        // for the hour:minute part, with the localized hour label between them.
        builder.append(DateFormatter.formatDate(registeredDate,
                "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy"))
                .append(" ")
                .append(getString(R.string.home_repeat_order_widget_hour))
                .append(" ")
                .append(DateFormatter.formatDate(registeredDate,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'", "HH:mm"));
        return builder.toString();
    }

    private void onOrderButtonClick() {
        // The reorder flag is set in the checkout state on both branches, before the presenter
        // navigates.
        checkoutStateRepository.getValue().setFromReorder(true);
        if (isMenuButton) {
            getPresenter().goToRestaurantMenu();
        } else {
            getPresenter().goToCart();
        }
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void loadOrderInfo(RepeatableOrder repeatableOrder, String countryCurrency, boolean isPreOrder) {
        Shop shop = repeatableOrder.getShop();
        orderRegisterDateTextView.setText(getOrderDateToShow(repeatableOrder.getRegisteredDate()));
        orderRegisterDateTextView.setVisibility(View.VISIBLE);
        showInfoCard(shop, countryCurrency, isPreOrder);
        infoCardSeparatorView.setVisibility(View.VISIBLE);
        // load sets the items, discount, currency and click listener, while updateAdapterData
        // later replaces only the items. The adapter is attached to the list here, not in
        // setUpViews.
        detailAdapter.load(repeatableOrder.getDetails(), repeatableOrder.getShop().getDiscount(), countryCurrency, this);
        detailsRecyclerView.setAdapter(detailAdapter);
        rlFooter.setVisibility(View.VISIBLE);
        // This switch only goes one way: a shop that accepts orders keeps whichever button the
        // presenter last chose.
        if (!repeatableOrder.getShop().acceptsNewOrders()) {
            showMenuButton();
        }
        // Closes any progress dialog once the order has been shown.
        cancelProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted result for request code 1 is handled here, by reading the product from
        // "extra_menu_product". Every other result goes to super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            MenuProduct menuProduct = (MenuProduct) data.getSerializableExtra("extra_menu_product");
            getPresenter().modifyCartProduct(menuProduct);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setUpViews() {
        // Each dimension is cut to an int before the two are added, so sizes of 16.5 and 4.5 give
        // 16 + 4 = 20, not 21.
        int itemHorizontalDecoration = (int) getResources().getDimension(R.dimen.four_standard_size) + (int) getResources().getDimension(R.dimen.one_standard_size);
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        detailsRecyclerView.addItemDecoration(new ItemDividerHelper(getContext(), itemHorizontalDecoration, false));
        // With nested scrolling off, the list moves along with the outer scroll view instead of
        // scrolling by itself.
        detailsRecyclerView.setNestedScrollingEnabled(false);
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOrderButtonClick();
            }
        });
        noDetailError.setTitle(R.string.repeat_order_not_found_title);
        noDetailError.setDescription(R.string.repeat_order_not_found_description);
        noDetailError.setImageResource(R.drawable.ic_no_orders);
        noDetailError.setPrimaryButtonText(R.string.repeat_order_not_found_menu_button);
        noDetailError.setSecondaryButtonText(R.string.repeat_order_not_found_shops_button);
        // The primary button opens the shop menu, and any other button type opens the shop list.
        noDetailError.setOnButtonTouchedCallback(buttonType -> {
            if (buttonType == ButtonTouchedCallback.ButtonType.PRIMARY) {
                presenter.goToRestaurantMenu();
            } else {
                presenter.goToShopList();
            }
        });
    }
}
