/*
 * Holds a mutable snapshot of the shopping context: the chosen country and city, the entered
 * street and address list, coordinates, search type and area, and a long set of feature-flag
 * values. Flags stored as nullable Boolean have three states, where null means nothing has been
 * stored yet. Many of their getters treat null as false, while hasFwfValues and hasLauncherFlags
 * test for null to tell whether values have arrived. clear wipes the search context and then calls
 * resetFlags, which returns a large subset of the flags to null or false and sets
 * nativeHomeEnabled back to true. The coordinate setters keep each axis's prior value. The pair
 * setLastCountryCodeSearch and changeCountry detects whether the country has changed since the
 * last snapshot, and both need country to be set first.
 */
package com.renretix.models.models.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.models.enums.SearchType;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.shopping.groceries.GroceriesFlags;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.models.utils.FwfUtil;
import com.renretix.models.utils.PointUtils;
import com.renretix.models.utils.StringUtils;

import java.util.List;

/**
 * No method here synchronizes, so an instance shared across threads relies on its callers for
 * visibility and ordering.
 */
@Deprecated
public class CurrentState {
    public static final int FROM_API_INFO = 1;
    public static final int FROM_SEARCH_TASK = 2;
    private static final double LOCATION_UPDATE_THRESHOLD = 0.00025;
    /**
     * Left null by the constructor and by resetFlags. isFwfCartVoucher returns that null
     * unchanged, so callers must tell "unset" apart from false.
     */
    private Boolean fwfCartVoucher;
    private List<Address> addresses;
    private City city;
    private Country country;
    private Street enteredStreet;
    private Address homeAddress;
    private SearchInfo searchInfo;
    private SearchType actualSearchType;
    private Area searchArea;
    /**
     * Plain doubles start at 0.0, so before any setter call the coordinates read as 0.0, 0.0
     * rather than as unset.
     */
    private double latitude;
    private double longitude;
    /**
     * Each one receives the old value of its axis inside the matching setter, so it trails the
     * current coordinate by one setter call on that axis.
     */
    private double previousLatitude;
    private double previousLongitude;
    /**
     * Starts false, so a new instance reports that its location needs confirmation. Neither clear
     * nor resetFlags changes it.
     */
    private boolean locationConfirmed;
    /**
     * Snapshot of the country code taken by setLastCountryCodeSearch. When it is null or empty,
     * changeCountry reports a change. Only resetLastCountryCode sets it back to null.
     */
    private String lastCountryCodeSearch;
    private boolean fwfChatRiderUser;
    private FwfResult fwfBestRatings;
    private boolean fwfJoker;
    private boolean fwfPlusSideMenu;
    private FwfResult fwfFilterHelp;
    private boolean fwfDisableSubscriptionPlus;
    /**
     * Starts at 0, and clear and resetFlags leave it alone, so only its setter changes it.
     */
    private int resolveFwfResponse;
    private Boolean fwfVoucher;
    private Boolean fwfVoucherInit;
    private Boolean fwfEmailValidation;
    private Boolean fwfReferral;
    private Boolean fwfNewsFeed;
    private Boolean fwfOrderStatus;
    private boolean fwfOrderStatusUserOrders;
    private boolean fwfOrderStatusDelayMessage;
    private boolean fwfOrderStatusRiderReview;
    private boolean fwfNewVerticalsReview;
    private Boolean fwfQualtrics;
    private Boolean fwfNewAlanBot;
    private Boolean fwfBannerShopList;
    private Boolean fwfFeatureProductNewLayout;
    private Boolean fwfLauncherSearchBar;
    private Boolean fwfShowNoteFreeDelivery;
    private Boolean fwfShowLauncherBanner;
    private Boolean fwfLauncherFeaturedProduct;
    private Boolean fwfRestaurantFeaturedProduct;
    private Boolean fwfLastAddressSearch;
    private boolean fwfSearchedByLastAddressUsed;
    private boolean fwfNewsfeedBannerService;
    private boolean fwfOnTimeOrFree;
    private FwfResult fwfLauncherButtonGotoRestaurant;
    private Boolean fwfLauncherTooltip;
    private Boolean fwfLauncherShopList;
    private Boolean fwfShopListBottomSheet;
    private FwfResult fwfSwimlaneFavorite;
    private FwfUtil fwfUtilNewShop;
    private FwfResult fwfRepeatProduct;
    private FwfResult fwfLastShop;
    private Boolean fwfFilterCombination;
    private FwfResult fwfShippingfee;
    private Boolean fwfOfertonFlow;
    private String fwfLoginVariation;
    private FwfResult fwfSuggestedSearchExcluded;
    private boolean fwfRemoveRegister;
    private String requestOrigin;
    private boolean fwfDeliverByTag;
    private FwfResult fwfProdConfHeader;
    private boolean fwfWallet;
    private boolean hasWalletBalance;
    private String emailValidationResult;
    /**
     * Created lazily by getGroceriesFlags. resetFlags sets it back to null, so the next read
     * builds a fresh instance instead of reusing old values.
     */
    private GroceriesFlags<FwfUtil> groceriesFlags;
    /**
     * Raised one step at a time by addQuantityShopDetailLoaded and never lowered here. clear and
     * resetFlags leave it untouched.
     */
    private int quantityShopDetailLoaded;
    private int countRestaurantVertical;
    private boolean fwfUseVouchersModule;
    private boolean fwfUseVouchersModuleCheckout;
    private boolean changeFavorites;
    private String varticalNameSelectedOnboarding;
    private FwfResult fwfShoplistPromo;
    private boolean fwfShowWalkthrough;
    private boolean fwfShowNewNewsFeedIcon;
    private FwfResult fwfNavigationSection;
    private boolean fwfNewsFeedListMode;
    private boolean fwfPhoneValidationMyAccount;
    private boolean fwfPhoneValidationCheckout;
    private FwfResult fwfPickupPoint;
    @Nullable
    private FwfResult fwfPersuasionMessage;
    @Nullable
    private FwfResult fwfPersuasionMessageAbTest;
    private FwfResult fwfShowHeaderSearch;
    private boolean fwfShopDetailButton;
    private FwfResult fwfShopDetailButtonOptions;
    private boolean fwfShowAppRatingPrompt;
    @Nullable
    private FwfResult fwfAbTestFeedbackButton;
    private boolean fwfReBrandPlus;
    private boolean fwfCourierRollout;
    private boolean fwfCourierOrderStatus;
    private boolean fwfPriceSubsizedProduct;
    @Nullable
    private FwfResult fwfShopDetailSortingMenu;
    private boolean fwfRegisterNewPartner;
    private boolean fwfWebpay;
    private boolean fwfWebpayOneClick;
    private boolean fwfCourierRepeatOrder;
    private boolean fwfProductListEnable;
    /**
     * Defaults to true in the constructor and is forced back to true by resetFlags. Only an
     * explicit setter call turns it off, and only until the next reset.
     */
    private boolean nativeHomeEnabled;

