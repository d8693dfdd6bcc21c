/*
 * Sends the user's selected poll option to the server and reports the outcome through an
 * OrderStatusSavePollTaskCallback. The connection manager is fetched once at construction.
 * execute() stores the request and callback on the task, starts the call with a callback adapter
 * from onGetInvokeSendPool(), and keeps the returned Disposable so that disposableDestroy() can
 * cancel the call later. Success passes the raw InsertPollResult to the callback. Failure reports
 * a network error dialog together with this task.
 */
package com.renretix.presenters.orderstatus.confirmation;

import com.renretix.models.results.InsertPollResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.orderstatus.confirmation.callback.OrderStatusSavePollTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.orderstatus.confirmation.OrderStatusSendPollConnectionManager;

import io.reactivex.disposables.Disposable;

public class OrderStatusSavePollTask extends
        RetriableTask<OrderStatusSavePollTask.RequestValue, OrderStatusSavePollTaskCallback> {

    private OrderStatusSendPollConnectionManager orderStatusSendPollConnectionManager;
    private Disposable disposable;

    public OrderStatusSavePollTask(ConnectionManagerProvider connectionManagerProvider) {
        // The manager is fetched only here, so every execute() on this task goes through the same
        // manager instance.
        orderStatusSendPollConnectionManager = connectionManagerProvider.getSendPollConnectionManager();
    }

    /**
     * Destroys the disposable.
     */
    public void disposableDestroy() {
        // Before any execute() there is nothing to dispose, so the call does nothing. Only the
        // Disposable from the latest execute() is held here.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Adapts the connection layer's success and failure callbacks to this task's callback. Every
     * failure, whatever the ConnectionError says, becomes NETWORK_ERROR, and the error itself is
     * not passed on. Passing this task along lets the error handler run it again.
     */
    public ConnectionCallback<InsertPollResult> onGetInvokeSendPool(final OrderStatusSavePollTaskCallback callback) {
        return new ConnectionCallbackWrapper<InsertPollResult>(callback) {

            @Override public void serviceDidFail(ConnectionError error) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, OrderStatusSavePollTask.this);
            }

            @Override public void serviceDidSuccess(InsertPollResult response) {
                // The response is wrapped in a ResponseValue and unwrapped again at once, so the
                // callback receives the same InsertPollResult the service returned.
                ResponseValue responseValue = new ResponseValue(response);
                callback.onSendPollSuccess(responseValue.getPollResult());
            }
        };
    }

    @Override
    public Disposable execute(RequestValue requestValues, OrderStatusSavePollTaskCallback callback) {
        // These assignments write the request and callback into inherited fields, so the last
        // values stay on the task after the call starts.
        this.requestValues = requestValues;
        this.callback = callback;

        // A second execute() overwrites this field, so disposableDestroy() cancels only the most
        // recent call, not earlier ones.
        disposable = orderStatusSendPollConnectionManager
                .invokeSendtExitPoll(requestValues.getSelectedOption(), requestValues.getSelectedOptionPosition(),
                        onGetInvokeSendPool(callback));

        return disposable;
    }

    /**
     * Holds the chosen option's id and its position in the option list. Both are passed to
     * invokeSendtExitPoll unchanged, including a null id.
     */
    public static class RequestValue extends Task.RequestValues {
        private Long selectedOption;
        private int selectedOptionPosition;

        public RequestValue(Long selectedOption, int selectedOptionPosition) {
            this.selectedOption = selectedOption;
            this.selectedOptionPosition = selectedOptionPosition;
        }

        public Long getSelectedOption() {
            return selectedOption;
        }

        public int getSelectedOptionPosition() {
            return selectedOptionPosition;
        }

        public void setSelectedOption(Long selectedOption) {
            this.selectedOption = selectedOption;
        }

        public void setSelectedOptionPosition(int selectedOptionPosition) {
            this.selectedOptionPosition = selectedOptionPosition;
        }
    }

    private static class ResponseValue extends Task.ResponseValue {

        InsertPollResult pollResult;

        public ResponseValue(InsertPollResult pollResult) {
            this.pollResult = pollResult;
        }

        public InsertPollResult getPollResult() {
            return pollResult;
        }

        public void setPollResult(InsertPollResult pollResult) {
            this.pollResult = pollResult;
        }
    }
}
