package com.renretix.activities;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;

import com.renretix.koin.AccessModuleKt;
import com.renretix.baseui.koin.BaseUiDI;
import com.renretix.fwf.di.FwfDI;
import com.renretix.home.HomeModuleDI;
import com.renretix.infosec.provider.InfosecDI;
import com.renretix.launcher.di.LauncherDI;
import com.renretix.location.di.LocationDI;
import com.renretix.location_flows.di.LocationFlowsDI;
import com.renretix.logger.di.LoggerDI;
import com.renretix.models.koin.ModelsDI;
import com.renretix.notifications.di.NotificationsDI;
import com.renretix.routing.di.RoutingDI;
import com.renretix.servicecore.koin.ServicesDI;
import com.renretix.shoplist.di.ShopListDI;
import com.renretix.tracking.provider.TrackingDI;

import java.util.Arrays;

import javax.inject.Inject;

import dagger.android.DispatchingAndroidInjector;
import kotlin.Unit;

import static com.renretix.models.extensions.KoinExtensionsKt.startKoinPeya;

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

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        startKoinPeya(koin -> {
            koin.androidContext(this);
            koin.modules(Arrays.asList(AccessModuleKt.getAccessModule()));
            return Unit.INSTANCE;
        });
        // Routing first: the other features add their deep-link loaders to its handler list.
        RoutingDI.Companion.init(this);
        ModelsDI.Companion.init(this);
        LoggerDI.Companion.init(this);
        TrackingDI.Companion.init(this);
        InfosecDI.Companion.init(this);
        ServicesDI.Companion.init(this);
        FwfDI.Companion.init(this);
        NotificationsDI.Companion.init(this);
        BaseUiDI.Companion.init(this);
        LocationDI.Companion.init(this);
        LocationFlowsDI.Companion.init(this);
        LauncherDI.init(this);
        HomeModuleDI.init(this);
        ShopListDI.Companion.init(this);
    }
}
