/*
 * Contract for tracking the more-verticals feature: its load, its click, and re-arming load
 * tracking.
 */
package com.renretix.home.wrapper

import com.renretix.home.ui.component.verticals.VerticalsUiModel

interface LauncherTrackingWrapper {

    fun trackMoreVerticalLoaded(verticals: VerticalsUiModel)

    fun trackMoreVerticalClicked(verticals: VerticalsUiModel)

    fun resetMoreVerticalLoadedTracked(enable: Boolean)
}
