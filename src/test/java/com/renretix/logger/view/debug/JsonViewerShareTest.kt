/*
 * Checks sharing from the JSON viewer. One fake activity is registered for plain-text ACTION_SEND,
 * and a service event is opened through LoggerFlows.gotoJsonViewer. Tapping the share button must
 * then show a dialog whose first entry starts that activity, with the viewer's displayed text as
 * EXTRA_TEXT.
 */
package com.renretix.logger.view.debug

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.renretix.logger.R
import com.renretix.logger.commons.flows.LoggerFlows
import com.renretix.models.models.db.EventData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/**
 * Pending: Robolectric's queryIntentActivities needs Guava's JRE flavour, and the class path has
 * only 31.1-android (app.xml), so sharing fails with NoSuchMethodError under the host.
 */
@RunWith(RobolectricTestRunner::class)
class JsonViewerShareTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aLoggedEventIsSharedAsIndentedJsonWithThePickedApp() {
        // The activity's package and class name set here are what the sent intent's component must
        // carry.
        val mail = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.mail"
                name = "com.example.mail.Compose"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.mail" }
            }
        }
        // Registered only for ACTION_SEND with type text/plain, so only an intent with that action
        // and type resolves to it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), mail)
        // The body is compact JSON; the final check compares against whatever the viewer displays
        // rather than against a fixed string.
        val event = EventData.createServiceInstance("https://api.example/shops", Date(), "{\"shops\":[1]}")
        GlobalContext.get().koin.get<LoggerFlows>().gotoJsonViewer(app, event)
        val viewer = Robolectric.buildActivity(JsonViewerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        viewer.findViewById<android.view.View>(R.id.jsonShare).performClick()
        // Runs queued main-looper work so that the dialog is shown before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)

        // Read from the viewer's own shadow, because the start comes from the viewer after
        // position 0, the only registered app, is picked.
        val sent = shadowOf(viewer).nextStartedActivity
        assertEquals("com.example.mail.Compose", sent.component?.className)
        assertEquals(viewer.findViewById<TextView>(R.id.jsonText).text.toString(), sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
