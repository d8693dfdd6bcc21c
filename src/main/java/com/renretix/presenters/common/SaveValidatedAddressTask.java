/*
 * Sends an address to the save-address service, either as a new address or as an update, then
 * records the outcome on the address and in the session's location list. execute chooses update
 * when the request carries an id and save otherwise. Both paths send the same AddressDT, built
 * from the stored request. On success the request's Address gets the request coordinates and is
 * marked validated. A returned id marks it as new and appends it to the session list; otherwise it
 * replaces the list entry with the same id. requestValues must be set before the model is built,
 * because getAddressSaveModel and the wrapper both read it.
 */
package com.renretix.presenters.common;

import com.renretix.models.apidata.AddressDT;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.common.callback.SavedValidatedAddressTaskCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.usermanager.SaveAddressConnectionManager;
import com.renretix.services.usermanager.SaveAddressResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Saves or updates in API an address that has been validated
 */
public class SaveValidatedAddressTask extends Task<SaveValidatedAddressTask.RequestValues, SavedValidatedAddressTaskCallback> {
    private SaveAddressConnectionManager connectionManager;

    public SaveValidatedAddressTask(final ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getSaveAddressConnectionManager();
    }

    public static class RequestValues extends Task.RequestValues {
        private Session session;
        private Long id;
        private Address address;
        private String latitude;
        private String longitude;
        private boolean validated;

        /**
         * Leaves id null, so execute takes the save path. Both constructors set validated to true.
         */
        public RequestValues(Session session, Address address, String latitude, String longitude) {
            this.session = session;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.validated = true;
        }

        /**
         * A non-null id makes execute send an update instead of a save.
         */
        public RequestValues(Session session, Long id, Address address, String latitude, String longitude) {
            this.session = session;
            this.id = id;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.validated = true;
        }

        public Address getAddress() {
            return address;
        }

        public Long getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public Session getSession() {
            return session;
        }

        public boolean isValidated() {
            return validated;
        }
    }

    public static class ResponseValue extends com.renretix.presenters.base.Task.ResponseValue {
        private Address address;
        private boolean newAddress;

        public ResponseValue(Address address, boolean newAddress) {
            this.address = address;
            this.newAddress = newAddress;
        }

        public Address getAddress() {
            return address;
        }

        public boolean isNewAddress() {
            return newAddress;
        }
    }

    @Override
    public Disposable execute(final RequestValues requestValues, final SavedValidatedAddressTaskCallback saveValidatedAddressTaskCallback) {
        this.requestValues = requestValues;
        this.callback = saveValidatedAddressTaskCallback;
        // getAddressSaveModel runs here, before the service call. It reads this.requestValues,
        // which the two lines above have just set.
        if (requestValues.getId() != null) {
            return connectionManager.invokeUpdateAddress(getAddressSaveModel(requestValues.getAddress()), getWrapper(saveValidatedAddressTaskCallback));
        } else {
            return connectionManager.invokeSaveAddress(getAddressSaveModel(requestValues.getAddress()), getWrapper(saveValidatedAddressTaskCallback));
        }
    }

    private ConnectionCallbackWrapper<SaveAddressResult> getWrapper(final SavedValidatedAddressTaskCallback saveValidatedAddressTaskCallback) {
        return new ConnectionCallbackWrapper<SaveAddressResult>(saveValidatedAddressTaskCallback) {

            @Override
            public void serviceDidFail(ConnectionError error) {
                saveValidatedAddressTaskCallback.onSaveAddressError();
            }

            @Override
            public void serviceDidSuccess(SaveAddressResult saveAddressResult) {
                // Mutates the Address held by the request in place, so whoever built the request
                // sees the new coordinates, validated flag and id.
                final Address address = requestValues.getAddress();
                address.setLatitude(requestValues.getLatitude());
                address.setLongitude(requestValues.getLongitude());
                address.setValidated(true);
                boolean newAddress;
                // The branch follows the id in the response, not whether the request had an id. A
                // returned id is copied onto the address before it is appended.
                if (saveAddressResult.getId() != null) {
                    address.setId(saveAddressResult.getId());
                    addAddressToList(address);
                    newAddress = true;
                } else {
                    replaceAddressToList(address);
                    newAddress = false;
                }

                saveValidatedAddressTaskCallback.onSaveAddressSuccess(new SaveValidatedAddressTask.ResponseValue(address, newAddress));
            }
        };
    }
    private AddressDT getAddressSaveModel(Address address) {
        AddressDT addressDT = new AddressDT();
        // Null for a new address and the existing id for an update, matching the branch taken in
        // execute.
        addressDT.setAddressID(requestValues.getId());
        addressDT.setAddressStreet(address.getStreet());
        addressDT.setAddressDoorNumber(address.getDoorNumber());
        addressDT.setAddressComplement(address.getComplement());
        // A null coordinate string becomes 0. Otherwise Double.parseDouble turns, for example,
        // "40.4" into 40.4 and throws NumberFormatException on non-numeric text.
        addressDT.setLat(requestValues.getLatitude() != null ? Double.parseDouble(requestValues.getLatitude()) : 0);
        addressDT.setLon(requestValues.getLongitude() != null ? Double.parseDouble(requestValues.getLongitude()) : 0);
        addressDT.setAddressPhone(address.getPhone());
        // getArea() is dereferenced, so the address must have an area set.
        addressDT.setAreaID(address.getArea().getId());
        addressDT.setAddressZipCode(address.getZipCode());
        addressDT.setCorner(address.getCorner());
        addressDT.setNotes(address.getNotes());
        addressDT.setAlias(address.getAlias());
        addressDT.setValidated(requestValues.isValidated());
        return addressDT;
    }

    /**
     * Replaces the first entry whose id equals the address id, at the same index, so list order is
     * kept. With no match the list is left unchanged. The size check only skips the loop for an
     * empty list.
     */
    private void replaceAddressToList(Address address) {
        if (requestValues.getSession().getMyLocations().size() > 0) {
            List<Address> addresses = requestValues.getSession().getMyLocations();
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).getId().equals(address.getId())) {
                    requestValues.getSession().getMyLocations().remove(i);
                    requestValues.getSession().getMyLocations().add(i, address);
                    break;
                }
            }
        }
    }

    /**
     * Appends without checking for an entry that already has the same id.
     */
    private void addAddressToList(Address address) {
        requestValues.getSession().getMyLocations().add(address);
    }
}
