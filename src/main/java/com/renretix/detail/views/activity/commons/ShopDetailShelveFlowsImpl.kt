/*
 * Implements ShopDetailShelveFlows by turning the argument into a UI model with asUiModel and
 * starting ShopDetailExtendedActivity from the given activity with the intent built by getIntent.
 */
package com.renretix.detail.views.activity.commons

import android.app.Activity
import com.renretix.detail.entities.ui.shelve.asUiModel
import com.renretix.detail.views.activity.ShopDetailExtendedActivity

class ShopDetailShelveFlowsImpl : ShopDetailShelveFlows {

    override fun startShopDetailShelve(activity: Activity, data: ShelveDetailFlowArg) {
        activity.startActivity(
            ShopDetailExtendedActivity.getIntent(activity, data.asUiModel())
        )
    }
}
