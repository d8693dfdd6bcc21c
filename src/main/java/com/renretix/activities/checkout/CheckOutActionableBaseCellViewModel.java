package com.renretix.activities.checkout;

import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

/**
 * A row of the checkout table: its texts, logo and enabled state, and what a tap on it does.
 */
public interface CheckOutActionableBaseCellViewModel {

    CheckOutCellViewModel.CheckOutCellType getCellType();

    void setCellType(CheckOutCellViewModel.CheckOutCellType type);

    String getTitle();

    String getSubtitle();

    String getLogoUrl();

    String getOptionTitle();

    boolean isEnable();

    void setEnable(boolean enabled);

    void setOnTapListener(CheckoutTapPropertyListener listener);

    void onTap();
}
