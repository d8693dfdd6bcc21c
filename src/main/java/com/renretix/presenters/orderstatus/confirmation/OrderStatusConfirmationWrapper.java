/*
 * Wraps session and checkout state for the confirmation screen. It parses and date-checks
 * cross-selling banner JSON, reports the checkout shop ID and address area, and resets session and
 * checkout state. clearData may first copy the session address into the saved home address, then
 * wipes the address, cart, contact, deep-link and total fields, and finally clears the checkout
 * repository. That order matters because the home-address step reads both the session address and
 * the selected shop before they are cleared.
 */
package com.renretix.presenters.orderstatus.confirmation;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.cart.service.CartManager;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.SearchType;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.shopping.CurrentState;

import java.util.Date;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

@Instrumented
public class OrderStatusConfirmationWrapper {
    private CartManager cartManager;
    private CheckoutStateRepository checkoutStateRepository;
    private CurrentState currentState;
    private LocationDataRepository locationDataRepository;
    private Session session;

    @Inject
    public OrderStatusConfirmationWrapper(Session session, CurrentState currentState) {
        this.session = session;
        this.checkoutStateRepository = KoinJavaComponent.<CheckoutStateRepository>get(CheckoutStateRepository.class);
        this.currentState = currentState;
        this.cartManager = KoinJavaComponent.<CartManager>get(CartManager.class);
        this.locationDataRepository = KoinJavaComponent.<LocationDataRepository>get(LocationDataRepository.class);
    }

    /**
     * Both bounds are exclusive and are compared with the device clock. With start 1000 and end
     * 2000 epoch milliseconds, a current time of 1500 passes, while exactly 1000 or 2000 fails.
     */
    private boolean checkDate(Long startDate, Long endDate) {
        Date start = new Date(startDate.longValue());
        Date end = new Date(endDate.longValue());
        Date now = new Date();
        return now.after(start) && now.before(end);
    }

    private void clearSession() {
        // The three conditions are checked while the session address still exists, since
        // resetSession sets it to null.
        if (hasAddressPoint(this.session.getAddress()) || hasCountrySearchForAreas() || hasOddCityAddress()) {
            setNewHomeAddress();
        }
        resetSession();
    }

    private boolean hasAddressPoint(Address address) {
        return address != null && address.hasPoint();
    }

    private boolean hasCountrySearchForAreas() {
        return this.session.getSelectedCountry() != null && this.session.getSelectedCountry().hasSearchForAreas();
    }

    private boolean hasOddCityAddress() {
        // True when a city is selected whose isOddCity() is false.
        return this.session.getSelectedCity() != null && !this.session.getSelectedCity().isOddCity();
    }

    private void resetSession() {
        this.session.setAddress(null);
        this.cartManager.clear();
        this.session.setContactPhone("");
        this.session.setDeepLinkRestaurant("");
        this.session.setDeepLinkChain("");
        this.session.setDeepLinkS2criteria(false);
        // This field is static, so it is zeroed for every Session, not just this one.
        Session.newMinimumFromValidateCoordinates = 0.0d;
        this.session.setShippingCart(0.0d);
        this.session.setTotalCartWithoutDiscount(0.0d);
        this.session.setTotalCart(0.0d);
    }

    private void setNewHomeAddress() {
        // Runs only for a selected delivery shop: no shop, a pick-up shop, or a pick-up delivery
        // type skips the copy and leaves the search type unchanged.
        if (!(this.checkoutStateRepository.getSelectedShop() == null || this.checkoutStateRepository.getSelectedShop().isPickUp() || this.checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.PICK_UP)) {
            Address address = this.session.getAddress();
            this.locationDataRepository.setHomeAddress(address);
            this.currentState.setActualSearchType(SearchType.SAVED_ADDRESS);
        }
    }

    private boolean validateBannerDate(BannerPromo promo) {
        // A banner missing either date counts as valid; only banners with both dates are checked
        // against the current time.
        return promo.getStartDate() == null || promo.getEndDate() == null || checkDate(promo.getStartDate(), promo.getEndDate());
    }

    public void clearData() {
        clearSession();
        // Checkout state is cleared last because clearSession reads the selected shop and delivery
        // type from it.
        this.checkoutStateRepository.clear();
    }

    public String getAddressArea() {
        Address address = this.session.getAddress();
        // Returns the area ID as text, or an empty string when there is no address or area, so
        // callers never receive null.
        return (address == null || address.getArea() == null) ? "" : String.valueOf(address.getArea().getId());
    }

    public BannerPromo getCrossSellingBanner(String crossSellingJson) {
        BannerPromo bannerPromo = null;
        try {
            // Returns null when parsing fails or the dates exclude now. An exception thrown after
            // parsing succeeds returns the parsed banner without the date check.
            bannerPromo = GsonInstrumentation.fromJson(new Gson(), crossSellingJson, BannerPromo.class);
            return !validateBannerDate(bannerPromo) ? null : bannerPromo;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return bannerPromo;
        } catch (Throwable throwable) {
            return bannerPromo;
        }
    }

    public Long getShopId() {
        return this.checkoutStateRepository.getShopId();
    }

    public boolean hasShopId() {
        CheckoutStateRepository repository = this.checkoutStateRepository;
        // False when the repository, its selected shop or its shop ID is missing; the presenter
        // checks this before calling getShopId.
        return (repository == null || repository.getSelectedShop() == null || this.checkoutStateRepository.getShopId() == null) ? false : true;
    }
}
