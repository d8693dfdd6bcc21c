/*
 * Builds the network connection objects the app's features use: each getter wraps a new
 * ConnectionManagerImpl, made from the one Retrofit.Builder and ConnectionErrorHandler given at
 * construction, in a feature-specific manager and returns it. Nothing is cached, so every call
 * yields new objects and callers decide how long to keep them. Two getters give their manager two
 * separate ConnectionManagerImpl instances. The restaurants-for-channel getter breaks the pattern
 * and delegates to ChannelConnectionProvider. The three dependencies are assigned only in the
 * constructor and only read afterwards, so construction is the only ordering the provider needs.
 */
package com.renretix.services.core.connection;

import com.renretix.loyalties.services.connections_managers.UploadUserPhotoConnectionManager;
import com.renretix.prescription.ProductDetailConnectionManager;
import com.renretix.presenters.terms.api.TermsAndConditionsConnectionManager;
import com.renretix.services.citymanager.CitiesConnectionManager;
import com.renretix.services.citymanager.GetAreasConnectionManager;
import com.renretix.services.countrymanager.ServerDateConnectionManager;
import com.renretix.services.initialdata.InitialDataConnectionManager;
import com.renretix.services.locations.GetApiLocationInfoConnectionManager;
import com.renretix.services.locations.GetLocateAddressConnectionManager;
import com.renretix.services.newsfeed.NewsfeedConnectionManager;
import com.renretix.services.onlinepaymentmanager.GetWebPayUrlConnectionManager;
import com.renretix.services.ontimeorfree.OntimeOrFreeConnectionManager;
import com.renretix.services.orderstatus.confirmation.OrderStatusConfirmationConnectionManager;
import com.renretix.services.orderstatus.confirmation.OrderStatusSendPollConnectionManager;
import com.renretix.services.orderstatus.detail.OrderStatusGetByCodeLogisticConnectionManager;
import com.renretix.services.orderstatus.detail.OrderStatusGetConnectionManager;
import com.renretix.services.orderstatus.inprogress.OrderInProgressGetConnectionManager;
import com.renretix.services.orderstatus.receipt.OrderStatusReceiptConnectionManager;
import com.renretix.services.orderstatus.tracking.OrderStatusTrackingConnectionManager;
import com.renretix.services.pizzapizzamanager.MenuPPConnectionManager;
import com.renretix.services.pizzapizzamanager.PromotionsPPConnectionManager;
import com.renretix.services.repeatorder.LastOrderConnectionManager;
import com.renretix.services.repeatorder.RepeatableConnectionManager;
import com.renretix.services.restaurantmanager.GetRestaurantConnectionManager;
import com.renretix.services.restaurantmanager.RestaurantGroupConnection;
import com.renretix.services.restaurantmanager.RestaurantMenuConnectionManager;
import com.renretix.services.restaurantmanager.SearchRestaurantConnectionManager;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.services.restaurantmanager.restaurantfilter.RestaurantFilterConnectionManager;
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForChannelsConnectionBase;
import com.renretix.services.revieworder.ReviewOrderPostConnectionManager;
import com.renretix.services.reviewsmanager.PushReviewConnectionManager;
import com.renretix.services.security.PhoneCodeValidationConnectionManager;
import com.renretix.services.security.PhoneNumberValidationConnectionManager;
import com.renretix.services.swimlanes.SwimlaneConnectionManager;
import com.renretix.services.tracking.TrackingConnectionManager;
import com.renretix.services.usermanager.AddressesConnectionManager;
import com.renretix.services.usermanager.SaveAddressConnectionManager;
import com.renretix.services.usermanager.update.UpdateUserConnectionManager;
import com.renretix.services.usernotificationconfiguration.UserNotificationConfigurationConnectionManager;
import com.renretix.services.vouchers.VoucherConnectionManager;
import com.renretix.shopdetail.api.ReviewsConnectionManager;
import com.renretix.shopdetail.api.ShopMenuConnectionManager;
import com.renretix.shopdetail.api.UpdateFavoriteConnectionManager;
import com.renretix.shopdetail.api.product.GetProductByIdConnectionManager;
import com.renretix.shoplist.services.ShopListConnectionManager;
import com.renretix.userorders.oldversion.connection.OrdersConnectionManager;

import retrofit2.Retrofit;

/**
 * Keeps no per-call state: getters only read the three fields, so each call builds its own manager
 * objects and calls never affect one another through this class.
 */
