/*
 * Reports the outcome of a swimlane click to its listener: an empty result, an error given either
 * as a dialog configuration with a Retriable or as a raw ConnectionError, or the shop whose detail
 * should open.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.services.core.connection.ConnectionError;

@SuppressWarnings("PMD.ShortMethodName")
public interface SwimlanesClickManagerCallback {
    void onSwimlanesClickEmptyResult();

    void onSwimlanesClickError(ErrorDialogConfiguration dialogConfiguration, Retriable retriableContainer);

    void onSwimlanesClickError(ConnectionError connectionError);

    void proceedToRestaurantDetail(Shop shop, int swimlanePosition, TrackingSwimlane trackingSwimlane);

    /**
     * Overload taking the position as a long and no TrackingSwimlane.
     */
    void proceedToRestaurantDetail(Shop shop, long swimlanePosition);
}
