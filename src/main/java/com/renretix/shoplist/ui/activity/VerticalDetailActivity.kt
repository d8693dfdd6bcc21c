/*
 * Shows one vertical on top of BaseLauncherActivity. It can open with a Vertical object and a
 * caller-chosen origin, or from a deep link with a chain name and link string, which always sets
 * the origin to DEEPLINK. Going back plays a slide-to-right transition, and an error collapses the
 * toolbar after a short delay. The footer and news-feed hooks do nothing here.
 */
package com.renretix.shoplist.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler

import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.models.filter.shops.Vertical

class VerticalDetailActivity : BaseLauncherActivity() {

    companion object {
        /**
         * This is in milliseconds, since it is passed to postDelayed, so the collapse happens 200
         * ms after onError.
         */
        private const val COLLAPSE_DELAY = 200

        @JvmStatic
        fun getIntent(sourceActivity: Activity, selectedVertical: Vertical, openOrigin: OpenOrigin): Intent {
            val verticalIntent = Intent(sourceActivity, VerticalDetailActivity::class.java)
            verticalIntent.putExtra("selected_vertical", selectedVertical)
            verticalIntent.putExtra("open_origin", openOrigin)
            return verticalIntent
        }

        @JvmStatic
        fun getIntent(sourceActivity: Activity, chain: String, deeplink: String): Intent {
            val verticalIntent = Intent(sourceActivity, VerticalDetailActivity::class.java)
            verticalIntent.putExtra("chain_name", chain)
            verticalIntent.putExtra("deeplink", deeplink)
            verticalIntent.putExtra("open_origin", OpenOrigin.DEEPLINK)
            return verticalIntent
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This call comes after super.onBackPressed so the animation applies to the finish that
        // call triggers.
        overridePendingTransition(com.renretix.shoplist.R.anim.in_from_left, com.renretix.shoplist.R.anim.out_to_right)
    }

    override fun onError() {
        // The toolbar is looked up only when the delayed block runs, not when onError is called.
        Handler().postDelayed({
            findViewById<CustomPrimaryToolbar>(com.renretix.R.id.collapsing_toolbar).setExpanded(false)
        }, COLLAPSE_DELAY.toLong())
    }

    override fun hideFooter() {
        // Nothing
    }

    override fun updateNewsFeedIcon() {
        // Nothing
    }
}
