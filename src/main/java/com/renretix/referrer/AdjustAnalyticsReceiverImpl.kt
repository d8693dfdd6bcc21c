package com.renretix.referrer

import com.adjust.sdk.AdjustReferrerReceiver
import com.renretix.notifications.businesslogic.referrer.AdjustAnalyticsReceiver

/**
 * Adjust's referrer receiver, as the notifications part sees it.
 */
class AdjustAnalyticsReceiverImpl : AdjustReferrerReceiver(), AdjustAnalyticsReceiver
