package com.renretix.routing.businesslogic.legacy;

import android.net.Uri;

import com.renretix.routing.businesslogic.legacy.entities.GTMTracking;

/**
 * Storage of the legacy referrer tracking, implemented outside the routing package.
 */
@Deprecated
public interface TransitionLegacyReferrerTrackingHelper {

    GTMTracking getGTMTracking();

    void setGTMTracking(GTMTracking tracking);

    void setSEOReferer(Uri referrerUri);
}
