/*
 * Routes clicks on vertical items and reports tracking events for the "more" entry through the
 * tracking wrapper. Clicking an item of type MORE first tracks the click and then passes the whole
 * model to onMoreClicked. Any other item goes to verticalClicked. trackMoreVerticalLoaded keeps
 * the last model it received and resets the wrapper's loaded flag whenever a different one
 * arrives.
 */
package com.renretix.home.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.renretix.home.ui.component.verticals.ItemVerticalType
import com.renretix.home.ui.component.verticals.VerticalUiModel
import com.renretix.home.ui.component.verticals.VerticalsUiModel
import com.renretix.home.wrapper.LauncherTrackingWrapper

class VerticalsViewModel(private val launcherTrackingWrapper: LauncherTrackingWrapper) : ViewModel() {

    /**
     * Stays null until the first trackMoreVerticalLoaded call, so that first call always counts as
     * a new set and resets the flag.
     */
    private var oldVerticalsUiModel: VerticalsUiModel? = null
    private var moreVerticalLoadedTracked = false

    /**
     * The clicked item decides the branch, but onMoreClicked receives the enclosing model, not the
     * item.
     */
    fun verticalClicked(itemModel: VerticalUiModel, model: VerticalsUiModel, verticalClicked: (VerticalUiModel) -> Unit, onMoreClicked: (VerticalsUiModel) -> Unit) {
        if (itemModel.type == ItemVerticalType.MORE) {
            trackMoreVerticalClicked(model)
            onMoreClicked(model)
        } else {
            verticalClicked.invoke(itemModel)
        }
    }

    private fun trackMoreVerticalClicked(verticals: VerticalsUiModel) {
        launcherTrackingWrapper.trackMoreVerticalClicked(verticals)
    }

    override fun onCleared() {
        super.onCleared()
        moreVerticalLoadedTracked = false
    }

    fun trackMoreVerticalLoaded(verticals: VerticalsUiModel) {
        // A new set of verticals must be tracked again
        if (verticals != oldVerticalsUiModel) {
            oldVerticalsUiModel = verticals
            // The reset happens before the track call so that the wrapper reports the new set
            // again.
            launcherTrackingWrapper.resetMoreVerticalLoadedTracked(true)
        }
        launcherTrackingWrapper.trackMoreVerticalLoaded(verticals)
    }
}
