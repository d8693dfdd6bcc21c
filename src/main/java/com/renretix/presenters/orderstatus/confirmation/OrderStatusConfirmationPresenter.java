/*
 * Drives the order confirmation screen: it picks the confirmation button, loads the exit poll,
 * sends poll answers, and chooses between an oferton banner and a cross-selling promotion banner.
 * initPresenter asks the flag executor for the CONFIRMATION_OFERTON and OFERTON_FLOW flags,
 * existsPromo asks for CONFIRMATION_PROMO, and both answers go to onFwfResponse. The promo
 * variation is stored in crossSellingBanner. It is shown only when the oferton path falls back to
 * it, the wrapper's date check passes, and the shop delivers to the current point. dropView
 * detaches the view, clears checkout data and disposes running tasks, and the oferton and
 * shipping-cost callbacks check for a null view.
 */
package com.renretix.presenters.orderstatus.confirmation;

import android.content.Context;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentManager;

import com.google.common.base.Strings;
import com.renretix.activities.orderstatus.detail.EnumOrderStatusOrigin;
import com.renretix.app.rating.AppRatingManager;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.config.FwfContextAttributes;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.fwf.businesslogic.managers.FwfManager;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.models.apidata.ShippingCostRequest;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.results.GetConfirmationPollOptionsResult;
import com.renretix.models.results.InsertPollResult;
import com.renretix.models.results.OfertonActiveResult;
import com.renretix.models.results.ValidateCoordinatesResult;
import com.renretix.ncr.oferton.tracking.OfertonGTMHandler;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.orderstatus.confirmation.callback.OrderStatusConfirmationTaskCallback;
import com.renretix.presenters.orderstatus.confirmation.callback.OrderStatusSavePollTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.servicecore.repositories.OfertonRepository;
import com.renretix.services.restaurantmanager.ShippingCostRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * Acts as the view's presenter and as the callback for the poll tasks; the poll-fetch task reports
 * through onGetConfirmationPollOptions and onError.
 */
public class OrderStatusConfirmationPresenter extends BasePresenter implements OrderStatusConfirmationInterface.Presenter<OrderStatusConfirmationInterface.View>, OrderStatusConfirmationTaskCallback, OrderStatusSavePollTaskCallback {
    /**
     * Flow name handed to the rating manager, together with the "checkout" origin, in
     * showAppRatingFlow.
     */
    private static final String APP_RATING_FLOW = "five_star";
    /**
     * Null until start runs and again after dropView; methods that dereference it without a check
     * rely on the view being attached.
     */
    private OrderStatusConfirmationInterface.View view;
    /**
     * Last banner parsed by loadCrossSellingBanner; onShippingCostSucceeded shows this field, so
     * it is set before the shipping-cost request starts.
     */
    private BannerPromo banner;
    private ShippingCostRepository shippingCostRepository;
    /**
     * Task that fetches the exit-poll options; dropView disposes its request.
     */
    private OrderStatusConfirmationTask orderStatusConfirmationTaskCallback;
    private OrderStatusConfirmationWrapper orderStatusConfirmationWrapper;
    private OrderStatusSavePollTask orderStatusSavePollTask;
    private OrderStatusTrackingWrapper trackingWrapper;
    private CurrentState currentState;
    private AppRatingManager appRatingManager;
    private OfertonRepository ofertonRepository;
    private OfertonGTMHandler ofertonGTMHandler;
    private FwfExecutor fwfExecutor;
    /**
     * Used only as the tracking label when the confirmation button is clicked.
     */
    private long orderId;
    /**
     * Raw variation string of the CONFIRMATION_PROMO flag, handed to the wrapper as banner JSON.
     * It stays null until a response carrying that flag arrives, and the oferton fallbacks read
     * whatever it holds at that moment.
     */
    private String crossSellingBanner;


