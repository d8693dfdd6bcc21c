/*
 * Loads the order behind a review push notification and reports it together with a flag telling
 * whether it was already reviewed. execute chooses the lookup: by order hash when that string is
 * non-empty, otherwise by migration id. On success, getOrder copies the result into a new
 * OrdersListData. It fills the review fields when a review exists and the expected delivery window
 * when one does not. The callback then receives that order in a ResponseValue. A connection
 * failure is reported only as onPushReviewFail, without the error details.
 */
package com.renretix.userorders.oldversion.tasks;

import com.google.common.base.Strings;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.models.shopping.Review;
import com.renretix.models.results.PushReviewsResult;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.reviewsmanager.PushReviewConnectionManager;
import com.renretix.userorders.oldversion.callbacks.GetPushReviewTaskCallback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * {@link Task} to get information about the review in the push notification.
 */
public class GetPushReviewTask extends Task<GetPushReviewTask.RequestValues, GetPushReviewTaskCallback> {
    /**
     * Fetched once from the provider in the constructor and shared by both lookup paths in
     * execute.
     */
    private PushReviewConnectionManager connectionManager;

    @Inject
    public GetPushReviewTask(ConnectionManagerProvider connectionManagerProvider) {
        connectionManager = connectionManagerProvider.getPushReviewConnectionManager();
    }

    /**
     * This method set the information to the Order.
     * @param pushReviewsResult We set to the order the result.
     * @return The {@link OrdersListData} instance with the result data.
     */
    private OrdersListData getOrder(PushReviewsResult pushReviewsResult) {
        // Builds a fresh order on each call: the common fields first, then either the review or
        // the delivery window, chosen by the result's hasReview flag.
        final OrdersListData order = new OrdersListData();
        order.setOrderId(pushReviewsResult.getOrderId());
        order.setRestaurantName(pushReviewsResult.getRestaurantName());
        order.setRegisteredDate(pushReviewsResult.getRegisteredDate());
        order.setShop(pushReviewsResult.getShop());
        order.setDetailsMinimized(pushReviewsResult.getDetailsMinimized());
        order.setFavorite(pushReviewsResult.isFavorite());
        if (pushReviewsResult.isHasReview()) {
            // The same description feeds both the order's review message and the Review object.
            // Rating and general score are copied from two separate result fields.
            order.setReviewMessage(pushReviewsResult.getDescription());
            order.setReviewRating(pushReviewsResult.getRating());
            final Review review = new Review();
            review.setGeneralScore(pushReviewsResult.getGeneralScore());
            review.setDescription(pushReviewsResult.getDescription());
            order.setReview(review);
        } else {
            // The delivery window is copied only when there is no review. For a reviewed order
            // these fields keep the new object's defaults.
            order.setDeliveryExpectedFrom(pushReviewsResult.getDeliveryExpectedFrom());
            order.setDeliveryExpectedTo(pushReviewsResult.getDeliveryExpectedTo());
        }
        return order;
    }

    /**
     * This ConnectionCallback handles the result of the call.
     */
    private ConnectionCallback<PushReviewsResult> getPushCallback(final GetPushReviewTaskCallback callback) {
        return new ConnectionCallbackWrapper<PushReviewsResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                callback.onPushReviewFail();
            }

            @Override
            public void serviceDidSuccess(PushReviewsResult pushReviewsResult) {
                final OrdersListData order = getOrder(pushReviewsResult);
                // alreadyReviewed uses the same isHasReview flag that picked the branch in
                // getOrder, so the flag and the filled fields always match.
                callback.onPushReviewSuccess(new ResponseValue(order, pushReviewsResult.isHasReview()));
            }
        };
    }

    @Override
    public Disposable execute(final RequestValues requestValues, final GetPushReviewTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;

        // Guava's isNullOrEmpty sends a null or empty hash to the migration lookup. With the
        // String constructor, migrationId is never set and so stays 0. For example, new
        // RequestValues(42L) leaves the hash null and looks up migration 42.
        if (!Strings.isNullOrEmpty(requestValues.getOrderHas())) {
            return connectionManager.getReviewByHash(requestValues.getOrderHas(), getPushCallback(callback));
        } else {
            return connectionManager.getReviewByMigration(requestValues.getMigrationId(), getPushCallback(callback));
        }
    }

    /**
     * Result handed to onPushReviewSuccess: the rebuilt order plus whether the server reported an
     * existing review for it.
     */
    public static class ResponseValue extends Task.ResponseValue {
        private OrdersListData order;
        private boolean alreadyReviewed;

        public ResponseValue(OrdersListData order, boolean alreadyReviewed) {
            this.order = order;
            this.alreadyReviewed = alreadyReviewed;
        }

        public OrdersListData getOrder() {
            return order;
        }

        public boolean isAlreadyReviewed() {
            return alreadyReviewed;
        }
    }

    /**
     * Each constructor sets only one of the two fields. The other keeps its default, null for the
     * hash or 0 for the migration id, and execute relies on the hash being null or empty to pick
     * the migration path.
     */
    public static class RequestValues extends Task.RequestValues {
        private long migrationId;
        private String orderHas;

        public RequestValues(String orderHash) {
            this.orderHas = orderHash;
        }

        public long getMigrationId() {
            return migrationId;
        }

        public String getOrderHas() {
            return orderHas;
        }

        public RequestValues(long migrationId) {
            this.migrationId = migrationId;
        }
    }
}
