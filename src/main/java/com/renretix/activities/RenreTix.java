package com.renretix.activities;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;

import com.renretix.infosec.provider.InfosecDI;
import com.renretix.location.di.LocationDI;
import com.renretix.logger.di.LoggerDI;
import com.renretix.notifications.di.NotificationsDI;
import com.renretix.peyadagger.PeYaDaggerWrapper;

import org.koin.core.context.GlobalContextKt;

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

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Each Application starts its own Koin; an earlier one in this process (as under a test
        // runner) is stopped first.
        GlobalContextKt.stopKoin();
        // Routing first: the other features add their deep-link loaders to its handler list.
        LoggerDI.Companion.init(this);
        InfosecDI.Companion.init(this);
        NotificationsDI.Companion.init(this);
        LocationDI.Companion.init(this);
        daggerWrapper = new PeYaDaggerWrapper();
        daggerWrapper.init(this);
    }
}
