/*
 * Holds one user's serializable app state: profile and notification flags, the chosen country,
 * city and area, saved addresses, deep-link parameters, cart totals, plus plans, loyalty and joker
 * data. Most members are plain accessors, and the logic sits in a few methods.
 * setUpSessionFromUserInformation copies a User into the flat user fields, setUserData copies
 * those fields from another Session, and logout clears most of them again. Login state comes from
 * userHash alone. The SMS, optional-review and stamps checks answer from configuration arrays or
 * loyalty dates that must be set first, and they return false until then.
 */
package com.renretix.models.models;

import com.renretix.models.models.coupon.couponsessioninformation.CouponSessionData;
import com.renretix.models.models.deeplinks.DeepLink;
import com.renretix.models.models.init.CartServiceData;
import com.renretix.models.models.joker.JokerFlow;
import com.renretix.models.models.joker.JokerOffersResult;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.loyalty.Loyalty;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentDataItem;
import com.renretix.models.models.plus.PlanConfig;
import com.renretix.models.models.plus.PlusPlan;
import com.renretix.models.models.plus.Subscription;
import com.renretix.models.models.profile.NotificationSmsType;
import com.renretix.models.models.profile.User;
import com.renretix.models.models.shopping.Cart;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.utils.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session implements Serializable {
    /**
     * Fixed, so Java serialization compares this value rather than one computed from the class
     * shape; changing it makes sessions serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1700968065220304675L;
    /**
     * Starts at 0 rather than null, so getUserId returns 0 until setUpSessionFromUserInformation
     * or setUserData assigns a real id.
     */
    private Long userId = 0l;
    /**
     * Country codes that both isCountryEnableSMS overloads compare with equals against a country's
     * code; while the array is null, every SMS check answers false.
     */
    private String[] countriesEnableSMS;
    private String[] countryEnableExitPoll;
    private String pendingOperationId;
    /**
     * The constructor creates this list empty. logout clears it in place, so any caller holding
     * the same list reference sees it emptied as well.
     */
    private ArrayList<Address> myLocations;
    private Date userBirthday;
    /**
     * Assigned through setHomeAddress, which also moves the tracking coordinates, or directly by
     * replace, which does not.
     */
    private Address homeAddress;
    private boolean recentrlyResetPassword;
    private String deepLinkCountry;
    private String deepLinkCategory;
    private String deepLinkRestaurant;
    private String deepLinkChannelSlugName;
    private String deepLinkChain;
    private String deepLinkURL;
    private String deepLinkCompleteURL;
    /**
     * Starts as an empty string rather than null, so toString prints an empty value until a phone
     * is set.
     */
    private String contactPhone = "";
    private double totalCart;
    private double totalCartWithoutDiscount;
    private double shippingCart;
    private CreditCard creditCard;

    @Deprecated
    private String fingerprint;
    private User user;
    private String userHash;
    private String userName;
    private String userRegisteredDate;
    private String userLastName;
    private String userNickname;
    private String userMobile;
    private String userEmail;
    private String userIdentityCard;
    private boolean userReceiveSMS;
    private boolean userFacebookAutoShare;
    private boolean userReceivesReviewReminder;
    private boolean userReceivesNewsletter;
    private boolean userReceivesPushNewsletter;
    private boolean userReceivesPushReviewReminder;
    private boolean userReceivesPushOrderConfirmation;
    /**
     * Stays null until the user picks a preference; userHasDefaultSMSConfiguration treats null the
     * same as ASK, and userAcceptsSMS treats it as no.
     */
    private NotificationSmsType userOrderNotificationSMS;
    private Date userFirstOrderDate;
    private List<Area> areas;
    private Address address;
    private Street enteredStreet;
    private Country selectedCountry;

    /**
     * Keyed by country id. setAvailableCountries looks the selected country up here by id so that
     * selectedCountry points at the instance held in this map.
     */
    private Map<Long, Country> availableCountries;
    private City selectedCity;
    private Area selectedArea;
    private int areaId;

    /**
     * A Boolean wrapper that the constructor sets to false, so it is non-null unless a caller
     * passes null to its setter.
     */
    private Boolean isAuthAndCaptureEnable;
    private Boolean fwfFeatureSpreedly;

    private String transactionId;
    private ArrayList<Area> areasWithRestos;

    /**
     * Only clearCreditCardData resets this flag, and only setHasToRefreshMPToken sets it.
     */
    @Deprecated
    private boolean hasToRefreshMPToken = false;

    private boolean fallbackMechaniscmActivated = false;

    /**
     * Read and written through isDeepLinkS2criteria and setDeepLinkS2criteria, and reset to false
     * by cleanDeepLinkData together with the other deep-link flags.
     */
    private boolean s2criteria = false;

    private int confirmMapLimit;

    private String startingScreen;

    private boolean deepLinkDiscount = false;
    private boolean deepLinkOnlinePaymentFilter = false;
    private boolean deepLinkStampsFilter = false;
    private String[] countryOptionalReviewComments;
    private String newsfeedOldState;
    private String lastModalType;
    private ArrayList<OrdersListData> lastUserOrders;

    /**
     * Static, so one value is shared by every Session in the process. Java serialization skips
     * static fields, so this value is not saved or restored with a session.
     */
    public static double newMinimumFromValidateCoordinates;

    /**
     * Coordinates kept as strings. setEnteredStreet and setHomeAddress overwrite both fields
     * whenever they receive a non-null value, so the last such call wins.
     */
    private String latitudeForGoogleTracking;
    private String longitudeForGoogleTracking;
    private String userAvatar;
    private CouponSessionData couponSessionData;
    private String voucherSilentPush;
    private boolean fwfVoucher;
    /**
     * Three states. The constructor and logout reset it to null, which stands apart from an
     * explicit true or false.
     */
    private Boolean userAgeValidationBinary;
    /**
     * The constructor sets false and logout sets null; isPhoneVerified maps null to false, so
     * readers never see null through it.
     */
    private Boolean phoneVerified;

    private Cart cart;
    private DeepLink deepLink;
    private ChannelFromMyData channelFromMyData;
    /**
     * Only the element at index 0 is read, by getPlusMonthlyFee and getPlusPlanConfig; any later
     * plans are kept but never consulted.
     */
    private List<PlusPlan> plusPlans;
    private List<Subscription> plusSubscriptions;

    private Double freeOrderAverage;
    private String freeOrderRestoName;
    private Loyalty loyalty;

    private boolean onTimeOrFree = false;
    private int freeOrderPreviousOrderAmount;
    private boolean subscribeQualtrics = false;
    private boolean emailModificationAvailable;
    private JokerFlow jokerFlow;
    private CartServiceData cartServiceData;
    private JokerOffersResult jokerOffersResult;

    /**
     * Null until setPaymentDataItems is called, and getPaymentDataItem dereferences it without a
     * check.
     */
    @Deprecated
    private Map<String, PaymentDataItem> paymentDataItems;

    /**
     * Creates an empty cart, deep link, channel data, country map, area lists and location list,
     * so their getters return usable objects on a fresh session. Selected country, user, plus
     * plans and loyalty stay null until set.
     */
    public Session() {
        isAuthAndCaptureEnable = false;
        userAgeValidationBinary = null;
        cart = new Cart();
        deepLink = new DeepLink();
        channelFromMyData = new ChannelFromMyData();
        availableCountries = new HashMap<>();
        areas = new ArrayList<Area>();
        selectedCity = null;
        phoneVerified = false;
        myLocations = new ArrayList<Address>();
        setAreasWithRestos(new ArrayList<Area>());
    }

    /**
     * Returns the saved address that has the same id as the argument but a different street or
     * door number. It returns null when the argument's id is null, when no saved id matches, or
     * when the street and door number are both equal. The loop does not stop early, so if several
     * saved addresses share the id, the last one that differs wins. Example: saved {id 5, street
     * A, door 10} and argument {id 5, street A, door 12} return the saved copy. On an id match,
     * the argument's street and door number must be non-null, because equals is called on them.
     */
    public Address changesWhereMadeInSelectedAddress(Address addressToCompare) {
        Address whereToModify = null;
        Address addressFromList;
        boolean same = false;
        for (int i = 0; i < myLocations.size(); i++) {
            if (addressToCompare.getId() != null && addressToCompare.getId().equals(myLocations.get(i).getId())) {
                addressFromList = myLocations.get(i);
                same = addressToCompare.getStreet().equals(addressFromList.getStreet()) &&
                        addressToCompare.getDoorNumber().equals(addressFromList.getDoorNumber());
                if (!same) {
                    whereToModify = addressFromList;
                }
            }
        }
        return whereToModify;
    }

    /**
     * Resets the category, restaurant and chain strings and the discount, online-payment, stamps
     * and s2criteria flags, then clears the DeepLink object. The deep-link country, channel slug,
     * URL, complete URL and landing fields are left as they are.
     */
    public void cleanDeepLinkData() {
        this.setDeepLinkCategory(null);
        this.setDeepLinkRestaurant(null);
        this.setDeepLinkChain(null);
        this.setDeepLinkDiscount(false);
        this.setDeepLinkOnlinePaymentFilter(false);
        this.setDeepLinkStampsFilter(false);
        this.setDeepLinkS2criteria(false);
        if(deepLink!=null){
            deepLink.clear();
        }
    }

    @Deprecated
    public void clearCreditCardData() {
        // Only this flag is reset; the stored creditCard field keeps its value.
        hasToRefreshMPToken = false;
    }

    public Address getAddress() {
        return address;
    }

    public int getAreaId() {
        return areaId;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public ArrayList<Area> getAreasWithRestos() {
        return this.areasWithRestos;
    }

    public Boolean getAuthAndCaptureEnable() {
        return isAuthAndCaptureEnable;
    }

    public Map<Long, Country> getAvailableCountries() {
        return availableCountries;
    }

    public Cart getCart() {
        return cart;
    }

    public CartServiceData getCartServiceData() {
        return cartServiceData;
    }

    public ChannelFromMyData getChannelFromMyData() {
        return channelFromMyData;
    }

    /**
     * Needs a selected country, because getSelectedCountry is dereferenced without a null check.
     */
    public List<City> getCitiesFromCountry() {
        return this.getSelectedCountry().getCities();
    }

    public int getConfirmMapLimit() {
        return confirmMapLimit;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String[] getCountriesEnableSMS() {
        return countriesEnableSMS;
    }

    public String[] getCountryEnableExitPoll() {
        return countryEnableExitPoll;
    }

    public String[] getCountryOptionalReviewComments() {
        return countryOptionalReviewComments;
    }

    public CouponSessionData getCouponSessionData() {
        return couponSessionData;
    }

    @Deprecated
    public CreditCard getCreditCard() {
        return creditCard;
    }

    /**
     * Returns an empty string when no country is selected, so callers can concatenate the result
     * without a null check.
     */
    public String getCurrency() {
        return selectedCountry != null ? selectedCountry.getCurrency() : "";
    }

    /**
     * Retorna la moneda del pais seleccionado, o un string vacio si no hay pais seleccionado.
     *
     * @return currency symbol
     */
    @Deprecated
    public String getCurrencySymbol() {
        // Gives the same result as getCurrency, using an early return instead of the ternary.
        if (selectedCountry == null) return "";
        return selectedCountry.getCurrency();
    }


    public DeepLink getDeepLink() {
        return deepLink;
    }

    public String getDeepLinkCategory() {
        return deepLinkCategory;
    }

    public String getDeepLinkChain() {
        return deepLinkChain;
    }

    public String getDeepLinkChannelSlugName() {
        return deepLinkChannelSlugName;
    }

    public String getDeepLinkCompleteURL() {
        return deepLinkCompleteURL;
    }

    public String getDeepLinkCountry() {
        return deepLinkCountry;
    }

    public String getDeepLinkLanding() {
        return deepLinkLanding;
    }

    public String getDeepLinkRestaurant() {
        return deepLinkRestaurant;
    }

    public String getDeepLinkURL() {
        return deepLinkURL;
    }

    public Street getEnteredStreet() {
        return enteredStreet;
    }

    @Deprecated
    public String getFingerprint() {
        return fingerprint;
    }

    public Double getFreeOrderAverage() {
        return freeOrderAverage;
    }

    public int getFreeOrderPreviousOrderAmount() {
        return freeOrderPreviousOrderAmount;
    }

    public String getFreeOrderRestoName() {
        return freeOrderRestoName;
    }

    public Boolean getFwfSpreedly() {
        return fwfFeatureSpreedly;
    }


    public Address getHomeAddress() {
        return homeAddress;
    }

    public JokerFlow getJokerFlow() {
        return jokerFlow;
    }

    public JokerOffersResult getJokerOffersResult() {
        return jokerOffersResult;
    }

    public String getLastModalType() {
        return lastModalType;
    }

    public ArrayList<OrdersListData> getLastUserOrders() {
        return lastUserOrders;
    }

    public String getLatitudeForGoogleTracking() {
        return latitudeForGoogleTracking;
    }

    public String getLongitudeForGoogleTracking() {
        return longitudeForGoogleTracking;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public ArrayList<Address> getMyLocations() {
        return myLocations;
    }

    public String getNewsfeedOldState() {
        return newsfeedOldState;
    }

    @Deprecated
    public PaymentDataItem getPaymentDataItem(String transactionId) {
        // Throws NullPointerException if setPaymentDataItems has not been called yet, and returns
        // null for a transaction id that is not in the map.
        return paymentDataItems.get(transactionId);
    }

    public String getPendingOperationId() {
        return pendingOperationId;
    }

    /**
     * Reads the monthly fee from the first plan's current config. It returns 0 when the list is
     * null, empty or starts with a null element. Example: plans [p1 with fee 9.99, p2] give 9.99.
     * The first plan's getCurrentConfig must be non-null.
     */
    public double getPlusMonthlyFee() {
        return plusPlans != null && !plusPlans.isEmpty() && plusPlans.get(0) != null ?
                plusPlans.get(0).getCurrentConfig().getMonthlyFee() : 0;
    }

    public PlanConfig getPlusPlanConfig() {
        // Goes through getPlusPlans, which never returns null, so isEmpty is safe here; with no
        // plans the result is null.
        return getPlusPlans().isEmpty() ? null : getPlusPlans().get(0).getCurrentConfig();
    }

    public List<PlusPlan> getPlusPlans() {
        // A null or empty field yields a fresh empty list, so adding to that result leaves the
        // session unchanged. A non-empty field is returned as the stored list itself.
        return plusPlans == null || plusPlans.isEmpty() ? new ArrayList<PlusPlan>() : plusPlans;
    }

    public List<Subscription> getPlusSubscriptions() {
        return plusSubscriptions;
    }

    public Area getSelectedArea() {
        return selectedArea;
    }


    public City getSelectedCity() {
        return selectedCity;
    }

    public Long getSelectedCityId() {
        // Returns 0 when no city is selected, matching the 0 default that returnCountryId uses for
        // countries.
        return selectedCity == null ? 0l : selectedCity.getId();
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public double getShippingCart() {
        return shippingCart;
    }

    public Country getSmsSelectedCountry() {
        return smsSelectedCountry;
    }

    public String getStartingScreen() {
        return startingScreen;
    }

    public double getTotalCart() {
        return totalCart;
    }

    public double getTotalCartWithoutDiscount() {
        return totalCartWithoutDiscount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public User getUser() {
        return user;
    }

    public Boolean getUserAgeValidationBinary() {
        return userAgeValidationBinary;
    }

    public String getUserAlias() {
        String userNickName = this.getUserNickname();
        // Uses the nickname unless it is null or empty, and falls back to userName otherwise.
        // After logout the nickname is "", so this method returns userName, which logout keeps.
        return StringUtils.isNullOrEmptyString(userNickName) ? this.getUserName() : userNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public Date getUserBirthday() {
        return userBirthday;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public Date getUserFirstOrderDate() {
        return userFirstOrderDate;
    }

    public String getUserHash() {
        return userHash;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserIdentityCard() {
        return userIdentityCard;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public NotificationSmsType getUserOrderNotificationSMS() {
        return userOrderNotificationSMS;
    }

    public String getUserRegisteredDate() {
        return userRegisteredDate;
    }

    public String getVoucherSilentPush() {
        return voucherSilentPush;
    }

    public boolean hasUserHash() {
        // Stricter than isLogged: an empty hash is "" and counts as logged in for isLogged, but
        // gives false here.
        return !StringUtils.isNullOrEmptyString(userHash);
    }

    /**
     * Scans countriesEnableSMS for the selected country's code. It returns false if the array or
     * selectedCountry is null. Setting i to the length ends the loop after the first match. The
     * array elements must be non-null, since equals is called on each one.
     */
    public boolean isCountryEnableSMS() {
        boolean isCountryEnableSMS = false;
        if (getCountriesEnableSMS() != null && selectedCountry != null) {
            int cantCountriesEnableSMS = getCountriesEnableSMS().length;
            for (int i = 0; i < cantCountriesEnableSMS; i++) {
                if (getCountriesEnableSMS()[i].equals(selectedCountry.getCode())) {
                    isCountryEnableSMS = true;
                    i = cantCountriesEnableSMS;
                }
            }
        }
        return isCountryEnableSMS;
    }

    /**
     * Returns true when the given country's code appears in countryOptionalReviewComments, and
     * false for a null array or null country. Any exception inside, such as from a null array
     * element, is printed and treated as false.
     */
    public boolean isCountryOptionalReview(Country country) {
        try {
            if (getCountryOptionalReviewComments() == null || country == null) {
                return false;
            }
            int cantCountriesOptionalReview = getCountryOptionalReviewComments().length;
            for (int i = 0; i < cantCountriesOptionalReview; i++) {
                if (getCountryOptionalReviewComments()[i].equals(country.getCode())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isDeepLinkDiscount() {
        return deepLinkDiscount;
    }

    public boolean isDeepLinkOnlinePaymentFilter() {
        return deepLinkOnlinePaymentFilter;
    }

    public boolean isDeepLinkS2criteria() {
        // Returns the s2criteria field, which the deep-link methods read and write under this
        // name.
        return s2criteria;
    }

    public boolean isDeepLinkStampsFilter() {
        return deepLinkStampsFilter;
    }

    public boolean isEmailModificationAvailable() {
        return emailModificationAvailable;
    }

    public boolean isFwfVoucher() {
        return fwfVoucher;
    }

    @Deprecated
    public boolean isHasToRefreshMPToken() {
        return hasToRefreshMPToken;
    }

    public Boolean isJokerAvailable() {
        // All four conditions must hold: the companion-level state must be accepted and not
        // finished, and this session must have a non-null jokerFlow that is available. Because &&
        // short-circuits, the static flags are checked before jokerFlow is dereferenced, and a
        // null jokerFlow yields false rather than an exception.
        return JokerFlow.Companion.isAccepted() &&
                !JokerFlow.Companion.isFinished() &&
                jokerFlow != null &&
                jokerFlow.isAvailable();
    }

    public boolean isLogged() {
        // Checks only that userHash is non-null, so logout, which nulls the hash, makes this
        // false.
        return (userHash != null);
    }

    public boolean isOnTimeOrFree() {
        return onTimeOrFree;
    }

    public Boolean isPhoneVerified() {
        // Maps null to false.
        return phoneVerified != null ? phoneVerified : false;
    }

    public boolean isRecentrlyResetPassword() {
        return recentrlyResetPassword;
    }

    public boolean isSubscribeQualtrics() {
        return subscribeQualtrics;
    }

    public boolean isUserFacebookAutoShare() {
        return userFacebookAutoShare;
    }

    public boolean isUserReceiveSMS() {
        return userReceiveSMS;
    }

    public boolean isUserReceivesNewsletter() {
        return userReceivesNewsletter;
    }

    public boolean isUserReceivesPushNewsletter() {
        return userReceivesPushNewsletter;
    }

    public boolean isUserReceivesPushOrderConfirmation() {
        return userReceivesPushOrderConfirmation;
    }

    public boolean isUserReceivesPushReviewReminder() {
        return userReceivesPushReviewReminder;
    }

    public boolean isUserReceivesReviewReminder() {
        return userReceivesReviewReminder;
    }

    /**
     * Clears the account-specific state: hash, mobile, addresses, notification flags, identity
     * card, coupon and voucher data, birthday, age flag, user object and joker flow. userName,
     * userLastName, userEmail, userId, userAvatar, the registered and first-order dates, the cart
     * and the selected country, city and area are kept. With the hash null, isLogged returns false
     * afterwards.
     */
    public void logout() {
        setEnteredStreet(null);
        setUserHash(null);
        setUserMobile(null);
        setUserReceiveSMS(false);
        setAddress(null);
        setHomeAddress(null);
        // Set to "" rather than null, which getUserAlias treats as missing, so the alias falls
        // back to the kept userName.
        setUserNickname("");
        getMyLocations().clear();
        setUserReceivesPushReviewReminder(false);
        setUserIdentityCard(null);
        setUserReceivesPushNewsletter(false);
        setUserReceivesNewsletter(false);
        setUserReceivesReviewReminder(false);
        setUserFacebookAutoShare(false);
        setUserOrderNotificationSMS(null);
        setUserReceivesPushOrderConfirmation(false);
        setCouponSessionData(null);
        setVoucherSilentPush(null);
        setPhoneVerified(null);
        userBirthday = null;
        userAgeValidationBinary = null;
        user = null;
        jokerFlow = null;
        // Collections.emptyList is immutable, so adding to getPlusSubscriptions after logout
        // throws UnsupportedOperationException until a new list is set.
        setPlusSubscriptions(Collections.<Subscription>emptyList());
    }

    /**
     * Swaps in the given address at every saved position with the same id, and also in homeAddress
     * when its id matches. The argument's id must be non-null, since equals is called on it.
     * homeAddress is assigned directly rather than through setHomeAddress, so the tracking
     * coordinates do not change here.
     */
    public void replace(Address address) {
        Address aux;
        for (int i = 0; i < myLocations.size(); i++) {
            aux = myLocations.get(i);
            if (address.getId().equals(aux.getId())) {
                myLocations.set(i, address);
            }
        }
        if (homeAddress != null && homeAddress.getId().equals(address.getId())) {
            homeAddress = address;
        }
    }

    public String returnCountryCode() {
        // Returns an empty string when no country is selected.
        return getSelectedCountry() != null ? getSelectedCountry().getCode() : "";
    }

    public Long returnCountryId() {
        // Returns 0 when no country is selected, so 0 means "none" to callers.
        return selectedCountry != null ? selectedCountry.getId() : 0l;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public void setAreasWithRestos(ArrayList<Area> areasWithRestos) {
        this.areasWithRestos = areasWithRestos;
    }

    public void setAuthAndCaptureEnable(Boolean isAuthAndCaptureEnable) {
        this.isAuthAndCaptureEnable = isAuthAndCaptureEnable;
    }

    /**
     * Replaces the map and then, if a country is selected, looks that country up again by id in
     * the new map, so selectedCountry points at the new instance. If the new map has no entry for
     * that id, selectedCountry becomes null. When a country is selected, countryMap must be
     * non-null.
     */
    public void setAvailableCountries(Map<Long, Country> countryMap) {
        this.availableCountries = countryMap;
        if (selectedCountry != null) {
            updateCountry();
        }
    }

    public void setCartServiceData(CartServiceData cartServiceData) {
        this.cartServiceData = cartServiceData;
    }

    public void setConfirmMapLimit(int confirmMapLimit) {
        this.confirmMapLimit = confirmMapLimit;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCountriesEnableSMS(String[] countriesEnableSMS) {
        this.countriesEnableSMS = countriesEnableSMS;
    }

    public void setCountryEnableExitPoll(String[] countryEnableExitPoll) {
        this.countryEnableExitPoll = countryEnableExitPoll;
    }

    public void setCountryOptionalReviewComments(String[] countryOptionalReviewComments) {
        this.countryOptionalReviewComments = countryOptionalReviewComments;
    }

    public void setCouponSessionData(CouponSessionData couponSessionData) {
        this.couponSessionData = couponSessionData;
    }

    @Deprecated
    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public void setDeepLinkCategory(String deepLinkCategory) {
        this.deepLinkCategory = deepLinkCategory;
    }

    public void setDeepLinkChain(String deepLinkChain) {
        this.deepLinkChain = deepLinkChain;
    }

    public void setDeepLinkChannelSlugName(String deepLinkChannelSlugName) {
        this.deepLinkChannelSlugName = deepLinkChannelSlugName;
    }

    public void setDeepLinkCompleteURL(String deepLinkCompleteURL) {
        this.deepLinkCompleteURL = deepLinkCompleteURL;
    }

    public void setDeepLinkCountry(String deepLinkCountry) {
        this.deepLinkCountry = deepLinkCountry;
    }

    public void setDeepLinkDiscount(boolean deepLinkDiscount) {
        this.deepLinkDiscount = deepLinkDiscount;
    }

    public void setDeepLinkLanding(String deepLinkLanding) {
        this.deepLinkLanding = deepLinkLanding;
    }

    public void setDeepLinkOnlinePaymentFilter(boolean deepLinkOnlinePaymentFilter) {
        this.deepLinkOnlinePaymentFilter = deepLinkOnlinePaymentFilter;
    }

    public void setDeepLinkRestaurant(String deepLinkRestaurant) {
        this.deepLinkRestaurant = deepLinkRestaurant;
    }

    public void setDeepLinkS2criteria(boolean s2criteria) {
        this.s2criteria = s2criteria;
    }

    public void setDeepLinkStampsFilter(boolean deepLinkStampsFilter) {
        this.deepLinkStampsFilter = deepLinkStampsFilter;
    }

    public void setDeepLinkURL(String deepLinkURL) {
        this.deepLinkURL = deepLinkURL;
    }

    public void setEmailModificationAvailable(boolean emailModificationAvailable) {
        this.emailModificationAvailable = emailModificationAvailable;
    }

    public void setEnteredStreet(Street enteredStreet) {
        this.enteredStreet = enteredStreet;
        // A null street leaves the previous tracking coordinates in place; only a non-null street
        // overwrites them.
        if (enteredStreet != null) {
            latitudeForGoogleTracking = enteredStreet.getLatitude();
            longitudeForGoogleTracking = enteredStreet.getLongitude();
        }
    }

    @Deprecated
    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setFreeOrderAverage(Double freeOrderAverage) {
        this.freeOrderAverage = freeOrderAverage;
    }

    public void setFreeOrderPreviousOrderAmount(int freeOrderPreviousOrderAmount) {
        this.freeOrderPreviousOrderAmount = freeOrderPreviousOrderAmount;
    }

    public void setFreeOrderRestoName(String freeOrderRestoName) {
        this.freeOrderRestoName = freeOrderRestoName;
    }

    public void setFwfSpreedly(Boolean featureSpreedly) {
        this.fwfFeatureSpreedly = featureSpreedly;
    }

    public void setFwfVoucher(boolean fwfVoucher) {
        this.fwfVoucher = fwfVoucher;
    }

    @Deprecated
    public void setHasToRefreshMPToken(boolean hasToRefreshMPToken) {
        this.hasToRefreshMPToken = hasToRefreshMPToken;
    }

    public void setHomeAddress(Address address) {
        homeAddress = address;
        // A null address clears homeAddress but keeps the last tracking coordinates, as
        // setEnteredStreet does.
        if (address != null) {
            latitudeForGoogleTracking = address.getLatitude();
            longitudeForGoogleTracking = address.getLongitude();
        }
    }

    public void setJokerFlow(JokerFlow jokerFlow) {
        this.jokerFlow = jokerFlow;
    }

    public void setJokerOffersResult(JokerOffersResult jokerOffersResult) {
        this.jokerOffersResult = jokerOffersResult;
    }

    public void setLastModalType(String lastModalType) {
        this.lastModalType = lastModalType;
    }

    public void setLastUserOrders(ArrayList<OrdersListData> lastUserOrders) {
        this.lastUserOrders = lastUserOrders;
    }

    public void setLatitudeForGoogleTracking(String latitudeForGoogleTracking) {
        this.latitudeForGoogleTracking = latitudeForGoogleTracking;
    }

    public void setLongitudeForGoogleTracking(String longitudeForGoogleTracking) {
        this.longitudeForGoogleTracking = longitudeForGoogleTracking;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setMyLocations(ArrayList<Address> myLocations) {
        this.myLocations = myLocations;
    }

    public void setNewsfeedOldState(String newsfeedOldState) {
        this.newsfeedOldState = newsfeedOldState;
    }

    public void setOnTimeOrFree(boolean onTimeOrFree) {
        this.onTimeOrFree = onTimeOrFree;
    }

    @Deprecated
    public void setPaymentDataItems(Map<String, PaymentDataItem> paymentDataItems) {
        this.paymentDataItems = paymentDataItems;
    }

    public void setPendingOperationId(String pendingOperationId) {
        this.pendingOperationId = pendingOperationId;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setPlusPlans(List<PlusPlan> plusPlans) {
        this.plusPlans = plusPlans;
    }

    public void setPlusSubscriptions(List<Subscription> plusSubscriptions) {
        this.plusSubscriptions = plusSubscriptions;
    }

    public void setRecentrlyResetPassword(boolean recentrlyResetPassword) {
        this.recentrlyResetPassword = recentrlyResetPassword;
    }

    public void setSelectedArea(Area area) {
        this.selectedArea = area;
    }

    public void setSelectedCity(City city) {
        this.selectedCity = city;
    }

    public void setSelectedCountry(Country country) {
        this.selectedCountry = country;
    }

    public void setShippingCart(double shippingCart) {
        this.shippingCart = shippingCart;
    }

    public void setSmsSelectedCountry(Country smsSelectedCountry) {
        this.smsSelectedCountry = smsSelectedCountry;
    }

    public void setStartingScreen(String startingScreen) {
        this.startingScreen = startingScreen;
    }

    public void setSubscribeQualtrics(boolean subscribeQualtrics) {
        this.subscribeQualtrics = subscribeQualtrics;
    }

    public void setTotalCart(double cartPrice) {
        this.totalCart = cartPrice;
    }

    public void setTotalCartWithoutDiscount(double totalCartWithoutDiscount) {
        this.totalCartWithoutDiscount = totalCartWithoutDiscount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Copies each field of a non-null User into the matching flat session field and keeps the User
     * reference itself. The raw SMS preference is converted to a NotificationSmsType by the
     * companion's getEnum. Birthday and age validation are not touched. Setting the hash here is
     * what makes isLogged return true.
     */
    public void setUpSessionFromUserInformation(User user) {

        setUserHash(user.getHash());
        setUserMobile(user.getMobile());
        setUserReceiveSMS(user.getReceiveSMS());
        setUserIdentityCard(user.getIdentityCard());
        setUserName(user.getName());
        setUserRegisteredDate(user.getRegisteredDate());
        setUserLastName(user.getLastName());
        setUserNickname(user.getNickname());
        setUserEmail(user.getEmail());
        setUserFacebookAutoShare(user.getFacebookAutoShare());
        setUserReceivesReviewReminder(user.getReceivesReviewReminder());
        setUserReceivesNewsletter(user.getReceivesNewsletter());
        setUserAvatar(user.getAvatar());
        setUserReceivesPushNewsletter(user.getReceivesPushNewsletter());
        setUserReceivesPushReviewReminder(user.getReceivesPushReviewReminder());
        setUserReceivesPushOrderConfirmation(user.getReceivesPushOrderConfirmation());
        setUserOrderNotificationSMS(NotificationSmsType.Companion.getEnum(user.getOrderNotificationSMS()));
        setUserId(user.getId());
        setUserFirstOrderDate(user.getFirstOrderDate());
        setPhoneVerified(user.getPhoneVerified());
        this.user = user;
    }

    public void setUserAgeValidationBinary(Boolean ageValidationBinary) {
        this.userAgeValidationBinary = ageValidationBinary;
    }

    public void setUserAvatar(String avatar) {
        this.userAvatar = avatar;
    }

    public void setUserBirthday(Date userBirthday) {
        this.userBirthday = userBirthday;
    }

    /**
     * Copies the user fields and SMS and exit-poll arrays from another session. The arrays,
     * myLocations and jokerFlow are shared by reference, so later changes through either session
     * affect both. phoneVerified is read through isPhoneVerified, so a null value arrives as
     * false. The push order confirmation flag, SMS notification type, first-order date and user
     * object are not copied.
     */
    public void setUserData(Session s) {
        this.userHash = s.getUserHash();
        this.userName = s.getUserName();
        this.userRegisteredDate = s.getUserRegisteredDate();
        this.userLastName = s.getUserLastName();
        this.userNickname = s.getUserNickname();
        this.userIdentityCard = s.getUserIdentityCard();
        this.userAvatar = s.getUserAvatar();
        this.userMobile = s.getUserMobile();
        this.userEmail = s.getUserEmail();
        this.userId = s.getUserId();
        this.userReceiveSMS = s.isUserReceiveSMS();
        this.userFacebookAutoShare = s.isUserFacebookAutoShare();
        this.userReceivesReviewReminder = s.isUserReceivesReviewReminder();
        this.userReceivesNewsletter = s.isUserReceivesNewsletter();
        this.userReceivesPushNewsletter = s.isUserReceivesPushNewsletter();
        this.userReceivesPushReviewReminder = s.isUserReceivesPushReviewReminder();
        this.countriesEnableSMS = s.getCountriesEnableSMS();
        this.countryEnableExitPoll = s.getCountryEnableExitPoll();
        this.myLocations = s.getMyLocations();
        this.phoneVerified = s.isPhoneVerified();
        this.jokerFlow = s.getJokerFlow();
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserFacebookAutoShare(boolean userFacebookAutoShare) {
        this.userFacebookAutoShare = userFacebookAutoShare;
    }

    public void setUserFirstOrderDate(Date userFirstOrderDate) {
        this.userFirstOrderDate = userFirstOrderDate;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserIdentityCard(String userIdentityCard) {
        this.userIdentityCard = userIdentityCard;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickname(String nickName) {
        this.userNickname = nickName;
    }

    public void setUserOrderNotificationSMS(NotificationSmsType userOrderNotificationSMS) {
        this.userOrderNotificationSMS = userOrderNotificationSMS;
    }

    public void setUserReceiveSMS(boolean userReceiveSMS) {
        this.userReceiveSMS = userReceiveSMS;
    }

    public void setUserReceivesNewsletter(boolean userReceivesNewsletter) {
        this.userReceivesNewsletter = userReceivesNewsletter;
    }

    public void setUserReceivesPushNewsletter(boolean userReceivesPushNewsletter) {
        this.userReceivesPushNewsletter = userReceivesPushNewsletter;
    }

    public void setUserReceivesPushOrderConfirmation(boolean userReceivesPushOrderConfirmation) {
        this.userReceivesPushOrderConfirmation = userReceivesPushOrderConfirmation;
    }

    public void setUserReceivesPushReviewReminder(boolean userReceivesPushReviewReminder) {
        this.userReceivesPushReviewReminder = userReceivesPushReviewReminder;
    }

    public void setUserReceivesReviewReminder(boolean userReceivesReviewReminder) {
        this.userReceivesReviewReminder = userReceivesReviewReminder;
    }

    public void setUserRegisteredDate(String userRegisteredDate) {
        this.userRegisteredDate = userRegisteredDate;
    }

    public void setVoucherSilentPush(String voucherId) {
        this.voucherSilentPush = voucherId;
    }

    /**
     * Returns true when loyalty exists and is active and today falls between its start and end
     * dates, both ends included. The dates are parsed as MM/dd/yyyy. If parsing fails, the stack
     * trace is printed and the result stays false.
     */
    public boolean stampsEnabled() {
        boolean stampsEnabled = false;
        Loyalty loyalty = getLoyalty();
        if (loyalty != null && getLoyalty().isActive()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                Date currentDate = new Date(System.currentTimeMillis());
                // Truncates now to local midnight, the same instant that parsing a MM/dd/yyyy
                // string yields. This lets equals match on the first and last day, where after and
                // before alone would miss.
                currentDate.setHours(0);
                currentDate.setMinutes(0);
                currentDate.setSeconds(0);
                // setSeconds leaves the milliseconds in place, so subtracting getTime() % 1000
                // removes them. Without this step the equals checks against a parsed midnight
                // would fail.
                currentDate.setTime(currentDate.getTime() - currentDate.getTime() % 1000);
                Date startDate = sdf.parse(getLoyalty().getStartDate());
                Date endDate = sdf.parse(getLoyalty().getEndDate());
                if ((currentDate.after(startDate) && currentDate.before(endDate)) ||
                        currentDate.equals(startDate) || currentDate.equals(endDate)) {
                    stampsEnabled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stampsEnabled;
    }

    @Override
    public String toString() {
        // Needs a non-null cart. The output includes the user's name, email and contact phone.
        return "" + "Session: " +
                " [userName] " + userName +
                " [userLastName] " + userLastName +
                " [userEmail] " + userEmail +
                " [cart] " + cart.toString() +
                " [contactPhone] " + contactPhone;
    }

    public boolean userAcceptsSMS() {
        // Only ALWAYS and MOBILE count as acceptance, so ASK, any other value and null give false.
        return getUserOrderNotificationSMS() == NotificationSmsType.ALWAYS ||
                getUserOrderNotificationSMS() == NotificationSmsType.MOBILE;
    }

    public boolean userHasDefaultSMSConfiguration() {
        // null and ASK both count as the default, so a user who never chose anything is treated
        // like one who asked to be asked.
        return getUserOrderNotificationSMS() == null ||
                getUserOrderNotificationSMS() == NotificationSmsType.ASK;
    }

    /**
     * Same scan as the no-argument overload, but against the given country instead of
     * selectedCountry. When the array is non-null, the country must be non-null, because its code
     * is read without a check.
     */
    public boolean isCountryEnableSMS(Country country) {
        boolean isCountryEnableSMS = false;
        if (getCountriesEnableSMS() != null) {
            int cantCountriesEnableSMS = getCountriesEnableSMS().length;
            for (int i = 0; i < cantCountriesEnableSMS; i++) {
                if (getCountriesEnableSMS()[i].equals(country.getCode())) {
                    isCountryEnableSMS = true;
                    i = cantCountriesEnableSMS;
                }
            }
        }
        return isCountryEnableSMS;
    }

    /**
     * Read and written only through its getter and setter; cleanDeepLinkData does not clear it.
     */
    private String deepLinkLanding;

    /**
     * Kept apart from selectedCountry. The no-argument isCountryEnableSMS reads selectedCountry,
     * not this field.
     */
    private Country smsSelectedCountry;

    /**
     * Needs a non-null selectedCountry and availableCountries; setAvailableCountries checks the
     * former before calling.
     */
    private void updateCountry() {
        setSelectedCountry(availableCountries.get(selectedCountry.getId()));
    }

}
