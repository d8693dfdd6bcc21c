/*
 * Fetches the areas of one city through GetAreasConnectionManager and reports the outcome to a
 * GetAreasTaskCallback. execute keeps the request and callback on the inherited task fields,
 * starts the call with the city id and restaurants flag, and returns the call's Disposable. The
 * wrapper built by getCallbackWrapper turns a success into a ResponseValue and any failure into a
 * network error.
 */
package com.renretix.presenters.search.selectarea;

import com.renretix.models.models.location.Area;
import com.renretix.models.results.GetAreasByCityIDResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.search.callbacks.GetAreasTaskCallback;
import com.renretix.services.citymanager.GetAreasConnectionManager;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GetAreasTask extends RetriableTask<GetAreasTask.RequestValues, GetAreasTaskCallback> {

    private GetAreasConnectionManager connectionManager;

    public GetAreasTask(ConnectionManagerProvider connectionManagerProvider) {
        super();
        // The connection manager is taken from the provider once, at construction.
        this.connectionManager = connectionManagerProvider.getAreasConnectionManager();
    }

    @Override
    public Disposable execute(final GetAreasTask.RequestValues requestValues, final GetAreasTaskCallback callback) {
        // Both are stored on the task before the call starts, so they are in place when a response
        // arrives.
        this.requestValues = requestValues;
        this.callback = callback;
        return connectionManager.invokeAreas(requestValues.getCityId(), requestValues.isWithRestaurants(), getCallbackWrapper(callback));
    }

    private ConnectionCallbackWrapper<GetAreasByCityIDResult> getCallbackWrapper(final GetAreasTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetAreasByCityIDResult>(callback) {

            @Override
            public void serviceDidFail(ConnectionError error) {
                // The ConnectionError is not inspected. Every failure reports NETWORK_ERROR and
                // passes this task back as the Retriable.
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, GetAreasTask.this);
            }

            @Override
            public void serviceDidSuccess(GetAreasByCityIDResult result) {
                // The area list from the result is passed on without filtering or conversion.
                GetAreasTask.ResponseValue responseValue = new GetAreasTask.ResponseValue(result.getAreas());
                callback.onAreasSuccess(responseValue);
            }
        };
    }

    /**
     * Input for one fetch: the city id, plus the flag forwarded as the second argument of
     * invokeAreas.
     */
    public static class RequestValues extends Task.RequestValues {

        private long cityId;
        private boolean withRestaurants;

        public RequestValues(long cityId, boolean withRestaurants){
            this.cityId = cityId;
            this.withRestaurants = withRestaurants;
        }

        public long getCityId() {
            return cityId;
        }

        public boolean isWithRestaurants() {
            return withRestaurants;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {

        private List<Area> areas;

        public ResponseValue(List<Area> areas) {
            this.areas = areas;
        }

        public List<Area> getAreas() {
            return areas;
        }
    }
}
