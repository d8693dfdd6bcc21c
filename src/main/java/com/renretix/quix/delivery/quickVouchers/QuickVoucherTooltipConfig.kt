/*
 * Holds one tooltip or snackbar request: where to anchor it, which screen asked, and whether it is
 * a snackbar.
 */
package com.renretix.quix.delivery.quickVouchers

import android.view.View
import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider
import com.renretix.models.extensions.empty

data class QuickVoucherTooltipConfig(
    val anchorView: View,
    val position: QuickVoucherMessageProvider.Position,
    val screenReference: QuickVoucherMessageProvider.ScreenReference,
    val isSnackbar: Boolean = false
) {
    /**
     * Starts empty and is filled by the view model before the config is posted.
     */
    var message: String = String.empty()
}
