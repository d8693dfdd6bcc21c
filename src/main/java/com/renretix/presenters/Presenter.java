/*
 * Base class for presenters that hold a view, the current Session and a UserSessionManager, and
 * that map web-service responses onto a three-way ServiceResult. Subclasses set these through the
 * protected setters and implement the lifecycle hooks and appInitEndedCallback. Both error paths
 * shown send a service-unavailable case to the view's goToUnavailableService.
 */
package com.renretix.presenters;

import android.content.Context;

import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.models.Session;
import com.renretix.models.results.WSResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

public abstract class Presenter<T extends Presenter.View> implements BaseErrorCallback {

    protected static final String TAG = "Presenter";

    private Session mSession;

    private UserSessionManager userSessionManager;

    private T view;

    /**
     * Starts empty rather than null, so subclasses can compare or log it before any call has been
     * recorded.
     */
    protected String lastServiceCalled = "";

    public Session getSession() {
        return mSession;
    }

    public UserSessionManager getUserSessionManager() {
        return userSessionManager;
    }

    protected void setUserSessionManager(UserSessionManager userSessionManager) {
        this.userSessionManager = userSessionManager;
    }

    protected void setSession(Session session) {
        mSession = session;
    }

    protected abstract void onResume();

    protected abstract void onDestroy();

    protected abstract void onStart();

    protected abstract void onStop();

    public T getView() {
        return view;
    }

    /**
     * Maps the response code as follows. 200 gives SUCCESS. 503 sends the view to the unavailable
     * screen and gives HANDLED_ERROR, telling callers the error is already dealt with. Any other
     * code, such as 404 or 500, gives ERROR. setView must have run first, because the 503 branch
     * calls the view.
     */
    protected ServiceResult onServiceError(WSResult result) {
        switch (result.responseCode) {
            case 200:
                return ServiceResult.SUCCESS;
            case 503:
                getView().goToUnavailableService();
                return ServiceResult.HANDLED_ERROR;
            default:
                return ServiceResult.ERROR;
        }
    }

    @Override
    public void processUnavailableError() {
        getView().goToUnavailableService();
    }

    protected void setView(T view) {
        this.view = view;
    }

    private long startTime;

    protected Calendar calendarTimeout;

    protected CompositeDisposable subscriptions;

    public interface View {

        Context context();

        void goToUnavailableService();

        void onShowDialog(int dialogId);

        void showAppInitDialog();

        void showErrorDialog();
    }

    public enum ServiceResult {SUCCESS, HANDLED_ERROR, ERROR}

    public abstract void appInitEndedCallback();
}
