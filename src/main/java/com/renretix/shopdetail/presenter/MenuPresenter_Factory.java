/*
 * Builds MenuPresenter objects for Dagger from fifteen providers, one per dependency except the
 * data managers. The constructor and create only store the providers, get resolves them into a new
 * presenter on every call, and newMenuPresenter takes dependencies that are already built. The
 * presenter's constructor has sixteen parameters, but a single MenuDataManager provider feeds both
 * the sections slot and the shelves slot. That is why the factory holds one provider fewer than
 * the constructor has parameters.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.agevalidation.AgeValidationState;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.managers.NotificationToastManger;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.menu.MenuState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.ShopDetailContextWrapper;
import com.renretix.shoplist.ui.presenter.tracking.SwimLaneTrackingHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<MenuItemListHelper> menuItemListHelperProvider;

  private final Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<MenuState> menuStateProvider;

  /**
   * This one provider stands for two constructor parameters, the sections MenuDataManager and the
   * shelves MenuDataManager, and get queries it twice in a row.
   */
  private final Provider<MenuDataManager> menuDataManagerSectionsAndMenuDataManagerShelvesProvider;

  private final Provider<ProductDataManager> productDataManagerProvider;

  private final Provider<NotificationToastManger> notificationToastMangerProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<AgeValidationState> ageValidationStateProvider;

  private final Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider;

  private final Provider<SwimLaneTrackingHandler> swimlaneTrackingHandlerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  private final Provider<ReportHandlerInterface> reportHandlerInterfaceProvider;

  /**
   * Stores the providers unchanged and resolves none of them, so no dependency object is created
   * until get is called.
   */
  public MenuPresenter_Factory(Provider<Session> sessionProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<MenuItemListHelper> menuItemListHelperProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<MenuState> menuStateProvider,
      Provider<MenuDataManager> menuDataManagerSectionsAndMenuDataManagerShelvesProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<NotificationToastManger> notificationToastMangerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<AgeValidationState> ageValidationStateProvider,
      Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider,
      Provider<SwimLaneTrackingHandler> swimlaneTrackingHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider,
      Provider<ReportHandlerInterface> reportHandlerInterfaceProvider) {
    this.sessionProvider = sessionProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.menuItemListHelperProvider = menuItemListHelperProvider;
    this.shopDetailContextWrapperProvider = shopDetailContextWrapperProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.menuStateProvider = menuStateProvider;
    this.menuDataManagerSectionsAndMenuDataManagerShelvesProvider = menuDataManagerSectionsAndMenuDataManagerShelvesProvider;
    this.productDataManagerProvider = productDataManagerProvider;
    this.notificationToastMangerProvider = notificationToastMangerProvider;
    this.currentStateProvider = currentStateProvider;
    this.ageValidationStateProvider = ageValidationStateProvider;
    this.bannerPromoGTMHandlerProvider = bannerPromoGTMHandlerProvider;
    this.swimlaneTrackingHandlerProvider = swimlaneTrackingHandlerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
    this.reportHandlerInterfaceProvider = reportHandlerInterfaceProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It takes the providers in the same order and
   * passes them straight through, returning a factory rather than a presenter.
   */
  public static MenuPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<MenuItemListHelper> menuItemListHelperProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<MenuState> menuStateProvider,
      Provider<MenuDataManager> menuDataManagerSectionsAndMenuDataManagerShelvesProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<NotificationToastManger> notificationToastMangerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<AgeValidationState> ageValidationStateProvider,
      Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider,
      Provider<SwimLaneTrackingHandler> swimlaneTrackingHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider,
      Provider<ReportHandlerInterface> reportHandlerInterfaceProvider) {
    return new MenuPresenter_Factory(sessionProvider, userSessionManagerProvider, menuItemListHelperProvider, shopDetailContextWrapperProvider, taskSchedulerProvider, menuStateProvider, menuDataManagerSectionsAndMenuDataManagerShelvesProvider, productDataManagerProvider, notificationToastMangerProvider, currentStateProvider, ageValidationStateProvider, bannerPromoGTMHandlerProvider, swimlaneTrackingHandlerProvider, fwfExecutorProvider, reportHandlerInterfaceProvider);
  }

  /**
   * Builds a presenter from ready instances without any provider. Unlike get, it lets the caller
   * pass two different objects for the sections and shelves data managers, or the same one twice.
   */
  public static MenuPresenter newMenuPresenter(Session session,
      UserSessionManager userSessionManager, MenuItemListHelper menuItemListHelper,
      ShopDetailContextWrapper shopDetailContextWrapper, TaskScheduler taskScheduler,
      MenuState menuState, MenuDataManager menuDataManagerSections,
      MenuDataManager menuDataManagerShelves, ProductDataManager productDataManager,
      NotificationToastManger notificationToastManger, CurrentState currentState,
      AgeValidationState ageValidationState, BannerPromoGTMHandler bannerPromoGTMHandler,
      SwimLaneTrackingHandler swimlaneTrackingHandler, FwfExecutor fwfExecutor,
      ReportHandlerInterface reportHandlerInterface) {
    return new MenuPresenter(session, userSessionManager, menuItemListHelper, shopDetailContextWrapper, taskScheduler, menuState, menuDataManagerSections, menuDataManagerShelves, productDataManager, notificationToastManger, currentState, ageValidationState, bannerPromoGTMHandler, swimlaneTrackingHandler, fwfExecutor, reportHandlerInterface);
  }

  @Override
  public MenuPresenter get() {
    // Resolves every provider once per call, in constructor-parameter order, except the data
    // manager provider, which is resolved twice. The first result becomes the sections manager and
    // the second the shelves manager. Whether these are one object or two depends on how that
    // provider is scoped: an unscoped provider returns separate instances, while a scoped one
    // returns the same instance for both.
    return new MenuPresenter(sessionProvider.get(), userSessionManagerProvider.get(), menuItemListHelperProvider.get(), shopDetailContextWrapperProvider.get(), taskSchedulerProvider.get(), menuStateProvider.get(), menuDataManagerSectionsAndMenuDataManagerShelvesProvider.get(), menuDataManagerSectionsAndMenuDataManagerShelvesProvider.get(), productDataManagerProvider.get(), notificationToastMangerProvider.get(), currentStateProvider.get(), ageValidationStateProvider.get(), bannerPromoGTMHandlerProvider.get(), swimlaneTrackingHandlerProvider.get(), fwfExecutorProvider.get(), reportHandlerInterfaceProvider.get());
  }
}
