/*
 * Decides how to open the courier web form from a launcher action. Outside the area it shows an
 * info dialog. With no user hash it shows a login dialog that arms a deferred navigation;
 * otherwise it opens the form at once. The deferred flag is consumed by checkCourierFlow, which
 * the caller must invoke after authentication returns. The open flag blocks a second launch until
 * the caller clears it with setIsCourierFormOpen(false).
 */
package com.renretix.courier.businesslogic.handlers.navigation

import android.app.Activity
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.commons.properties.UserProperties
import com.renretix.courier.R
import com.renretix.courier.view.activities.CourierWebFormActivity
import com.renretix.courier.view.customviews.CourierDialog
import com.renretix.models.enums.OpenOrigin

class CourierFlowHandler(
    private val userProperties: UserProperties,
    private val userActivationFlows: UserActivationFlows
) {

    /**
     * Set before starting the form activity and never reset in this class, so it stays true until
     * setIsCourierFormOpen(false) is called.
     */
    private var isCourierFormOpen = false
    private var shouldNavigateToCourier = false
    var courierOpenOrigin = OpenOrigin.LAUNCHER_VERTICAL_LOGO.origin


    private fun openCourierForm(sourceActivity: Activity?) {
        if (!isCourierFormOpen) {
            setIsCourierFormOpen(true)
            sourceActivity?.startActivityForResult(CourierWebFormActivity.getIntent(sourceActivity), 10)
        }
    }

    private fun showLoginDialog(sourceActivity: Activity) {
        CourierDialog.Builder(sourceActivity)
            .dialogMode(2)
            .showCloseButton(false)
            .icon(R.drawable.ic_rider_bike)
            .title(R.string.login)
            .description(R.string.login_message)
            .generalButtonText(R.string.continue_text)
            .generalAction {
                // Armed before leaving for authentication so checkCourierFlow can open the form
                // when the user comes back.
                setShouldNavigateToCourier(true)
                userActivationFlows.goToAuthentication(
                    sourceActivity,
                    LOGIN_ORIGIN, false
                )
            }
            .build()
            .show()
    }

    private fun showOutsideAreaDialog(sourceActivity: Activity) {
        CourierDialog.Builder(sourceActivity)
            .dialogMode(1)
            .icon(R.drawable.ic_zone)
            .title(R.string.outside_area)
            .description(R.string.outside_city_message)
            .build()
            .show()
    }

    fun checkCourierFlow(sourceActivity: Activity) {
        if (shouldNavigateToCourier) {
            // Cleared first so a repeated check cannot open the form twice.
            setShouldNavigateToCourier(false)
            openCourierForm(sourceActivity)
        }
    }

    fun setIsCourierFormOpen(isOpen: Boolean) {
        isCourierFormOpen = isOpen
    }

    fun setShouldNavigateToCourier(shouldNavigate: Boolean) {
        shouldNavigateToCourier = shouldNavigate
    }

    fun startCourierFlow(sourceActivity: Activity, isCourierEnabled: Boolean) {
        if (isCourierEnabled) {
            // A null or empty user hash counts as logged out.
            if (!userProperties.userHash().isNullOrEmpty()) {
                openCourierForm(sourceActivity)
            } else {
                showLoginDialog(sourceActivity)
            }
        } else {
            showOutsideAreaDialog(sourceActivity)
        }
    }

    companion object {
        private const val LOGIN_ORIGIN: String = "courier"
    }
}
