package com.renretix.useraccount

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.location.SharedBackend
import com.renretix.routing.enableDebouncedClicks
import com.renretix.routing.idleUntil
import com.renretix.routing.startFacebookSdk
import com.renretix.services.core.RxBus
import com.renretix.shoplist.ui.activity.LauncherActivity
import fwfd.com.fwfsdk.FunWithFlags
import io.reactivex.subjects.PublishSubject
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The shared backend replacement and a fresh start of the app for each test. Robolectric makes a
 * test's app before the test's rules run: a class using it names [AccountApp.backend] as its class
 * rule too, so that the clients built at the app's start go to the replacement from the first test on.
 */
class AccountApp : ExternalResource() {
    companion object {
        /** The app pointed at the shared backend replacement before the app of the class's first test starts, as StartApp does. */
        fun backend(): TestRule = object : ExternalResource() {
            override fun before() = SharedBackend.start()
        }
    }

    val store get() = SharedBackend.store()

    /** The store's orders before the test: the orders the test places go after it, so that no later test finds them in progress or recent. */
    private val ordersBefore = ArrayList<JsonObject>()

    override fun before() {
        SharedBackend.start()
        ordersBefore += store.orders()
        startFacebookSdk()
        BaseInitializedActivity.initialized = false
        // A fresh process: no screen of an earlier test listens on the app's event bus.
        RxBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.set(RxBus.getInstance(), PublishSubject.create<Any>())
        enableDebouncedClicks()
    }

    override fun after() {
        stopKoin()
        store.orders().removeAll { order -> ordersBefore.none { it === order } }
    }

    /** Runs the job with the backend's flags changed, then puts them back. */
    fun withFlags(vararg changes: Pair<String, JsonObject.() -> Unit>, job: () -> Unit) {
        val kept = changes.map { (key, _) -> store.feature(key).deepCopy() }
        changes.forEach { (key, change) -> store.putFeature(store.feature(key).deepCopy().apply(change)) }
        // The flag SDK keeps what it fetched for the process: this start fetches the flags again.
        FunWithFlags.getInstance().eraseData()
        try {
            job()
        } finally {
            kept.forEach { store.putFeature(it) }
            FunWithFlags.getInstance().eraseData()
        }
    }
}

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/**
 * Lets the app work until it is quiet (answers arrive on other threads): at least 3 seconds of the
 * main looper's clock, and no call to the backend for the last 8 rounds but the ones it repeats
 * (a screen that polls); at most 3 real seconds.
 */
fun settle() {
    val asked = HashSet<String>()
    var read = SharedBackend.requests().size
    var calm = 0
    var rounds = 0
    idleUntil(3) {
        val requests = SharedBackend.requests()
        if (requests.subList(read, requests.size).count { asked.add(it) } == 0) calm++ else calm = 0
        read = requests.size
        ++rounds >= 12 && calm >= 8
    }
}

/** Opens the next screen of that class the app starts (screens it starts on the way are left), or fails. */
fun <T : Activity> opened(screen: Class<T>): ActivityController<T> {
    var found: Intent? = null
    idleUntil(20) {
        found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        found != null
    }
    return Robolectric.buildActivity(screen, found ?: throw AssertionError("${screen.simpleName} did not open")).setup().also { settle() }
}

/** The home from the launcher; with no place chosen it asks for the device location, which the user refuses. */
fun startHome(): ActivityController<LauncherActivity> {
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildActivity(Class.forName(app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name) as Class<Activity>, launcher).setup()
    val home = opened(LauncherActivity::class.java)
    val askLocation = shadowOf(home.get()).nextStartedActivityForResult
    val permissions = askLocation.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    home.get().onRequestPermissionsResult(askLocation.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
    settle()
    return home
}

/** Opens the app's link, as a tap on it outside the app does; the screen that took it. */
fun openLink(link: String): Activity {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<Activity>, intent).setup().get()
}

/** Hands the finished screen's result back to the screen that started it, which is paused meanwhile. */
fun <T : Activity> ActivityController<T>.receive(finished: Activity) {
    pause()
    shadowOf(get()).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    resume()
    settle()
}

/** Types into the field once the screen shows it (a step the app shows after the backend answers). */
fun Activity.type(id: Int, text: String) {
    idleUntil { findViewById<View>(id) != null }
    findViewById<EditText>(id).setText(text)
}

fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    settle()
}

/** Picks the row showing the name in the list of the sheet on top, scrolling to it; no sheet, nothing to pick. */
fun pickFromSheet(name: String) {
    val sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return
    val list = sheet.findViewById<RecyclerView>(R.id.country_list) ?: return
    for (position in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (row.findViewById<TextView>(R.id.name).text == name) {
            row.performClick()
            settle()
            return
        }
    }
    throw AssertionError("$name is not in the sheet")
}

/** The texts the screen shows. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A user of the backend's own, with an address of this test's. */
fun AccountApp.aUser(email: String, password: String) = store.addUser(JsonObject().apply {
    addProperty("email", email)
    addProperty("password", password)
    addProperty("hash", email.hashCode().toString(16))
    addProperty("name", "Bruno")
    addProperty("lastName", "Silva")
    addProperty("avatar", "")
    addProperty("countryId", 1)
    addProperty("orderNotificationSMS", "ASK")
    addProperty("phoneVerified", false)
})
