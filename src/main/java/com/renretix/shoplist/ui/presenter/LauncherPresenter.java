/*
 * Concrete launcher presenter. Dagger builds it through its @Inject constructor from a session,
 * scheduler, context wrapper and current state, and it takes all its behaviour from
 * BaseHomeViewPresenter except the method below.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shoplist.wrappers.HomeViewContextWrapper;

import javax.inject.Inject;

public class LauncherPresenter extends BaseHomeViewPresenter {

    @Inject
    public LauncherPresenter(final Session session,
                             final TaskScheduler taskScheduler,
                             final HomeViewContextWrapper contextWrapper,
                             final CurrentState currentState) {
        super(session, taskScheduler, contextWrapper, currentState);
    }

    @Override
    public void callDeliveryCostAB() {
        //Nothing to do here
    }
}
