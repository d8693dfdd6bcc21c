package com.threatmetrix.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.PowerManager;

import javax.annotation.Nonnull;

/**
 * Class to supply display state checking through the PowerManager isInteractive method (API level 20).
 */
@SuppressWarnings("unused")
class ScreenChecker {
    
    ///////////////////////////////////////////////////////////////////////////
    //// <editor-fold defaultstate="collapsed" desc="Private Variables">
    // Class Tag.
    private final static String TAG = SdkLog.forClass(ScreenChecker.class);
    
    // </editor-fold>
    
    static @TargetApi (20)
    boolean isInteractive (@Nonnull Context context) {
        // With features disabled the check reports the screen as interactive; every fallback below
        // also returns true, so true never proves the screen is on.
        if (!Globals2.features.isEnabled()) {
            return true;
        }

        // Skip the check when the device's SDK level is below the required level.
        if (Globals2.device.sdk.level < Globals2.device.requirements.minLevel) {
            return true;
        } else {
            try {
                // Android display states can be checked from the system power
                // manager service using the isInteractive method.
                Object powerObj = context.getSystemService(Context.POWER_SERVICE);
                // A missing or unexpected service object falls back to true instead of failing.
                if ((powerObj != null) && (powerObj instanceof PowerManager)) {
                    return ((PowerManager) powerObj).isInteractive();
                } else {
                    return true;
                }
            } catch (SecurityException securex) {
                // Security failures return true without logging; other exceptions are logged
                // first.
                return true;
            } catch (Exception ex) {
                SdkLog.error(TAG, ex.toString());
                return true;
            }
        } // if/else API too low
    } // isInteractive
    
} // Class ScreenChecker
