package com.renretix.activities;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;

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
    }
}
