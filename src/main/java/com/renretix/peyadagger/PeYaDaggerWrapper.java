/*
 * Builds the app's dependency-injection graphs. init makes one AppModule around the application,
 * shared by both components, plus UI and command modules. It then builds a binder component and a
 * UI component, and finally injects the application's own fields through the binder.
 */
package com.renretix.peyadagger;

import com.renretix.activities.RenreTix;
import com.renretix.peyadagger.dagger.BinderComponent;
import com.renretix.peyadagger.dagger.DaggerBinderComponent;
import com.renretix.peyadagger.daggercomponents.DaggerUiComponent;
import com.renretix.peyadagger.daggercomponents.UiComponent;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.UiModule;

public class PeYaDaggerWrapper {

    /**
     * Stays null until init runs, so getUiComponent must not be called before it.
     */
    private UiComponent uiComponent;

    public UiComponent getUiComponent() {
        return uiComponent;
    }

    public void init(RenreTix app) {

        // App modules
        AppModule appModule = new AppModule(app);
        UiModule uiModule = new UiModule();
        CommandModule commandModule = new CommandModule();

        // The binder's builder only null-checks appModule, so the Application passed to it is what
        // this component actually needs.
        BinderComponent binderComponent = DaggerBinderComponent.builder().application(app).appModule(appModule).build();
        uiComponent = DaggerUiComponent.builder()
                .appModule(appModule)
                .uiModule(uiModule)
                .commandModule(commandModule)
                .build();
        // Runs after both builds, so the application's injector fields are filled only once the UI
        // graph already exists.
        binderComponent.inject(app);
    }
}
