/*
 * Answers the home presenters' platform questions using the Application and static handlers.
 * Location checks go through LocationUtils and PermissionChecker, stored places through
 * Preferences, and events through ShopListDispatcher or the GTM and analytics getInstance
 * handlers. No state is held beyond the two constructor values.
 */
package com.renretix.shoplist.wrappers

import android.Manifest
import android.app.Application
import androidx.core.content.PermissionChecker
import com.renretix.baseui.utils.view.BottomSheetUserActions
import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import com.renretix.handlers.GoogleAnalyticsHandler
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.location.LocationUtils
import com.renretix.models.enums.MenuOptionClicked
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.banner.BannerPromo
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel
import com.renretix.utils.Preferences

class HomeViewContextWrapperImpl(
    private val application: Application,
    private val shopListDispatcher: ShopListDispatcher
) : HomeViewContextWrapper {

    /**
     * Negates LocationUtils.hasLocationProviderDisabled, so a disabled provider gives false.
     */
    override fun hasLocationProvider(): Boolean = !LocationUtils.hasLocationProviderDisabled(application)

    /**
     * The && short-circuits: with no provider, the permission is never checked and the result is
     * false even if the permission was granted. Any result other than PERMISSION_GRANTED also
     * gives false.
     */
    override fun locationIsEnabled(): Boolean = hasLocationProvider() &&
        PermissionChecker.checkCallingOrSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED

    override fun getPreferencesCity(): City? = Preferences.city

    override fun getPreferencesCountry(): Country? = Preferences.country

    override fun analyticsGpsLocation() = GoogleAnalyticsHandler.getInstance().gpsLocation()

    override fun trackHeaderLocationOpen(gpsActive: Boolean) = shopListDispatcher.headerLocationOpen(gpsActive)

    /**
     * A null result sends nothing; otherwise the event goes out with String.empty() as its second
     * argument.
     */
    override fun trackFwfResult(fwfResult: FwfResult?) {
        fwfResult?.let { GenericEventsGTMHandler.getInstance().fwfEvent(it, String.empty()) }
    }

    override fun trackMenuOptionClicked(option: MenuOptionClicked) = shopListDispatcher.sideMenuClicked(option.value)

    override fun trackOpenHelpOption(session: Session) = GenericEventsGTMHandler.getInstance().openOnlineHelpFromNavigation()

    /**
     * The origin and section name come from the banner itself, not from a constant.
     */
    override fun trackBannerItemClicked(banner: BannerPromo, position: Int?) =
        BannerPromoGTMHandler.getInstance().sendBannerItemClicked(banner, banner.origin, position, banner.sectionName)

    /**
     * Unlike banner clicks, the origin here is fixed to BANNER_ORIGIN and the first argument is
     * always false. A null position becomes 0, and a null section name becomes an empty string.
     */
    override fun trackBottomSheetLoaded(
        bannerModel: LauncherBannerModel,
        position: Int?,
        primaryButton: BottomSheetUserActions,
        closeButton: BottomSheetUserActions
    ) = BannerPromoGTMHandler.getInstance().sendEventBannersLoaded(
        false, bannerModel, position ?: 0, BANNER_ORIGIN, primaryButton, closeButton, bannerModel.sectionName.orEmpty(), position.toString()
    )

    companion object {
        private const val BANNER_ORIGIN = "launcher"
    }
}
