/*
 * Builds the list of tappable checkout row models from a CheckOutLauncherEvents handler for their
 * taps.
 */
package com.renretix.presenters.checkout.cellbuilder;

import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;
import java.util.List;

public interface CheckOutTablePresentationMaker {
    List<CheckOutActionableBaseCellViewModel> getActionableCellModelList(CheckOutLauncherEvents events);

}
