/*
 * Holds one shop as decoded by Gson from a JSON payload, and turns the raw wire values into
 * answers the app can use. Status flags come from the integer in opened. Payment questions are
 * answered by scanning the payment method list. The discount resolves from benefits before the
 * plain field. The delivery type string is parsed into DeliveryType by setDeliveryType, or lazily
 * by isPreorderAvailable. Ordering through compareTo reads the static sortBy, which all instances
 * share, so it must be set before a list of shops is sorted.
 */
package com.renretix.models.models.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Until;
import com.renretix.models.enums.IdentityCardBehaviour;
import com.renretix.models.models.Benefit;
import com.renretix.models.models.ShopState;
import com.renretix.models.models.filter.shops.Category;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.shop.BillingInfo;
import com.renretix.models.models.shopping.shop.MenuSection;
import com.renretix.models.models.shopping.shop.MenuType;
import com.renretix.models.models.stamps.Stamp;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.results.ValidateCoordinatesResult;
import com.renretix.models.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shops are equal and hash by id alone, while compareTo orders them by a chain of tie-breaking
 * criteria that includes sortBy.
 */
@Deprecated
public class Shop implements Serializable, Comparable<Shop> {

    /**
     * Java serialization checks this value, so changing it makes previously serialized Shop
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1956734654107101730L;

    /**
     * Shared by every Shop and read only in compareTo, so the whole sort uses one criterion. When
     * it is null, DISCOUNT or NONE, no criterion step runs and only the fixed tie-breakers decide.
     */
    public static SortType sortBy;

    /**
     * The wire values that isClosedForDemand compares against the closedReason field.
     */
    public enum ClosedReason {

        PORYGON_SHRINK("porygon.shrink"),
        PORYGON_CLOSE("porygon.close");

        String reason;

        ClosedReason(String reason) {
            this.reason = reason;
        }

        public String getValue() {
            return reason;
        }
    }

    /**
     * Integer codes matching the opened field. Any value other than 1, 2 or 5 makes isOpen,
     * isClosed and willOpenLater all return false.
     */
    public enum ShopStatus {

        OPEN(1),
        OPEN_LATER(2),
        CLOSED(5);

        int status;

        ShopStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * DISCOUNT and NONE have no case in the compareTo switch, so choosing them leaves ordering to
     * the tie-breakers.
     */
    public enum SortType {

        DISCOUNT,
        DISTANCE,
        RATING,
        TIME,
        AMOUNT,
        AZ,
        NEW,
        FAVORITES,
        HOME,
        NONE
    }

    /**
     * NONE is the initial value of deliveryTypeEnum and means the string has not been parsed yet.
     * setDeliveryType never produces it.
     */
    public enum DeliveryType {

        DELIVERY,
        PICK_UP,
        ALL,
        NONE
    }

    @SerializedName(value = "address")
    private Address address;

    /**
     * A flat string, separate from the categories list decoded under the "categories" key into
     * categoriesObject.
     */
    @SerializedName(value = "allCategories")
    private String categories;

    /**
     * A comma-separated list that getAreas splits on demand.
     */
    @SerializedName(value = "areas")
    private String areas;

    @SerializedName(value = "id")
    private Long id;

    @SerializedName(value = "latitude")
    private Double latitude;

    @SerializedName(value = "longitude")
    private Double longitude;

    @SerializedName(value = "minDeliveryAmount")
    private Double minDeliveryAmount;

    @SerializedName(value = "shippingAmount")
    private Double shippingAmount;

    @SerializedName(value = "maxShippingAmount")
    private Double maxShippingAmount;

    @SerializedName(value = "variableShippingFee")
    private Boolean variableShippingFee;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "publicPhone")
    private String publicPhone;

    @SerializedName(value = "state")
    private String state;

    @SerializedName(value = "businessType")
    private String businessType;

    @SerializedName(value = "phone")
    private String phone;

    @SerializedName(value = "capacityCheck")
    private boolean capacityCheck;

    @SerializedName(value = "acceptsVouchers")
    private boolean acceptingVouchers;

    @SerializedName(value = "country")
    private Country country;

