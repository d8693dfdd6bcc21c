/*
 * Base for JobIntentService workers: onCreate calls the subclass's initializeInjector right after
 * super.onCreate, and getUiComponent casts the application to RenreTix to fetch its UiComponent.
 */
package com.renretix.gtmtracking.base;

import androidx.core.app.JobIntentService;

import com.renretix.activities.RenreTix;
import com.renretix.peyadagger.daggercomponents.UiComponent;

public abstract class BaseGTMService extends JobIntentService {

    protected UiComponent getUiComponent() {
        RenreTix pyApp = (RenreTix) getApplication();
        return pyApp.getDaggerWrapper().getUiComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializeInjector();
    }

    public abstract void initializeInjector();

}
