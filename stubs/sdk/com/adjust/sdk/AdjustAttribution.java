// Stand-in for the Adjust Android SDK (com.adjust.sdk:adjust-android, not served by the registry): the attribution
// of the install.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
}
