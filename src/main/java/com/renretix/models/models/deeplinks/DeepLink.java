/*
 * Mutable holder for the values carried by a deep link: campaign and product ids, shop and
 * category names, channel and payment filters, hashes, business type and three flags. The
 * injectable no-arg constructor fills safe defaults, clear and clearChannel reset chosen subsets,
 * and getTrackingUrl derives its result from the type and the full URL. Every other member is a
 * plain getter or setter over the same fields.
 */
package com.renretix.models.models.deeplinks;

import javax.inject.Inject;

public class DeepLink {

    private Long campaignId;
    private Long featuredProductId;
    private String completeUrl;
    private DeepLinkType type;
    private String foodCategory;
    private String restaurantName;
    private String chainName;
    private String channelSlugName;
    private String[] channels;
    private String sortingOption;
    private String[] paymentMethods;
    private String orderHash;
    private String userHash;
    private String businessType;
    private boolean isInternalDeeplink;
    private boolean isOwnDelivery;
    private boolean isOnlinePayment;

    /**
     * Defaults are DEEPLINK_DEFAULT type, empty arrays, sorting "default" and an empty business
     * type, so the array getters and isBusinessType do not meet null. campaignId and
     * featuredProductId stay null.
     */
    @Inject
    public DeepLink() {
        this.completeUrl = null;
        this.type = DeepLinkType.DEEPLINK_DEFAULT;
        this.foodCategory = null;
        this.restaurantName = null;
        this.chainName = null;
        this.channelSlugName = null;
        this.channels = new String[]{};
        this.sortingOption = "default";
        this.paymentMethods = new String[]{};
        this.orderHash = null;
        this.userHash = null;
        this.businessType = "";
        this.isInternalDeeplink = false;
        this.isOwnDelivery = false;
        this.isOnlinePayment = false;
    }

    /**
     * Sets only the type. Every other field keeps Java defaults, meaning null references including
     * channels, paymentMethods, sortingOption and businessType, plus false flags. Call
     * setBusinessType before isBusinessType on such an instance.
     */
    public DeepLink(DeepLinkType type) {
        this.type = type;
    }

    /**
     * Sets type to null instead of DEEPLINK_DEFAULT, so getTrackingUrl afterwards returns
     * completeUrl. The URL, channel slug, channels, sorting, payment methods, hashes and both ids
     * are left untouched. The slug is reset separately through clearChannel.
     */
    public void clear() {
        this.type = null;
        this.foodCategory = null;
        this.restaurantName = null;
        this.chainName = null;
        this.isInternalDeeplink = false;
        this.businessType = "";
        this.isOwnDelivery = false;
        this.isOnlinePayment = false;
    }

    public void clearChannel() {
        this.channelSlugName = null;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public String getChainName() {
        return chainName;
    }

    public String getChannelSlugName() {
        return channelSlugName;
    }

    /**
     * Returns the stored array itself with no copy, so edits made by the caller show up in this
     * object.
     */
    public String[] getChannels() {
        return channels;
    }

    public String getCompleteUrl() {
        return completeUrl;
    }

    public Long getFeaturedProductId() {
        return featuredProductId;
    }

    public String getFoodCategory() {
        return foodCategory;
    }

    public String getOrderHash() {
        return orderHash;
    }

    public String[] getPaymentMethods() {
        return paymentMethods;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getSortingOption() {
        return sortingOption;
    }

    /**
     * Yields completeUrl only when type differs from DEEPLINK_DEFAULT. A default-built link with a
     * URL set returns null until setType changes the type.
     */
    public String getTrackingUrl() {
        return this.getType() != DeepLinkType.DEEPLINK_DEFAULT ? this.getCompleteUrl() : null;
    }

    public DeepLinkType getType() {
        return type;
    }

    public String getUserHash() {
        return userHash;
    }

    /**
     * Case-insensitive match by lowercasing both sides, so "restaurant" matches "RESTAURANT". A
     * null stored or passed value throws NullPointerException.
     */
    public boolean isBusinessType(String businessType) {
        return getBusinessType().toLowerCase().equals(businessType.toLowerCase());
    }

    public boolean isInternalDeeplink() {
        return isInternalDeeplink;
    }

    public boolean isOnlinePayment() {
        return isOnlinePayment;
    }

    public boolean isOwnDelivery() {
        return isOwnDelivery;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setChannelSlugName(String channelSlugName) {
        this.channelSlugName = channelSlugName;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array are seen here.
     */
    public void setChannels(String[] channels) {
        this.channels = channels;
    }

    public void setCompleteUrl(String completeUrl) {
        this.completeUrl = completeUrl;
    }

    public void setFeaturedProductId(Long featuredProductId) {
        this.featuredProductId = featuredProductId;
    }

    public void setFoodCategory(String foodCategory) {
        this.foodCategory = foodCategory;
    }

    public void setInternalDeeplink(boolean internalDeeplink) {
        isInternalDeeplink = internalDeeplink;
    }

    public void setOnlinePayment(boolean onlinePayment) {
        isOnlinePayment = onlinePayment;
    }

    public void setOrderHash(String orderHash) {
        this.orderHash = orderHash;
    }

    public void setOwnDelivery(boolean ownDelivery) {
        isOwnDelivery = ownDelivery;
    }

    public void setPaymentMethods(String[] paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setSortingOption(String sortingOption) {
        this.sortingOption = sortingOption;
    }

    public void setType(DeepLinkType type) {
        this.type = type;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }
}