    /**
     * Seven collaborators arrive by injection. The shipping-cost repository, both tasks, the
     * rating manager and the oferton repository are looked up from the Koin container when the
     * presenter is built.
     */
    @Inject
    public OrderStatusConfirmationPresenter(Session session, TaskScheduler taskScheduler, OrderStatusConfirmationWrapper orderStatusConfirmationWrapper, OrderStatusTrackingWrapper trackingWrapper, CurrentState currentState, OfertonGTMHandler ofertonGTMHandler, FwfExecutor fwfExecutor) {
        super(session, taskScheduler);
        shippingCostRepository = KoinJavaComponent.<ShippingCostRepository>get(ShippingCostRepository.class);
        orderStatusConfirmationTaskCallback = KoinJavaComponent.<OrderStatusConfirmationTask>get(OrderStatusConfirmationTask.class);
        orderStatusSavePollTask = KoinJavaComponent.<OrderStatusSavePollTask>get(OrderStatusSavePollTask.class);
        appRatingManager = KoinJavaComponent.<AppRatingManager>get(AppRatingManager.class);
        ofertonRepository = KoinJavaComponent.<OfertonRepository>get(OfertonRepository.class);
        this.orderStatusConfirmationWrapper = orderStatusConfirmationWrapper;
        this.trackingWrapper = trackingWrapper;
        this.currentState = currentState;
        this.ofertonGTMHandler = ofertonGTMHandler;
        this.fwfExecutor = fwfExecutor;
    }


    /**
     * Uses the same order-status flag as onConfirmationClick, so the label matches where a click
     * leads. It needs the view, which is why initPresenter calls it after start.
     */
    private void changeButtonText() {
        if (currentState.getFwfOrderStatus()) {
            view.loadViewOrderButton();
        } else {
            view.loadGotoHomeButton();
        }
    }

    /**
     * Queues the poll fetch on the scheduler so that dropView's clear() can drop it; results come
     * back through this presenter's callback methods.
     */
    private void executeGetExitPoolTask(long countryId) {
        final OrderStatusConfirmationTask.RequestValue requestValue = new OrderStatusConfirmationTask.RequestValue(countryId);
        getTaskScheduler().add(orderStatusConfirmationTaskCallback.execute(requestValue, this));
    }

    /**
     * Without a shop ID in the checkout state nothing is requested, so neither the oferton banner
     * nor the cross-selling fallback appears. Any failure of the activity check falls back to the
     * cross-selling banner.
     */
    private void executeLoadBannerOferton() {
        if (orderStatusConfirmationWrapper.hasShopId()) {
            ofertonRepository.checkIsActive(orderStatusConfirmationWrapper.getShopId(), this::onOfertonActiveSuccees, (throwable, s, integer) -> onOfertonFailed(throwable));
        }
    }


    private void executeSendExitPoolTask(Long pollId, int optionId) {
        final OrderStatusSavePollTask.RequestValue requestValue = new OrderStatusSavePollTask.RequestValue(pollId, optionId);
        getTaskScheduler().add(orderStatusSavePollTask.execute(requestValue, this));
    }

    /**
     * Does nothing when the current state has no point; otherwise it asks whether the shop
     * delivers there, and only a positive answer shows the promotion.
     */
    private void executeValidateLocation(Long shopId) {
        String point = currentState.getPoint();
        if (point != null) {
            final ShippingCostRequest request = new ShippingCostRequest(shopId, point);
            shippingCostRepository.getShippingCost(request, this::onShippingCostSucceeded, this::onShippingCostFailed);
        }
    }

    /**
     * Targeting context for the promo flag: shop ID, business type and address area, where the
     * area is an empty string when the session has no address or area.
     */
    private Map<String, Object> getPropertiesForPromo(Long shopId, String businessType) {
        final Map<String, Object> properties = new ArrayMap<>();
        properties.put(FwfContextAttributes.ATTR_SHOP_ID.getValue(), shopId);
        properties.put(FwfContextAttributes.ATTR_BUSINESS_TYPE.getValue(), businessType);
        properties.put(FwfContextAttributes.ATTR_LOCATION_AREA_ADDRESS.getValue(), orderStatusConfirmationWrapper.getAddressArea());
        return properties;
    }

