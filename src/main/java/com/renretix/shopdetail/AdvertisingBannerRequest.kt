/*
 * Plugs into an image load request so that a successful load runs AdvertisingBannerSuccess, which
 * receives this object to reach the fragment.
 */
package com.renretix.shopdetail

import com.renretix.baseui.imageloader.LoadRequestBuilder

internal class AdvertisingBannerRequest(val fragment: MenuFragment) : (LoadRequestBuilder) -> Unit {
    override fun invoke(request: LoadRequestBuilder) {
        request.onSuccess(AdvertisingBannerSuccess(this))
    }
}
