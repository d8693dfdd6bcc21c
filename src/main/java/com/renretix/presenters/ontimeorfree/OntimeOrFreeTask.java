/*
 * Requests the on-time-or-free campaign for a country and city and reports the outcome to an
 * OntimeOrFreeTaskCallback. execute stores the request and callback, then starts the call through
 * the connection manager, using an adapter from onGetInvokeOntimeOrFree. Success delivers the
 * OntimeOrFree model, and failure reports a network error with this task attached.
 * disposableDestroy cancels the request handle kept from the latest execute.
 */
package com.renretix.presenters.ontimeorfree;

import com.renretix.models.models.campaign.OntimeOrFree;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.terms.callback.OntimeOrFreeTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.ontimeorfree.OntimeOrFreeConnectionManager;

import io.reactivex.disposables.Disposable;

public class OntimeOrFreeTask extends RetriableTask<OntimeOrFreeTask.RequestValue, OntimeOrFreeTaskCallback> {

    private OntimeOrFreeConnectionManager ontimeOrFreeConnectionManager;
    /**
     * Set only by execute, and overwritten on each call.
     */
    private Disposable disposable;

    public OntimeOrFreeTask(ConnectionManagerProvider connectionManagerProvider) {
        ontimeOrFreeConnectionManager = connectionManagerProvider.getOntimeOrFreeManager();
    }

    public static class RequestValue extends Task.RequestValues {

        /**
         * Both ids are passed unchanged to the connection manager, country first and then city.
         */
        private long countryId;
        private long cityId;

        public RequestValue(long countryId, long cityId) {
            this.countryId = countryId;
            this.cityId = cityId;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {
        OntimeOrFree ontimeOrFree;

        public ResponseValue(OntimeOrFree ontimeOrFree) {
            this.ontimeOrFree = ontimeOrFree;
        }

        public OntimeOrFree getOntimeOrFree() {
            return ontimeOrFree;
        }
    }

    /**
     * disposable is assigned only inside execute, so call this after execute. It disposes only the
     * most recent request.
     */
    public void disposableDestroy() {
        disposable.dispose();
    }

    /**
     * The callback is also handed to ConnectionCallbackWrapper. Only success and failure are
     * overridden here, so any other connection outcome is handled by the wrapper. A failure always
     * maps to NETWORK_ERROR, whatever the ConnectionError holds.
     */
    public ConnectionCallback<OntimeOrFree> onGetInvokeOntimeOrFree(OntimeOrFreeTaskCallback callback){
        return new ConnectionCallbackWrapper<OntimeOrFree>(callback) {
            @Override
            public void serviceDidSuccess(OntimeOrFree result) {
                ResponseValue responseValue = new ResponseValue(result);
                callback.onOnTimeOrFreeSuccess(responseValue.getOntimeOrFree());
            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, OntimeOrFreeTask.this);
            }
        };
    }

    @Override
    public Disposable execute(RequestValue requestValues, OntimeOrFreeTaskCallback callback) {
        // Stored before the request starts, so they are in place when the adapter fires.
        this.requestValues = requestValues;
        this.callback = callback;
        disposable = ontimeOrFreeConnectionManager.invokeGetOntimeOrFree(requestValues.countryId,
                                                        requestValues.cityId, onGetInvokeOntimeOrFree(callback));
        return disposable;
    }
}
