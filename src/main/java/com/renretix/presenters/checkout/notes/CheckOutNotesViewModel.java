/*
 * Supplies the data for the checkout notes cell. Its title combines a localized string with the
 * vertical text for the selected shop's business type, and its subtitle is the notes text stored
 * in CheckoutStateRepository. Cell type, enabled state and tap listener are set from outside and
 * returned as given, with enabled starting false.
 */
package com.renretix.presenters.checkout.notes;

import android.content.Context;

import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.repository.verticaltext.VerticalType;

public class CheckOutNotesViewModel implements CheckOutActionableBaseCellViewModel {

    private CheckoutStateRepository checkoutStateRepository;
    private Context context;
    private boolean enabled = false;
    private VerticalTextManager verticalTextManager;

    private CheckoutTapPropertyListener listener;
    private CheckOutCellViewModel.CheckOutCellType type;

    public CheckOutNotesViewModel(Context context, CheckoutStateRepository checkoutStateRepository, VerticalTextManager verticalTextManager) {
        this.context = context;
        this.checkoutStateRepository = checkoutStateRepository;
        this.verticalTextManager = verticalTextManager;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Returns true only for a non-null, non-empty string, so a string of spaces still counts as
     * notes.
     */
    private boolean userDidAddNotes() {

        String notes = checkoutStateRepository.getNotes();

        return notes != null && !notes.isEmpty();
    }

    @Override
    public CheckOutCellViewModel.CheckOutCellType getCellType() {
        return type;
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getOptionTitle() {
        return getContext().getString(R.string.enter_doc);
    }

    @Override
    public String getSubtitle() {
        // Returns the stored notes unchanged, which may be null or empty when nothing was entered.
        return checkoutStateRepository.getNotes();
    }

    @Override
    public String getTitle() {
        // Requires a selected shop in the repository. Its business type id picks the vertical
        // text, which is passed as the format argument of the notes string.
        String verticalName= verticalTextManager.getVerticalText(checkoutStateRepository
                .getSelectedShop().getBusinessTypeId(), VerticalType.TO);
        return context.getString(R.string.notes, verticalName);
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public void onTap() {

    }

    @Override
    public void setCellType(CheckOutCellViewModel.CheckOutCellType type) {
        this.type = type;
    }

    @Override
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setOnTapListener(CheckoutTapPropertyListener listener) {
        this.listener = listener;
    }
}
