/*
 * Captures the app's location, search, cart, checkout and payment state as flat strings, so that
 * Gson can serialize it for crash reports. The constructor calls one setter per field. Each setter
 * reads from CurrentState, Session, CheckoutStateRepository or PaymentState, and for location-type
 * fields it generally prefers CurrentState over Session. When a source value is null, the setter
 * stores a "no_..." placeholder constant. The three search-based fields (searchType, location,
 * homeAddress) stay null when no search type is set. All four constructor arguments must be
 * non-null, because each setter dereferences at least one of them.
 */
package com.renretix.handlers.fabric;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.SearchType;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.results.GetCartResult;

@Instrumented
public class FabricData {

    /**
     * The placeholders make a missing source value show up as readable text in the report rather
     * than as an absent field.
     */
    private static final String NO_COUNTRY = "no_country";
    private static final String NO_CITY = "no_city";
    private static final String NO_AREA = "no_area";
    private static final String NO_ADDRESSES = "no_addresses";
    private static final String NO_DEEPLINK = "no_deeplink";
    private static final String NO_LOCATION = "no_location";
    private static final String NO_ADDRESS = "no_address";
    private static final String NO_SEARCH = "no_search";
    private static final String NO_CHECKOUTADDRESS = "no_checkoutAddress";
    private static final String NO_RESTAURANT = "no_restaurant";
    private static final String NO_PRODUCTS = "no_products";
    private static final String NO_DELIVERTYPE = "no_deliverType";
    private static final String NO_SAVEORDERDT = "no_saveOrderDT";
    private static final String NO_DELIVERYDATE = "no_deliveryDate";
    private static final String NO_CLIENTGUID = "no_clientGuid";
    private static final String NO_PAYMENTMETHOD = "no_paymentMethod";
    private String country;
    private String city;
    private String area;
    private String homeAddress;
    private String checkoutAddress;
    private String addresses;
    private String deepLink;
    private String location;
    private String searchType;
    private String restaurant;
    private String products;
    private String deliveryType;
    private String deliveryDate;
    private String saveOrderDT;
    private String clientGuid;
    private String paymentMethod;

    public FabricData(Session session, CurrentState currentState, CheckoutStateRepository checkoutStateRepository, PaymentState paymentState) {

        // Each setter writes only its own field, so this call order creates no dependency between
        // them.
        this.setSearchType(currentState);
        this.setLocation(currentState);
        this.setAddress(currentState);
        this.setCountry(session, currentState);
        this.setCity(session, currentState);
        this.setArea(session, currentState);
        this.setDeepLink(session);
        this.setRestaurant(checkoutStateRepository);
        this.setProducts(checkoutStateRepository);
        this.setCheckoutAddress(session, checkoutStateRepository);
        this.setAddresses(session, currentState);
        this.setPaymentMethod(paymentState);
        this.setDeliveryDate(checkoutStateRepository);
        this.setDeliveryType(checkoutStateRepository);
        this.setClientGuid(session, checkoutStateRepository);
        this.setSaveOrderDT(checkoutStateRepository);
    }

    /**
     * Each listed enum value maps to its own name, for example AREA gives "AREA". Only values not
     * listed here fall to NO_SEARCH.
     */
    private void setSearchType(CurrentState currentState) {
        if (currentState.getActualSearchType() != null) {
            String type;
            switch (currentState.getActualSearchType()) {
                case CURRENT_LOCATION:
                    type = SearchType.CURRENT_LOCATION.name();
                    break;
                case SAVED_ADDRESS:
                    type = SearchType.SAVED_ADDRESS.name();
                    break;
                case ENTERED_STREET:
                    type = SearchType.ENTERED_STREET.name();
                    break;
                case AREA:
                    type = SearchType.AREA.name();
                    break;
                default:
                    type = NO_SEARCH;
                    break;
            }
            this.searchType = type;
        }
    }

    /**
     * CURRENT_LOCATION joins latitude and longitude, for example -34.9 and -56.2 give
     * "-34.9,-56.2". The other cases call getPoint on the object matching the search type, which
     * throws NullPointerException if that object is null.
     */
    private void setLocation(CurrentState currentState) {
        if (currentState.getActualSearchType() != null) {
            String location;
            switch (currentState.getActualSearchType()) {
                case CURRENT_LOCATION:
                    location = currentState.getLatitude() + "," + currentState.getLongitude();
                    break;
                case SAVED_ADDRESS:
                    location = currentState.getHomeAddress().getPoint();
                    break;
                case ENTERED_STREET:
                    location = currentState.getEnteredStreet().getPoint();
                    break;
                case AREA:
                    location = currentState.getSearchArea().getPoint();
                    break;
                default:
                    location = NO_LOCATION;
                    break;
            }
            this.location = location;
        }
    }

