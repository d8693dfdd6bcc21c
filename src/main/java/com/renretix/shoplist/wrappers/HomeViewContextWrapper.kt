/*
 * Presenters depend only on these signatures; HomeViewContextWrapperImpl answers them using the
 * Application, Preferences and the tracking handlers.
 */
package com.renretix.shoplist.wrappers

import com.renretix.baseui.utils.view.BottomSheetUserActions
import com.renretix.models.enums.MenuOptionClicked
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.banner.BannerPromo
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel

/**
 * Android-side helpers of the home presenters: location state, stored preferences and tracking.
 */
interface HomeViewContextWrapper {
    fun hasLocationProvider(): Boolean
    /**
     * Stricter than hasLocationProvider, because the implementation also requires the fine
     * location permission.
     */
    fun locationIsEnabled(): Boolean
    fun getPreferencesCity(): City?
    fun getPreferencesCountry(): Country?
    fun analyticsGpsLocation()
    fun trackHeaderLocationOpen(gpsActive: Boolean)
    /**
     * A null result is accepted and sends nothing.
     */
    fun trackFwfResult(fwfResult: FwfResult?)
    fun trackMenuOptionClicked(option: MenuOptionClicked)
    fun trackOpenHelpOption(session: Session)
    fun trackBannerItemClicked(banner: BannerPromo, position: Int?)
    /**
     * A null position is sent as 0 in the numeric position slot of the loaded event.
     */
    fun trackBottomSheetLoaded(
        bannerModel: LauncherBannerModel,
        position: Int?,
        primaryButton: BottomSheetUserActions,
        closeButton: BottomSheetUserActions
    )
}
