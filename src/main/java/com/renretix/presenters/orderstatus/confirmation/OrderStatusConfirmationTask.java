/*
 * Fetches the exit-poll options for a country through the confirmation connection manager and
 * reports to an OrderStatusConfirmationTaskCallback. execute stores the request and callback on
 * the task, starts the call, and keeps its Disposable so that disposableDestroy can cancel it. On
 * failure the task passes itself to the callback as the retriable. On success the result is
 * wrapped in a ResponseValue and unwrapped again before reaching onGetConfirmationPollOptions.
 */
package com.renretix.presenters.orderstatus.confirmation;

import com.renretix.models.results.GetConfirmationPollOptionsResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.orderstatus.confirmation.callback.OrderStatusConfirmationTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.orderstatus.confirmation.OrderStatusConfirmationConnectionManager;

import io.reactivex.disposables.Disposable;

public class OrderStatusConfirmationTask extends RetriableTask<OrderStatusConfirmationTask.RequestValue, OrderStatusConfirmationTaskCallback> {
    /**
     * Only the latest request's handle is kept, because each execute overwrites it.
     */
    private Disposable disposable;
    private OrderStatusConfirmationConnectionManager orderStatusConfirmationConnectionManager;

    /**
     * The connection manager is taken from the provider once, at construction.
     */
    public OrderStatusConfirmationTask(ConnectionManagerProvider provider) {
        this.orderStatusConfirmationConnectionManager = provider.getConfirmationManager();
    }

    /**
     * Does nothing before the first execute, when no request handle exists yet.
     */
    public void disposableDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Every connection error, whatever its kind, becomes the network-error dialog configuration.
     */
    public ConnectionCallback<GetConfirmationPollOptionsResult> onGetInvokeExitPool(final OrderStatusConfirmationTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetConfirmationPollOptionsResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, OrderStatusConfirmationTask.this);
            }

            @Override
            public void serviceDidSuccess(GetConfirmationPollOptionsResult getConfirmationPollOptionsResult) {
                OrderStatusConfirmationTask.ResponseValue responseValue = new OrderStatusConfirmationTask.ResponseValue(getConfirmationPollOptionsResult);
                callback.onGetConfirmationPollOptions(responseValue.getPollOptionsResult());
            }
        };
    }

    @Override
    public Disposable execute(RequestValue requestValue, OrderStatusConfirmationTaskCallback orderStatusConfirmationTaskCallback) {
        this.requestValues = requestValue;
        this.callback = orderStatusConfirmationTaskCallback;
        disposable = orderStatusConfirmationConnectionManager.invokeGetExitPool(requestValue.getCountryId(), onGetInvokeExitPool(orderStatusConfirmationTaskCallback));
        return disposable;
    }

    /**
     * The country ID is a boxed Long; the presenter passes a primitive long, which autoboxes.
     */
    public static class RequestValue extends Task.RequestValues {
        private Long countryId;

        public RequestValue(Long countryId) {
            this.countryId = countryId;
        }

        public Long getCountryId() {
            return this.countryId;
        }

        public void setCountryId(Long countryId) {
            this.countryId = countryId;
        }
    }

    /**
     * Private holder used only to carry the success result inside onGetInvokeExitPool.
     */
    private static class ResponseValue extends Task.ResponseValue {
        GetConfirmationPollOptionsResult pollOptionsResult;

        public ResponseValue(GetConfirmationPollOptionsResult pollOptionsResult) {
            this.pollOptionsResult = pollOptionsResult;
        }

        public GetConfirmationPollOptionsResult getPollOptionsResult() {
            return this.pollOptionsResult;
        }

        public void setPollOptionsResult(GetConfirmationPollOptionsResult pollOptionsResult) {
            this.pollOptionsResult = pollOptionsResult;
        }
    }
}
