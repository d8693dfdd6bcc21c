/*
 * Collects details of the device's SIM subscriptions into a map, returning an empty map below API
 * level 22, when the configuration does not allow reading subscriptions, or when no
 * SubscriptionManager is available. Active subscriptions are recorded first, each under its own
 * SIM slot index. Subscriptions from the full list, fetched by reflection, are then recorded under
 * further indices that start after the highest active slot, skipping any whose ICCID plus number
 * was already recorded. An exception ends collection early, and the map filled so far is returned.
 */
package com.threatmetrix.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Reads SIM subscription details through the SubscriptionManager.
 */
class SimInfoReader {

  private static final String tag = SdkLog.tagFor(SimInfoReader.class);

  /**
   * Collects details of the device's SIM subscriptions into a map.
   * @param context An Android context.
   */
  @TargetApi(22)
  @Nonnull
  static HashMap getSimInfo(Context context, boolean MCC) {
    final HashMap sims = new HashMap<>();
    final int API = Globals2.device.version.sdkInt;
    if (API < 22) {
      return sims;
    }
    if (!Globals2.config.canReadSubscriptions()) {
      return sims;
    }

    List<String> alreadyreported = new ArrayList<>();
    int pi = 0;

    android.telephony.SubscriptionManager subsman = android.telephony.SubscriptionManager.from(context);

    if (subsman == null) {
      return sims;
    }
    try {
      List<android.telephony.SubscriptionInfo> si = subsman.getActiveSubscriptionInfoList();

      if (si != null && si.size() > 0) {

        for (final android.telephony.SubscriptionInfo s : si) {
          int inx = s.getSimSlotIndex();
          // pi ends up one past the highest active slot index, so extra subscriptions get indices
          // that cannot clash with active ones; active slots 0 and 1 give pi = 2.
          pi = Math.max(pi, inx + 1);
          StringUtil.putValue(s.getCarrierName().toString(), MCC, "" + inx, sims);
          StringUtil.putValue(s.getDisplayName().toString(), MCC, "" + inx, sims);
          StringUtil.putValue(String.valueOf(s.getIccId()), MCC, "" + inx, sims);
          StringUtil.putValue(s.getNumber(), MCC, "" + inx, sims);
          StringUtil.putValue(s.getCountryIso(), MCC, "" + inx, sims);
          // A data-roaming setting of 0 is stored as disabled and any other value as enabled,
          // under the slot index key.
          sims.put("" + inx, s.getDataRoaming() == 0 ? "disabled" : "enabled");
          // keep track of sims we have information about
          alreadyreported.add(s.getIccId() + s.getNumber());
        }
      }
      // getAllSubscriptionInfoList is looked up through reflection.
      Method m = Reflect.getMethod(android.telephony.SubscriptionManager.class, "getAllSubscriptionInfoList", new Class[0]);
      if (m != null) {
        Object ai = Reflect.invoke(subsman, m);
        if (ai != null && ai instanceof List) {
          // Report SIMs that the active list did not include
          @SuppressWarnings("unchecked")
          List<android.telephony.SubscriptionInfo> asi = (List<android.telephony.SubscriptionInfo>) ai;
          // The full list is only scanned when it is longer than the active list; if the active
          // list was null, nothing has been recorded yet, so every entry in the full list is
          // added.
          if (si == null || si.size() < asi.size()) {
            for (final android.telephony.SubscriptionInfo s : asi) {
              if (!alreadyreported.contains(s.getIccId() + s.getNumber())) {
                StringUtil.putValue(s.getCarrierName().toString(), MCC, "" + pi, sims);
                StringUtil.putValue(s.getDisplayName().toString(), MCC, "" + pi, sims);
                StringUtil.putValue(String.valueOf(s.getIccId()), MCC, "" + pi, sims);
                StringUtil.putValue(s.getNumber(), MCC, "" + pi, sims);
                StringUtil.putValue(s.getCountryIso(), MCC, "" + pi, sims);
                sims.put("" + pi, s.getDataRoaming() == 0 ? "disabled" : "enabled");
                // pi advances only for subscriptions actually added, so extra entries get
                // consecutive indices.
                pi++;
              }
            }
          }
        }
      }
    } catch (SecurityException e) {
      // Missing permission: return what was collected.
    } catch (Exception e) {
      // Any other failure is logged, and the partly filled map is still returned.
      SdkLog.log(tag, e.toString());
    }
    return sims;
  }
}
