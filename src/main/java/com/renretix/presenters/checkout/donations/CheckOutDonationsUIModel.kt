/*
 * Acts as a fixed donation-widget row in the checkout cell list. Its cell type is always
 * DONATION_WIDGET, it always reports itself disabled, and it has no title, subtitle, logo or
 * option text. Every setter and onTap ignores its input, so nothing about the row can be changed
 * through this interface.
 */
package com.renretix.presenters.checkout.donations

import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel
import com.renretix.presenters.checkout.CheckOutCellViewModel
import com.renretix.presenters.checkout.CheckoutTapPropertyListener

class CheckOutDonationsUIModel : CheckOutActionableBaseCellViewModel {

    override fun setCellType(type: CheckOutCellViewModel.CheckOutCellType?) {}
    override fun getCellType(): CheckOutCellViewModel.CheckOutCellType {
        return CheckOutCellViewModel.CheckOutCellType.DONATION_WIDGET
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun getLogoUrl(): String? {
        return null
    }

    override fun getOptionTitle(): String? {
        return null
    }

    override fun isEnable(): Boolean {
        return false
    }

    override fun setEnable(enable: Boolean) {}
    override fun setOnTapListener(listener: CheckoutTapPropertyListener?) {}
    override fun onTap() {}
}
