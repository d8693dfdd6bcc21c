package com.renretix.shopdetail

import androidx.lifecycle.Observer
import com.renretix.detail.entities.ui.header.HeaderRendererUiModel
import com.renretix.detail.views.component.header.orderstatus.TagDeliveryBy

/**
 * Observer for header renderer changes.
 * When header renderer model changes:
 * 1. Creates TagDeliveryBy list (using activity's deliveryByTag)
 * 2. Builds ShopDetailHeaderAction
 * 3. Delegates to HeaderViewModel.initialize(activity, model) + observes headerUiModel
 */
internal class ShopDetailHeaderRendererObserver(
    private val activity: ShopDetailActivity,
    private val headerRendererUiModel: HeaderRendererUiModel,
    private val verticalText: String
) : Observer<HeaderRendererUiModel> {

    override fun onChanged(headerRendererModel: HeaderRendererUiModel?) {
        val deliveryByList = arrayListOf<TagDeliveryBy>()
        // The list stays empty when the activity has no delivery-by tag.
        activity.deliveryByTag?.let { deliveryByList.add(it) }

        val action = ShopDetailHeaderAction(activity, headerRendererModel!!)

        // The activity's header observer of an earlier model is dropped, so an update renders once.
        activity.headerViewModel.headerUiModel.removeObservers(activity)
        // Initialization comes before observing, so the header observer attaches once the view
        // model has this model.
        activity.headerViewModel.initialize(activity, headerRendererModel)
        activity.headerViewModel.headerUiModel.observe(
            activity,
            ShopDetailHeaderObserver(activity, action, deliveryByList)
        )
    }
}
