/*
 * Declares the Dagger component, built from AndroidInjectionModule and AppModule, that injects the
 * RenreTix application. Its builder takes the AppModule and binds the Application instance
 * directly.
 */
package com.renretix.peyadagger.dagger;

import android.app.Application;

import com.renretix.activities.RenreTix;
import com.renretix.peyadagger.daggermodules.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * Sets the application's Android injectors.
 */
@Component(modules = {AndroidInjectionModule.class, AppModule.class})
public interface BinderComponent {

    void inject(RenreTix app);

    @Component.Builder
    interface Builder {
        BinderComponent build();

        Builder appModule(AppModule appModule);

        @BindsInstance
        Builder application(Application application);
    }
}