    /**
     * Skips null or empty input. The wrapper returns null for unparsable JSON or for a banner
     * outside its date window, and a banner without a shop ID is dropped too, so only a date-valid
     * banner with a shop reaches the delivery check.
     */
    private void loadCrossSellingBanner(final String crossSellingBannerArg) {
        if (!Strings.isNullOrEmpty(crossSellingBannerArg)) {
            banner = orderStatusConfirmationWrapper.getCrossSellingBanner(crossSellingBannerArg);
            if (banner != null && banner.getShopId() != null)
                executeValidateLocation(banner.getShopId());
        }
    }

    /**
     * Each of the three flags is handled only when present, so one method serves both flag
     * requests, and every handled flag is sent to tracking. Example: a response with
     * CONFIRMATION_OFERTON disabled loads the cross-selling banner from whatever variation an
     * earlier response stored, and shows nothing if none was stored.
     */
    private void onFwfResponse(HashMap<String, FwfResult> fwfResult) {
        if (fwfResult.containsKey(Features.CONFIRMATION_PROMO.getValue())) {
            final FwfResult crossSelling = fwfResult.get(Features.CONFIRMATION_PROMO.getValue());
            trackingWrapper.sendFwfTracking(crossSelling);
            crossSellingBanner = crossSelling.getVariation();
        }
        if (fwfResult.containsKey(Features.CONFIRMATION_OFERTON.getValue())) {
            final FwfResult ofertonBannerResult = fwfResult.get(Features.CONFIRMATION_OFERTON.getValue());
            trackingWrapper.sendFwfTracking(ofertonBannerResult);
            if (ofertonBannerResult.isEnabled()) {
                executeLoadBannerOferton();
            } else {
                loadCrossSellingBanner(crossSellingBanner);
            }
        }
        if (fwfResult.containsKey(Features.OFERTON_FLOW.getValue())) {
            final FwfResult fwfResultOfertonFlow = fwfResult.get(Features.OFERTON_FLOW.getValue());
            trackingWrapper.sendFwfTracking(fwfResultOfertonFlow);
            // Stores the oferton-flow flag in the shared current state; this presenter never reads
            // it back.
            currentState.setFwfOfertonFlow(fwfResultOfertonFlow.isEnabled());
        }
    }

    /**
     * Returns Unit because the repository takes Kotlin function callbacks, and ignores results
     * that arrive after the view is dropped. An active oferton shows its banner built from the
     * channel's desktop background and logs a load event only while a shop ID is still present. An
     * inactive one falls back to cross-selling.
     */
    private Unit onOfertonActiveSuccees(OfertonActiveResult result) {
        if (view == null) {
            return Unit.INSTANCE;
        }
        if (result.getActive()) {
            if (orderStatusConfirmationWrapper.hasShopId()) {
                ofertonGTMHandler.sendEventLoadBanner(orderStatusConfirmationWrapper.getShopId(), EnumOrderStatusOrigin.ORIGIN_ORDER_STATUS_CONFIRMATION.getValue(), getSession());
            }
            view.showBannerOferton("https://images.example/image/shop/" + result.getChannel().getBackgroundDesktop() + "?webp=1");
        } else {
            loadCrossSellingBanner(crossSellingBanner);
        }
        return Unit.INSTANCE;
    }

    /**
     * Any error is printed and then treated like an inactive oferton, falling back to the
     * cross-selling banner.
     */
    private Unit onOfertonFailed(Throwable throwable) {
        throwable.printStackTrace();
        loadCrossSellingBanner(crossSellingBanner);
        return Unit.INSTANCE;
    }

    /**
     * Errors are only printed, and the promotion stays hidden.
     */
    private Unit onShippingCostFailed(Throwable throwable) {
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }

