package com.renretix.activities;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.renretix.baseui.koin.BaseUiDI;
import com.renretix.cart.service.di.CartDI;
import com.renretix.chat.di.ChatDI;
import com.renretix.checkout.di.CheckoutDI;
import com.renretix.commons.di.CommonsDI;
import com.renretix.courier.di.CourierDI;
import com.renretix.detail.di.DetailDI;
import com.renretix.donation.di.DonationsDI;
import com.renretix.fwf.businesslogic.managers.FwfManager;
import com.renretix.fwf.di.FwfDI;
import com.renretix.home.HomeModuleDI;
import com.renretix.infosec.provider.InfosecDI;
import com.renretix.infosec.utils.Infosec;
import com.renretix.koin.AccessModuleKt;
import com.renretix.koin.AppModuleKt;
import com.renretix.koin.AppModulesKt;
import com.renretix.koin.CheckOutModuleKt;
import com.renretix.koin.JokerModuleKtKt;
import com.renretix.koin.LocationModulesKt;
import com.renretix.koin.MainModuleKt;
import com.renretix.koin.NetworkModuleKt;
import com.renretix.koin.PaymentModuleKt;
import com.renretix.koin.ShopListAdapterKt;
import com.renretix.koin.TasksModuleKt;
import com.renretix.launcher.di.LauncherDI;
import com.renretix.location.di.LocationDI;
import com.renretix.location_flows.di.LocationFlowsDI;
import com.renretix.logger.businesslogic.configuration.LoggerManager;
import com.renretix.logger.businesslogic.configuration.handler.ApplicationConfiguration;
import com.renretix.logger.di.LoggerDI;
import com.renretix.models.koin.ModelsDI;
import com.renretix.ncr_banners.di.BrandedBannerDI;
import com.renretix.notifications.NotificationHandler;
import com.renretix.notifications.di.NotificationsDI;
import com.renretix.orderstatus.di.OrderStatusDI;
import com.renretix.orderui.di.OrderDI;
import com.renretix.payment.di.PaymentDI;
import com.renretix.paymentui.di.koin.PaymentUIDI;
import com.renretix.peyadagger.PeYaDaggerWrapper;
import com.renretix.productlist.di.ProductListDI;
import com.renretix.quix.delivery.di.QuixDI;
import com.renretix.raf.delivery.deeplinks.RafDeepLinkModuleLoader;
import com.renretix.challenges.delivery.di.ChallengesDI;
import com.renretix.raf.di.RafModule;
import com.renretix.review.di.ReviewDI;
import com.renretix.routing.di.RoutingDI;
import com.renretix.servicecore.koin.ServicesDI;
import com.renretix.shoplist.di.ShopListDI;
import com.renretix.tips.di.TipsDI;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.provider.TrackingDI;
import com.renretix.useraccount.v1.infrastructure.di.UserAccountDI;
import com.renretix.utils.Preferences;
import com.renretix.vouchers.infrastructure.di.VouchersDI;
import com.renretix.wallet.delivery.di.WalletDI;
import com.renretix.wallet_npo.di.WalletNpoDI;

import org.koin.core.context.GlobalContextKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.android.DispatchingAndroidInjector;


/**
 * The application: starts Koin with the app's modules, runs each feature's DI init and builds the
 * Dagger graphs that the screens inject from.
 */
public class RenreTix extends Application {

    /**
     * True while one of the app's screens is between onStart and onPause.
     */
    public static boolean uiInForeground;

    private static Context appContext;

    private PeYaDaggerWrapper daggerWrapper;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    public static Context getAppContext() {
        return appContext;
    }

    public PeYaDaggerWrapper getDaggerWrapper() {
        return daggerWrapper;
    }

