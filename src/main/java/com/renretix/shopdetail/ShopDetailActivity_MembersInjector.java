/*
 * Fills the six dependency fields of a ShopDetailActivity from providers, in the same way the
 * fragment injector does. The constructor and create only store the providers. injectMembers calls
 * get on each one in turn and hands the result to a static setter that assigns the activity's
 * field directly.
 */
package com.renretix.shopdetail;

import com.renretix.managers.NotificationToastManger;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shopdetail.header.HeaderItemCreator;
import com.renretix.shopdetail.presenter.ShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
    /**
     * Final fields set once by the constructor; none is called before injectMembers.
     */
    private final Provider<ShopDetailPresenter> presenterProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<VerticalTextManager> verticalTextManagerProvider;
    private final Provider<NotificationToastManger> notificationToastMangerProvider;
    private final Provider<HeaderItemCreator> headerItemCreatorProvider;
    private final Provider<CurrentState> currentStateProvider;

    /**
     * No null checks here. A null provider surfaces as a NullPointerException only during
     * injectMembers.
     */
    public ShopDetailActivity_MembersInjector(Provider<ShopDetailPresenter> presenterProvider, Provider<Session> sessionProvider, Provider<VerticalTextManager> verticalTextManagerProvider, Provider<NotificationToastManger> notificationToastMangerProvider, Provider<HeaderItemCreator> headerItemCreatorProvider, Provider<CurrentState> currentStateProvider) {

        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.verticalTextManagerProvider = verticalTextManagerProvider;
        this.notificationToastMangerProvider = notificationToastMangerProvider;
        this.headerItemCreatorProvider = headerItemCreatorProvider;
        this.currentStateProvider = currentStateProvider;
    }

    public static MembersInjector<ShopDetailActivity> create(Provider<ShopDetailPresenter> presenterProvider, Provider<Session> sessionProvider, Provider<VerticalTextManager> verticalTextManagerProvider, Provider<NotificationToastManger> notificationToastMangerProvider, Provider<HeaderItemCreator> headerItemCreatorProvider, Provider<CurrentState> currentStateProvider) {
        return new ShopDetailActivity_MembersInjector(presenterProvider, sessionProvider, verticalTextManagerProvider, notificationToastMangerProvider, headerItemCreatorProvider, currentStateProvider);
    }

    /**
     * One get per provider per call, presenter first and currentState last. A throwing provider
     * leaves the later fields at their previous values. Repeated calls re-query every provider and
     * overwrite the fields.
     */
    @Override
    public void injectMembers(ShopDetailActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
        injectSession(instance, this.sessionProvider.get());
        injectVerticalTextManager(instance, this.verticalTextManagerProvider.get());
        injectNotificationToastManger(instance, this.notificationToastMangerProvider.get());
        injectHeaderItemCreator(instance, this.headerItemCreatorProvider.get());
        injectCurrentState(instance, this.currentStateProvider.get());
    }

    /**
     * Writes the activity's field directly, so that field must stay accessible from this package.
     * Null is stored as passed.
     */
    public static void injectCurrentState(ShopDetailActivity instance, CurrentState currentState) {
        instance.currentState = currentState;
    }

    public static void injectHeaderItemCreator(ShopDetailActivity instance, HeaderItemCreator headerItemCreator) {
        instance.headerItemCreator = headerItemCreator;
    }

    public static void injectNotificationToastManger(ShopDetailActivity instance, NotificationToastManger notificationToastManger) {
        instance.notificationToastManger = notificationToastManger;
    }

    /**
     * The presenter is assigned before the session it may depend on. This class only sets fields
     * and calls nothing on the activity.
     */
    public static void injectPresenter(ShopDetailActivity instance, ShopDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSession(ShopDetailActivity instance, Session session) {
        instance.session = session;
    }

    public static void injectVerticalTextManager(ShopDetailActivity instance, VerticalTextManager verticalTextManager) {
        instance.verticalTextManager = verticalTextManager;
    }
}
