/*
 * Opens a shop's shelve detail screen from an activity, given its flow argument.
 */
package com.renretix.detail.views.activity.commons

import android.app.Activity

interface ShopDetailShelveFlows {
    fun startShopDetailShelve(activity: Activity, data: ShelveDetailFlowArg)
}
