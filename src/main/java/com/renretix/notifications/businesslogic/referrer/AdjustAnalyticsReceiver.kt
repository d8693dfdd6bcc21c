package com.renretix.notifications.businesslogic.referrer

import com.adjust.sdk.AdjustReferrerReceiver

/**
 * Hands the install referrer broadcast on to Adjust.
 */
class AdjustAnalyticsReceiver : AdjustReferrerReceiver()
