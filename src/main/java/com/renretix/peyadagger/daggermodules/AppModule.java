/*
 * Supplies objects to the Dagger graphs, mostly by looking each requested type up in the Koin
 * container through KoinJavaComponent.get, so Dagger consumers receive whatever Koin resolves for
 * that type. Only the Application, the Context, TrackingProperties and FavoritesDispatcher are
 * produced here instead; the Application and the Context are the same stored object. Scope
 * annotations decide how often each method runs. @Singleton results are cached per component,
 * @Reusable ones may be cached, and unscoped methods run on every request. Koin must already hold
 * a definition for each looked-up type when its method is first called, or the lookup fails.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;
import android.content.Context;

import com.renretix.baseui.deprecated.interfaces.ContextWrapperI;
import com.renretix.baseui.deprecated.interfaces.ErrorManagerI;
import com.renretix.baseui.deprecated.interfaces.FabricLogHelperI;
import com.renretix.baseui.deprecated.interfaces.LocalUtilsI;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.baseui.di.BaseUIConfig;
import com.renretix.baseui.di.ViewModelFactoryInjector;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.chat.businesslogic.handlers.ChatComponentHandler;
import com.renretix.chat.businesslogic.handlers.ChatConfigurations;
import com.renretix.commons.flows.chat.ChatFlows;
import com.renretix.commons.flows.courier.CourierFlows;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.commons.flows.vouchers.VoucherFlows;
import com.renretix.commons.location.GetLocationManager;
import com.renretix.commons.properties.AppProperties;
import com.renretix.commons.properties.SessionProperties;
import com.renretix.commons.properties.UserProperties;
import com.renretix.customercomms.BannersManager;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.global.PersonalizationManagerI;
import com.renretix.global.TrackingPropertiesImpl;
import com.renretix.gtmtracking.favorites.FavoritesDispatcher;
import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.legal.EvaluateLegalInfoAvailability;
import com.renretix.location_flows.services.repositories.GeoLocationRepository;
import com.renretix.location_flows.services.repositories.UserAddressRepository;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.Session;
import com.renretix.raf.domain.entities.RafConfiguration;
import com.renretix.servicecore.internal.core.ServiceProperties;
import com.renretix.servicecore.internal.core.errors.ErrorUIHandler;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.servicecore.internal.utils.DebugManager;
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonSectionRender;
import com.renretix.tracking.internal.TrackingProperties;
import com.renretix.utils.LocaleUtil;
import com.renretix.wallet.domain.actions.GetWalletBalance;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import javax.inject.Singleton;

import static org.koin.java.KoinJavaComponent.get;

@Module
public class AppModule {
    /**
     * Set by the constructor and returned by both the Application and the Context bindings.
     */
    Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    DebugManager provideDebugManager() {
        return get(DebugManager.class);
    }

    @Provides
    @Singleton
    ErrorManagerI provideErrorManager() {
        return get(ErrorManagerI.class);
    }

    @Provides
    @Singleton
    FabricLogHelperI provideFabricLogHelper() {
        return get(FabricLogHelperI.class);
    }

    /**
     * Unscoped, so Koin is asked again on every injection of this type.
     */
    @Provides
    EvaluateLegalInfoAvailability provideEvaluateLegalInfoAvailability() {
        return get(EvaluateLegalInfoAvailability.class);
    }

    /**
     * Looks up the concrete LocaleUtil rather than LocalUtilsI, so Koin needs a LocaleUtil
     * definition, and LocaleUtil must implement LocalUtilsI for this to compile.
     */
    @Provides
    LocalUtilsI provideLocalUtils() {
        return get(LocaleUtil.class);
    }

    @Provides
    NavigationCommandI provideNavigationCommand() {
        return get(NavigationCommandI.class);
    }

    @Provides
    @Singleton
    RafConfiguration provideRafConfiguration() {
        return get(RafConfiguration.class);
    }

    /**
     * Still bound despite the deprecation mark; the Koin lookup runs once per component.
     */
    @Provides
    @Singleton
    @Deprecated()
    ReportHandlerInterface provideReportHandler() {
        return get(ReportHandlerInterface.class);
    }

    /**
     * Cached per component, so every consumer in one graph shares the Session that Koin returned
     * first.
     */
    @Provides
    @Singleton
    Session provideSession() {
        return get(Session.class);
    }

    @Provides
    ShopListDispatcher provideShopListDispatcher() {
        return get(ShopListDispatcher.class);
    }

    @Provides
    TaskScheduler provideTaskScheduler() {
        return get(TaskScheduler.class);
    }

    @Provides
    @Reusable
    TrackingProperties provideTrackingProperties() {
        return new TrackingPropertiesImpl();
    }

    @Provides
    @Singleton
    UserSessionManager provideUserSessionManager() {
        return get(UserSessionManager.class);
    }

    /**
     * Uses the Context binding, which is the stored Application, and makes a new dispatcher for
     * each injection.
     */
    @Provides
    FavoritesDispatcher provideFavoritesDispatcher(Context context) {
        return new FavoritesDispatcher(context);
    }

    /**
     * Unscoped lookup; AppModule_GetChatFlowsFactory calls this and throws when Koin yields null.
     */
    @Provides
    ChatFlows provideChatFlows() {
        return get(ChatFlows.class);
    }

    @Provides
    UserActivationFlows provideUserActivationFlows() {
        return get(UserActivationFlows.class);
    }

    @Provides
    VoucherFlows provideVoucherFlows() {
        return get(VoucherFlows.class);
    }

    /**
     * AppModule_GetWalletBalanceFactory calls this method on each get and rejects a null result.
     */
    @Provides
    GetWalletBalance provideWalletBalance() {
        return get(GetWalletBalance.class);
    }

    @Provides
    AppProperties provideAppProperties() {
        return get(AppProperties.class);
    }

    @Provides
    @Reusable
    BaseUIConfig provideBaseUIConfig() {
        return get(BaseUIConfig.class);
    }

    @Provides
    @Singleton
    ChatComponentHandler provideChatComponentHandler() {
        return get(ChatComponentHandler.class);
    }

    @Provides
    @Singleton
    CourierFlows provideCourierFlows() {
        return get(CourierFlows.class);
    }

    @Provides
    @Reusable
    ErrorUIHandler provideErrorUIHandler() {
        return get(ErrorUIHandler.class);
    }

    @Provides
    FeedbackButtonSectionRender provideFeedbackButtonSectionRender() {
        return get(FeedbackButtonSectionRender.class);
    }

    @Provides
    FwfExecutor provideFwfExecutor() {
        return get(FwfExecutor.class);
    }

    @Provides
    GeoLocationRepository provideGeoLocationRepository() {
        return get(GeoLocationRepository.class);
    }

    @Provides
    GetLocationManager provideGetLocationManager() {
        return get(GetLocationManager.class);
    }

    @Provides
    LocationDataRepository provideLocationDataRepository() {
        return get(LocationDataRepository.class);
    }

    @Provides
    PersonalizationManagerI providePersonalizationManager() {
        return get(PersonalizationManagerI.class);
    }

    /**
     * Service, session and user properties are each resolved once per component and then shared.
     */
    @Provides
    @Singleton
    ServiceProperties provideServiceProperties() {
        return get(ServiceProperties.class);
    }

    @Provides
    @Singleton
    SessionProperties provideSessionProperties() {
        return get(SessionProperties.class);
    }

    @Provides
    UserAddressRepository provideUserAddressRepository() {
        return get(UserAddressRepository.class);
    }

    @Provides
    @Singleton
    UserProperties provideUserProperties() {
        return get(UserProperties.class);
    }

    @Provides
    ViewModelFactoryInjector provideViewModelFactoryInjector() {
        return get(ViewModelFactoryInjector.class);
    }

    /**
     * Hands back the stored Application; provideContext returns this same object typed as Context.
     */
    @Provides
    @Singleton
    Application provideApplication() {
        return this.application;
    }

    @Provides
    FontsUtil provideFontsUtil() {
        return get(FontsUtil.class);
    }

    @Provides
    @Singleton
    ChatConfigurations provideChatConfigurations() {
        return get(ChatConfigurations.class);
    }

    @Provides
    @Singleton
    Context provideContext() {
        return this.application;
    }

    /**
     * May be reused across injections, like BaseUIConfig and ErrorUIHandler.
     */
    @Provides
    @Reusable
    ContextWrapperI provideContextWrapper() {
        return get(ContextWrapperI.class);
    }

    /**
     * Unscoped lookup; AppModule_GetBannersManagerFactory calls this and rejects a null result.
     */
    @Provides
    BannersManager provideBannersManager() {
        return get(BannersManager.class);
    }
}
