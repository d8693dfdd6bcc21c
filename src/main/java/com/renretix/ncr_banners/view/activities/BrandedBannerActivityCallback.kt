package com.renretix.ncr_banners.view.activities

/**
 * Lets the branded banner fragment hand the back action to its activity.
 */
interface BrandedBannerActivityCallback {
    fun onBackAction()
}
