/*
 * Fills the terms-and-conditions row of the checkout cell list through the shared cell interface.
 * Title, subtitle, logo and option text are all empty strings, so none of the row's text comes
 * from this class. The enabled flag, cell type and listener change only through their setters, and
 * onTap has no effect.
 */
package com.renretix.presenters.checkout.termsandconditions

import android.content.Context

import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.CheckOutCellViewModel
import com.renretix.presenters.checkout.CheckoutTapPropertyListener

/**
 *View model for the terms and conditions display in the checkout view
 */
class TermsAndConditionsViewModel(
        var context: Context,
        var checkoutStateRepository: CheckoutStateRepository
) : CheckOutActionableBaseCellViewModel {

    private var listener: CheckoutTapPropertyListener? = null
    /**
     * Starts false, so the row reports disabled until setEnable(true) is called.
     */
    private var enabled = false
    /**
     * Stays null until setCellType is called, and getCellType returns it unchanged.
     */
    private var type: CheckOutCellViewModel.CheckOutCellType? = null

    override fun getOptionTitle(): String {
        return ""
    }

    override fun isEnable(): Boolean {
        return enabled
    }

    override fun onTap() {}
    override fun setCellType(type: CheckOutCellViewModel.CheckOutCellType) {
        this.type = type
    }

    override fun setEnable(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setOnTapListener(listener: CheckoutTapPropertyListener) {
        this.listener = listener
    }

    override fun getCellType(): CheckOutCellViewModel.CheckOutCellType? {
        return type
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSubtitle(): String {
        return ""
    }

    override fun getLogoUrl(): String {
        return ""
    }

}
