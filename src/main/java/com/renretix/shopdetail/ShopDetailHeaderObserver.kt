/*
 * Renders each emitted header model into the activity's coordinator layout by handing the model,
 * the header action and the delivery-by tags to HeaderFactory.
 */
package com.renretix.shopdetail

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.renretix.R
import com.renretix.detail.entities.ui.header.HeaderUiModel
import com.renretix.detail.views.component.header.HeaderFactory
import com.renretix.detail.views.component.header.orderstatus.TagDeliveryBy

/**
 * Observer for header UI model updates.
 * Delegates rendering to HeaderFactory.
 */
internal class ShopDetailHeaderObserver(
    private val activity: ShopDetailActivity,
    private val action: ShopDetailHeaderAction,
    private val topHeaderViews: ArrayList<TagDeliveryBy>
) : Observer<HeaderUiModel> {

    override fun onChanged(headerModel: HeaderUiModel?) {
        // The layout is looked up on every change, so the activity's content view must already be
        // set.
        val coordinatorLayout = activity.findViewById<CoordinatorLayout>(R.id.restaurantDetailCoordinatorLayout)
        // A null emission throws here because of the non-null assertion on the model.
        HeaderFactory.factory(
            coordinatorLayout,
            headerModel!!,
            action,
            topHeaderViews
        )
    }
}
