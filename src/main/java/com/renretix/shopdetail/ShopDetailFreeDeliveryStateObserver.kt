package com.renretix.shopdetail

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.renretix.detail.entities.ui.ProgressStateUiModel
import com.renretix.detail.views.component.FreeDeliveryProgressView
import com.renretix.extensions.ViewUtils

/**
 * Observer for progress state UI model changes.
 *
 * When state changes: update component value and show the container.
 */
internal class ShopDetailFreeDeliveryStateObserver(
    private val progressComponent: FreeDeliveryProgressView,
    private val container: FrameLayout
) : Observer<ProgressStateUiModel> {

    /**
     * A null model throws here; the container is shown only after the new range is applied.
     */
    override fun onChanged(model: ProgressStateUiModel?) {
        progressComponent.updateValue(model!!.from, model.to)
        ViewUtils.show(container)
    }
}
