/*
 * Mutable holder for device attributes. Every field starts null except version, which starts as
 * "0", and sdkLevel, which starts at 0.
 */
package com.threatmetrix.TrustDefender.internal;

import javax.annotation.Nullable;

public class DeviceProfile
{
    @Nullable
    String brand = null;
    String version = "0";
    
    @Nullable
    String serial = null;
    
    @Nullable
    String imei = null;
    
    @Nullable
    public String advertisingId = null;
    int sdkLevel = 0;
    @Nullable
    String carrier = null;
    @Nullable
    String locale = null;
    
    @Nullable
    String getAdvertisingId() {
        return advertisingId;
    }
    
    void reset() {
    
    }
    
    boolean isComplete() {
        return false;
    }
    
}
