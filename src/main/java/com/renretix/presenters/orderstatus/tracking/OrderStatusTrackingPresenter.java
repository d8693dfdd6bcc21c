/*
 * Drives the live order-tracking map. A broadcast receiver asks the view to reload whenever a
 * "broadcast_tracking" intent arrives. Tracking data is requested through OrderStatusTrackingTask,
 * and results and errors are forwarded to the view. initPresenter must run first, because it
 * stores the order, shop and business type and attaches the view through start, which also
 * registers the receiver. viewMap and hideMap bracket each period the map is shown, adding to the
 * time spent in the map. dropView reports that time, then unregisters the receiver, disposes the
 * pending request and clears the scheduler.
 */
package com.renretix.presenters.orderstatus.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.orderstatus.detail.OrderStatusContextWrapper;
import com.renretix.presenters.orderstatus.tracking.callback.OrderStatusTrackingTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class OrderStatusTrackingPresenter extends BasePresenter implements OrderStatusTrackingInterface.Presenter<OrderStatusTrackingInterface.View>,
        OrderStatusTrackingTaskCallback {

    private OrderStatusTrackingInterface.View view;
    private long orderId;
    private long shopId;
    private String businessType;
    /**
     * Timestamp in milliseconds, set by viewMap and read by hideMap.
     */
    private long startTimeOpenMap = 0;
    /**
     * Running total that hideMap adds to and dropView reports.
     */
    private long timeInMap = 0;
    private BroadcastReceiver receiver;
    private static int instance = 0;
    /**
     * Last known location, sent as the origin of the next request. Null means no position has been
     * known yet.
     */
    private OrderStatusTracking.TrackingLocation lastPosition;
    private OrderStatusTrackingTask orderStatusTrackingTask;
    private OrderStatusContextWrapper contextWrapper;
    private OrderStatusTrackingWrapper trackingWrapper;

    @Inject
    public OrderStatusTrackingPresenter(final Session session, final TaskScheduler taskScheduler, OrderStatusContextWrapper orderStatusTrackingWrapper,
            OrderStatusTrackingWrapper trackingWrapper) {
        super(session, taskScheduler);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the "broadcast_tracking" action triggers a reload. Intents with any other
                // action are ignored.
                if (intent.getAction().equals("broadcast_tracking")) {
                    view.reloadTracking();
                }
            }
        };

        this.contextWrapper = orderStatusTrackingWrapper;
        this.trackingWrapper = trackingWrapper;
        // The task comes from Koin rather than the constructor arguments, so the injection factory
        // does not supply it.
        orderStatusTrackingTask = KoinJavaComponent.get(OrderStatusTrackingTask.class);
        orderStatusTrackingWrapper.initTrackingService();
    }

    private void dropService() {
        // Any exception from unregistering or disposing is caught and printed, so dropView still
        // goes on to clear the scheduler.
        try {
            contextWrapper.unregisterTrackingService(receiver);
            orderStatusTrackingTask.disposableDestroy();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void executeGetTracking(boolean isFromNotification) {
        OrderStatusTrackingTask.RequestValue req;
        if (lastPosition != null) {
            // The last position is turned into a string by the context wrapper. This presenter's
            // identity hash code is passed as the instance value.
            req = new OrderStatusTrackingTask.RequestValue(orderId, isFromNotification, contextWrapper.trackingLocationToString(lastPosition), System.identityHashCode(this));
        } else {
            req = new OrderStatusTrackingTask.RequestValue(orderId, isFromNotification, null, System.identityHashCode(this));
        }
        // Registers the returned Disposable with the scheduler that dropView clears.
        getTaskScheduler().add(orderStatusTrackingTask.execute(req, this));
    }

    @Override
    public void dropView() {
        this.view = null;
        // Reports timeInMap as accumulated so far. A map period that hideMap has not yet closed is
        // not included.
        trackingWrapper.sendEventViewMapClosed(orderId, shopId, timeInMap, businessType);
        dropService();
        getTaskScheduler().clear();
    }

    @Override
    public void getTracking(LatLng position) {
        // A non-null position replaces lastPosition before the request is built.
        if (position != null) {
            lastPosition = new OrderStatusTracking.TrackingLocation(position.latitude, position.longitude);
        }
        // A null position marks the request as expanded. For example, getTracking(null) with no
        // earlier position sends expanded=true with a null origin.
        executeGetTracking(position == null);
    }

    @Override
    public void hideMap() {
        // Adds the interval measured from startTimeOpenMap, which viewMap sets, to the running
        // total.
        timeInMap += contextWrapper.getDifferenceSecond(startTimeOpenMap);
        contextWrapper.stopTrackingService();
    }

    @Override
    public void initPresenter(OrderStatusTrackingInterface.View view, long orderId, long shopId, String businessType) {
        this.orderId = orderId;
        this.shopId = shopId;
        this.businessType = businessType;
        start(view);
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, final Retriable retriable) {
        view.onError(errorDialogConfiguration, retriable);
    }

    @Override
    public void onPreRetry() {
    }

    @Override
    public void processUnavailableError() {
    }

    @Override
    public void onGetTracking(OrderStatusTracking orderStatusTracking) {
        // The full tracking view is shown only while no position is known. Once a position is
        // stored, later responses only animate the rider.
        if (lastPosition == null) {
            view.showTracking(orderStatusTracking);
        }

        // Animation is skipped when the response has no points or an empty list.
        if (orderStatusTracking.getPoints() != null && orderStatusTracking.getPoints().size() > 0) {
            view.animateRider(orderStatusTracking.getPoints());
        }

        // Replaces lastPosition with the driver location, so the next request uses it as its
        // origin. If the driver location is non-null, the next response also skips showTracking.
        lastPosition = orderStatusTracking.getDriverLocation();
    }

    @Override
    public void viewMap() {
        // Records the start of the current map period for hideMap to measure from.
        startTimeOpenMap = System.currentTimeMillis();
        contextWrapper.startTrackingService();
    }

    @Override
    public void start(OrderStatusTrackingInterface.View view) {
        this.view = view;
        // The receiver is registered only here, so broadcasts reach the view only after
        // initPresenter or start has run.
        contextWrapper.registerTrackingService(receiver);
    }
}
