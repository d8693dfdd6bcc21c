/*
 * Turns a returned screen result, described by a SearchInstanceWrapper's request code, result code
 * and payload, into at most one call on an ActivityResultManagerCallback. manageResult stores the
 * callback and switches on the request code to a private handler. Each handler checks the result
 * code before it calls back. Request codes outside the switch, and result codes a handler does not
 * match, produce no call. The map handler also tidies a returned street and attaches coordinates
 * to it before passing it on.
 */
package com.renretix.presenters.search.resultstrategies;

import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Street;
import com.renretix.models.utils.Pair;

public class ActivityResultManager {
    /**
     * Replaced on every manageResult call. The private handlers read it, so they work only after
     * manageResult has set it.
     */
    private ActivityResultManagerCallback callback;

    public interface ActivityResultManagerCallback
    {
        void resultGotoAddresses();
        void resultGotoUser();
        void resultChangedData();
        void resultGotoAccountLogout();
        void onConfirmMapStreet(Street street);
        void onConfirmMapAddress(Address address, String latitude, String longitude);
        void onConfirmMapArea(String latitude, String longitude);
    }

    /**
     * True when the account action equals one of four fixed strings. getAccountAction() must not
     * return null, since equals is called on its result directly.
     */
    private boolean hasAnyAction(SearchInstanceWrapper searchInstanceWrapper){
        boolean logoutAction = searchInstanceWrapper.getAccountAction().equals("Logout");
        boolean myOrdersAction = searchInstanceWrapper.getAccountAction().equals("MyOrders");
        boolean myAddressesAction = searchInstanceWrapper.getAccountAction().equals("MyAddresses");
        boolean updateUserDataAction = searchInstanceWrapper.getAccountAction().equals("UpdateUserData");
        return (logoutAction || myOrdersAction || myAddressesAction || updateUserDataAction);
    }

    public void manageResult(SearchInstanceWrapper searchInstanceWrapper, ActivityResultManagerCallback callback){
        this.callback = callback;
        // Request codes 20, 10, 11 and 103 each select one handler, and any other code falls
        // through with no callback.
        switch (searchInstanceWrapper.getRequestCode()) {
            case 20:
                manageGotoAccount(searchInstanceWrapper);
                break;
            case 10:
                manageGotoUser(searchInstanceWrapper);
                break;
            case 11:
                manageGotoAddresses(searchInstanceWrapper);
                break;
            case 103:
                manageMapConfirm(searchInstanceWrapper);
                break;
        }
    }

    private void manageGotoAccount(SearchInstanceWrapper searchInstanceWrapper){
        // Unlike the other handlers, this one acts on result code 0 rather than -1.
        if (searchInstanceWrapper.getResultCode() == 0) {
            if (hasAnyAction(searchInstanceWrapper)) {
                // Of the accepted actions, Logout, MyAddresses and UpdateUserData each trigger one
                // callback.
                if (searchInstanceWrapper.getAccountAction().equals("Logout"))
                    callback.resultGotoAccountLogout();
                else if (searchInstanceWrapper.getAccountAction().equals("MyAddresses"))
                    callback.resultGotoAddresses();
                else if (searchInstanceWrapper.getAccountAction().equals("UpdateUserData"))
                    callback.resultChangedData();
            }
        }
    }

    private void manageGotoUser(SearchInstanceWrapper searchInstanceWrapper){
        if (-1 == searchInstanceWrapper.getResultCode())
            callback.resultGotoUser();
    }

    private void manageGotoAddresses(SearchInstanceWrapper searchInstanceWrapper){
        if (-1 == searchInstanceWrapper.getResultCode())
            callback.resultGotoAddresses();
    }

    private void manageMapConfirm(SearchInstanceWrapper searchInstanceWrapper){
        if (searchInstanceWrapper.getResultCode() == -1) {
            // Coordinates are read before the branch and must be non-null, because every outcome
            // below calls getFirst and getSecond on them.
            Pair coordinates = searchInstanceWrapper.getCoordinates();
            Street street = searchInstanceWrapper.getStreet();
            // A street takes priority over an address, and an address takes priority over a bare
            // area.
            if (street != null) {
                // A missing number or the string "0" becomes an empty string.
                if ((street.getNumber() == null) || (street.getNumber().equals("0")))
                    street.setNumber("");

                // A trailing " 0" is cut off the name. For example, "Main St 0" has 9 characters,
                // so substring(0, 7) gives "Main St". A null name becomes empty.
                if ((street.getName() != null) && (street.getName().endsWith(" 0")))
                    street.setName(street.getName().substring(0, street.getName().length() - 2));
                else if (street.getName() == null)
                    street.setName("");

                // The street object is changed in place and carries its coordinates as strings.
                street.setLatitude(String.valueOf(coordinates.getFirst()));
                street.setLongitude(String.valueOf(coordinates.getSecond()));
                callback.onConfirmMapStreet(street);
            }
            else {
                Address address = searchInstanceWrapper.getAddress();
                if (address != null)
                    callback.onConfirmMapAddress(address, String.valueOf(coordinates.getFirst()), String.valueOf(coordinates.getSecond()));
                else
                    callback.onConfirmMapArea(String.valueOf(coordinates.getFirst()), String.valueOf(coordinates.getSecond()));
            }
        }
    }
}
