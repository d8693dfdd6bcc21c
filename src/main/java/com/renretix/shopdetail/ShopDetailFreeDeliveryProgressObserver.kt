package com.renretix.shopdetail

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.renretix.detail.entities.ui.FreeDeliveryProgressUiModel
import com.renretix.detail.views.component.FreeDeliveryProgressView

/**
 * Observer for free delivery progress UI model.
 *
 * When progress model changes: bind to progress view, add to container.
 */
internal class ShopDetailFreeDeliveryProgressObserver(
    private val progressComponent: FreeDeliveryProgressView,
    private val container: FrameLayout
) : Observer<FreeDeliveryProgressUiModel> {

    /**
     * A null model throws; binding happens before the view is added so it appears with data.
     */
    override fun onChanged(progressViewUiModel: FreeDeliveryProgressUiModel?) {
        progressComponent.bind(progressViewUiModel!!)
        if (progressComponent.parent != container) {
            container.addView(progressComponent)
        }
    }
}
