/*
 * Names the launcher and swimlane tracking events; each constant carries the event name string
 * sent to the tracker.
 */
package com.renretix.shoplist.ui.presenter.tracking

internal enum class LauncherTrackingEvents(val event: String) {
    CALL_PARTNER_CLICKED(event = "call_partner_clicked"),
    LAUNCHER_LOADED(event = "launcher_loaded"),
    LAUNCHER_UPDATE(event = "launcher_updated"),
    SWIMLANE_CLICKED(event = "swimlane_clicked")
}
