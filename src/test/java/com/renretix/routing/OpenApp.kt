package com.renretix.routing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.JsonParser
import com.renretix.utils.Preferences
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The seeded account, as an earlier run left it after logging in: its hash and a valid token kept. */
fun loggedInEarlier(server: BackendServer) {
    val user = server.store().userByCredentials("ana@test.example", "secret123")!!
    Preferences.userHash = user.get("hash").asString
    Preferences.apiToken = server.store().issueToken("wl_android_Appetito24", user.get("id").asLong).value()
}

/** Turns a feature flag on for everyone in the backend replacement. */
fun flagOn(server: BackendServer, key: String, variation: String = "true") = server.store().putFeature(
    JsonParser.parseString("""{"key":"$key","enabled":true,"abTest":false,"variation":$variation,"offVariation":false,"rules":[]}""").asJsonObject
)

/** Opens the app as the system does, from its launcher or from a link, and follows the screens it starts; returns the last. */
fun openApp(link: String? = null): Activity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
    return followScreens(launch(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name, intent))
}

/** Opens each screen the app starts while it works, until none follows for a while; returns the last, or [from]. */
fun followScreens(from: Activity, quietSeconds: Int = 4): Activity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    var screen = from
    while (true) {
        var next: Intent? = null
        idleUntil(quietSeconds) {
            next = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }
            next != null
        }
        screen = launch(next?.component?.className ?: return screen, next!!)
    }
}

@Suppress("UNCHECKED_CAST")
private fun launch(name: String, intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