    /**
     * Gives explicit starting values to a subset of fields. Any field not named keeps the Java
     * default, so Boolean flags such as fwfVoucher or fwfNewsFeed start null and hasFwfValues
     * starts false.
     */
    public CurrentState() {
        fwfOrderStatusUserOrders = false;
        fwfOrderStatusDelayMessage = false;
        fwfOrderStatusRiderReview =false;
        fwfNewVerticalsReview = false;
        // These two Boolean flags, and fwfEmailValidation below, start as false rather than null.
        // Their raw getters return false until a setter stores null, and resetFlags never touches
        // them.
        fwfLauncherFeaturedProduct = false;
        fwfRestaurantFeaturedProduct = false;
        fwfUtilNewShop = null;
        fwfLoginVariation = null;
        fwfEmailValidation = false;
        fwfRemoveRegister = false;
        countRestaurantVertical = 0;
        changeFavorites = false;
        varticalNameSelectedOnboarding = null;
        fwfShowWalkthrough = false;
        fwfShowNewNewsFeedIcon = false;
        fwfNewsFeedListMode = false;
        fwfPhoneValidationMyAccount = false;
        fwfPhoneValidationCheckout = false;
        // Empty strings rather than null, so getRequestOrigin and getEmailValidationResult return
        // non-null values until a setter stores null.
        requestOrigin = "";
        fwfDeliverByTag = false;
        fwfProdConfHeader = null;
        fwfWallet = false;
        hasWalletBalance = false;
        emailValidationResult = "";
        quantityShopDetailLoaded = 0;
        fwfUseVouchersModule = false;
        fwfUseVouchersModuleCheckout = false;
        fwfCartVoucher = null;
        fwfAbTestFeedbackButton = null;
        fwfCourierRollout = false;
        fwfCourierOrderStatus = false;
        fwfCourierRepeatOrder = false;
        fwfShopDetailSortingMenu = null;
        fwfRegisterNewPartner = false;
        fwfWebpay = false;
        fwfWebpayOneClick = false;
        fwfProductListEnable = false;
        nativeHomeEnabled = true;
        groceriesFlags = null;
    }

    /**
     * Plain int increment, which wraps to a negative number past Integer.MAX_VALUE. Example:
     * starting from 0, three calls make getQuantityShopDetailLoaded return 3.
     */
    public void addQuantityShopDetailLoaded() {
        quantityShopDetailLoaded++;
    }

    /**
     * True when no previous code was recorded (null or empty) or when it differs from the current
     * country's code. Because of the short-circuit, country is read only when a previous code
     * exists. With a null country it therefore still answers right after resetLastCountryCode, but
     * throws NullPointerException otherwise. Example: previous code X and country code Y give
     * true; after setLastCountryCodeSearch both are Y and it gives false.
     */
    public boolean changeCountry() {
        return (StringUtils.isNullOrEmptyString(lastCountryCodeSearch) || !lastCountryCodeSearch.equals(country.getCode()));
    }

    /**
     * Drops the search context and every flag covered by resetFlags. It keeps country, city,
     * coordinates, locationConfirmed, lastCountryCodeSearch and searchInfo, so changeCountry and
     * locationNeedsConfirmation answer as they did before.
     */
    public void clear() {
        // Set to NONE rather than null, so getActualSearchType returns a non-null value after a
        // clear. Before the first clear or setter call it is still null.
        actualSearchType = SearchType.NONE;
        searchArea = null;
        enteredStreet = null;
        homeAddress = null;
        addresses = null;
        resetFlags();
    }

