/*
 * Builds MoreVerticalEvent objects from a VerticalsUiModel's two name lists and passes them to
 * LauncherTrackingManager. Clicks are tracked on every call; the load event is sent at most once
 * until resetMoreVerticalLoadedTracked(true) re-arms it.
 */
package com.renretix.home.wrapper

import com.renretix.home.extension.hideVerticalsNames
import com.renretix.home.extension.verticalsNames
import com.renretix.home.tracking.LauncherTrackingManager
import com.renretix.home.tracking.attribute.LauncherEventNames
import com.renretix.home.tracking.events.MoreVerticalEvent
import com.renretix.home.ui.component.verticals.VerticalsUiModel

internal class LauncherTrackingWrapperImpl(
    private val trackingManager: LauncherTrackingManager
) : LauncherTrackingWrapper {

    private var moreVerticalLoadedTracked: Boolean = false

    override fun resetMoreVerticalLoadedTracked(enable: Boolean) {
        // Inverted flag: true re-arms load tracking, false marks the load as already tracked.
        moreVerticalLoadedTracked = !enable
    }

    override fun trackMoreVerticalClicked(verticals: VerticalsUiModel) {
        val event = MoreVerticalEvent.Builder(
            eventName = LauncherEventNames.MORE_VERTICALS_CLICKED
        )
            .withHideVertical(verticals.hideVerticalsNames)
            .withShopListBusinessIndex(verticals.verticalsNames)
            .build()

        trackingManager.trackMoreVerticals(event)
    }

    override fun trackMoreVerticalLoaded(verticals: VerticalsUiModel) {
        // An empty hideVerticalsNames skips sending and leaves the flag false, so a later model
        // with hidden verticals is still tracked.
        if (!moreVerticalLoadedTracked &&
            verticals.enableMoreVerticals &&
            verticals.hideVerticalsNames.isNotEmpty()
        ) {

            val eventLoad = MoreVerticalEvent.Builder(
                eventName = LauncherEventNames.MORE_VERTICALS_LOADED
            ).withHideVertical(verticals.hideVerticalsNames)
                .withShopListBusinessIndex(verticals.verticalsNames)
                .build()

            trackingManager.trackMoreVerticals(eventLoad)
            // Set only after sending, so later calls skip until a reset.
            moreVerticalLoadedTracked = true
        }
    }
}
