/*
 * Holds campaign attribution values from a reply as nullable strings and turns them into an
 * ampersand-joined key=value string. returnTrackingString walks the fields in a fixed order and
 * skips nulls. equals checks only the fields this object has set against another TrackingResult,
 * so which object is the receiver changes the outcome. Every field has a getter and a setter.
 */
package com.renretix.models.tracking;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.results.WSResult;

import java.io.Serializable;

public class TrackingResult extends WSResult implements Serializable {

    private static final long serialVersionUID = 6962552515658053595L;

    /**
     * Each field maps to the JSON key of the same name and stays null when that key is absent;
     * null fields are left out of returnTrackingString and are not checked by equals on the
     * receiver's side.
     */
    @SerializedName("campaignName")
    String campaignName;

    @SerializedName("app")
    String app;

    @SerializedName("gclid")
    String gclid;

    @SerializedName("campaignSource")
    String campaignSource;

    @SerializedName("campaignCategory")
    String campaignCategory;

    @SerializedName("keyword")
    String keyword;

    @SerializedName("device")
    String device;

    @SerializedName("adGroup")
    String adGroup;

    @SerializedName("campaignMedium")
    String campaignMedium;

    @SerializedName("matchType")
    String matchType;

    @SerializedName("network")
    String network;

    @SerializedName("branded")
    String branded;

    @SerializedName("placement")
    String placement;

    @SerializedName("searchTerm")
    String searchTerm;

    @SerializedName("query")
    String query;

    @SerializedName("subPublisher")
    String subPublisher;

    @SerializedName("user")
    String user;

    @SerializedName("click")
    String click;

    public String getAdGroup() {
        return adGroup;
    }

    public String getApp() {
        return app;
    }

    public String getBranded() {
        return branded;
    }

    public String getCampaignCategory() {
        return campaignCategory;
    }

