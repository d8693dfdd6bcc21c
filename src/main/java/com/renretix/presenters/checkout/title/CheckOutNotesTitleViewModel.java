/*
 * Header row that opens the checkout notes section. It shows only the fixed notes title, and
 * subtitle, logo URL and option label are empty strings. It still holds a cell type, an enabled
 * flag and a tap listener like the other rows.
 */
package com.renretix.presenters.checkout.title;

import android.content.Context;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

public class CheckOutNotesTitleViewModel implements CheckOutActionableBaseCellViewModel {

    private final Context context;
    /**
     * Null until setCellType is called; this row has no default type.
     */
    private CheckOutCellViewModel.CheckOutCellType type;
    private CheckoutTapPropertyListener listener;
    private boolean enabled = false;

    public CheckOutNotesTitleViewModel(Context context) {
        this.context = context;
    }

    @Override
    public CheckOutCellViewModel.CheckOutCellType getCellType() {
        return type;
    }

    @Override
    public void setCellType(CheckOutCellViewModel.CheckOutCellType type) {
        this.type = type;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.checkout_notes_title);
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getOptionTitle() {
        return "";
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setOnTapListener(CheckoutTapPropertyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTap() {
        // Taps are forwarded whether or not the row is enabled, and ignored while no listener is
        // set.
        if (listener != null) {
            listener.onPropertyTap();
        }
    }
}