    @SerializedName(value = "acceptsPreOrder")
    private boolean acceptsPreOrder;

    /**
     * Gson builds Shop through its no-arg constructor, so initializers like this one stay in
     * effect when the key is absent from the JSON.
     */
    @SerializedName(value = "withLogistics")
    private boolean withLogistics = false;

    @SerializedName(value = "mandatoryPaymentAmount")
    private boolean mandatoryPaymentAmount;

    /**
     * Has no annotation, so Gson maps it under its own field name. The app otherwise fills it
     * through setCalculatedShippingAmount.
     */
    private Double calculatedShippingAmount;

    /**
     * The raw wire value. getIdentityCardBehaviourEnum parses it into the cached field below the
     * first time it is asked.
     */
    @SerializedName(value = "identityCardBehaviour")
    String identityCardBehaviourString;
    private IdentityCardBehaviour identityCardBehaviourEnum;

    @SerializedName(value = "billingInfo")
    @Nullable
    private BillingInfo billingInfo;

    @SerializedName(value = "needBromatologyCheck")
    private boolean needBromatologyCheck;

    @SerializedName(value = "bromatologyCode")
    @Nullable
    private String bromatologyCode;

    /**
     * Decodes to 0 when the key is absent.
     */
    @SerializedName(value = "maxProductQuantity")
    private int maxProductQuantity;

    public boolean isAuthAndCaptureEnabled() {
        return authAndCaptureEnabled;
    }

    public void setAuthAndCaptureEnabled(boolean authAndCaptureEnabled) {
        this.authAndCaptureEnabled = authAndCaptureEnabled;
    }

    @SerializedName(value = "authAndCaptureEnabled")
    private boolean authAndCaptureEnabled = false;

    @SerializedName(value = "shippingTax")
    private ShippingTax shippingTax;

    public boolean getMandatoryPaymentAmount() {
        return mandatoryPaymentAmount;
    }

    public void setShopMainCuisine(String shopMainCuisine) {
        this.shopMainCuisine = shopMainCuisine;
    }

    public String getShopMainCuisine() {
        return shopMainCuisine;
    }

    @SerializedName(value = "shopMainCuisine")
    private String shopMainCuisine;