    /**
     * Koin starts here, before onCreate: the manifest's broadcast receivers inject from it when
     * they are made, and a host may make them before the Application's onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Each Application starts its own Koin; an earlier one in this process (as under a test
        // runner) is stopped first.
        GlobalContextKt.stopKoin();
        // Routing first: the other features add their deep-link loaders to its handler list.
        RoutingDI.Companion.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Preferences.Companion.init(this);
        // The crash handler, the report handlers and the shake console come next, so the rest of
        // the start is logged. The logger keeps its state for the process: an Application made
        // again in the same process (as under a test runner) only loads the logger's modules into
        // its Koin.
        if (LoggerManager.INSTANCE.isInitialized()) {
            LoggerDI.Companion.init(this);
        } else {
            LoggerManager.INSTANCE.setApplication(this)
                    .addReportHandlerConfiguration(new ApplicationConfiguration(true))
                    .enableShake().init();
        }
        // The app's own modules before the features': their inits resolve from these at once.
        GlobalContextKt.loadKoinModules(Arrays.asList(AccessModuleKt.getAccessModule(),
                AppModuleKt.getAppModule(), MainModuleKt.getMainModule(),
                NetworkModuleKt.getNetworkModule(), TasksModuleKt.getTasksModule(),
                CheckOutModuleKt.getCheckOutModule(), PaymentModuleKt.getPaymentModule(),
                LocationModulesKt.getLocationModule(), JokerModuleKtKt.getJokerModule(),
                ShopListAdapterKt.getShopListAdapters(), AppModulesKt.getHelpersModule(),
                AppModulesKt.getCommandModule(), AppModulesKt.getFlowsImplModule(),
                AppModulesKt.getWrappersModule(), AppModulesKt.getManagersModule()));
        ModelsDI.Companion.init(this);
        CommonsDI.Companion.init(this);
        ServicesDI.Companion.init(this);
        // Perseus before any network call: the request headers carry its ids.
        TrackingDI.Companion.init(this);
        TrackingManager.initialize(true);
        TrackingManager.INSTANCE.initializePerseus(this);
        FwfDI.Companion.init(this);
        FwfManager.INSTANCE.initialize(this);
        NotificationsDI.Companion.init(this);
        NotificationHandler.Companion.start(this);
        InfosecDI.Companion.init(this);
        KoinJavaComponent.get(Infosec.class).reportRootedDeviceIfNeeded(this);
        BaseUiDI.Companion.init(this);
        LocationDI.Companion.init(this);
        LocationFlowsDI.Companion.init(this);
        LauncherDI.Companion.init(this);
        HomeModuleDI.Companion.init(this);
        ShopListDI.Companion.init(this);
        BrandedBannerDI.Companion.init(this);
        QuixDI.init(this);
        DetailDI.Companion.start(this);
        ProductListDI.Companion.init(this);
        CartDI.Companion.init(this);
        CheckoutDI.Companion.init(this);
        TipsDI.INSTANCE.init(this);
        DonationsDI.Companion.init(this);
        PaymentDI.INSTANCE.init(this);
        PaymentUIDI.INSTANCE.init(this);
        WalletDI.Companion.init(this);
        WalletNpoDI.Companion.init(this);
        VouchersDI.INSTANCE.init(this);
        UserAccountDI.INSTANCE.init(this);
        ChallengesDI.INSTANCE.init(this);
        // Refer-a-friend has no DI entry of its own: its modules and link loader join here.
        GlobalContextKt.loadKoinModules(RafModule.INSTANCE.getAll());
        ((List<Object>) KoinJavaComponent.get(List.class,
                QualifierKt.named(RoutingDI.DEEPLINK_HANDLERS))).add(new RafDeepLinkModuleLoader());
        OrderStatusDI.Companion.init(this);
        OrderDI.INSTANCE.init(this);
        ChatDI.Companion.init(this);
        CourierDI.Companion.init(this);
        ReviewDI.Companion.init(this);
        // The library manifests are not merged, so WorkManager (Perseus' sender) starts here. It
        // keeps its instance for the process, so an Application made again in the same process
        // (as under a test runner) reuses it.
        try {
            WorkManager.getInstance(this);
        } catch (IllegalStateException notInitialized) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
        daggerWrapper = new PeYaDaggerWrapper();
        daggerWrapper.init(this);
    }
}