public class ConnectionManagerProvider {

    /**
     * The same builder reference goes to every ConnectionManagerImpl created here; if a receiver
     * changes it instead of copying it, every manager built later sees that change.
     */
    private Retrofit.Builder retrofit;
    /**
     * Shared by every ConnectionManagerImpl this provider builds, so all managers created here,
     * except the channel chain, report failures through this one handler instance.
     */
    private ConnectionErrorHandler errorHandler;
    /**
     * Read only by the restaurants-for-channel getter; no other getter uses it.
     */
    private ChannelConnectionProvider channelConnectionProvider;

    /**
     * Stores the arguments as given, with no null checks; a null builder or handler shows up only
     * later, when a getter passes it on, and a null channel provider throws NullPointerException
     * only when the channel getter is called.
     */
    public ConnectionManagerProvider(Retrofit.Builder retrofit, ConnectionErrorHandler errorHandler,
        ChannelConnectionProvider channelConnectionProvider) {
        this.retrofit = retrofit;
        this.errorHandler = errorHandler;
        this.channelConnectionProvider = channelConnectionProvider;
    }

    /**
     * A new manager on every call. The diamond lets Java infer ConnectionManagerImpl's type
     * argument from the parameter type that AddressesConnectionManager's constructor declares, so
     * this same expression works unchanged in every getter below, and changing a manager's
     * constructor changes what is built here without edits.
     */
    public AddressesConnectionManager getAddressesConnectionManager() {
        return new AddressesConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public GetApiLocationInfoConnectionManager getApiLocationInfoConnectionManager() {
        return new GetApiLocationInfoConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public GetAreasConnectionManager getAreasConnectionManager() {
        return new GetAreasConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public CitiesConnectionManager getCitiesConnectionManager() {
        return new CitiesConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The getter name leaves out the OrderStatus part of the returned type; when tracing callers,
     * search by the method name, not the type.
     */
    public OrderStatusConfirmationConnectionManager getConfirmationManager() {
      return new OrderStatusConfirmationConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public InitialDataConnectionManager getInitialDataManager() {
        return new InitialDataConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * Returns LastOrderConnectionManager although the getter name uses the plural; built from its
     * own fresh ConnectionManagerImpl like the others.
     */
    public LastOrderConnectionManager getLastOrdersConnectionManager() {
        return new LastOrderConnectionManager(new ConnectionManagerImpl<>(retrofit,errorHandler));
    }

    public GetLocateAddressConnectionManager getLocateAddressConnectionManager() {
        return new GetLocateAddressConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public MenuPPConnectionManager getMenuPPConnectionManager() {
        return new MenuPPConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * Two distinct ConnectionManagerImpl objects are passed, both from the same builder and
     * handler; each can be inferred with its own type argument from ShopMenuConnectionManager's
     * two constructor parameters, and the getter name says MenuSections rather than ShopMenu.
     */
    public ShopMenuConnectionManager getMenuSectionsConnectionManager() {
        return new ShopMenuConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler),
            new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public NewsfeedConnectionManager getNewsfeedManager() {
        return new NewsfeedConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public OntimeOrFreeConnectionManager getOntimeOrFreeManager() {
        return new OntimeOrFreeConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * Each call returns a separate manager, so two screens asking for in-progress orders do not
     * share one instance.
     */
    public OrderInProgressGetConnectionManager getOrderInProgressManager() {
        return new OrderInProgressGetConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * Wrapped over two lines only for length; it is built like the other single-Impl getters.
     */
    public OrderStatusGetByCodeLogisticConnectionManager getOrderStatusByCodeLogisticManager() {
        return new OrderStatusGetByCodeLogisticConnectionManager(
            new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public OrderStatusGetConnectionManager getOrderStatusManager() {
      return new OrderStatusGetConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public OrderStatusTrackingConnectionManager getOrderStatusTrackingManager() {
        return new OrderStatusTrackingConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public OrdersConnectionManager getOrdersConnectionManager() {
        return new OrdersConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public PhoneCodeValidationConnectionManager getPhoneCodeValidationConnectionManager() {
        return new PhoneCodeValidationConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public PhoneNumberValidationConnectionManager getPhoneNumberValidationConnectionManager() {
        return new PhoneNumberValidationConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public GetProductByIdConnectionManager getProductByIdConnectionManager() {
        return new GetProductByIdConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public ProductDetailConnectionManager getProductDetailConnectionManager() {
        return new ProductDetailConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public PromotionsPPConnectionManager getPromotionsPPConnectionManager() {
        return new PromotionsPPConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public PushReviewConnectionManager getPushReviewConnectionManager() {
        return new PushReviewConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The short getter name returns OrderStatusReceiptConnectionManager; nothing else is
     * configured differently from its sibling order-status getters.
     */
    public OrderStatusReceiptConnectionManager getReceiptManager() {
        return new OrderStatusReceiptConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The getter name adds Order, which the returned RepeatableConnectionManager type does not
     * have.
     */
    public RepeatableConnectionManager getRepeatableOrderConnectionManager() {
        return new RepeatableConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public GetRestaurantConnectionManager getRestaurantConnectionManager() {
        return new GetRestaurantConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public RestaurantFilterConnectionManager getRestaurantFilterConnectionManager() {
        return new RestaurantFilterConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The returned type lacks the Manager suffix but is built the same way, from one fresh
     * ConnectionManagerImpl.
     */
    public RestaurantGroupConnection getRestaurantGroupConnectionManager() {
        return new RestaurantGroupConnection(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public RestaurantMenuConnectionManager getRestaurantMenuConnectionManager() {
        return new RestaurantMenuConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The only getter that neither reads retrofit nor errorHandler: the result comes entirely from
     * channelConnectionProvider, and pagingManager is passed on unchanged, so whatever chain is
     * returned, and whether it is new per call, depends on that provider.
     */
    public RestaurantsForChannelsConnectionBase getRestaurantsForChannelConnectionManagerChainOfResponsability(PagingManager pagingManager) {
        return channelConnectionProvider.createChannelConnectionManagerChain(pagingManager);
    }

    /**
     * Returns the Post variant, ReviewOrderPostConnectionManager, under the shorter name
     * getReviewOrderManager.
     */
    public ReviewOrderPostConnectionManager getReviewOrderManager() {
        return new ReviewOrderPostConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public ReviewsConnectionManager getReviewsConnectionManager() {
        return new ReviewsConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public SaveAddressConnectionManager getSaveAddressConnectionManager() {
        return new SaveAddressConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The getter name omits Restaurant, which the returned type has.
     */
    public SearchRestaurantConnectionManager getSearchConnectionManager() {
        return new SearchRestaurantConnectionManager(new ConnectionManagerImpl<>(retrofit,errorHandler));
    }

    /**
     * Another order-status manager under a shortened name; it uses its own ConnectionManagerImpl,
     * separate from the one given to the confirmation manager.
     */
    public OrderStatusSendPollConnectionManager getSendPollConnectionManager() {
      return new OrderStatusSendPollConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public ServerDateConnectionManager getServerDateConnectionManager() {
        return new ServerDateConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public ShopListConnectionManager getShopListConnectionManager() {
        return new ShopListConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * Like the menu getter, it passes two independent ConnectionManagerImpl instances, so
     * SwimlaneConnectionManager's two constructor parameters may be inferred with different type
     * arguments.
     */
    public SwimlaneConnectionManager getSwimlaneConnectionManager() {
        return new SwimlaneConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler),
            new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public TermsAndConditionsConnectionManager getTermsAndConditionsConnectionManager() {
        return new TermsAndConditionsConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public TrackingConnectionManager getTrackingConnectionManager() {
        return new TrackingConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public UpdateFavoriteConnectionManager getUpdateFavoriteConnectionManager() {
        return new UpdateFavoriteConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public UpdateUserConnectionManager getUpdateUserConnectionManager() {
        return new UpdateUserConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public UploadUserPhotoConnectionManager getUploadUserPhotoManager() {
        return new UploadUserPhotoConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The getter name shortens UserNotificationConfiguration to UserNotification.
     */
    public UserNotificationConfigurationConnectionManager getUserNotificationManager() {
      return new UserNotificationConfigurationConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    public VoucherConnectionManager getVoucherConnectionManager() {
        return new VoucherConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }

    /**
     * The getter name spells the URL part as Ur while the type says Url; callers must use the
     * getter name exactly as written.
     */
    public GetWebPayUrlConnectionManager getWebPayUrConnectionManager() {
        return new GetWebPayUrlConnectionManager(new ConnectionManagerImpl<>(retrofit, errorHandler));
    }
}
