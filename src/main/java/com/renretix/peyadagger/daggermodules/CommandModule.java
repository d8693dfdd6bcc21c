/*
 * Dagger module that wires shop-list, search, order-status, tracking and anti-fraud objects. Some
 * providers build objects directly from their parameters, while others fetch the instance from the
 * global Koin container through KoinJavaComponent.get, so Koin must already be started before any
 * of those are resolved. Methods marked @Singleton are cached once per owning component, and the
 * rest run on every injection. Several providers feed each other: OrderStatusHelper goes into the
 * receipt and context wrappers, and BannerPromoGTMHandler into both tracking wrappers.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;
import android.content.Context;

import com.renretix.antifraud.AntiFraudConfig;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptWrapper;
import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.gtmtracking.shoplist.ShopListTrackerState;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.handlers.gtmtracking.orderstatus.chat.ChatRiderGTMHandler;
import com.renretix.handlers.gtmtracking.referraltracking.ReferralTrackingWrapper;
import com.renretix.managers.ShopFiltersManagerImpl;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.payments.repositories.PaymentDataRepository;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;
import com.renretix.presenters.map.ValidationMapState;
import com.renretix.presenters.orderstatus.OrderStatusHelper;
import com.renretix.presenters.orderstatus.detail.OrderStatusContextWrapper;
import com.renretix.presenters.search.SearchContextWrapper;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.shoplist.search.suggestedSearch.SearchSuggestedContextWrapper;
import com.renretix.shoplist.ui.presenter.tracking.SwimLaneTrackingHandler;
import com.renretix.shoplist.wrappers.HomeViewContextWrapper;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListContextWrapperImpl;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapperImpl;
import com.renretix.utils.ShopUtils;

import dagger.Provides;

import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class CommandModule {

    /**
     * The PaymentMethodsRepository parameter comes from providePaymentMethodsRepository below,
     * which resolves it from Koin.
     */
    @Provides
    ShopListContextWrapper provideShopListContextWrapper(Application application, PaymentMethodsRepository paymentMethodsRepository) {
        return new ShopListContextWrapperImpl(application, paymentMethodsRepository);
    }

    @Provides
    @Singleton
    CurrentState provideCurrentState() {
        return KoinJavaComponent.get(CurrentState.class);
    }

    /**
     * Unscoped, so each injection asks Koin again; whether Koin returns a shared object depends on
     * its own definition.
     */
    @Provides
    HomeViewContextWrapper provideHomeViewContextWrapper() {
        return KoinJavaComponent.get(HomeViewContextWrapper.class);
    }

    /**
     * A plain new handler per injection, passed into createShopListTrackingWrapper.
     */
    @Provides
    SwimLaneTrackingHandler provideSwimLaneTrackingHandler() {
        return new SwimLaneTrackingHandler();
    }

    @Provides
    @Singleton
    OrderStatusGTMHandler provideOrderStatusGTMHandler() {
        return KoinJavaComponent.get(OrderStatusGTMHandler.class);
    }

    /**
     * Fully qualified because the imported interface PagingManager shares its simple name with
     * this implementation class.
     */
    @Provides
    PagingManager providePagingManager() {
        return new com.renretix.services.restaurantmanager.paging.PagingManager();
    }

    @Provides
    PaymentDataRepository providePaymentDataRepository() {
        return KoinJavaComponent.get(PaymentDataRepository.class);
    }

    @Provides
    PaymentMethodsRepository providePaymentMethodsRepository() {
        return KoinJavaComponent.get(PaymentMethodsRepository.class);
    }

    @Provides
    ShopFiltersManager provideShopFiltersManager() {
        return new ShopFiltersManagerImpl();
    }

    @Provides
    SearchContextWrapper provideSearchContextWrapper() {
        return KoinJavaComponent.get(SearchContextWrapper.class);
    }

    @Provides
    @Singleton
    SearchState provideSearchState() {
        return KoinJavaComponent.get(SearchState.class);
    }

    @Provides
    @Singleton
    ShopListTrackerState provideShopListTrackerState() {
        return new ShopListTrackerState();
    }

    @Provides
    @Singleton
    ValidationMapState provideValidationMapState() {
        return KoinJavaComponent.get(ValidationMapState.class);
    }

    @Provides
    @Singleton
    VerticalTextManager provideVerticalTextManager() {
        return KoinJavaComponent.get(VerticalTextManager.class);
    }

    /**
     * Parameters arrive as banner handler then dispatcher, but the constructor takes the
     * dispatcher before the banner handler, so keep that mapping when editing. The
     * BannerPromoGTMHandler here is the same scoped instance the order-status wrapper gets.
     */
    @Provides
    ShopListTrackingWrapper createShopListTrackingWrapper(
        Application application, BannerPromoGTMHandler trackerBanner, ShopListDispatcher dispatcher, SwimLaneTrackingHandler swimLaneTrackingHandler
    ) {
        return new ShopListTrackingWrapperImpl(application, dispatcher, trackerBanner, swimLaneTrackingHandler);
    }

    @Provides
    OrderStatusHelper provideOrderStatusHelper(Application application) {
        return new OrderStatusHelper(application);
    }

    /**
     * Scoped so that the shop-list and order-status tracking wrappers receive the same banner
     * handler.
     */
    @Provides
    @Singleton
    BannerPromoGTMHandler provideBannerPromoGTMHandler() {
        return new BannerPromoGTMHandler();
    }

    @Provides
    SearchSuggestedContextWrapper provideSearchSuggestedContextWrapper(Context context) {
        return new SearchSuggestedContextWrapper(context);
    }

    /**
     * OrderStatusGTMHandler comes from the Koin-backed singleton above and BannerPromoGTMHandler
     * from the scoped provider, so every wrapper built here shares those two handlers.
     */
    @Provides
    OrderStatusTrackingWrapper provideOrderStatusTrackingWrapper(
        ChatRiderGTMHandler chatRiderGTMHandler, OrderStatusGTMHandler orderStatusGTMHandler, BannerPromoGTMHandler bannerPromoGTMHandler) {
        return new OrderStatusTrackingWrapper(chatRiderGTMHandler,orderStatusGTMHandler, bannerPromoGTMHandler);
    }

    @Provides
    ReferralTrackingWrapper provideReferralTrackingWrapper(Application application) {
        return new ReferralTrackingWrapper(application);
    }

    /**
     * OrderStatusHelper is unscoped, so the receipt wrapper and the context wrapper each get their
     * own new helper built from the Application.
     */
    @Provides
    OrderStatusReceiptWrapper provideOrderStatusReceiptWrapper(Session session, Application application, OrderStatusHelper orderStatusHelper) {
        return new OrderStatusReceiptWrapper(session, application, orderStatusHelper);
    }

    /**
     * The CurrentState passed in is the cached Koin instance, while PaymentMethodsRepository is
     * looked up in Koin again for each injection.
     */
    @Provides
    OrderStatusContextWrapper provideOrderStatusContextWrapper(
        Application application, Session session, OrderStatusHelper orderStatusHelper,
        ShopUtils shopUtils, CurrentState currentState, PaymentMethodsRepository paymentMethodsRepository
    ) {
        return new OrderStatusContextWrapper(application, session, orderStatusHelper, shopUtils, currentState, paymentMethodsRepository);
    }

    /**
     * Each injection builds a new AntiFraudConfig from the Context binding.
     */
    @Provides
    AntiFraudConfig provideAntiFraudConfig(Context context) {
        return new AntiFraudConfig(context);
    }
}