    /**
     * Shows the banner stored by loadCrossSellingBanner, but only if the shop delivers and the
     * view is still attached.
     */
    private Unit onShippingCostSucceeded(final ValidateCoordinatesResult result) {
        if (result.isDeliver() && view != null) {
            view.showPromotion(banner);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void bannerClick(BannerPromo bannerPromo) {
        if (orderStatusConfirmationWrapper.hasShopId()) {
            trackingWrapper.sendEventClickBanner(orderStatusConfirmationWrapper.getShopId(), bannerPromo, orderStatusConfirmationWrapper.getAddressArea());
            clearData();
        }
    }

    @Override
    public void bannerLoad(BannerPromo bannerPromo) {
        if (orderStatusConfirmationWrapper.hasShopId()) {
            trackingWrapper.sendEventLoadBanner(orderStatusConfirmationWrapper.getShopId(), bannerPromo, orderStatusConfirmationWrapper.getAddressArea());
        }
    }

    @Override
    public void bannerOfertonClick(Long shopId) {
        ofertonGTMHandler.sendEventClickBanner(shopId, EnumOrderStatusOrigin.ORIGIN_ORDER_STATUS_CONFIRMATION.getValue(), getSession());
    }

    @Override
    public void clearData() {
        orderStatusConfirmationWrapper.clearData();
    }

    @Override
    public void dropView() {
        view = null;
        clearData();
        getTaskScheduler().clear();
        orderStatusSavePollTask.disposableDestroy();
        orderStatusConfirmationTaskCallback.disposableDestroy();
    }

    @Override
    public void existsPromo(Long shopId, String businessType) {
        FwfManager.setParams(getPropertiesForPromo(shopId, businessType));
        final ArrayList<FwfFeature> features = new ArrayList<>();
        features.add(new FwfFeature(Features.CONFIRMATION_PROMO.getValue(), false));
        fwfExecutor.getListFeatures(features, true, (fwf) -> {
            onFwfResponse(fwf);
            return null;
        });
    }

    @Override
    public void getExitPoll() {
        executeGetExitPoolTask(getSession().getSelectedCountry().getId());
    }

    public void getTargeting(Runnable callback) {
        appRatingManager.checkUserTargeting(callback);
    }

    @Override
    public void initPresenter(OrderStatusConfirmationInterface.View view, long orderId) {
        this.orderId = orderId;
        final ArrayList<FwfFeature> features = new ArrayList<>();
        features.add(new FwfFeature(Features.CONFIRMATION_OFERTON.getValue(), false));
        features.add(new FwfFeature(Features.OFERTON_FLOW.getValue(), false));
        fwfExecutor.getListFeatures(features, true, (fwf) -> {
            onFwfResponse(fwf);
            return null;
        });
        start(view);
        changeButtonText();
    }

    @Override
    public void onConfirmationClick() {
        trackingWrapper.sendEventReturnHome(String.valueOf(orderId));
        if (currentState.getFwfOrderStatus()) {
            view.gotoOrderStatus();
        } else {
            view.gotoHome();
        }
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        view.hideLoading();
        view.onError(errorDialogConfiguration, retriable);
    }

    @Override
    public void onGetConfirmationPollOptions(GetConfirmationPollOptionsResult result) {
        view.showExitPoll(result.getPoll());
    }

    @Override
    public void onPreRetry() {
        view.showLoading();
    }

    @Override
    public void onSendPollSuccess(InsertPollResult result) {
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void sendExitPoll(Long pollId, int optionId) {
        executeSendExitPoolTask(pollId, optionId);
    }

    public void showAppRatingFlow(Context context, FragmentManager fragmentManager) {
        // Starts the rating flow only when the current state's rating-prompt flag is on.
        if (currentState.isFwfShowAppRatingPrompt()) {
            appRatingManager.startFlow(context, "checkout", APP_RATING_FLOW, fragmentManager);
        }
    }

    @Override
    public void start(OrderStatusConfirmationInterface.View view) {
        this.view = view;
    }
}
