/*
 * Wraps two static helpers behind an injectable object: getPreferencesCountryCode reads the
 * country code from Preferences, and trackFWFEvent passes an FwfResult to the shared
 * GenericEventsGTMHandler with an empty second argument.
 */
package com.renretix.userorders.oldversion;

import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.fwf.FwfResult;
import com.renretix.utils.Preferences;

import javax.inject.Inject;

public class OrdersContextWrapper {

  @Inject
  public OrdersContextWrapper() {}

  public String getPreferencesCountryCode() {
    return Preferences.getCountryCode();
  }

  public void trackFWFEvent(FwfResult result) {
    GenericEventsGTMHandler.getInstance().fwfEvent(result, "");
  }

}
