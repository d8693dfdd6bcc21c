/*
 * Opens the cart screen for a result, passing the reorder and shelf-detail flags as extras. It
 * then plays a right-in, left-out slide transition.
 */
package com.renretix.command

import android.app.Activity
import android.content.Intent

import com.renretix.R
import com.renretix.activities.CartActivity
import com.renretix.baseui.utils.ActivityActions
import com.renretix.commons.flows.CartFlows

class CartFlowsImpl : CartFlows {

    override fun goToCartActivity(sourceActivity: Activity, isReOrder: Boolean, comeFromShopShelveDetail: Boolean){
        val intent = Intent(sourceActivity, CartActivity::class.java)
        intent.putExtra("reorder", isReOrder)
        intent.putExtra("comeFromShopShelveDetail", comeFromShopShelveDetail)
        // GO_TO_CART identifies the cart result in the source activity's onActivityResult.
        sourceActivity.startActivityForResult(intent, ActivityActions.GO_TO_CART)
        // This call must come right after the start so the custom animation replaces the default
        // transition.
        sourceActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }
}
