/*
 * Copies six dependencies into an OrderStatusTrackingFragment: its presenter, session, image
 * loader, map tracking wrapper, current state and layout inflater helper. The instance keeps one
 * Provider per dependency. injectMembers asks each provider for a value and passes it to a static
 * setter that writes one fragment field directly. The fragment fields must not be private, because
 * the setters assign them from another class. The static setters can also be called on their own
 * to set a single field without the providers.
 */
package com.renretix.activities.orderstatus.tracking;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.orderstatus.tracking.OrderStatusTrackingPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusTrackingFragment_MembersInjector implements MembersInjector<OrderStatusTrackingFragment> {
    /**
     * Providers are stored, not resolved values, so each injectMembers call asks them again;
     * whether that yields a new or shared object depends on the provider's binding.
     */
    private final Provider<OrderStatusTrackingPresenter> orderStatusTrackingPresenterProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<OrderStatusMapTrackingWrapper> trackingWrapperProvider;
    private final Provider<CurrentState> currentStateProvider;
    private final Provider<LayoutInflaterHelper> inflaterHelperProvider;

    /**
     * Each Provider type is distinct, so passing arguments in the wrong order fails to compile
     * rather than wiring the wrong field.
     */
    public OrderStatusTrackingFragment_MembersInjector(Provider<OrderStatusTrackingPresenter> provider, Provider<Session> provider2, Provider<ImageLoader> provider3, Provider<OrderStatusMapTrackingWrapper> provider4, Provider<CurrentState> provider5, Provider<LayoutInflaterHelper> provider6) {
        this.orderStatusTrackingPresenterProvider = provider;
        this.sessionProvider = provider2;
        this.imageLoaderProvider = provider3;
        this.trackingWrapperProvider = provider4;
        this.currentStateProvider = provider5;
        this.inflaterHelperProvider = provider6;
    }

    /**
     * Static factory that does the same as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<OrderStatusTrackingFragment> create(Provider<OrderStatusTrackingPresenter> provider, Provider<Session> provider2, Provider<ImageLoader> provider3, Provider<OrderStatusMapTrackingWrapper> provider4, Provider<CurrentState> provider5, Provider<LayoutInflaterHelper> provider6) {
        return new OrderStatusTrackingFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(OrderStatusTrackingFragment orderStatusTrackingFragment) {
        // Values are fetched one at a time in this fixed order; if a provider throws, the fields
        // set before it stay set and the later ones are left untouched.
        injectOrderStatusTrackingPresenter(orderStatusTrackingFragment, this.orderStatusTrackingPresenterProvider.get());
        injectSession(orderStatusTrackingFragment, this.sessionProvider.get());
        injectImageLoader(orderStatusTrackingFragment, this.imageLoaderProvider.get());
        injectTrackingWrapper(orderStatusTrackingFragment, this.trackingWrapperProvider.get());
        injectCurrentState(orderStatusTrackingFragment, this.currentStateProvider.get());
        injectInflaterHelper(orderStatusTrackingFragment, this.inflaterHelperProvider.get());
    }

    /**
     * The method name follows the presenter type, but the field written is presenter.
     */
    public static void injectOrderStatusTrackingPresenter(OrderStatusTrackingFragment orderStatusTrackingFragment, OrderStatusTrackingPresenter orderStatusTrackingPresenter) {
        orderStatusTrackingFragment.presenter = orderStatusTrackingPresenter;
    }

    public static void injectSession(OrderStatusTrackingFragment orderStatusTrackingFragment, Session session) {
        orderStatusTrackingFragment.session = session;
    }

    public static void injectImageLoader(OrderStatusTrackingFragment orderStatusTrackingFragment, ImageLoader imageLoader) {
        orderStatusTrackingFragment.imageLoader = imageLoader;
    }

    /**
     * Writes the fragment's mapTrackingWrapper field, although the method and provider are named
     * trackingWrapper.
     */
    public static void injectTrackingWrapper(OrderStatusTrackingFragment orderStatusTrackingFragment, OrderStatusMapTrackingWrapper orderStatusMapTrackingWrapper) {
        orderStatusTrackingFragment.mapTrackingWrapper = orderStatusMapTrackingWrapper;
    }

    public static void injectCurrentState(OrderStatusTrackingFragment orderStatusTrackingFragment, CurrentState currentState) {
        orderStatusTrackingFragment.currentState = currentState;
    }

    public static void injectInflaterHelper(OrderStatusTrackingFragment orderStatusTrackingFragment, LayoutInflaterHelper layoutInflaterHelper) {
        orderStatusTrackingFragment.inflaterHelper = layoutInflaterHelper;
    }
}