    public ShippingTax getShippingTax() {
        return shippingTax;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public int getMaxProductQuantity() {
        return maxProductQuantity;
    }

    public boolean isNeedBromatologyCheck() {
        return needBromatologyCheck;
    }

    @Nullable
    public String getBromatologyCode() {
        return bromatologyCode;
    }

    /**
     * Starts as an empty MenuType, so getMenuType is non-null when the JSON has no "menu" key.
     */
    @SerializedName(value = "menu")
    private MenuType menuType = new MenuType();


    /**
     * Hands out a fresh empty list when nothing was decoded, so every payment helper below can
     * loop without a null check. Items added to that empty list are not kept by the shop.
     */
    @NonNull
    public ArrayList<PaymentMethod> getPaymentMethods() {
        if (paymentMethods == null) {
            return new ArrayList<>();
        }

        return paymentMethods;
    }

    /**
     * Gson leaves this field out when it is built with a version of 1.1 or higher. The field then
     * stays null and getPaymentMethods returns empty lists.
     */
    @Until(1.1)
    @Nullable
    @SerializedName(value = "paymentMethods")
    private ArrayList<PaymentMethod> paymentMethods;

    @Nullable
    public String getVendorSponsoring() {
        return vendorSponsoring;
    }

    public void setVendorSponsoring(String vendorSponsoring) {
        this.vendorSponsoring = vendorSponsoring;
    }

    @SerializedName(value = "vendorSponsoring")
    private String vendorSponsoring;

    @SerializedName(value = "shippingAmountIsPercentage")
    private Boolean restaurantShippingAmountIsPerecentage = false;

    @SerializedName(value = "generateFinalUserDocuments")
    private Boolean generateFinalUserDocuments;

    public String getDeliveryCompleteDate() {
        return deliveryCompleteDate;
    }

    private String deliveryCompleteDate = "";

    @SerializedName(value = "businessCategoryId")
    private Long businessCategoryId = null;

    /**
     * Has no annotation, so Gson maps it under its own name. It is also filled through
     * setSections.
     */
    private ArrayList<MenuSection> sections;

    @SerializedName(value = "rating")
    private String avgRating;

    @SerializedName(value = "speed")
    private Double speed;

    @SerializedName(value = "ratingScore")
    private String ratingScore;

    @SerializedName(value = "weighing")
    private Double weighing;

    @SerializedName(value = "description")
    private String description = "";

    @SerializedName(value = "deliveryTime")
    private String deliveryTime;

    /**
     * Gson accepts either "favoriteByUser" or "isFavorite" for this field. It defaults to false,
     * and the FAVORITES sort compares it.
     */
    @SerializedName(alternate = {"isFavorite"}, value = "favoriteByUser")
    private Boolean favorite = false;

    @SerializedName(value = "validReviewsCount")
    private int validReviewsCount = 0;

    /**
     * Defaults to 1, ShopStatus.OPEN, so a shop whose JSON lacks "opened" counts as open.
     */
    @SerializedName(value = "opened")
    private int opened = 1;

    private ValidateCoordinatesResult validateCoordinatesObject;

    @SerializedName(value = "isNew")
    private boolean isNew;

    @SerializedName(value = "headerImage")
    private String headerImage;

    @SerializedName(value = "logo")
    private String logo;

    /**
     * The base discount; getDiscount returns it only when no benefit reports isCLNDiscount.
     */
    @SerializedName(value = "discount")
    public int discount;

    @SerializedName(value = "homeVip")
    private Boolean homeVip = false;

    @SerializedName(value = "isDarkstore")
    private Boolean isDarkstore = false;

    /**
     * Has no annotation, so JSON normally leaves it at NONE. It is set from the string by
     * setDeliveryType.
     */
    public DeliveryType deliveryTypeEnum = DeliveryType.NONE;

    @SerializedName(value = "deliveryType")
    private String deliveryTypeString;

    @SerializedName(value = "stamps")
    private Stamp stamps;

    @SerializedName(value = "link")
    @Nullable
    private String restaurantLink;

    @SerializedName(value = "schedules")
    private ArrayList<RestaurantSchedule> restaurantSchedule;

    /**
     * The key used by the DISTANCE sort; it must be non-null on both shops when that sort runs.
     */
    @SerializedName(value = "sortingDistance")
    private Double sortingDistance;

    public int getDeliveryTimeMinMinutes() {
        return deliveryTimeMinMinutes;
    }

    public void setDeliveryTimeMinMinutes(int deliveryTimeMinMinutes) {
        this.deliveryTimeMinMinutes = deliveryTimeMinMinutes;
    }

    @SerializedName(value = "deliveryTimeMinMinutes")
    private int deliveryTimeMinMinutes;


    public int getDeliveryTimeMaxMinutes() {
        return deliveryTimeMaxMinutes;
    }

    public void setDeliveryTimeMaxMinutes(int deliveryTimeMaxMinutes) {
        this.deliveryTimeMaxMinutes = deliveryTimeMaxMinutes;
    }

    @SerializedName(value = "deliveryTimeMaxMinutes")
    int deliveryTimeMaxMinutes;

    public void setDeliveryTimeId(int deliveryTimeId) {
        this.deliveryTimeId = deliveryTimeId;
    }

    @SerializedName(value = "deliveryTimeId")
    int deliveryTimeId;

    public void setDeliveryZoneId(int deliveryZoneId) {
        this.deliveryZoneId = deliveryZoneId;
    }

    public int getDeliveryZoneId() {
        return deliveryZoneId;
    }

    public int getDeliveryTimeId() {
        return deliveryTimeId;
    }

    @SerializedName(value = "deliveryZoneId")
    int deliveryZoneId;

    /**
     * Gson also instantiates through this constructor, which is why the field defaults above
     * apply.
     */
    @Inject
    public Shop() {
    }

    public boolean isUseLiveOrderTracking() {
        return useLiveOrderTracking;
    }

    public void setUseLiveOrderTracking(boolean useLiveOrderTracking) {
        this.useLiveOrderTracking = useLiveOrderTracking;
    }

    private boolean useLiveOrderTracking;

    public Long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    @Nullable
    public Address getShopAddress() {
        return address;
    }

    /**
     * Splits without trimming, so "a, b" gives ["a", " b"] and an empty string gives a single
     * empty element. A null field returns null, not an empty array.
     */
    public String[] getAreas() {
        if (areas == null) {
            return null;
        }

        String[] areas = this.areas.split(",");
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getCategories() {
        return categories;
    }

    /**
     * Converts the raw wire id through BusinessType.getValueOf; getBusinessTypeId returns the raw
     * string unchanged.
     */
    public BusinessType getBusinessType() {
        return BusinessType.getValueOf(businessType);
    }

    public String getBusinessTypeId() {
        return businessType;
    }

    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public Double getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    /**
     * Returns 0.0 in place of null so price math never unboxes null. isShippingEnabled reads the
     * field directly instead.
     */
    public Double getShippingAmount() {
        return shippingAmount != null ? shippingAmount : 0.0;
    }

    public Double getMaxShippingAmount() {
        return maxShippingAmount != null ? maxShippingAmount : 0.0;
    }

    public String getPhone() {
        return phone;
    }

    public String getRatingScore() {
        return ratingScore;
    }

    /**
     * Normalizes the description and writes it back into the field, so later calls see the cleaned
     * text. A value StringUtils reports as null or empty becomes "". Both break tag spellings
     * become newlines and only the closing bold tag is stripped. For example, "Hi<br/>there</b>"
     * becomes "Hi\nthere", while an opening <b> is left in place.
     */
    public String getDescription() {
        description = StringUtils.isNullOrEmptyString(description) ? "" : description;
        description = description.replace("<br />","\n");
        description = description.replace("<br/>","\n");
        description = description.replace("</b>","");
        return description;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getNextHour() {
        return nextHour;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * An empty rating string is reported as "0".
     */
    public String getAvgRating() {
        return avgRating.length() > 0 ? avgRating : "0";
    }

    public int getOpened() {
        return opened;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public int getValidReviewsCount() {
        return validReviewsCount;
    }

    public ValidateCoordinatesResult getValidateCoordinatesObject() {
        return validateCoordinatesObject;
    }

    /**
     * These three checks compare opened with ShopStatus codes. With the default opened of 1, only
     * isOpen is true.
     */
    public boolean isOpen() {
        return opened == ShopStatus.OPEN.getStatus();
    }

    public boolean isClosed() {
        return opened == ShopStatus.CLOSED.getStatus();
    }

    /**
     * Needs status CLOSED plus a closedReason equal to one of the ClosedReason values. equals is
     * called on the constant, so a null closedReason gives false.
     */
    public boolean isClosedForDemand() {
        return isClosed() && (ClosedReason.PORYGON_CLOSE.getValue().equals(closedReason) || ClosedReason.PORYGON_SHRINK.getValue().equals(closedReason));
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean willOpenLater() {
        return opened == ShopStatus.OPEN_LATER.getStatus();
    }

    public Double getService() {
        return service;
    }

    public Double getFood() {
        return food;
    }

    public Double getSpeed() {
        return speed;
    }

    public ArrayList<RestaurantSchedule> getRestaurantSchedule() {
        return restaurantSchedule;
    }

    public ArrayList<Integer> getChannels() {
        return channels;
    }

    public void initChannels() {
        this.channels = new ArrayList<Integer>();
    }

    @SerializedName(value = "channels")
    private ArrayList<Integer> channels;

    @SerializedName(value = "categories")
    private ArrayList<Category> categoriesObject;

    @SerializedName(value = "benefits")
    public List<Benefit> benefits;

    @SerializedName(value = "foodCategories")
    private ArrayList<Category> foodCategories;

    @SerializedName(value = "mandatoryIdentityCard")
    private Boolean mandatoryIdentityCard = false;

    @SerializedName(value = "mandatoryAddressConfirmation")
    private Boolean mandatoryAddressConfirmation = false;

    @SerializedName(value = "generalScore")
    private Double generalScore;

    @SerializedName(value = "delivers")
    private boolean deliversToCoordinates;

    public boolean isGoldVip() {
        return goldVip;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public boolean isHeaderCustom() {
        return headerCustom;
    }

    public boolean getCapacityCheck() {
        return capacityCheck;
    }

    @SerializedName(value = "headerCustom")
    private boolean headerCustom;

    @SerializedName(value = "isGoldVip")
    private boolean goldVip;

    @SerializedName(value = "shopperType")
    private String shopperType;

    @SerializedName(value = "topCategories")
    private String topCategories;

    @SerializedName(value = "restaurantTypeId")
    private int restaurantTypeId;

    @SerializedName("deliveryTimeOrder")
    private Double deliveryTimeOrder;

    @SerializedName(value = "food")
    private Double food;

    @SerializedName(value = "service")
    private Double service;

    @SerializedName(value = "restaurantRegisteredDate")
    private String restaurantRegisteredDate;

    @SerializedName(value = "hasCatalogueCategories")
    private boolean hasCatalogueCategories;

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    @SerializedName("closedReason")
    private String closedReason;

    @SerializedName("deliveryInfo")
    private DeliveryInfo deliveryInfo;

    @SerializedName("nextHour")
    private String nextHour;

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setValidateCoordinatesObject(ValidateCoordinatesResult validateCoordinatesObject) {
        this.validateCoordinatesObject = validateCoordinatesObject;
    }

    public void setRestaurantLink(String restaurantLink) {
        this.restaurantLink = restaurantLink;
    }

    public void setRestaurantSchedule(ArrayList<RestaurantSchedule> restaurantSchedule) {
        this.restaurantSchedule = restaurantSchedule;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setWithLogistics(boolean withLogistics) {
        this.withLogistics = withLogistics;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setDeliversToCoordinates(boolean deliversToCoordinates) {
        this.deliversToCoordinates = deliversToCoordinates;
    }

    public void setCalculatedShippingAmount(Double calculatedShippingAmount) {
        this.calculatedShippingAmount = calculatedShippingAmount;
    }

    public boolean isDeliversToCoordinates() {
        return deliversToCoordinates;
    }

    /**
     * Returns the first method that is not online, in list order, or null if the list is empty or
     * every method is online.
     */
    public PaymentMethod getFirstDeliveryPaymentMethod() {
        for (PaymentMethod paymentMethod : getPaymentMethods()) {
            if (!paymentMethod.isOnline()) {
                return paymentMethod;
            }
        }
        return null;
    }

    /**
     * True only when the list holds exactly one method and that method is a cash type. A list of
     * cash plus card gives false.
     */
    public boolean hasCashPaymentMethodOnly() {
        return getPaymentMethods() != null && getPaymentMethods().size() == 1 && getPaymentMethods().get(0).isCashType();
    }

    /**
     * An empty list gives true, because no offline method is found.
     */
    public boolean hasOnlyOnlinePayment() {
        for (final PaymentMethod paymentMethod : getPaymentMethods()) {
            if (!paymentMethod.isOnline()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first cash-type method in list order, or null.
     */
    public PaymentMethod getCashPaymentMethod() {
        for (final PaymentMethod paymentMethod : getPaymentMethods()) {
            if (paymentMethod.isCashType()) {
                return paymentMethod;
            }
        }
        return null;
    }

    public boolean acceptCashAsPaymentMethod() {
        for (PaymentMethod pm : getPaymentMethods()) {
            if (pm.isCashType()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The match ignores case. Any other value, including "NONE" or "", maps to DELIVERY, so the
     * enum never goes back to NONE here. The argument must be non-null because equalsIgnoreCase is
     * called on it. The original string is kept for getDeliveryType.
     */
    public void setDeliveryType(String deliveryType) {
        if (deliveryType.equalsIgnoreCase("DELIVERY")) {
            this.deliveryTypeEnum = DeliveryType.DELIVERY;
        } else if(deliveryType.equalsIgnoreCase("PICK_UP")){
            this.deliveryTypeEnum = DeliveryType.PICK_UP;
        }else if(deliveryType.equalsIgnoreCase("ALL")){
            this.deliveryTypeEnum = DeliveryType.ALL;
        } else {
            this.deliveryTypeEnum = DeliveryType.DELIVERY;
        }
        this.deliveryTypeString = deliveryType;
    }

    public void setSections(ArrayList<MenuSection> sections) {
        this.sections = sections;
    }

    public ArrayList<MenuSection> getSections() {
        return sections;
    }

    /**
     * ALL gives false, and so does NONE when setDeliveryType has not run yet.
     */
    public boolean restaurantHasOnlyOneDeliveryType() {
        return deliveryTypeEnum == DeliveryType.PICK_UP || deliveryTypeEnum == DeliveryType.DELIVERY;
    }

    public boolean isExpress() {
        return isExpress;
    }

    public ArrayList<Category> getFoodCategories() {
        return foodCategories;
    }

    public void setNextHour(String nextHour) {
        this.nextHour = nextHour;
    }

    public String getShopperType() {
        return shopperType;
    }

    public boolean isAcceptingVouchers() {
        return acceptingVouchers;
    }

    /**
     * Any state other than the ON_LINE or PENDING values counts as closed or deleted. state must
     * be non-null because equals is called on it.
     */
    public boolean isShopClosedOrDeleted() {
        return !(state.equals(ShopState.ON_LINE.getValue()) || state.equals(ShopState.PENDING.getValue()));
    }

    public String getTopCategories() {
        return topCategories;
    }

    public String getDeliveryType() {
        return deliveryTypeString;
    }

    public boolean isAcceptsPreOrder() {
        return acceptsPreOrder;
    }

    public void setGeneralScore(Double generalScore) {
        this.generalScore = generalScore;
    }

    /**
     * True when the discount field is positive or any benefit reports isCLNDiscount. The loop
     * keeps scanning after a match, but the result is the same.
     */
    public boolean isDiscountEnabled() {
        boolean clnEnabled = false;
        if (benefits != null && benefits.size() > 0) {
            for (final Benefit benefit : this.benefits) {
                if (benefit.isCLNDiscount()) {
                    clnEnabled = true;
                }
            }
        }
        return discount > 0 || clnEnabled;
    }

    /**
     * The first benefit that reports isCLNDiscount wins over the field. With discount 10 and
     * benefits [CLN value 15], the result is 15; with no such benefit, it is 10.
     */
    public int getDiscount() {
        if (benefits != null && benefits.size() > 0) {
            for (final Benefit benefit : this.benefits) {
                if (benefit.isCLNDiscount()) {
                    return benefit.getValue();
                }
            }
        }
        return discount;
    }

    /**
     * A null field or a value of zero or less both mean no shipping charge applies.
     */
    public boolean isShippingEnabled() {
        return shippingAmount != null && shippingAmount > 0.0;
    }

    public Double getGeneralScore() {

        return generalScore;
    }

    public Boolean isMandatoryIdentityCard() {
        return mandatoryIdentityCard;
    }

    public void setMandatoryAddressConfirmation(Boolean mandatoryAddressConfirmation) {
        this.mandatoryAddressConfirmation = mandatoryAddressConfirmation;
    }

    public Boolean getMandatoryAddressConfirmation() {
        return mandatoryAddressConfirmation;
    }

    public Boolean isRestaurantShippingAmountIsPerecentage() {
        return restaurantShippingAmountIsPerecentage;
    }

    public void setShippingAmountIsPerecentage(Boolean shippingAmountIsPerecentage) {
        this.restaurantShippingAmountIsPerecentage = shippingAmountIsPerecentage;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * A shop that opens later takes orders only if it accepts pre-orders and is not closed for
     * demand. A CLOSED shop gives false whatever the other flags say.
     */
    public boolean acceptsNewOrders() {
        return this.isOpen() || (this.willOpenLater() && this.isAcceptsPreOrder() && !this.isClosedForDemand());
    }

    /**
     * Parses deliveryTypeString first if the enum is still NONE, so the string must be non-null at
     * that point. Any of three tests makes it true: status OPEN_LATER or CLOSED, pick-up delivery,
     * or a deliveryTime containing "horas". For example, an open delivery shop with deliveryTime
     * "2 horas" returns true, which means deliveryTime must be non-null whenever the earlier tests
     * fail.
     */
    public boolean isPreorderAvailable() {
        if (deliveryTypeEnum == DeliveryType.NONE) {
            this.setDeliveryType(deliveryTypeString);
        }
        return (this.opened == ShopStatus.OPEN_LATER.getStatus() || this.opened == ShopStatus.CLOSED.getStatus()) || deliveryTypeEnum == Shop.DeliveryType.PICK_UP || this.getDeliveryTime().contains("horas");
    }

    /**
     * Reads the separate isPickUp flag, while hasDeliveryTypeEnumAsPickUp reads the parsed
     * delivery type. The two can disagree.
     */
    public boolean isPickUp() {
        return isPickUp;
    }

    public boolean hasDeliveryTypeEnumAsPickUp() {
        return deliveryTypeEnum == DeliveryType.PICK_UP;
    }

    public void setDeliveryTimeSelected(String deliveryTimeSelected) {
        this.deliveryTimeSelected = deliveryTimeSelected;
    }

    public String getDeliveryTimeSelected() {
        return deliveryTimeSelected;
    }

    public String getRestoDate() {
        return restoDate;
    }

    public void setRestoDate(String restoDate) {
        this.restoDate = restoDate;
    }

    /**
     * Two distinct instances are equal only when both have the same non-null id. A shop with a
     * null id equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Shop)) {
            return false;
        }
        else {
            Shop shop = (Shop)obj;
            return this.id != null && this.id.equals(shop.getId());
        }
    }

    /**
     * Uses the same id as equals; every null-id shop hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * The shop named "header" always sorts first. After that comes restaurantTypeId descending,
     * then opened ascending, then the sortBy criterion, then favoriteByOrders true first, then
     * weighing descending, and finally name ascending. Each step runs only while the previous ones
     * tie.
     */
    @Override
    public int compareTo(Shop another) {
        // When both shops are named "header", the result is 0, so the pair stays consistent in
        // both directions.
        if (another.getName()!=null) {
            if (another.getName().equals("header")) {
                return "header".equals(name) ? 0 : 1;
            }
        }
        if ("header".equals(name)) {
            return -1;
        }
        int value;
        // Subtracting this from another puts higher type ids first. For this=3 and another=1,
        // value is -2, so this shop comes first.
        value = another.restaurantTypeId - restaurantTypeId;

        if (value == 0) {
            // Orders OPEN (1) before OPEN_LATER (2) before CLOSED (5).
            value = opened - another.opened;
        }

        if (value == 0) {
            // TIME, DISTANCE, AMOUNT and AZ sort ascending. NEW, FAVORITES and HOME swap the
            // operands, so the greater date string or true sorts first, because Boolean.compareTo
            // ranks true above false. Whichever field the chosen case reads must be non-null on
            // both shops.
            if (sortBy != null) {
                switch (sortBy) {
                    case TIME:
                        value = deliveryTimeOrder.compareTo(another.deliveryTimeOrder);
                        break;
                    case DISTANCE:
                        value = sortingDistance.compareTo(another.sortingDistance);
                        break;
                    case RATING:
                        value = compareRating(another);
                        break;
                    case AMOUNT:
                        value = shippingAmount.compareTo(another.shippingAmount);
                        break;
                    case NEW:
                        value = another.restaurantRegisteredDate.compareTo(this.restaurantRegisteredDate);
                        break;
                    case FAVORITES:
                        value = another.favorite.compareTo(this.favorite);
                        break;
                    case HOME:
                        value = another.homeVip.compareTo(this.homeVip);
                        break;
                    case AZ:
                        value = name.compareTo(another.name);
                        break;
                }
            }
        }

        if (value == 0) {
            // These tie-breakers read favoriteByOrders, weighing and name, so those fields need
            // values on every shop being sorted.
            value = another.favoriteByOrders.compareTo(favoriteByOrders);
        }
        if (value == 0) {
            value = another.weighing.compareTo(weighing);
        }

        if (value == 0) {
            value = name.compareTo(another.name);
        }

        return value;
    }

    /**
     * Uses ratingScore only when both shops have it, otherwise avgRating. Either way the values
     * are compared as strings, highest first, and a tie goes to the shop with more valid reviews.
     */
    private int compareRating(final Shop another) {
        int value;
        if (ratingScore != null && another.ratingScore != null) {
            value = another.ratingScore.compareTo(this.ratingScore);
        } else {
            value = another.avgRating.compareTo(this.avgRating);
        }

        if (value == 0) {
            value = Integer.compare(another.validReviewsCount, this.validReviewsCount);
        }
        return value;
    }

    public Country getCountry() {
        return country;
    }

    public Long getBusinessCategoryId() {
        return businessCategoryId;
    }

    public void setBusinessCategoryId(Long businessCategoryId) {
        this.businessCategoryId = businessCategoryId;
    }

    /**
     * A null amount or an amount of zero or less means no minimum order applies.
     */
    public boolean isMinDeliveryEnabled() {
        return minDeliveryAmount != null && minDeliveryAmount > 0;
    }

    public ArrayList<Category> getCategoriesObject() {
        return categoriesObject;
    }

    public Double getCalculatedShippingAmount() {
        return calculatedShippingAmount;
    }

    public void setGenerateFinalUserDocuments(Boolean generateFinalUserDocuments) {
        this.generateFinalUserDocuments = generateFinalUserDocuments;
    }

    public Boolean getGenerateFinalUserDocuments() {
        return generateFinalUserDocuments;
    }

    public Boolean getVariableShippingFee() {
        return variableShippingFee;
    }

    public void setVariableShippingFee(Boolean variableShippingFee) {
        this.variableShippingFee = variableShippingFee;
    }

    public ArrayList<ShippingAmountRange> getShippingAmountRanges() {
        return shippingAmountRanges;
    }

    @SerializedName(value = "shippingAmountRanges")
    private ArrayList<ShippingAmountRange> shippingAmountRanges;

    /**
     * Has no annotation, so Gson maps it under its own name. It is independent of
     * deliveryTypeEnum.
     */
    private boolean isPickUp = false;

    @SerializedName(value = "isExpress")
    private boolean isExpress;

    /**
     * A Boolean compared in compareTo, so it must be non-null whenever sorting reaches that step.
     */
    @SerializedName(value = "favoriteByOrders")
    private Boolean favoriteByOrders;

    /**
     * Client-side values with no setter from JSON other than by field name. Both start as ""
     * rather than null.
     */
    private String restoDate = "";

    private String deliveryTimeSelected = "";

    /**
     * Parses once and caches the result. A later change to identityCardBehaviourString is not
     * picked up after a non-null result is cached, while a null result is parsed again on each
     * call.
     */
    public IdentityCardBehaviour getIdentityCardBehaviourEnum() {
        if (identityCardBehaviourEnum == null) {
            identityCardBehaviourEnum = IdentityCardBehaviour.getEnum(identityCardBehaviourString);
        }

        return identityCardBehaviourEnum;
    }

    @Nullable
    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public String getPublicPhone() {
        return publicPhone;
    }

    public Stamp getStamps() {
        return stamps;
    }

    public void setStamps(Stamp stamps) {
        this.stamps = stamps;
    }

    @Nullable
    public String getRestaurantLink() {
        return restaurantLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpress(boolean isExpress) {
        this.isExpress = isExpress;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMinDeliveryAmount(Double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShippingAmount(Double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    // Case-insensitive match against the shop's business type
    public boolean isBusinessType(String businessType) {
        // A null stored type gives false. The argument must be non-null, and both sides are
        // lowercased with the default locale before comparing.
        return this.businessType != null && this.businessType.toLowerCase().equals(businessType.toLowerCase());
    }

    /**
     * Unboxes the Boolean field, which defaults to false when the key is absent.
     */
    public boolean isDarkstore() {
        return isDarkstore;
    }

    public boolean isWithLogistics() {
        return withLogistics;
    }

    public boolean hasCatalogueCategories() {
        return hasCatalogueCategories;
    }

}
