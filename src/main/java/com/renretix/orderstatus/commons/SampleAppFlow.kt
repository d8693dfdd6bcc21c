/*
 * Navigation entry points that open the order status cards and search screens.
 */
package com.renretix.orderstatus.commons

import android.app.Activity

interface SampleAppFlow {
    fun gotoOrderStatusCards(sourceActivity: Activity)
    fun gotoOrderStatusSearch(sourceActivity: Activity)
}
