package com.renretix.activities;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;

import com.renretix.koin.AccessModuleKt;
import com.renretix.routing.di.RoutingDI;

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
    }
}
