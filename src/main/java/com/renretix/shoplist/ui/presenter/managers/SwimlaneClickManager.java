/*
 * Turns taps on swimlane items into navigation to a shop's detail screen, fetching the shop by id
 * through GetRestaurantTask when it isn't already at hand. Featured-product taps are tracked and
 * remember the product id, then either open the given shop at once or fetch it by restaurant id.
 * Partner taps stash the position and tracking swimlane, then fetch the shop by partner id. The
 * itemClicked flag drops further taps until the path ends in success, an empty result or an error,
 * each of which clears it. Results go to the SwimlanesClickManagerCallback passed with the most
 * recent call.
 */
package com.renretix.shoplist.ui.presenter.managers;

import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shoplist.ui.presenter.callbacks.GetRestaurantTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.SwimlanesClickManagerCallback;
import com.renretix.shoplist.ui.presenter.tasks.GetRestaurantTask;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class SwimlaneClickManager {

    /**
     * Replaced on every click or resolve call, even one the itemClicked guard ignores, so a
     * pending lookup reports to whichever callback came last.
     */
    private SwimlanesClickManagerCallback callback;
    /**
     * Read when a product lookup succeeds, so the detail screen gets the product id stored by the
     * latest accepted click or resolveClickProduct call.
     */
    private long currentClickedProductId;
    /**
     * Set by an accepted tap and cleared by proceedToRestaurantDetail, an empty result or an
     * error; while it is true, both click handlers only store the callback.
     */
    private boolean itemClicked;
    private Session session;
    private GetRestaurantTask restaurantByIdTask;
    private TaskScheduler taskScheduler;
    private CurrentState currentState;
    private ShopListContextWrapper contextWrapper;
    private ShopListTrackingWrapper trackingWrapper;
    /**
     * Together with position, set only by onPartnerClicked and handed to the callback on a
     * successful partner lookup, after which both are reset.
     */
    private TrackingSwimlane trackingSwimlane;
    private int position;

    @Inject
    public SwimlaneClickManager(Session session, CurrentState currentState,
                                TaskScheduler taskScheduler, ShopListContextWrapper contextWrapper,
                                ShopListTrackingWrapper trackingWrapper) {
        this.session = session;
        this.currentState = currentState;
        this.taskScheduler = taskScheduler;
        // The lookup task comes from the Koin container instead of the constructor, so
        // SwimlaneClickManager_Factory does not supply it.
        this.restaurantByIdTask = KoinJavaComponent.get(GetRestaurantTask.class);
        this.contextWrapper = contextWrapper;
        this.trackingWrapper = trackingWrapper;
    }

    /**
     * The request also carries what contextWrapper.getIncludePaymentMethods returns for the
     * session, and what execute returns is added to the task scheduler.
     */
    private void executeShopForPartnerByIdTask(long id, String swimlaneCode) {
        GetRestaurantTask.RequestValues requestValues = new GetRestaurantTask.RequestValues(id,
                swimlaneCode,
                contextWrapper.getIncludePaymentMethods(session));
        taskScheduler.add(restaurantByIdTask.execute(requestValues, getPartnerCallback()));
    }

    /**
     * Builds the same request as the partner lookup but uses the product callback, so a success
     * opens the shop at currentClickedProductId instead of the stored partner position.
     */
    private void executeShopForProductByIdTask(long id, String swimlaneCode) {
        GetRestaurantTask.RequestValues requestValues = new GetRestaurantTask.RequestValues(id,
                swimlaneCode,
                contextWrapper.getIncludePaymentMethods(session));
        taskScheduler.add(restaurantByIdTask.execute(requestValues, getFeatureProductCallback()));
    }

    /**
     * Success does not clear itemClicked here because proceedToRestaurantDetail does; empty
     * results and errors clear it before forwarding.
     */
    private GetRestaurantTaskCallback getFeatureProductCallback() {
        return new GetRestaurantTaskCallback() {
            @Override
            public void onGetRestaurantEmptyResult() {
                itemClicked = false;
                callback.onSwimlanesClickEmptyResult();
            }

            @Override
            public void onGetRestaurantSuccess(GetRestaurantTask.ResponseValue getRestaurantResponse) {
                proceedToRestaurantDetail(getRestaurantResponse.getShop(), currentClickedProductId);
            }

            @Override
            public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
                itemClicked = false;
                callback.onSwimlanesClickError(errorDialogConfiguration, retriable);
            }

            @Override
            public void processUnavailableError() {

            }

            @Override
            public void onPreRetry() {

            }
        };
    }

    /**
     * Differs from the product callback only on success, which opens the shop with the stored
     * position and tracking swimlane.
     */
    private GetRestaurantTaskCallback getPartnerCallback() {
        return new GetRestaurantTaskCallback() {
            @Override
            public void onGetRestaurantEmptyResult() {
                itemClicked = false;
                callback.onSwimlanesClickEmptyResult();
            }

            @Override
            public void onGetRestaurantSuccess(GetRestaurantTask.ResponseValue getRestaurantResponse) {
                proceedToRestaurantDetail(getRestaurantResponse.getShop());
            }

            @Override
            public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
                itemClicked = false;
                callback.onSwimlanesClickError(errorDialogConfiguration, retriable);
            }

            @Override
            public void processUnavailableError() {

            }

            @Override
            public void onPreRetry() {

            }
        };
    }

    /**
     * Ignored while another tap is pending. Example: a tap on product 42 of restaurant 7 with a
     * null shop sets itemClicked and stores 42. It then tracks the click with both positions and
     * the current search info, and looks up restaurant 7 with brandName as the request code. On
     * success the callback gets that shop and 42.
     */
    public void onFeaturedProductClicked(FeaturedProduct featuredProduct,
                                         int featuredProductPosition,
                                         @Nullable Shop shop,
                                         String brandName,
                                         String swimlaneCode,
                                         int swimlanePosition,
                                         String swimlaneName,
                                         String swimlaneType,
                                         SwimlanesClickManagerCallback callback) {
        try {
            this.callback = callback;
            if (!itemClicked) {
                itemClicked = true;
                currentClickedProductId = featuredProduct.getProductId();
                trackingWrapper.trackFeaturedProductClicked(featuredProduct, new ShopListEventData(swimlanePosition, featuredProductPosition,
                        swimlaneCode, swimlaneName, swimlaneType, currentState.getSearchInfo()));
                resolveClickProduct(shop, featuredProduct, brandName, callback);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Ignored while another tap is pending; otherwise keeps position and trackingSwimlane for the
     * success callback and looks up partnerId, with partnerName as the request code.
     */
    public void onPartnerClicked(long partnerId, String partnerName, int position, TrackingSwimlane trackingSwimlane, SwimlanesClickManagerCallback callback) {
        try {
            this.callback = callback;
            if (!itemClicked) {
                itemClicked = true;
                this.position = position;
                this.trackingSwimlane = trackingSwimlane;
                executeShopForPartnerByIdTask(partnerId, partnerName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public entry that skips the itemClicked guard and tracking. A known shop opens straight
     * away, which also clears itemClicked; otherwise the shop is fetched by the product's
     * restaurant id.
     */
    public void resolveClickProduct(@Nullable Shop shop,
                                    FeaturedProduct featuredProduct, String brandName, SwimlanesClickManagerCallback callback) {

        this.callback = callback;
        currentClickedProductId = featuredProduct.getProductId();

        if (shop != null) {
            proceedToRestaurantDetail(shop, featuredProduct.getProductId());
        } else {
            executeShopForProductByIdTask(featuredProduct.getRestaurantId(), brandName);
        }
    }

    private void proceedToRestaurantDetail(Shop shop, long productId){
        itemClicked = false;
        callback.proceedToRestaurantDetail(shop, productId);
    }

    private void proceedToRestaurantDetail(Shop shop){
        itemClicked = false;
        callback.proceedToRestaurantDetail(shop, position, trackingSwimlane);
        // Reset after the hand-off; only the next accepted partner tap sets them again.
        position = 0;
        trackingSwimlane = null;
    }

}
