/*
 * Obtains a device location by registering itself as the listener of a location manager and asking
 * it to fetch. Each reported Location is converted into latitude, longitude and accuracy for the
 * callback. execute returns the Disposable of an Observable whose subscription only wires the
 * listener and starts the fetch; it emits nothing, so results arrive solely through the listener
 * methods.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import android.location.Location;

import com.renretix.commons.location.GetLocationManager;
import com.renretix.presenters.base.Task;
import com.renretix.shoplist.ui.presenter.callbacks.GetLocationTaskCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetLocationTask extends Task<GetLocationTask.RequestValues, GetLocationTaskCallback> implements GetLocationManager.GetLocationManagerListener {

    public static class RequestValues extends Task.RequestValues {
    }

    public static class ResponseValue extends Task.ResponseValue {

        private double latitude;
        private double longitude;
        private double accuracy;

        public ResponseValue(double latitude, double longitude, double accuracy) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

    }

    private GetLocationManager currentLocationManager;
    public GetLocationTask(GetLocationManager currentLocationManager) {
        this.currentLocationManager = currentLocationManager;
    }

    /*
        GetLocationManagerListener implementation
     */

    @Override
    public void onLocationFail() {
        // Relies on execute having stored the callback before the manager reports.
        this.callback.onLocationError();
    }

    @Override
    public void onLocationUpdate(Location location, boolean wasIpValue) {
        // Accuracy comes from Location.getAccuracy and is widened to double; the wasIpValue flag
        // is forwarded unchanged.
        GetLocationTask.ResponseValue response = new GetLocationTask.ResponseValue(location.getLatitude(),
                location.getLongitude(), location.getAccuracy());
        this.callback.onLocationSuccess(response, wasIpValue);
    }

    @Override
    public Disposable execute(GetLocationTask.RequestValues requestValues, GetLocationTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;

        // The listener wiring and fetch run when subscribe is called, right here on the calling
        // thread, since no scheduler is applied.
        return new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                // The listener is set before fetching so that an update reported during
                // fetchLocation already reaches this task.
                currentLocationManager.setManagerListener(GetLocationTask.this);
                currentLocationManager.fetchLocation();
            }
        }.subscribe();
    }
}
