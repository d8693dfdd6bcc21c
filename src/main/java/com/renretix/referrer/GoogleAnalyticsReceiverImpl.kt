package com.renretix.referrer

import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.renretix.notifications.businesslogic.referrer.GoogleAnalyticsReceiver

/**
 * Google Analytics' campaign receiver, as the notifications part sees it.
 */
class GoogleAnalyticsReceiverImpl : CampaignTrackingReceiver(), GoogleAnalyticsReceiver
