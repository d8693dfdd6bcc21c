/*
 * Declares a singleton-scoped graph built from AppModule that exposes the Application, its Context
 * and the Session; DaggerAppComponent implements it.
 */
package com.renretix.peyadagger.daggercomponents;

import android.app.Application;
import android.content.Context;

import com.renretix.models.models.Session;
import com.renretix.peyadagger.daggermodules.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    Application application();

    Context context();

    Session session();

}
