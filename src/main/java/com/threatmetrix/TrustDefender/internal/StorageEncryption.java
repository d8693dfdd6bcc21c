/*
 * Reports the storage encryption status as DevicePolicyManager gives it. It returns 0x01 below the
 * minimum SDK, and 0x10 when storage checks are unsupported, the service is absent or not a
 * DevicePolicyManager, or the lookup throws.
 */
package com.threatmetrix.TrustDefender.internal;

import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.Context;

import javax.annotation.Nonnull;

class StorageEncryption {
    private static final String TAG = SdkLog.tagFor(StorageEncryption.class);

    @TargetApi(11)
    static int getEncryptionStatus(@Nonnull Context context) {
        if (!Globals2.Storage.supported) {
            return 0x10;
        } else if (Globals2.Device.build.sdkInt < Globals2.Device.requirements.minSdkInt) {
            return 0x01;       // DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE
        } else {
            try {
                Object manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                return manager != null && manager instanceof DevicePolicyManager ? ((DevicePolicyManager) manager).getStorageEncryptionStatus() : 0x10;
            } catch (SecurityException ignored) {
                return 0x10;
            } catch (Exception err) {
                SdkLog.warn(TAG, err.toString());
                return 0x10;
            }
        }
    }
}
