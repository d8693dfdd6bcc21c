/*
 * Callbacks a host implements to go back or switch debug screens.
 */
package com.renretix.logger.view.debug

interface FragmentCallback {
    fun onBack()

    fun showExceptionFragment()

    fun showRequestFragment()

    fun showFwfFragment()

    fun showDeeplinkFragment()

    fun showGtmTrackingFragment()
}
