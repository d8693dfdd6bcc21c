/*
 * Runs when the advertising banner image finishes loading: it shows the banner image view and
 * hides the banner's progress bar in the fragment layout.
 */
package com.renretix.shopdetail

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar
import com.renretix.R
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible

internal class AdvertisingBannerSuccess(private val request: AdvertisingBannerRequest) : (Drawable) -> Unit {
    override fun invoke(it: Drawable) {
        // requireView throws if the fragment's view is not created or is already destroyed, so
        // this callback must fire while the view exists.
        request.fragment.requireView().findViewById<ImageView>(R.id.imageViewAdvertisingBanner).setVisible()
        request.fragment.requireView().findViewById<ProgressBar>(R.id.progressBarAdvertisingBanner).setGone()
    }
}
