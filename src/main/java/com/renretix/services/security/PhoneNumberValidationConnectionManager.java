/*
 * Requests an SMS validation code for a phone number. It unpacks a PhoneNumberValidationDT into
 * the four query parameters of PhoneNumberValidationInterface and builds the observable through
 * the injected ConnectionManager. It passes that observable and the callback to executeService and
 * returns the resulting Disposable.
 */
package com.renretix.services.security;

import com.renretix.models.apidata.PhoneNumberValidationDT;
import com.renretix.models.results.PhoneNumberValidationResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PhoneNumberValidationConnectionManager {
    private ConnectionManager<PhoneNumberValidationResult, PhoneNumberValidationInterface> connectionManager;

    public PhoneNumberValidationConnectionManager(ConnectionManager<PhoneNumberValidationResult, PhoneNumberValidationInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Disposable getPhoneValidationCode(PhoneNumberValidationDT data, ConnectionCallback<PhoneNumberValidationResult> callback) {
        // data must be non-null. The arguments must follow the interface order: shortName,
        // phoneNumber, userId, resetCode. shortName and phoneNumber are both Strings, so swapping
        // them would still compile and send wrong values.
        Observable<PhoneNumberValidationResult> observable = connectionManager.createRequest(PhoneNumberValidationInterface.class).getPhoneNumberValidationCode(data.getShortName(),data.getPhoneNumber(),data.getUserId(),data.getResetCode());
        return connectionManager.executeService(observable, callback);
    }
}