    public SearchType getActualSearchType() {
        return actualSearchType;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it show up here. It is
     * null after clear.
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    public City getCity() {
        return city;
    }

    public int getCountRestaurantVertical() {
        return countRestaurantVertical;
    }

    public Country getCountry() {
        return country;
    }

    /**
     * An empty string from the constructor until a result is stored.
     */
    public String getEmailValidationResult() {
        return emailValidationResult;
    }

    public Street getEnteredStreet() {
        return enteredStreet;
    }

    @Nullable
    public FwfResult getFwfAbTestFeedbackButton() {
        return fwfAbTestFeedbackButton;
    }

    /**
     * Null (not stored yet) becomes false here, so this boxed result is never null. The other
     * getters written with the same null check behave the same way.
     */
    public Boolean getFwfBannerShopList() {
        return fwfBannerShopList != null && fwfBannerShopList;
    }

    public FwfResult getFwfBestRatings() {
        return fwfBestRatings;
    }

    /**
     * Not covered by resetFlags, so it keeps its value across clear.
     */
    public boolean getFwfDisableSubscriptionPlus() {
        return fwfDisableSubscriptionPlus;
    }

    /**
     * Returns the stored Boolean as is, which can be null after setFwfEmailValidation(null). A
     * caller that auto-unboxes it would then throw NullPointerException.
     */
    public Boolean getFwfEmailValidation() {
        return fwfEmailValidation;
    }

    /**
     * No null folding here: the field starts null and resetFlags sets it back to null, so unboxing
     * it unchecked fails until a value is stored.
     */
    public Boolean getFwfFeatureProductNewLayout() {
        return fwfFeatureProductNewLayout;
    }

    public Boolean getFwfFilterCombination() {
        return fwfFilterCombination != null && fwfFilterCombination;
    }

    public FwfResult getFwfFilterHelp() {
        return fwfFilterHelp;
    }

    public boolean getFwfLastAddressSearch() {
        return fwfLastAddressSearch != null && fwfLastAddressSearch;
    }

    public FwfResult getFwfLastShop() {
        return fwfLastShop;
    }

    public FwfResult getFwfLauncherButtonGotoRestaurant() {
        return fwfLauncherButtonGotoRestaurant;
    }

    /**
     * Starts false rather than null and is not reset, so it stays non-null unless a setter stores
     * null.
     */
    public Boolean getFwfLauncherFeaturedProduct() {
        return fwfLauncherFeaturedProduct;
    }

    public Boolean getFwfLauncherSearchBar() {
        return fwfLauncherSearchBar != null && fwfLauncherSearchBar;
    }

    /**
     * The ternary gives the same result as the null-check-and-value form used by the other flag
     * getters: null reads as false.
     */
    public Boolean getFwfLauncherShopList() {
        return fwfLauncherShopList != null ? fwfLauncherShopList : false;
    }

    public Boolean getFwfLauncherTooltip() {
        return fwfLauncherTooltip != null ? fwfLauncherTooltip : false;
    }

    public String getFwfLoginVariation() {
        return fwfLoginVariation;
    }

    public FwfResult getFwfNavigationSection() {
        return fwfNavigationSection;
    }

    /**
     * Raw nullable value. It starts null and resetFlags nulls it again, so callers must check for
     * null before unboxing.
     */
    public Boolean getFwfNewAlanBot() {
        return fwfNewAlanBot;
    }

    public Boolean getFwfNewsFeed() {
        return fwfNewsFeed != null && fwfNewsFeed;
    }

    /**
     * Same as getFwfNewAlanBot: null until set and null again after resetFlags.
     */
    public Boolean getFwfOfertonFlow() {
        return fwfOfertonFlow;
    }

    public Boolean getFwfOrderStatus() {
        return fwfOrderStatus != null && fwfOrderStatus;
    }

    @Nullable
    public FwfResult getFwfPersuasionMessage() {
        return fwfPersuasionMessage;
    }

    @Nullable
    public FwfResult getFwfPersuasionMessageAbTest() {
        return fwfPersuasionMessageAbTest;
    }

    /**
     * Not covered by resetFlags, so a stored result survives clear. It is null only until first
     * set.
     */
    public FwfResult getFwfPickupPoint() {
        return fwfPickupPoint;
    }

    /**
     * Boxes a primitive field, so the result is never null. resetFlags sets it to false.
     */
    public Boolean getFwfPlusSideMenu() {
        return fwfPlusSideMenu;
    }

    public FwfResult getFwfProdConfHeader() {
        return fwfProdConfHeader;
    }

    public Boolean getFwfQualtrics() {
        return fwfQualtrics != null && fwfQualtrics;
    }

    public Boolean getFwfReferral() {
        return fwfReferral != null && fwfReferral;
    }

    public boolean getFwfRemoveRegister() {
        return fwfRemoveRegister;
    }

    public FwfResult getFwfRepeatProduct() {
        return fwfRepeatProduct;
    }

    public Boolean getFwfRestaurantFeaturedProduct() {
        return fwfRestaurantFeaturedProduct;
    }

    /**
     * A primitive flag that resetFlags sets to false. It never goes through a null state.
     */
    public boolean getFwfSearchedByLastAddressUsed() {
        return fwfSearchedByLastAddressUsed;
    }

    public FwfResult getFwfShippingfee() {
        return fwfShippingfee;
    }

    public FwfResult getFwfShopDetailButtonOptions() {
        return fwfShopDetailButtonOptions;
    }

    @Nullable
    public FwfResult getFwfShopDetailSortingMenu() {
        return fwfShopDetailSortingMenu;
    }

    /**
     * Raw nullable value that starts null. resetFlags does not touch it, so once stored it
     * survives clear.
     */
    public Boolean getFwfShopListBottomSheet() {
        return fwfShopListBottomSheet;
    }

    /**
     * Like getFwfShowHeaderSearch, this result is not reset by resetFlags and is null only until
     * first set.
     */
    public FwfResult getFwfShoplistPromo() {
        return fwfShoplistPromo;
    }

    public FwfResult getFwfShowHeaderSearch() {
        return fwfShowHeaderSearch;
    }

    public Boolean getFwfShowLauncherBanner() {
        return fwfShowLauncherBanner != null && fwfShowLauncherBanner;
    }

    public Boolean getFwfShowNoteFreeDelivery() {
        return fwfShowNoteFreeDelivery != null && fwfShowNoteFreeDelivery;
    }

    public FwfResult getFwfSuggestedSearchExcluded() {
        return fwfSuggestedSearchExcluded;
    }

    public FwfResult getFwfSwimlaneFavorite() {
        return fwfSwimlaneFavorite;
    }

    /**
     * Null from the constructor and again after resetFlags, so callers must handle a missing
     * value.
     */
    public FwfUtil getFwfUtilNewShop() {
        return fwfUtilNewShop;
    }

    public Boolean getFwfVoucher() {
        return fwfVoucher != null && fwfVoucher;
    }

    public Boolean getFwfVoucherInit() {
        return fwfVoucherInit != null && fwfVoucherInit;
    }

    /**
     * Never returns null: it builds an empty instance on first use and again after resetFlags,
     * then returns the same instance until the next reset.
     */
    @NonNull
    public GroceriesFlags<FwfUtil> getGroceriesFlags() {
        if (groceriesFlags == null) {
            groceriesFlags = new GroceriesFlags<>();
        }
        return groceriesFlags;
    }

    public Address getHomeAddress() {
        return homeAddress;
    }

    /**
     * Current value only. The value before the last setLatitude call is kept in previousLatitude,
     * which has no getter here.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean getOrderStatusUserOrders() {
        return fwfOrderStatusUserOrders;
    }

    /**
     * Passes this whole object to PointUtils.getPoint and returns that string, so the result
     * depends on whatever fields the helper reads at call time.
     */
    public String getPoint() {
        return PointUtils.getPoint(this);
    }

    public int getQuantityShopDetailLoaded() {
        return quantityShopDetailLoaded;
    }

    public String getRequestOrigin() {
        return requestOrigin;
    }

    public int getResolveFwfResponse() {
        return resolveFwfResponse;
    }

    public Area getSearchArea() {
        return searchArea;
    }

    /**
     * Not cleared by clear or resetFlags, so a stored value survives both.
     */
    @Deprecated
    public SearchInfo getSearchInfo() {
        return searchInfo;
    }

    public String getVarticalNameSelectedOnboarding() {
        return varticalNameSelectedOnboarding;
    }

    /**
     * Checks only these three Boolean fields for null. It becomes true once all three setters have
     * stored non-null values, even false ones, and turns false again after resetFlags. Other flags
     * may still be null when it returns true.
     */
    public boolean hasFwfValues() {
        return (fwfOrderStatus != null && fwfNewsFeed != null && fwfVoucher != null);
    }

    /**
     * Only tests that values were stored, not what they are. Example: setFwfLauncherTooltip(false)
     * plus setFwfLauncherSearchBar(true) make it true, even though getFwfLauncherTooltip then
     * returns false.
     */
    public boolean hasLauncherFlags() {
        return (fwfLauncherTooltip != null && fwfLauncherSearchBar != null);
    }

    /**
     * resetFlags sets it to false together with fwfWallet.
     */
    public boolean hasWalletBalance() {
        return hasWalletBalance;
    }

    /**
     * Not touched by clear or resetFlags, so it keeps its value until a setter changes it.
     */
    public boolean isChangeFavorites() {
        return changeFavorites;
    }

    /**
     * Unlike the other is-getters, this one passes null through; null means no value has been
     * stored since construction or the last resetFlags.
     */
    @Nullable
    public Boolean isFwfCartVoucher() {
        return fwfCartVoucher;
    }

    public boolean isFwfChatRiderUser() {
        return fwfChatRiderUser;
    }

    public boolean isFwfCourierOrderStatus() {
        return fwfCourierOrderStatus;
    }

    public boolean isFwfCourierRepeatOrder() {
        return fwfCourierRepeatOrder;
    }

    public boolean isFwfCourierRollout() {
        return fwfCourierRollout;
    }

    public boolean isFwfDeliverByTag() {
        return fwfDeliverByTag;
    }

    public boolean isFwfJoker() {
        return fwfJoker;
    }

    public boolean isFwfNewVerticalsReview() {
        return fwfNewVerticalsReview;
    }

    public boolean isFwfNewsFeedListMode() {
        return fwfNewsFeedListMode;
    }

    public boolean isFwfNewsfeedBannerService() {
        return fwfNewsfeedBannerService;
    }

    public boolean isFwfOnTimeOrFree() {
        return fwfOnTimeOrFree;
    }

    public boolean isFwfOrderStatusDelayMessage() {
        return fwfOrderStatusDelayMessage;
    }

    public boolean isFwfOrderStatusRiderReview() {
        return fwfOrderStatusRiderReview;
    }

    public boolean isFwfPhoneValidationCheckout() {
        return fwfPhoneValidationCheckout;
    }

    public boolean isFwfPhoneValidationMyAccount() {
        return fwfPhoneValidationMyAccount;
    }

    public boolean isFwfPriceSubsidizedProduct() {
        return fwfPriceSubsizedProduct;
    }

    public boolean isFwfProductListEnable() {
        return fwfProductListEnable;
    }

    public boolean isFwfReBrandPlus() {
        return fwfReBrandPlus;
    }

    /**
     * One of the few primitive flags that resetFlags sets back to false.
     */
    public boolean isFwfRegisterNewPartner() {
        return fwfRegisterNewPartner;
    }

    public boolean isFwfShopDetailButton() {
        return fwfShopDetailButton;
    }

    public boolean isFwfShowAppRatingPrompt() {
        return fwfShowAppRatingPrompt;
    }

    public boolean isFwfShowNewNewsFeedIcon() {
        return fwfShowNewNewsFeedIcon;
    }

    public boolean isFwfShowWalkthrough() {
        return fwfShowWalkthrough;
    }

    public boolean isFwfUseVouchersModule() {
        return fwfUseVouchersModule;
    }

    public boolean isFwfUseVouchersModuleCheckout() {
        return fwfUseVouchersModuleCheckout;
    }

    /**
     * resetFlags clears fwfWallet and hasWalletBalance together, so after a reset neither reports
     * true.
     */
    public boolean isFwfWallet() {
        return fwfWallet;
    }

    public boolean isFwfWebpay() {
        return fwfWebpay;
    }

    public boolean isFwfWebpayOneClick() {
        return fwfWebpayOneClick;
    }

    /**
     * True for a new instance because locationConfirmed starts false. It stays true until
     * setLocationConfirmed(true), and clear does not bring it back.
     */
    public boolean locationNeedsConfirmation() {
        return !locationConfirmed;
    }

    /**
     * Sets nullable flags back to null and primitive ones to false, so hasFwfValues and
     * hasLauncherFlags both become false and the null-folding getters read false. Not every flag
     * is covered: fwfEmailValidation, fwfLauncherShopList, fwfPickupPoint, fwfShowHeaderSearch and
     * the courier and webpay booleans, among others, keep their values.
     */
    public void resetFlags() {
        fwfVoucher = null;
        fwfVoucherInit = null;
        fwfReferral = null;
        fwfNewsFeed = null;
        fwfOrderStatus = null;
        fwfQualtrics = null;
        fwfLastAddressSearch = null;
        fwfSearchedByLastAddressUsed = false;
        fwfNewAlanBot = null;
        fwfLauncherTooltip = null;
        fwfBannerShopList = null;
        fwfFeatureProductNewLayout = null;
        fwfLauncherButtonGotoRestaurant = null;
        fwfLauncherSearchBar = null;
        fwfShowNoteFreeDelivery = null;
        fwfShowLauncherBanner = null;
        fwfSwimlaneFavorite = null;
        fwfRepeatProduct = null;
        fwfUtilNewShop = null;
        fwfLastShop = null;
        fwfFilterCombination = null;
        fwfShippingfee = null;
        fwfOfertonFlow = null;
        fwfBestRatings = null;
        fwfSuggestedSearchExcluded = null;
        fwfPlusSideMenu = false;
        fwfFilterHelp = null;
        fwfProdConfHeader = null;
        fwfNavigationSection = null;
        fwfWallet = false;
        hasWalletBalance = false;
        // Setting this to null makes the next getGroceriesFlags call build a fresh, empty
        // instance.
        groceriesFlags = null;
        fwfPersuasionMessage = null;
        fwfPersuasionMessageAbTest = null;
        fwfCartVoucher = null;
        fwfShopDetailSortingMenu = null;
        fwfShopDetailButtonOptions = null;
        fwfAbTestFeedbackButton = null;
        fwfRegisterNewPartner = false;
        // The only value set to true here, matching the constructor default, so showNativeHome
        // returns true after every reset.
        nativeHomeEnabled = true;
    }

    /**
     * Afterwards changeCountry returns true without reading country, until
     * setLastCountryCodeSearch records a new code.
     */
    public void resetLastCountryCode() {
        lastCountryCodeSearch = null;
    }

    public void setActualSearchType(SearchType actualSearchType) {
        this.actualSearchType = actualSearchType;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes by the caller show
     * up through getAddresses.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setChangeFavorites(boolean changeFavorites) {
        this.changeFavorites = changeFavorites;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCountRestaurantVertical(int countRestaurantVertical) {
        this.countRestaurantVertical = countRestaurantVertical;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setEmailValidationResult(String emailValidationResult) {
        this.emailValidationResult = emailValidationResult;
    }

    public void setEnteredStreet(Street enteredStreet) {
        this.enteredStreet = enteredStreet;
    }

    public void setFwfAbTestFeedbackButton(FwfResult fwfAbTestFeedbackButton) {
        this.fwfAbTestFeedbackButton = fwfAbTestFeedbackButton;
    }

    public void setFwfBannerShopList(Boolean fwfBannerShopList) {
        this.fwfBannerShopList = fwfBannerShopList;
    }

    public void setFwfBestRatings(FwfResult fwfBestRatings) {
        this.fwfBestRatings = fwfBestRatings;
    }

    public void setFwfCartVoucher(Boolean fwfCartVoucher) {
        this.fwfCartVoucher = fwfCartVoucher;
    }

    public void setFwfChatRiderUser(boolean fwfChatRiderUser) {
        this.fwfChatRiderUser = fwfChatRiderUser;
    }

    public void setFwfCourierOrderStatus(boolean fwfCourierOrderStatus) {
        this.fwfCourierOrderStatus = fwfCourierOrderStatus;
    }

    public void setFwfCourierRepeatOrder(boolean fwfCourierRepeatOrder) {
        this.fwfCourierRepeatOrder = fwfCourierRepeatOrder;
    }

    public void setFwfCourierRollout(boolean fwfCourierRollout) {
        this.fwfCourierRollout = fwfCourierRollout;
    }

    public void setFwfDeliverByTag(boolean fwfDeliverByTag) {
        this.fwfDeliverByTag = fwfDeliverByTag;
    }

    public void setFwfDisableSubscriptionPlus(boolean fwfDisableSubscriptionPlus) {
        this.fwfDisableSubscriptionPlus = fwfDisableSubscriptionPlus;
    }

    public void setFwfEmailValidation(Boolean fwfEmailValidation) {
        this.fwfEmailValidation = fwfEmailValidation;
    }

    public void setFwfFeatureProductNewLayout(Boolean fwfFeatureProductNewLayout) {
        this.fwfFeatureProductNewLayout = fwfFeatureProductNewLayout;
    }

    public void setFwfFilterCombination(Boolean fwfFilterCombination) {
        this.fwfFilterCombination = fwfFilterCombination;
    }

    public void setFwfFilterHelp(FwfResult fwfFilterHelp) {
        this.fwfFilterHelp = fwfFilterHelp;
    }

    public void setFwfJoker(boolean fwfJoker) {
        this.fwfJoker = fwfJoker;
    }

    public void setFwfLastAddressSearch(Boolean fwfLastAddressSearch) {
        this.fwfLastAddressSearch = fwfLastAddressSearch;
    }

    public void setFwfLastShop(FwfResult fwfLastShop) {
        this.fwfLastShop = fwfLastShop;
    }

    public void setFwfLauncherButtonGotoRestaurant(FwfResult fwfLauncherButtonGotoRestaurant) {
        this.fwfLauncherButtonGotoRestaurant = fwfLauncherButtonGotoRestaurant;
    }

    public void setFwfLauncherFeaturedProduct(Boolean fwfLauncherFeaturedProduct) {
        this.fwfLauncherFeaturedProduct = fwfLauncherFeaturedProduct;
    }

    public void setFwfLauncherSearchBar(Boolean fwfLauncherSearchBar) {
        this.fwfLauncherSearchBar = fwfLauncherSearchBar;
    }

    public void setFwfLauncherShopList(Boolean fwfLauncherShopList) {
        this.fwfLauncherShopList = fwfLauncherShopList;
    }

    public void setFwfLauncherTooltip(Boolean fwfLauncherTooltip) {
        this.fwfLauncherTooltip = fwfLauncherTooltip;
    }

    public void setFwfLoginVariation(String fwfLoginVariation) {
        this.fwfLoginVariation = fwfLoginVariation;
    }

    public void setFwfNavigationSection(FwfResult fwfNavigationSection) {
        this.fwfNavigationSection = fwfNavigationSection;
    }

    public void setFwfNewAlanBot(Boolean fwfNewAlanBot) {
        this.fwfNewAlanBot = fwfNewAlanBot;
    }

    public void setFwfNewVerticalsReview(boolean fwfNewVerticalsReview) {
        this.fwfNewVerticalsReview = fwfNewVerticalsReview;
    }

    public void setFwfNewsFeed(Boolean fwfNewsFeed) {
        this.fwfNewsFeed = fwfNewsFeed;
    }

    public void setFwfNewsFeedListMode(boolean fwfNewsFeedListMode) {
        this.fwfNewsFeedListMode = fwfNewsFeedListMode;
    }

    public void setFwfNewsfeedBannerService(boolean fwfNewsfeedBannerService) {
        this.fwfNewsfeedBannerService = fwfNewsfeedBannerService;
    }

    public void setFwfOfertonFlow(Boolean fwfOfertonFlow) {
        this.fwfOfertonFlow = fwfOfertonFlow;
    }

    public void setFwfOnTimeOrFree(boolean fwfOnTimeOrFree) {
        this.fwfOnTimeOrFree = fwfOnTimeOrFree;
    }

    public void setFwfOrderStatus(Boolean fwfOrderStatus) {
        this.fwfOrderStatus = fwfOrderStatus;
    }

    public void setFwfOrderStatusDelayMessage(boolean fwfOrderStatusDelayMessage) {
        this.fwfOrderStatusDelayMessage = fwfOrderStatusDelayMessage;
    }

    public void setFwfOrderStatusRiderReview(boolean fwfOrderStatusRiderReview) {
        this.fwfOrderStatusRiderReview = fwfOrderStatusRiderReview;
    }

    public void setFwfPersuasionMessage(FwfResult fwfPersuasionMessage) {
        this.fwfPersuasionMessage = fwfPersuasionMessage;
    }

    public void setFwfPersuasionMessageAbTest(FwfResult fwfPersuasionMessageAbTest) {
        this.fwfPersuasionMessageAbTest = fwfPersuasionMessageAbTest;
    }

    public void setFwfPhoneValidationCheckout(boolean fwfPhoneValidationCheckout) {
        this.fwfPhoneValidationCheckout = fwfPhoneValidationCheckout;
    }

    public void setFwfPhoneValidationMyAccount(boolean fwfPhoneValidationMyAccount) {
        this.fwfPhoneValidationMyAccount = fwfPhoneValidationMyAccount;
    }

    public void setFwfPickupPoint(FwfResult fwfPickupPoint) {
        this.fwfPickupPoint = fwfPickupPoint;
    }

    /**
     * Unboxes into a primitive field, so passing null throws NullPointerException instead of
     * clearing the flag.
     */
    public void setFwfPlusSideMenu(Boolean fwfPlusSideMenu) {
        this.fwfPlusSideMenu = fwfPlusSideMenu;
    }

    public void setFwfPriceSubsizedProduct(boolean fwfPriceSubsizedProduct) {
        this.fwfPriceSubsizedProduct = fwfPriceSubsizedProduct;
    }

    public void setFwfProdConfHeader(FwfResult fwfProdConfHeader) {
        this.fwfProdConfHeader = fwfProdConfHeader;
    }

    public void setFwfProductListEnable(boolean fwfProductListEnable) {
        this.fwfProductListEnable = fwfProductListEnable;
    }

    public void setFwfQualtrics(Boolean fwfQualtrics) {
        this.fwfQualtrics = fwfQualtrics;
    }

    public void setFwfReBrandPlus(boolean fwfReBrandPlus) {
        this.fwfReBrandPlus = fwfReBrandPlus;
    }

    public void setFwfReferral(Boolean fwfReferral) {
        this.fwfReferral = fwfReferral;
    }

    public void setFwfRegisterNewPartner(boolean fwfRegisterNewPartner) {
        this.fwfRegisterNewPartner = fwfRegisterNewPartner;
    }

    public void setFwfRemoveRegister(boolean fwfRemoveRegister) {
        this.fwfRemoveRegister = fwfRemoveRegister;
    }

    public void setFwfRepeatProduct(FwfResult fwfRepeatProduct) {
        this.fwfRepeatProduct = fwfRepeatProduct;
    }

    public void setFwfRestaurantFeaturedProduct(Boolean fwfRestaurantFeaturedProduct) {
        this.fwfRestaurantFeaturedProduct = fwfRestaurantFeaturedProduct;
    }

    public void setFwfSearchedByLastAddressUsed(boolean fwfSearchedByLastAddressUsed) {
        this.fwfSearchedByLastAddressUsed = fwfSearchedByLastAddressUsed;
    }

    public void setFwfShippingfee(FwfResult fwfShippingfee) {
        this.fwfShippingfee = fwfShippingfee;
    }

    public void setFwfShopDetailButton(boolean fwfShopDetailButton) {
        this.fwfShopDetailButton = fwfShopDetailButton;
    }

    public void setFwfShopDetailButtonOptions(FwfResult fwfShopDetailButtonOptions) {
        this.fwfShopDetailButtonOptions = fwfShopDetailButtonOptions;
    }

    public void setFwfShopDetailSortingMenu(FwfResult fwfShopDetailSortingMenu) {
        this.fwfShopDetailSortingMenu = fwfShopDetailSortingMenu;
    }

    public void setFwfShopListBottomSheet(Boolean fwfShopListBottomSheet) {
        this.fwfShopListBottomSheet = fwfShopListBottomSheet;
    }

    public void setFwfShoplistPromo(FwfResult fwfShoplistPromo) {
        this.fwfShoplistPromo = fwfShoplistPromo;
    }

    public void setFwfShowAppRatingPrompt(boolean fwfShowAppRatingPrompt) {
        this.fwfShowAppRatingPrompt = fwfShowAppRatingPrompt;
    }

    public void setFwfShowHeaderSearch(FwfResult fwfShowHeaderSearch) {
        this.fwfShowHeaderSearch = fwfShowHeaderSearch;
    }

    public void setFwfShowLauncherBanner(Boolean fwfShowLauncherBanner) {
        this.fwfShowLauncherBanner = fwfShowLauncherBanner;
    }

    public void setFwfShowNewNewsFeedIcon(boolean fwfShowNewNewsFeedIcon) {
        this.fwfShowNewNewsFeedIcon = fwfShowNewNewsFeedIcon;
    }

    public void setFwfShowNoteFreeDelivery(Boolean fwfShowNoteFreeDelivery) {
        this.fwfShowNoteFreeDelivery = fwfShowNoteFreeDelivery;
    }

    public void setFwfShowWalkthrough(boolean fwfShowWalkthrough) {
        this.fwfShowWalkthrough = fwfShowWalkthrough;
    }

    public void setFwfSuggestedSearchExcluded(FwfResult fwfSuggestedSearchExcluded) {
        this.fwfSuggestedSearchExcluded = fwfSuggestedSearchExcluded;
    }

    public void setFwfSwimlaneFavorite(FwfResult fwfSwimlaneFavorite) {
        this.fwfSwimlaneFavorite = fwfSwimlaneFavorite;
    }

    public void setFwfUseVouchersModule(boolean fwfUseVouchersModule) {
        this.fwfUseVouchersModule = fwfUseVouchersModule;
    }

    public void setFwfUseVouchersModuleCheckout(boolean fwfUseVouchersModuleCheckout) {
        this.fwfUseVouchersModuleCheckout = fwfUseVouchersModuleCheckout;
    }

    public void setFwfUtilNewShop(FwfUtil fwfUtilNewShop) {
        this.fwfUtilNewShop = fwfUtilNewShop;
    }

    public void setFwfVoucher(Boolean fwfVoucher) {
        this.fwfVoucher = fwfVoucher;
    }

    public void setFwfVoucherInit(Boolean fwfVoucherInit) {
        this.fwfVoucherInit = fwfVoucherInit;
    }

    public void setFwfWallet(boolean fwfWallet) {
        this.fwfWallet = fwfWallet;
    }

    public void setFwfWebpay(boolean fwfWebpay) {
        this.fwfWebpay = fwfWebpay;
    }

    public void setFwfWebpayOneClick(boolean fwfWebpayOneClick) {
        this.fwfWebpayOneClick = fwfWebpayOneClick;
    }

    /**
     * Annotated non-null, and even if a null is passed, getGroceriesFlags builds a new instance on
     * the next read.
     */
    public void setGroceriesFlags(@NonNull GroceriesFlags<FwfUtil> groceriesFlags) {
        this.groceriesFlags = groceriesFlags;
    }

    public void setHasWalletBalance(boolean hasWalletBalance) {
        this.hasWalletBalance = hasWalletBalance;
    }

    public void setHomeAddress(Address homeAddress) {
        this.homeAddress = homeAddress;
    }

    /**
     * Copies the current country's code, so country must be set or this throws
     * NullPointerException. Right afterwards changeCountry returns false, provided the code is not
     * empty.
     */
    public void setLastCountryCodeSearch() {
        lastCountryCodeSearch = country.getCode();
    }

    /**
     * Moves the current value into previousLatitude before storing the new one. Example:
     * setLatitude(10.0) then setLatitude(10.5) leaves latitude 10.5 and previousLatitude 10.0. On
     * a new instance, the first call records 0.0 as the previous value.
     */
    public void setLatitude(double latitude) {
        this.previousLatitude = this.latitude;
        this.latitude = latitude;
    }

    /**
     * Passing false makes locationNeedsConfirmation return true again.
     */
    public void setLocationConfirmed(boolean locationConfirmed) {
        this.locationConfirmed = locationConfirmed;
    }

    /**
     * Same shift as setLatitude, but for this axis only. The two previous fields describe one
     * earlier point only when both setters are called together each time.
     */
    public void setLongitude(double longitude) {
        this.previousLongitude = this.longitude;
        this.longitude = longitude;
    }

    public void setNativeHomeEnabled(boolean nativeHomeEnabled) {
        this.nativeHomeEnabled = nativeHomeEnabled;
    }

    public void setOrderStatusUserOrders(boolean fwfOrderStatusUserOrders) {
        this.fwfOrderStatusUserOrders = fwfOrderStatusUserOrders;
    }

    /**
     * Storing null here replaces the empty-string default, so getRequestOrigin can then return
     * null.
     */
    public void setRequestOrigin(String requestOrigin) {
        this.requestOrigin = requestOrigin;
    }

    public void setResolveFwfResponse(int resolveFwfResponse) {
        this.resolveFwfResponse = resolveFwfResponse;
    }

    public void setSearchArea(Area searchArea) {
        this.searchArea = searchArea;
    }

    /**
     * Kept apart from the reset logic: neither clear nor resetFlags replaces the stored value.
     */
    @Deprecated
    public void setSearchInfo(SearchInfo searchInfo) {
        this.searchInfo = searchInfo;
    }

    public void setVarticalNameSelectedOnboarding(String varticalNameSelectedOnboarding) {
        this.varticalNameSelectedOnboarding = varticalNameSelectedOnboarding;
    }

    /**
     * True from construction and after every resetFlags. False only after
     * setNativeHomeEnabled(false), until the next reset.
     */
    public boolean showNativeHome() {
        return nativeHomeEnabled;
    }

}
