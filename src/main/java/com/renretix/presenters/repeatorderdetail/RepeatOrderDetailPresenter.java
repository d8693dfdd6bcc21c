/*
 * Drives the repeat-order detail screen: it loads the order's shop, checks whether that shop
 * delivers to the session's home address, makes sure a cart exists, and then hands the order to a
 * view-building task and later to a cart-building task. Control starts in start() and runs through
 * executeRestaurantById, onSuccessRestaurant, executeRestaurantShippingLocation,
 * executeCreateViewTask and loadView, each step continued by a task or repository callback. The
 * order, shop and needsConfigured fields are shared by these callbacks and rewritten along the
 * way. onCreate must run before start() so an order or shop id is in place, and dropView() clears
 * the view reference the callbacks use.
 */
package com.renretix.presenters.repeatorderdetail;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.adapter.CartItemResultAdapter;
import com.renretix.cart.service.extension.CartExtension;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.cart.service.repository.models.CartItemsResult;
import com.renretix.models.apidata.ShippingCostRequest;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.shopping.RepeatOrderDetail;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.results.ValidateCoordinatesResult;
import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatOrderCreateCartTaskCallback;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatOrderCreateViewTaskCallback;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatOrderRestaurantTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.restaurantmanager.ShippingCostRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class RepeatOrderDetailPresenter extends BasePresenter implements RepeatOrderDetailContract.Presenter<RepeatOrderDetailContract.View>,
        BaseErrorCallback, RepeatOrderRestaurantTaskCallback, RepeatOrderCreateViewTaskCallback,
        RepeatOrderCreateCartTaskCallback {
    /**
     * Builds the cart in goToCart, and also writes a configured product back into the order and
     * supplies the product opened by goToProductDetails.
     */
    private RepeatOrderCreateCartTask repeatOrderCreateCartTask;
    private RepeatOrderCreateViewTask repeatOrderCreateViewTask;
    private RepeatOrderDetailContract.View repeatOrderDetailView;
    private TrackingRepeatOrderWrapper trackingRepeatOrderWrapper;
    /**
     * Copied from the restored order in onCreate and passed to startCart; stays 0 when no order
     * was restored.
     */
    private long orderId;
    /**
     * Boxed shop id from saved state, used only when there is no order; executeRestaurantById
     * unboxes it in that case, so it must not be null then.
     */
    private Long shopId;
    private RepeatableOrder order;
    private boolean fromWidget;
    /**
     * Shop used when there is no order: set from saved state, replaced in onSuccessRestaurant, and
     * read by goToRestaurantMenu.
     */
    private Shop shop;
    /**
     * Count of products still to configure: set from the view task's response, lowered by one in
     * modifyCartProduct, and passed to the cart task in goToCart.
     */
    private int needsConfigured = 0;
    /**
     * The shipping cost requests go to this presenter's scheduler, so dropView's clear() cancels
     * them. The other four are resolved from Koin while the presenter is being built, not through
     * the injected constructor.
     */
    private ShippingCostRepository shippingCostRepository = new ShippingCostRepository(getTaskScheduler());
    private CartManager cartManager = KoinJavaComponent.get(CartManager.class);
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private CartItemResultAdapter cartItemResultAdapter = KoinJavaComponent.get(CartItemResultAdapter.class);
    private RepeatOrderRestaurantTask repeatOrderRestaurantTask = KoinJavaComponent.get(RepeatOrderRestaurantTask.class);

    /**
     * Field initializers, including the Koin lookups, run right after super(...) and before the
     * three assignments below.
     */
    @Inject
    public RepeatOrderDetailPresenter(Session session, TaskScheduler taskScheduler, RepeatOrderCreateViewTask repeatOrderCreateViewTask, RepeatOrderCreateCartTask repeatOrderCreateCartTask, TrackingRepeatOrderWrapper trackingRepeatOrderWrapper) {
        super(session, taskScheduler);
        this.repeatOrderCreateViewTask = repeatOrderCreateViewTask;
        this.repeatOrderCreateCartTask = repeatOrderCreateCartTask;
        this.trackingRepeatOrderWrapper = trackingRepeatOrderWrapper;
    }

    /**
     * Stores the order's shop as the selected shop, then makes sure a cart exists before the view
     * is built. With no stored cart result it starts one for this order id, and on success checks
     * capacity against the cart's business type and rebuilds the order from the cart through
     * loadCSView; with a cart already stored it builds the view from the current order. The
     * delivers flag is passed through unchanged.
     */
    private void executeCreateViewTask(boolean delivers) {
        checkoutStateRepository.setSelectedShop(order.getShop());

        final Shop shop = order.getShop();

        // This null check alone chooses between starting a fresh cart and reusing the stored one;
        // the startCart callbacks are not added to the task scheduler, so they check the view
        // themselves.
        if (checkoutStateRepository.getCartResult() == null){
            // On failure, retry starting the cart with zeroed coordinates
            cartManager.startCart(
                    null,
                    (int) orderId,
                    null,
                    null,
                    result -> {
                        // The screen may have been left while the cart started.
                        if (repeatOrderDetailView == null) return Unit.INSTANCE;
                        // Assumes checkoutStateRepository holds a cart result once startCart
                        // reports success.
                        repeatOrderDetailView.verifyCapacity(shop, checkoutStateRepository.getCartResult().getBusinessType());
                        loadCSView(delivers);
                        return Unit.INSTANCE;
                    },
                    (error, cause) -> {
                    // If this second attempt also fails, the screen ends on the same error path as
                    // a failed shop lookup.
                    cartManager.startCart(
                            null,
                            (int) orderId,
                            0D,
                            0D,
                            result -> {
                                if (repeatOrderDetailView == null) return Unit.INSTANCE;
                                repeatOrderDetailView.verifyCapacity(shop, checkoutStateRepository.getCartResult().getBusinessType());
                                loadCSView(delivers);
                                return Unit.INSTANCE;
                            },
                            (er, cs) -> {
                                if (repeatOrderDetailView == null) return Unit.INSTANCE;
                                onErrorRestaurant();
                                return Unit.INSTANCE;
                            }
                    );
                    return Unit.INSTANCE;
                    }
                    );
        } else {
            // A stored cart is reused as it is: the order is not rebuilt from it and unavailable
            // items are not removed.
            loadView(delivers);

        }
    }

    /**
     * Shows progress and fetches the shop, taking the id from the restored order when there is one
     * and from shopId otherwise. The returned Disposable goes to the scheduler, so dropView
     * cancels the request; the answer arrives in onSuccessRestaurant or onErrorRestaurant.
     */
    private void executeRestaurantById() {
        repeatOrderDetailView.showProgressDialog();
        long shopId = order == null ? this.shopId : order.getShop().getId();
        RepeatOrderRestaurantTask.RequestValues requestValues = new RepeatOrderRestaurantTask.RequestValues(shopId, trackingRepeatOrderWrapper.getIncludePaymentMethods());
        getTaskScheduler().add(repeatOrderRestaurantTask.execute(requestValues, this));

    }

    /**
     * Without a home address delivery is assumed and no shipping check is made; otherwise the
     * shipping cost for that address point is requested and the flow continues in
     * onShippingCostSucceeded or onShippingCostFailed.
     */
    private void executeRestaurantShippingLocation() {
        Address address = getSession().getHomeAddress();
        if (address == null) {
            executeCreateViewTask(true);
        } else {
            ShippingCostRequest shippingCostRequest = new ShippingCostRequest(order.getShop().getId(), getAddressPoint(address));
            shippingCostRepository.getShippingCost(shippingCostRequest, this::onShippingCostSucceeded, this::onShippingCostFailed);
        }
    }

    /**
     * Formats the point as "latitude,longitude", so 40.4 and -3.7 give "40.4,-3.7"; if either
     * coordinate is missing it returns null and the request carries a null point.
     */
    private String getAddressPoint(Address address) {
        if (address.getLatitude() != null && address.getLongitude() != null) {
            return address.getLatitude() + "," + address.getLongitude();
        } else {
            return null;
        }
    }

    /**
     * Marks every detail of each group as selected, then returns a new list holding the same
     * option objects, so the groups passed in are changed as well.
     */
    private ArrayList<MenuProductOption> getOptions(final List<MenuProductOption> options) {
        for (MenuProductOption each : options) {
            each.setSelectedDetails(each.getDetails());
        }
        return new ArrayList<>(options);
    }

    /**
     * Replaces the order with one rebuilt from the current cart and the selected shop, drops
     * unavailable items from the cart, then builds the view. The Unit result is ignored by its
     * caller here.
     */
    private Unit loadCSView(boolean delivers) {
        this.order = cartItemResultAdapter.convertToRepeatableOrder(CartExtension.toNewCartResult(checkoutStateRepository.getCartResult()), checkoutStateRepository.getSelectedShop());
        cartManager.removeUnavailableItems(cartItemResultAdapter);
        loadView(delivers);
        return Unit.INSTANCE;
    }

    /**
     * Schedules the view task, whose callbacks such as createViewSuccess, showConfirmButton and
     * showTotal arrive later, then fills the order info at once and hides the progress shown in
     * executeRestaurantById.
     */
    private void loadView(boolean delivers) {
        RepeatOrderCreateViewTask.RequestValues requestValues = new RepeatOrderCreateViewTask.RequestValues(order, delivers);
        getTaskScheduler().add(repeatOrderCreateViewTask.execute(requestValues, this));

        repeatOrderDetailView.loadOrderInfo(order, getSession().getCurrencySymbol(), getSession().isLogged());
        repeatOrderDetailView.cancelProgressDialog();
    }

    /**
     * Ends the load with the error dialog; nothing is retried.
     */
    private Unit onShippingCostFailed(Throwable throwable) {
        repeatOrderDetailView.cancelProgressDialog();
        repeatOrderDetailView.showErrorDialog();
        throwable.printStackTrace();

        return Unit.INSTANCE;
    }

    /**
     * Delivery data is copied onto the shop only when it delivers there, but the view is built
     * either way, with the delivers flag taken from the result.
     */
    private Unit onShippingCostSucceeded(ValidateCoordinatesResult validateCoordinatesResult) {
        if (validateCoordinatesResult.isDeliver()) {
            setDeliveryShippingToRestaurant(validateCoordinatesResult);
        }
        executeCreateViewTask(validateCoordinatesResult.isDeliver());

        return Unit.INSTANCE;
    }

    private void selectOptions(RepeatOrderDetail detail) {
        for (MenuProductOption eachGroup : detail.getOptionGroups()) {
            eachGroup.setSelectedAllOptions();
        }
    }

    /**
     * Copies the zone's minimum amount, shipping amount, time and zone ids, percentage flag and
     * delivery flag onto the order's shop, and keeps the whole result on it too.
     */
    private void setDeliveryShippingToRestaurant(ValidateCoordinatesResult validateCoordinatesResult) {
        Shop shop = order.getShop();

        shop.setMinDeliveryAmount(validateCoordinatesResult.getMinDeliveryAmount());
        shop.setShippingAmount(validateCoordinatesResult.getShippingAmount());
        shop.setDeliveryTimeId(validateCoordinatesResult.getDeliveryTimeId());
        shop.setDeliveryZoneId(validateCoordinatesResult.getDeliveryZoneId());
        shop.setShippingAmountIsPerecentage(validateCoordinatesResult.isPercentage());
        shop.setDeliversToCoordinates(validateCoordinatesResult.isDeliver());
        shop.setValidateCoordinatesObject(validateCoordinatesResult);

        order.setShop(shop);
    }

    public void clearCart() {
        cartManager.clear();
    }

    @Override
    public void createCartError() {
        repeatOrderDetailView.cancelProgressDialog();
    }

    @Override
    public void createCartSuccess(RepeatOrderCreateCartTask.ResponseValue responseValue) {
        repeatOrderDetailView.cancelProgressDialog();
        trackingRepeatOrderWrapper.repeatOrderDetailsContinue(order);
        repeatOrderDetailView.goToCart(order.getShop());
    }

    /**
     * Stores how many products still need configuring, which goToCart later hands to the cart
     * task, and reports the load with the total and whether the screen came from the widget.
     */
    @Override
    public void createViewSuccess(RepeatOrderCreateViewTask.ResponseValue responseValue) {
        needsConfigured = responseValue.getNeedsConfigured();
        trackingRepeatOrderWrapper.repeatOrderDetailsLoaded(order, responseValue.getTotal(), needsConfigured, getSession().getCurrencySymbol(), fromWidget);
    }

    @Override
    public void dropView() {
        getTaskScheduler().clear();
        repeatOrderDetailView = null;
    }

    /**
     * Prepares the detail's own product for editing: count from the quantity, every option
     * selected, options replaced by a copied list, loaded reset to false and notes copied. The
     * product is changed in place and returned.
     */
    public MenuProduct getProduct(final RepeatOrderDetail repeatOrderDetail) {
        MenuProduct product = repeatOrderDetail.getProduct();

        product.setCount(repeatOrderDetail.getQuantity());

        selectOptions(repeatOrderDetail);

        product.setOptions(getOptions(repeatOrderDetail.getOptionGroups()));
        product.setLoaded(false);
        product.setNotes(repeatOrderDetail.getNotes());

        return product;
    }

    @Override
    public void goToCart() {
        repeatOrderDetailView.showProgressDialog();
        RepeatOrderCreateCartTask.RequestValues requestValues = new RepeatOrderCreateCartTask.RequestValues(needsConfigured, order);
        getTaskScheduler().add(repeatOrderCreateCartTask.execute(requestValues, this));
    }

    @Override
    public void goToProductDetails(RepeatOrderDetail repeatOrderDetail) {
        // Uses the cart task's getProduct, not this presenter's own getProduct.
        repeatOrderDetailView.goToProductDetails(getSession(), order.getShop(), repeatOrderCreateCartTask.getProduct(repeatOrderDetail));
    }

    @Override
    public void goToRestaurantMenu() {
        trackingRepeatOrderWrapper.repeatOrderDetailsMenu(order);
        // Falls back to the shop field when no order was restored, which is the case after
        // showNoDetailError.
        repeatOrderDetailView.goToRestaurantMenu(order == null ? shop : order.getShop());
    }

    @Override
    public void goToShopList() {
        repeatOrderDetailView.goToShopList();
    }

    @Override
    public void modifyCartProduct(MenuProduct product) {
        repeatOrderCreateCartTask.setDetailInfo(order, product);
        repeatOrderDetailView.updateAdapterData(order);
        needsConfigured--;
    }

    @Override
    public void needConfigureSomeProduct(MenuProduct product) {
        trackingRepeatOrderWrapper.repeatOrderDetailsConfigure(order);
        repeatOrderDetailView.cancelProgressDialog();
        repeatOrderDetailView.goToProductDetails(getSession(), order.getShop(), product);
    }

    @Override
    public void onCreate(RepeatOrderDetailsInstanceWrapper wrapper) {
        wrapper.restoreData();

        this.order = wrapper.getOrder();
        if (this.order != null) {
            this.orderId = order.getId();
        }
        this.shopId = wrapper.getShopId();
        this.shop = wrapper.getShop();
        this.fromWidget = wrapper.getFromWidget();
    }

    @Override
    public void onErrorRestaurant() {
        repeatOrderDetailView.cancelProgressDialog();
        repeatOrderDetailView.showErrorDialog();
    }

    @Override
    public RepeatOrderDetailsInstanceWrapper onSaveInstanceState(RepeatOrderDetailsInstanceWrapper wrapper) {
        return wrapper.saveData(order, shopId, shop, fromWidget);
    }

    @Override
    public void onSuccessRestaurant(RepeatOrderRestaurantTask.ResponseValue responseValue) {
        if (order == null) {
            shop = responseValue.getShop();
            repeatOrderDetailView.cancelProgressDialog();
            repeatOrderDetailView.showNoDetailError(shop);
        } else {
            order.setShop(responseValue.getShop());
            executeRestaurantShippingLocation();
        }
    }

    /**
     * Finds the cart item whose product id matches the product; if several match the last one
     * wins, and with no cart or no match the view receives null.
     */
    public void prepareGoToProductDetail(MenuProduct product) {
        CartItemData cartData = null;

        if (checkoutStateRepository.getCartResult() != null){
            if (checkoutStateRepository.getCartResult() != null){
                for (CartItemsResult cartItemResult : CartExtension.toNewCartResult(checkoutStateRepository.getCartResult()).getItems()){
                    if (cartItemResult.getProduct() == product.getId().longValue()){
                        cartData = cartItemResultAdapter.transformToCartDataItem(cartItemResult);
                    }
                }
            }
        }

        repeatOrderDetailView.onGoToProductDetailsReady(cartData, product);
    }

    @Override
    public void processUnavailableError() {
        repeatOrderDetailView.processUnavailableError();
    }

    @Override
    public void shouldShowNote(String note) {
        repeatOrderDetailView.shouldShowNote(note);
    }

    @Override
    public void shouldShowNotification(boolean shouldShow, boolean isPRO, boolean isPROLimitedCapacity) {
        repeatOrderDetailView.shouldShowNotification(shouldShow, isPRO, isPROLimitedCapacity);
    }

    @Override
    public void showConfirmButton(int productsToConfigureCount) {
        repeatOrderDetailView.showConfirmButton(productsToConfigureCount);
    }

    @Override
    public void showMenuButton() {
        repeatOrderDetailView.showMenuButton();
        cartManager.clear();
    }

    @Override
    public void showTotal(double total) {
        cartManager.getCartCostInfo(result -> {
            repeatOrderDetailView.showTotal(result.productSubTotal(),getSession().getCurrencySymbol());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void trackRepeatOrderDetailsCancel() {
        trackingRepeatOrderWrapper.repeatOrderDetailsCancel(order);
    }

    @Override
    public void start(RepeatOrderDetailContract.View repeatOrderDetailView) {
        this.repeatOrderDetailView = repeatOrderDetailView;
        executeRestaurantById();
    }
}
