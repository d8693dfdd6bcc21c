/*
 * Derives device identifiers for an SDK request: a telephony device id, a random id kept in shared
 * preferences, the secure-settings android_id, and a combined hash of a serial plus one other id.
 * A static cached serial is shared by isDeviceIdInvalid and buildIdentifier, and it is filled by
 * whichever of them runs first. normalizeTo32 brings values to 32 characters, either by padding
 * with a hash or by replacing the value with its hash. Both encodeIfNeeded and normalizeValue pass
 * through it after optional hashing.
 */
package com.threatmetrix.TrustDefender.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.UUID;

import com.threatmetrix.TrustDefender.internal.Sdk.SafetyNetRequest;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class DeviceIds {
    private static final String logTag = SdkLog.tagFor(DeviceIds.class);
    /**
     * Holds the serial from readImeiFromTelephony across calls. While it is null or empty it is
     * read again on the next call, so a serial that only becomes readable later is still picked
     * up.
     */
    private static String cachedDeviceId = null;

    @Nullable
    @SuppressLint("HardwareIds")
    /* package */static String getDeviceId2(@Nonnull SafetyNetRequest csdk) {

        Globals2.PermissionChecker checker = new Globals2().new PermissionChecker(csdk.context);
        // A null result means the permission or the telephony service was missing. An empty string
        // means the lookup ran but gave nothing usable.
        String deviceId = null;
        boolean diPermitted = checker.hasPermission("android.permission.READ_PHONE_STATE", csdk.context.getPackageName());
        if (diPermitted) {
            try {
                Object service = csdk.context.getSystemService(Context.TELEPHONY_SERVICE);
                if (service == null || !(service instanceof TelephonyManager)) {
                    return null;
                }
                deviceId = ((TelephonyManager) service).getDeviceId();
                // A null id and this all-zero value are both turned into an empty string.
                if (deviceId == null || deviceId.equals("000000000000000")) {
                    deviceId = "";
                }
                if (deviceId.isEmpty()) {
                    SdkLog.log(logTag, "Failed to get useful imei");
                }
            } catch (SecurityException e) {
                // Permission can still be refused at call time. That case is treated like an
                // unusable id and is not logged.
                deviceId = "";
            } catch (Exception e) {
                SdkLog.log(logTag, e.toString());
                deviceId = "";
            }
        }
        return deviceId;
    }

    @Nullable
    /* package */static String getOrCreateUuid(SafetyNetRequest csdk) {
        String uuid = null;
        final Globals2.PrefsStore prefs = new Globals2.PrefsStore(csdk.context, "DalsaLioMobileSDK");
        // When prefs are unavailable or disabled, a fresh id is made on every call and is never
        // stored.
        if (Globals2.PrefsFlags.prefsAvailable && Globals2.PrefsFlags.prefsEnabled) {
            try {
                if (Globals2.PrefsFlags.readAllowed && prefs.preferences != null) {
                    uuid = prefs.preferences.getString("DalsaLioMobileSDK", null);
                }
            } catch (ClassCastException e) {
                uuid = null;
            }

            if (uuid == null) {
                final UUID uap = UUID.randomUUID();
                // Removing the dashes from the 36-character UUID text leaves 32 hex characters.
                // Locale.US keeps the lowercasing free of locale-specific case rules.
                uuid = uap.toString().replace("-", "").toLowerCase(Locale.US);

                SharedPreferences.Editor sb = null;
                if (prefs.preferences != null && Globals2.PrefsFlags.prefsAvailable && Globals2.PrefsFlags.editAllowed) {
                    sb = prefs.preferences.edit();
                }
                if (sb != null) {
                    if (Globals2.PrefsFlags.writeAllowed) {
                        sb.putString("DalsaLioMobileSDK", uuid);
                    }
                    // apply is still called when writing is not allowed, and in that case the
                    // editor holds no change.
                    sb.apply();
                }
            }
        } else {
            uuid = UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.US);
        }
        return uuid;
    }

    /* package */static boolean isDeviceIdInvalid(SafetyNetRequest csdk) {
        if (StringUtil.isEmpty(cachedDeviceId)) {
            cachedDeviceId = readImeiFromTelephony(csdk);
        }
        // Returns true only for a non-empty serial equal to one of these two values. An empty or
        // null serial counts as valid here.
        return StringUtil.isNotEmpty(cachedDeviceId) && (cachedDeviceId.equalsIgnoreCase("unknown") || cachedDeviceId.equals("1234567890ABCDEF"));
    }

    /* package */static String getAndroidId(@Nonnull SafetyNetRequest csdk) {
        String uuid = Globals2.SecureSettings.getString(csdk.context.getContentResolver(), "android_id");

        // Reject a known fixed value and ids shorter than 15 characters
        if (uuid != null && uuid.equals("9774d56d682e549c")) {
            uuid = null;
        }

        if (uuid != null && uuid.length() < 15) {
            uuid = null;
        }

        return uuid;
    }

    @Nullable
    private static String normalizeTo32(@Nullable String id) {
        if (id == null || id.length() == 0) return null;

        if (id.length() == 32) {
            return id;
        }
        String nid = id;
        if (id.length() < 32) {
            String gdi = StringUtil.hash(id); // pad with the hash of the id itself
            if (gdi == null) return null;
            // For a 20-character id, add is 12 and the first 12 characters of its hash are
            // appended. If the hash is shorter than add, the whole hash is appended and the result
            // stays under 32.
            int add = 32 - id.length();
            add = add > gdi.length() ? gdi.length() : add;
            nid += gdi.substring(0, add);
        } else {
            // An id longer than 32 is replaced by its hash, so the length becomes whatever
            // StringUtil.hash returns.
            nid = StringUtil.hash(id);
        }
        return nid;
    }

    @Nullable
    private static String readImeiFromTelephony(SafetyNetRequest csdk) {
        String id = Globals2.BuildInfo.serial;
        // The build serial is used when present and not rejected. Only otherwise is the
        // permission-gated getSerial tried.
        if (StringUtil.isNotEmpty(id) && !id.equalsIgnoreCase("unknown") && !id.equals("1234567890ABCDEF")) {
            return id;
        }

        Globals2.PermissionChecker checker = new Globals2().new PermissionChecker(csdk.context);
        boolean diPermitted = checker.hasPermission("android.permission.READ_PHONE_STATE", csdk.context.getPackageName());

        if (!diPermitted) return null;

        try {
            id = Globals2.BuildInfo.getSerial();
        } catch (SecurityException e) {
            id = null; // Don't have permissions for some reason
        } catch (Exception e) {
            SdkLog.log(logTag, e.toString());
            id = null;
        }

        return id;
    }

    @Nullable
    static String encodeIfNeeded(String value, boolean secure) throws InterruptedException {
        if (secure) {
            value = StringUtil.hash(value);
        }
        return normalizeTo32(value);
    }

    @Nullable
    static String buildIdentifier(String edId, String androidAdId, String idfv, boolean enableSecureHashes, SafetyNetRequest csdk) throws InterruptedException {
        String id = "";
        if (StringUtil.isEmpty(cachedDeviceId)) {
            cachedDeviceId = readImeiFromTelephony(csdk); // will try to read again later (if it failed)
        }
        if (cachedDeviceId != null) {
            id = cachedDeviceId;
        }

        // Only the first non-empty of idfv, edId and androidAdId is appended. For example, serial
        // S with idfv V and edId E gives S followed by V.
        if (StringUtil.isNotEmpty(idfv)) {
            id += idfv;
        } else if (StringUtil.isNotEmpty(edId)) {
            id += edId;
        } else if (StringUtil.isNotEmpty(androidAdId)) {
            id += androidAdId;
        }

        // With secure hashes the value is hashed twice, otherwise once. An empty combined id is
        // hashed as well.
        if (enableSecureHashes) {
            id = StringUtil.hash(id);
        }
        return StringUtil.hash(id);
    }

    @Nullable
    /* package */static String normalizeValue(String valueToNormalize, boolean secure) {
        String value = valueToNormalize;
        // Unlike in encodeIfNeeded, a null value skips hashing here, and normalizeTo32 then
        // returns null.
        if (value != null && secure) {
            value = StringUtil.hash(value);
        }
        return normalizeTo32(value);
    }
}