    public String getCampaignMedium() {
        return campaignMedium;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignSource() {
        return campaignSource;
    }

    public String getClick() {
        return click;
    }

    public String getDevice() {
        return device;
    }

    public String getGclid() {
        return gclid;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNetwork() {
        return network;
    }

    public String getPlacement() {
        return placement;
    }

    public String getQuery() {
        return query;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getSubPublisher() {
        return subPublisher;
    }

    public String getUser() {
        return user;
    }

    /**
     * Emits the fields in the order campaignName, app, gclid, campaignSource and so on down to
     * click; only non-null values appear, an empty string still appears as "key=", and values are
     * inserted exactly as stored.
     */
    public String returnTrackingString() {
        // Starting empty means the result is "" when every field is null.
        String tracking = "";
        String START_AMPERSAND = "&";

        if (campaignName != null) {
            // The only entry written without a leading ampersand, and it assigns rather than
            // appends because it always comes first.
            tracking = "campaignName=" + campaignName;
        }
        if (app != null) {
            // Every later entry is prefixed with &, so when campaignName is null the string begins
            // with & at the first non-null field.
            tracking += START_AMPERSAND + "app=" + app;
        }
        if (gclid != null) {
            tracking += START_AMPERSAND + "gclid=" + gclid;
        }
        if (campaignSource != null) {
            tracking += START_AMPERSAND + "campaignSource=" + campaignSource;
        }
        if (campaignCategory != null) {
            tracking += START_AMPERSAND + "campaignCategory=" + campaignCategory;
        }
        if (keyword != null) {
            tracking += START_AMPERSAND + "keyword=" + keyword;
        }
        if (device != null) {
            tracking += START_AMPERSAND + "device=" + device;
        }
        if (adGroup != null) {
            tracking += START_AMPERSAND + "adGroup=" + adGroup;
        }
        if (campaignMedium != null) {
            tracking += START_AMPERSAND + "campaignMedium=" + campaignMedium;
        }
        if (matchType != null) {
            tracking += START_AMPERSAND + "matchType=" + matchType;
        }
        if (network != null) {
            tracking += START_AMPERSAND + "network=" + network;
        }
        if (branded != null) {
            tracking += START_AMPERSAND + "branded=" + branded;
        }
        if (placement != null) {
            tracking += START_AMPERSAND + "placement=" + placement;
        }
        if (searchTerm != null) {
            tracking += START_AMPERSAND + "searchTerm=" + searchTerm;
        }
        if (query != null) {
            tracking += START_AMPERSAND + "query=" + query;
        }
        if (subPublisher != null) {
            tracking += START_AMPERSAND + "subPublisher=" + subPublisher;
        }
        if (user != null) {
            tracking += START_AMPERSAND + "user=" + user;
        }

        if (click != null) {
            tracking += START_AMPERSAND + "click=" + click;
        }

        // Removes the single leading & left when campaignName is null. Example: with only app="x"
        // and device="d" set, the string is "&app=x&device=d", trimmed to "app=x&device=d".
        if (tracking.startsWith(START_AMPERSAND)) {
            tracking = tracking.substring(1);
        }

        return tracking;
    }

    public void setAdGroup(String adGroup) {
        this.adGroup = adGroup;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBranded(String branded) {
        this.branded = branded;
    }

    public void setCampaignCategory(String campaignCategory) {
        this.campaignCategory = campaignCategory;
    }

    public void setCampaignMedium(String campaignMedium) {
        this.campaignMedium = campaignMedium;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCampaignSource(String campaignSource) {
        this.campaignSource = campaignSource;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGclid(String gclid) {
        this.gclid = gclid;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setSubPublisher(String subPublisher) {
        this.subPublisher = subPublisher;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Treats each null field of this object as matching anything: a non-null field here must equal
     * the same field of the argument, while a null field here is not checked. So an object with
     * only campaignName="a" equals one with campaignName="a" and keyword="k", but compared the
     * other way it returns false, because keyword "k" does not equal null. app takes no part in
     * the comparison.
     */
    @Override
    public boolean equals(Object trackingInfo) {
        // A null argument returns false before any cast happens.
        if (trackingInfo == null) {
            return false;
        }
        // Each check casts the argument to TrackingResult; fields are compared in a fixed order
        // and the first mismatch returns false.
        if (this.getCampaignName() != null && !this.getCampaignName().equals(((TrackingResult) trackingInfo).getCampaignName())) {
            return false;
        }
        if (this.getCampaignSource() != null && !this.getCampaignSource().equals(((TrackingResult) trackingInfo).getCampaignSource())) {
            return false;
        }
        if (this.getCampaignCategory() != null && !this.getCampaignCategory().equals(((TrackingResult) trackingInfo).getCampaignCategory())) {
            return false;
        }
        if (this.getKeyword() != null && !this.getKeyword().equals(((TrackingResult) trackingInfo).getKeyword())) {
            return false;
        }
        if (this.getDevice() != null && !this.getDevice().equals(((TrackingResult) trackingInfo).getDevice())) {
            return false;
        }
        if (this.getAdGroup() != null && !this.getAdGroup().equals(((TrackingResult) trackingInfo).getAdGroup())) {
            return false;
        }
        if (this.getGclid() != null && !this.getGclid().equals(((TrackingResult) trackingInfo).getGclid())) {
            return false;
        }
        if (this.getCampaignMedium() != null && !this.getCampaignMedium().equals(((TrackingResult) trackingInfo).getCampaignMedium())) {
            return false;
        }
        if (this.getMatchType() != null && !this.getMatchType().equals(((TrackingResult) trackingInfo).getMatchType())) {
            return false;
        }
        if (this.getNetwork() != null && !this.getNetwork().equals(((TrackingResult) trackingInfo).getNetwork())) {
            return false;
        }
        if (this.getBranded() != null && !this.getBranded().equals(((TrackingResult) trackingInfo).getBranded())) {
            return false;
        }
        if (this.getPlacement() != null && !this.getPlacement().equals(((TrackingResult) trackingInfo).getPlacement())) {
            return false;
        }
        if (this.getSearchTerm() != null && !this.getSearchTerm().equals(((TrackingResult) trackingInfo).getSearchTerm())) {
            return false;
        }
        if (this.getQuery() != null && !this.getQuery().equals(((TrackingResult) trackingInfo).getQuery())) {
            return false;
        }
        if (this.getSubPublisher() != null && !this.getSubPublisher().equals(((TrackingResult) trackingInfo).getSubPublisher())) {
            return false;
        }
        if (this.getUser() != null && !this.getUser().equals(((TrackingResult) trackingInfo).getUser())) {
            return false;
        }
        // The last field folds into the return value: a null click here gives true once every
        // earlier check has passed. With every field of this object null, no cast runs and the
        // method returns true for any non-null argument.
        return this.getClick() == null || this.getClick().equals(((TrackingResult) trackingInfo).getClick());
    }

}
