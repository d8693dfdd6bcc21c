/*
 * Backs the drop-off notes row of the checkout list. The title is a fixed string resource, while
 * the subtitle and action label are read from the repository's selected address on every call, so
 * they follow whichever address is selected at that moment. Enabled state, cell type and tap
 * listener are plain fields filled by their setters, and a tap only goes to the listener, doing
 * nothing if none was set.
 */
package com.renretix.presenters.checkout.address

import android.content.Context

import com.renretix.R
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.CheckOutCellViewModel
import com.renretix.presenters.checkout.CheckoutTapPropertyListener

class CheckoutDropOffNotesViewModel(
        private val context: Context,
        private val checkoutStateRepository: CheckoutStateRepository
) : CheckOutActionableBaseCellViewModel {

    private var listener: CheckoutTapPropertyListener? = null
    private var enable = false
    /**
     * Stays null until setCellType is called.
     */
    private var type: CheckOutCellViewModel.CheckOutCellType? = null

    override fun getCellType(): CheckOutCellViewModel.CheckOutCellType? {
        return type
    }

    override fun getLogoUrl(): String {
        //There is no icon to show here
        return ""
    }

    override fun getOptionTitle(): String {
        // Edit is shown only when an address is selected and its notes are non-null, even if those
        // notes are empty; a missing address or null notes both give Add.
        return if (checkoutStateRepository.selectedAddress != null && checkoutStateRepository.selectedAddress?.notes != null)
            context.getString(R.string.edit)
        else
            context.getString(R.string.add)

    }

    override fun getSubtitle(): String? {
        return checkoutStateRepository.selectedAddress?.notes ?: ""
    }

    override fun getTitle(): String {
        return context.getString(R.string.checkout_drop_off_notes_label)
    }

    override fun isEnable(): Boolean {
        return enable
    }

    override fun onTap() {
        listener?.onPropertyTap()
    }

    override fun setCellType(type: CheckOutCellViewModel.CheckOutCellType) {
        this.type = type
    }

    override fun setEnable(enabled: Boolean) {
        this.enable = enabled
    }

    override fun setOnTapListener(listener: CheckoutTapPropertyListener) {
        this.listener = listener
    }

}
