/*
 * Sends a user update and reports the result to a PutUpdateUserTaskCallback. execute records the
 * request and callback on the task, then calls the update-user connection manager with the user
 * and the session's selected country id as a string. It returns that call's Disposable.
 * onUpdateUser adapts the connection result: a failure becomes a network-error dialog with this
 * task handed over as the Retriable, and a success forwards the result.
 */
package com.renretix.presenters.billing.task;

import com.renretix.models.models.Session;
import com.renretix.models.models.profile.User;
import com.renretix.models.results.RegisterUpdateUserResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.usermanager.update.UpdateUserConnectionManager;

import io.reactivex.disposables.Disposable;

public class PutUpdateUserTask extends RetriableTask<PutUpdateUserTask.RequestValues, PutUpdateUserTaskCallback> {

    private UpdateUserConnectionManager updateUserConnectionManager;
    private Session session;

    public PutUpdateUserTask(ConnectionManagerProvider connectionManagerProvider, Session session) {
        updateUserConnectionManager = connectionManagerProvider.getUpdateUserConnectionManager();
        this.session = session;
    }

    public ConnectionCallback<RegisterUpdateUserResult> onUpdateUser(final PutUpdateUserTaskCallback putUpdateUserTaskCallback) {
        return new ConnectionCallbackWrapper<RegisterUpdateUserResult>(putUpdateUserTaskCallback) {

            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                // Every connection failure maps to NETWORK_ERROR, whatever the ConnectionError
                // holds.
                putUpdateUserTaskCallback.onError(ErrorDialogConfiguration.NETWORK_ERROR, PutUpdateUserTask.this);
            }

            @Override
            public void serviceDidSuccess(RegisterUpdateUserResult updateUserResult) {
                putUpdateUserTaskCallback.onSuccessUpdateUser(updateUserResult);
            }
        };
    }

    @Override
    public Disposable execute(PutUpdateUserTask.RequestValues requestValues, PutUpdateUserTaskCallback callback) {
        // Saved on the task before the request starts; this same instance is passed to onError as
        // the Retriable on failure.
        this.requestValues = requestValues;
        this.callback = callback;
        // The country id is read from the session on each call, so a change of selected country
        // between calls is used.
        return updateUserConnectionManager.invokeUpdateUser(requestValues.getUser(), String.valueOf(this.session.getSelectedCountry().getId()), onUpdateUser(callback));
    }

    /**
     * Wraps the User payload; the billing presenter sets only its id and company fields.
     */
    public static class RequestValues extends Task.RequestValues {
        private User user;

        public RequestValues(User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }
    }

}