    /**
     * CURRENT_LOCATION has no address object, so it falls to the default and stores NO_ADDRESS.
     */
    private void setAddress(CurrentState currentState) {
        if (currentState.getActualSearchType() != null) {
            String address;
            switch (currentState.getActualSearchType()) {
                case SAVED_ADDRESS:
                    address = currentState.getHomeAddress().toString();
                    break;
                case ENTERED_STREET:
                    address = currentState.getEnteredStreet().toString();
                    break;
                case AREA:
                    address = currentState.getSearchArea().getName();
                    break;
                default:
                    address = NO_ADDRESS;
                    break;
            }
            this.homeAddress = address;
        }
    }

    /**
     * Checks CurrentState's country first, then Session's selected country, then the placeholder.
     * setCity and setArea follow the same order.
     */
    private void setCountry(Session session, CurrentState currentState) {
        this.country = (currentState.getCountry() != null) ? currentState.getCountry().getName() : ((session.getSelectedCountry() != null) ? session.getSelectedCountry().getName() : NO_COUNTRY);
    }

    private void setCity(Session session, CurrentState currentState) {
        this.city = (currentState.getCity() != null) ? currentState.getCity().getName() : ((session.getSelectedCity() != null) ? session.getSelectedCity().getName() : NO_CITY);
    }

    private void setArea(Session session, CurrentState currentState) {
        this.area = (currentState.getSearchArea() != null) ? currentState.getSearchArea().getName() : ((session.getSelectedArea() != null) ? session.getSelectedArea().getName() : NO_AREA);
    }

    private void setDeepLink(Session session) {
        this.deepLink = (session.getDeepLink() != null) ? session.getDeepLink().getCompleteUrl() : NO_DEEPLINK;
    }

    private void setRestaurant(CheckoutStateRepository checkoutStateRepository) {
        this.restaurant = (checkoutStateRepository.getSelectedShop() != null) ? checkoutStateRepository.getSelectedShop().getName() : NO_RESTAURANT;
    }

    /**
     * Both the cart result and its items must be non-null. Items are joined with commas using each
     * item's toString, and an empty list gives "" rather than the placeholder.
     */
    private void setProducts(CheckoutStateRepository checkoutStateRepository) {
        GetCartResult cartResult = checkoutStateRepository.getCartResult();
        this.products = cartResult != null && cartResult.getItems() != null ?  TextUtils.join(",", cartResult.getItems()) : NO_PRODUCTS;

    }

    /**
     * The address chosen at checkout wins over the session address.
     */
    private void setCheckoutAddress(Session session, CheckoutStateRepository checkoutStateRepository) {
        this.checkoutAddress = (checkoutStateRepository.getSelectedAddress() != null) ? checkoutStateRepository.getSelectedAddress().toString() :
                ((session.getAddress() != null) ? session.getAddress().toString() : NO_CHECKOUTADDRESS);
    }

    /**
     * A non-null but empty list joins to an empty string, not NO_ADDRESSES.
     */
    private void setAddresses(Session session, CurrentState currentState) {
        this.addresses = (currentState.getAddresses() != null) ? TextUtils.join(",", currentState.getAddresses()) :
                ((session.getMyLocations() != null) ? TextUtils.join(",", session.getMyLocations()) : NO_ADDRESSES);
    }

    private void setPaymentMethod(PaymentState paymentState) {
        this.paymentMethod = (paymentState.getSelectedPaymentMethod() != null) ? paymentState.getSelectedPaymentMethod().toString() : NO_PAYMENTMETHOD;
    }

    private void setDeliveryDate(CheckoutStateRepository checkoutStateRepository) {
        this.deliveryDate = (checkoutStateRepository.getSelectedDeliveryTime() != null) ? checkoutStateRepository.getSelectedDeliveryTime().getCompleteDate() : NO_DELIVERYDATE;
    }

    private void setDeliveryType(CheckoutStateRepository checkoutStateRepository) {
        // Stores the enum constant's name, for example a constant DELIVERY gives "DELIVERY".
        this.deliveryType = (checkoutStateRepository.getSelectedDeliveryType() != null) ? checkoutStateRepository.getSelectedDeliveryType().name() : NO_DELIVERTYPE;
    }

    private void setClientGuid(Session session,CheckoutStateRepository checkoutStateRepository) {
        // The GUID is read only from the session's cart.
        this.clientGuid = (session.getCart() != null) ? session.getCart().getClientGuid() : NO_CLIENTGUID;
    }

    private void setSaveOrderDT(CheckoutStateRepository checkoutStateRepository) {
        // The order data is stored as its own JSON string, so it ends up nested again when the
        // whole object is serialized.
        this.saveOrderDT = (checkoutStateRepository.getSaveOrderDT() != null) ? GsonInstrumentation.toJson(new Gson(), checkoutStateRepository.getSaveOrderDT()) : NO_SAVEORDERDT;
    }
}
