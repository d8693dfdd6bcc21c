/*
 * Launches the app's top-level screens from an activity or from a notification. The home methods
 * start the launcher screen with an open origin, then finish the caller. The splash restart clears
 * the whole task. Opening a notification builds a new intent to the splash screen that carries the
 * pushed uri and any extras.
 */
package com.renretix.command

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.renretix.access.splash.SplashActivity
import com.renretix.commons.flows.NotificationRedirectFlows
import com.renretix.commons.flows.main.ApplicationFlows
import com.renretix.models.enums.OpenOrigin
import com.renretix.shoplist.ui.activity.LauncherActivity

class ApplicationFlowsImpl(private val handableAppboyDeeplinks: Set<String>) : ApplicationFlows, NotificationRedirectFlows {
    override fun gotoHome(sourceActivity: Activity){

        sourceActivity.startActivity(LauncherActivity.getIntent(sourceActivity
            , OpenOrigin.LAUNCHER
        ))
        sourceActivity.finish()
    }

    override fun gotoHomeDeepLink(sourceActivity: Activity) {
        val intent = LauncherActivity.getIntent(sourceActivity
            , OpenOrigin.DEEPLINK
        )
        // The deep-link flag is sent as an extra along with the DEEPLINK origin.
        intent.putExtra("is_deeplinking", true)
        sourceActivity.startActivity(intent)
        sourceActivity.finish()
    }

    override fun gotoSplashWithClearTaskFlag(sourceActivity: Activity) {
        val intent = Intent(sourceActivity, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes the splash screen the root of a fresh task. The
        // caller's own task is finished and removed just before.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        sourceActivity.finishAndRemoveTask()
        sourceActivity.startActivity(intent)
    }

    override fun openNotification(context: Context, intent: Intent, extras: Bundle?) {

        val intentTmp = Intent(context, SplashActivity::class.java)
        try {

            // If reading or parsing the uri throws, the catch also skips appboy_push. The splash
            // intent is still started, but with no data.
            intentTmp.data = Uri.parse(intent.getStringExtra("uri"))
            intentTmp.putExtra("appboy_push", true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // CLEAR_TOP with SINGLE_TOP lets an existing splash instance at the top receive the
        // intent. NEW_TASK is required because the context may not be an activity.
        intentTmp.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
        if (extras != null) {
            // Extras are added after the flag, so an appboy_push key in extras replaces the value
            // set above.
            intentTmp.putExtras(extras)
        }
        context.startActivity(intentTmp)
    }
}
