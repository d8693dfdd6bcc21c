/*
 * Drives the user's orders screen: it loads orders page by page, first the pending ones and then
 * the confirmed ones, merges both lists through the converter into the view, and routes review,
 * track-order and repeat-order actions. Requests run as tasks added to the task scheduler and
 * report back through the callback methods on this class, which append each page to the matching
 * list and tell the view to load or update. An atomic flag lets nextPage start only one page
 * request at a time, and it is reopened after a page is loaded or an inline error is shown. start
 * must be called before init, and dropView clears the scheduler and the view reference.
 */
package com.renretix.userorders.oldversion;

import com.google.common.base.Strings;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.common.GetRepeatableOrderDetailsTask;
import com.renretix.presenters.common.callback.GetRepeatableOrderDetailsTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.userorders.oldversion.adapter.OrdersConverter;
import com.renretix.userorders.oldversion.callbacks.GetOrdersTaskCallback;
import com.renretix.userorders.oldversion.callbacks.GetPushReviewTaskCallback;
import com.renretix.userorders.oldversion.tasks.GetOrdersTask;
import com.renretix.userorders.oldversion.tasks.GetPushReviewTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class UserOrdersPresenter extends BasePresenter implements UserOrdersContract.Presenter<UserOrdersContract.View>,
        GetOrdersTaskCallback, GetPushReviewTaskCallback, GetRepeatableOrderDetailsTaskCallback {

    /**
     * Channel tags passed to the send-review screen: organic for a tap in the list, push for a
     * review opened from a deep link.
     */
    private static final String ORGANIC_CHANNEL = "organic";
    private static final String PUSH_CHANNEL = "push";

    private UserOrdersContract.View view;
    private OrdersPagingManager pendingOrdersPagingManager;
    private OrdersPagingManager confirmedOrdersPagingManager;
    private List<OrdersListData> pendingOrders;
    private List<OrdersListData> confirmedOrders;
    /**
     * Set by init and forwarded to both review screens.
     */
    private boolean isPush;
    /**
     * Paging gate: false means a new page may be requested; canRetrieveRestaurants flips it to
     * true and enablePaging sets it back to false.
     */
    private AtomicBoolean retrieveOrders = new AtomicBoolean(false);

    //Tasks
    private GetOrdersTask ordersTask;
    private GetPushReviewTask pushReviewTask;
    private GetRepeatableOrderDetailsTask repeatableOrderDetailsTask;

    //Converter
    private OrdersConverter ordersConverter;

    //Wrapper
    private OrdersContextWrapper contextWrapper;
    private RepeatOrderTrackingWrapper repeatOrderTrackingWrapper;
    private UserOrdersTrackingWrapper userOrdersTrackingWrapper;

    @Inject
    public UserOrdersPresenter(Session session,
                               TaskScheduler taskScheduler,
                               OrdersPagingManager pendingOrdersPagingManager,
                               OrdersPagingManager confirmedOrdersPagingManager,
                               OrdersConverter ordersConverter,
                               OrdersContextWrapper contextWrapper,
                               RepeatOrderTrackingWrapper repeatOrderTrackingWrapper,
                               UserOrdersTrackingWrapper userOrdersTrackingWrapper) {
        super(session, taskScheduler);
        // The three tasks are fetched from the global Koin container rather than passed in by the
        // injector like the other dependencies.
        this.ordersTask = KoinJavaComponent.get(GetOrdersTask.class);
        this.pendingOrdersPagingManager = pendingOrdersPagingManager;
        this.confirmedOrdersPagingManager = confirmedOrdersPagingManager;
        this.pushReviewTask = KoinJavaComponent.get(GetPushReviewTask.class);
        this.ordersConverter = ordersConverter;
        this.contextWrapper = contextWrapper;
        this.repeatOrderTrackingWrapper = repeatOrderTrackingWrapper;
        this.repeatableOrderDetailsTask = KoinJavaComponent.get(GetRepeatableOrderDetailsTask.class);
        this.userOrdersTrackingWrapper = userOrdersTrackingWrapper;
    }

    /**
     * Returns true for exactly one caller while the gate is open and closes it atomically, so
     * repeated nextPage calls during a load do nothing.
     */
    private boolean canRetrieveRestaurants() {
        return retrieveOrders.compareAndSet(false, true);
    }

    private void enablePaging() {
        retrieveOrders.set(false);
    }

    private void executeConfirmedOrders() {
        executeGetOrdersTask(confirmedOrdersPagingManager, "CONFIRMED");
    }

    private void executeGetOrdersTask(OrdersPagingManager pagingManager, String status) {
        // The request carries the selected country's id, the paging manager for that list and the
        // status string; the task reports back to this presenter through the pending or confirmed
        // callbacks.
        GetOrdersTask.RequestValues requestValues = new GetOrdersTask.RequestValues(getSession().getSelectedCountry().getId(),
                pagingManager,
                status);
        getTaskScheduler().add(ordersTask.execute(requestValues, this));
    }

    private void executePendingOrders() {
        executeGetOrdersTask(pendingOrdersPagingManager, "PENDING");
    }

    private void executePushReviewTask(String orderHash) {
        GetPushReviewTask.RequestValues requestValues = new GetPushReviewTask.RequestValues(orderHash);
        getTaskScheduler().add(pushReviewTask.execute(requestValues, this));
    }

    private void gotoSeeReview(OrdersListData order) {
        view.gotoSeeReview(order, isPush);
    }

    private void gotoSendReview(OrdersListData order, String channel) {
        view.gotoSendReview(order, isPush, channel);
    }

    /**
     * Lists that are still null before the first resetService count as empty.
     */
    private boolean hasResults() {
        return (pendingOrders != null && pendingOrders.size() > 0) || (confirmedOrders != null && confirmedOrders.size() > 0);
    }

    private void loadConfirmedOrders(List<OrdersListData> orders) {
        userOrdersTrackingWrapper.trackLoaded(orders, confirmedOrdersPagingManager.getTotalItems());

        // Read before addAll so it tells whether anything was shown before this page: the first
        // page calls loadItems and later pages call updateItems. For example, with no pending
        // orders and a first confirmed page of 10, hasResults is false and the view gets
        // loadItems.
        boolean hasResults = hasResults();
        confirmedOrders.addAll(orders);
        // The converter's flag is true while more confirmed pages remain.
        loadOrders(hasResults, confirmedOrdersPagingManager.hasMorePages());
        enablePaging();
    }

    // Updates the list if items were already shown, otherwise loads it for the first time
    private void loadOrders(boolean hasResults, boolean showDelivered) {
        if (hasResults) {
            view.updateItems(ordersConverter.convert(pendingOrders, confirmedOrders, showDelivered));
        } else {
            view.loadItems(ordersConverter.convert(pendingOrders, confirmedOrders, showDelivered));
        }
    }

    private void loadPendingOrders(List<OrdersListData> orders) {
        userOrdersTrackingWrapper.trackLoaded(orders, pendingOrdersPagingManager.getTotalItems());

        boolean hasResults = hasResults();
        pendingOrders.addAll(orders);
        // Pending pages always pass true for the converter flag.
        loadOrders(hasResults, true);
        enablePaging();
    }

    /**
     * Push flow: a non-empty order hash whose deep-link user hash matches the session's user hash
     * opens the review for that order; a mismatch, or a session without a user hash, sends the
     * view to the shop list; no order hash falls back to a normal load.
     */
    private void processPush() {
        if (!Strings.isNullOrEmpty(getSession().getDeepLink().getOrderHash())) {
            String orderHash = getSession().getDeepLink().getOrderHash();
            String userHash = getSession().getDeepLink().getUserHash();
            if (getSession().hasUserHash() && getSession().getUserHash().equals(userHash)) {
                executePushReviewTask(orderHash);
            } else {
                view.gotoShopList();
            }
        } else {
            resetLoaded();
        }
    }

    private void resetService() {
        pendingOrdersPagingManager.resetPageNumber();
        confirmedOrdersPagingManager.resetPageNumber();
        // Fresh lists make hasResults false, so the next page goes through loadItems.
        pendingOrders = new ArrayList<>();
        confirmedOrders = new ArrayList<>();
    }

    @Override
    public void dropView() {
        // After this the view is null, and the callbacks below dereference it without a check, so
        // they must not run after this call.
        getTaskScheduler().clear();
        view = null;
    }

    @Override
    public void init(boolean isPush) {
        this.isPush = isPush;
        if (isPush) {
            processPush();
        } else {
            resetLoaded();
        }
    }

    @Override
    public void nextPage() {
        // Pending pages are fetched until their manager reports no more, then confirmed pages
        // follow with a paging cell shown at the end of the list.
        if (canRetrieveRestaurants()) {
            if (pendingOrdersPagingManager.hasMorePages()) {
                executePendingOrders();
            } else {
                executeConfirmedOrders();
                view.showPagingCell();
            }
        }
    }

    @Override
    public void onConfirmedOrdersEmpty() {
        // If nothing was shown, an empty result means the user has no orders; otherwise the list
        // is redrawn with the converter flag false. This path leaves the paging gate as it is.
        if (!hasResults()) {
            view.cancelProgressDialog();
            view.showEmptyView();
        } else {
            loadOrders(hasResults(), false);
        }
    }

    @Override
    public void onConfirmedOrdersSuccess(List<OrdersListData> orders) {
        loadConfirmedOrders(orders);
        view.cancelProgressDialog();
    }

    @Override
    public void onError(ErrorDialogConfiguration config, Retriable retriable) {
        // With orders already on screen, a failure shows an inline error cell and reopens the gate
        // so the user can page again; a repeat-order error, or any error before something was
        // shown, goes to the view's error handling with the retriable action.
        if (hasResults() && config != ErrorDialogConfiguration.REPEAT_ORDER_ERROR) {
            view.showErrorCell();
            enablePaging();
        } else {
            view.cancelProgressDialog();
            view.onError(config, retriable);
        }
    }

    @Override
    public void onPendingOrdersEmpty() {
        // No pending orders, so move straight to the first confirmed page.
        executeConfirmedOrders();
    }

    @Override
    public void onPendingOrdersSuccess(List<OrdersListData> orders) {
        loadPendingOrders(orders);
        view.cancelProgressDialog();
    }

    @Override
    public void onPreRetry() {
        // Only the empty screen gets a full progress dialog on retry; an existing list stays
        // visible.
        if (!hasResults()) {
            view.showProgressDialog();
        }
    }

    @Override
    public void onPushReviewFail() {
        resetLoaded();
    }

    @Override
    public void onPushReviewSuccess(GetPushReviewTask.ResponseValue responseValue) {
        // Already-reviewed orders open the existing review, orders that don't accept a review show
        // the disabled notice, and all others open the send-review screen tagged with the push
        // channel.
        if (responseValue.isAlreadyReviewed()) {
            gotoSeeReview(responseValue.getOrder());
        } else if (responseValue.getOrder().doesNotAcceptReview()) {
            view.onDisabledReviewClick();
        } else {
            gotoSendReview(responseValue.getOrder(), PUSH_CHANNEL);
        }
    }

    @Override
    public void onRepeatOrderClick(OrdersListData order, int position) {
        // The dialog is dismissed in onRepeatableOrderDetailsSuccess or in onError's dialog
        // branch.
        view.showProgressDialog();

        // The click is tracked with the selected country's currency code before the details
        // request starts.
        repeatOrderTrackingWrapper.trackRepeatOrderClick(order, position, getSession().getSelectedCountry().getCurrencyIsoCode());

        GetRepeatableOrderDetailsTask.RequestValues requestValues = new GetRepeatableOrderDetailsTask.RequestValues(order.getOrderId(), order.getShop().getId());
        getTaskScheduler().add(repeatableOrderDetailsTask.execute(requestValues, this));
    }

    @Override
    public void onRepeatableOrderDetailsNotFound(Long orderId) {
        view.gotoRepeatOrderDetailsNotFound(orderId);
    }

    @Override
    public void onRepeatableOrderDetailsSuccess(GetRepeatableOrderDetailsTask.ResponseValue responseValue) {
        view.cancelProgressDialog();

        RepeatableOrder repeatableOrder = responseValue.getRepeatableOrder();
        // A closed shop shows a dialog instead of opening the repeat-order details.
        if (repeatableOrder.getShop().isClosed()) {
            view.showClosedDialog(repeatableOrder.getShop());
        } else {
            view.gotoRepeatOrderDetails(repeatableOrder);
        }
    }

    @Override
    public void onSeeReviewClick(OrdersListData order) {
        gotoSeeReview(order);
    }

    @Override
    public void onSendReviewClick(OrdersListData order) {
        gotoSendReview(order, ORGANIC_CHANNEL);
    }

    @Override
    public void onTrackOrderClick(OrdersListData order) {
        view.gotoTrackOrder(order.getOrderId(), order.getShop().getId(), order.getShop().getBusinessType().getValue());
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void resetLoaded() {
        // Order matters: progress first, then the emptied state, then the first pending page.
        view.showProgressDialog();
        resetService();
        executePendingOrders();
    }

    @Override
    public void start(UserOrdersContract.View view) {
        this.view = view;
    }
}
