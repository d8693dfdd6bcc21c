/*
 * Contract for live order tracking on a map. The presenter is bound to its view with the order id,
 * shop id and business type, fetches tracking for a map position, and shows or hides the map. The
 * view shows the tracking, animates the rider along a list of points and reports retriable errors.
 */
package com.renretix.presenters.orderstatus.tracking;

import com.google.android.gms.maps.model.LatLng;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

import java.util.List;

public interface OrderStatusTrackingInterface {

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void getTracking(LatLng position);

        void hideMap();

        void initPresenter(View view, long orderId, long shopId, String businessType);

        void viewMap();
    }

    interface View extends BaseView {

        void animateRider(List<OrderStatusTracking.Points> driverPositions);

        void hideLoading();

        void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable);

        void reloadTracking();

        void showLoading();

        void showTracking(OrderStatusTracking trackingResp);
    }
}
