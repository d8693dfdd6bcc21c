package com.renretix.notifications.businesslogic.referrer

import com.google.android.gms.analytics.CampaignTrackingReceiver

/**
 * Hands the install referrer broadcast on to Google Analytics.
 */
class GoogleAnalyticsReceiver : CampaignTrackingReceiver()
