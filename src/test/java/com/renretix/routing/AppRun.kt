package com.renretix.routing

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import butterknife.internal.DebouncingOnClickListener
import coil.util.CoilContentProvider
import com.facebook.internal.FacebookInitProvider
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.servicecore.koin.NetworkModule
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The backend replacement, with the app pointed at it: as a class rule, for every test of a class.
 */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    public override fun before() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BACKEND_PROPERTY, server.baseUrl())
    }

    public override fun after() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        server.stop()
    }
}

/**
 * The backend replacement for one test, as StartApp starts it. Each test's application starts
 * Koin again and is a fresh process for the splash.
 */
class AppBackend : ExternalResource() {
    private val backend = BackendRule()
    val server get() = backend.server

    override fun before() {
        startFacebookSdk()
        BaseInitializedActivity.initialized = false
        backend.before()
    }

    override fun after() {
        backend.after()
        stopKoin()
    }
}

/**
 * Starts the Facebook SDK through the init provider that the manifest declares, as a device does
 * before the app runs (Robolectric makes no manifest providers); the app reads its context from it.
 */
fun startFacebookSdk() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
    startCoil()
}

/**
 * Starts Coil's init provider that the manifest declares; Coil's image loader reads its context from it. The device's
 * network reaches the internet, as Coil asks before it fetches (the host's network has no capabilities of its own).
 */
fun startCoil() {
    Robolectric.setupContentProvider(CoilContentProvider::class.java, "com.renretix.coil")
    val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(android.net.ConnectivityManager::class.java)
    shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * ButterKnife's debounced clicks on, as a fresh process has them: a click turns them all off until the main looper
 * runs again, and a test that ends first (its looper is reset) leaves every later ButterKnife click of the JVM dead.
 */
fun enableDebouncedClicks() {
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
}

/** Runs the main looper for up to that many real seconds while the app works (network answers arrive on background threads). */
fun idleUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/** The intent of the first screen of that class the app starts, waiting for it while the app works. */
fun awaitStart(screen: Class<*>, seconds: Int = 15): Intent? {
    val app = ApplicationProvider.getApplicationContext<Application>()
    var found: Intent? = null
    idleUntil(seconds) {
        found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        found != null
    }
    return found
}

/**
 * Destroys the screens that finished, the last started first, as the system does once the screen
 * below shows again (the host destroys none: the steps leave the address search, its map and the
 * login screens alive, with their fragments).
 */
fun finishedScreensClosed() {
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    Stage.values().filter { it != Stage.DESTROYED }.flatMap { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(it) }
        .filter { it.isFinishing }.reversed().forEach {
            instrumentation.callActivityOnPause(it)
            instrumentation.callActivityOnStop(it)
            instrumentation.callActivityOnDestroy(it)
        }
}

fun View.withText(text: String): View? =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

/** What the app showed while it ran: the intents it started, in order, and the screens made from them. */
class AppRunResult(val started: MutableList<Intent> = mutableListOf(), val screens: MutableList<android.app.Activity> = mutableListOf()) {
    fun startedOf(screen: Class<*>) = started.filter { it.component?.className == screen.name }
}

/**
 * Opens the app as a device does, from its launcher or from a link given to it, then makes each
 * screen that the showing one starts (as StartApp follows them) until a screen of the class `until`
 * is asked for or the app stays quiet for `quietSeconds`. Intents with no screen of the app's own
 * (a browser, a store) are kept but not followed.
 */
fun runApp(link: String? = null, until: Class<*>? = null, quietSeconds: Int = 8): AppRunResult {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val first = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    else Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.packageName)
    // What earlier screens started and nobody opened is no part of this run.
    generateSequence { shadowOf(app).nextStartedActivity }.count()
    val run = AppRunResult(mutableListOf(first))
    run.open(app.packageManager.resolveActivity(first, 0)!!.activityInfo.name, first)
    return followScreens(until, quietSeconds, run)
}

/** Makes each screen the app starts from here on (after a tap on a screen already open), as [runApp] does. */
fun followScreens(until: Class<*>? = null, quietSeconds: Int = 8, run: AppRunResult = AppRunResult()): AppRunResult {
    val app = ApplicationProvider.getApplicationContext<Application>()
    var quiet = 0
    while (quiet < quietSeconds * 4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
        val next = shadowOf(app).nextStartedActivity
        if (next == null) { quiet++; continue }
        run.started += next
        quiet = 0
        val component = next.component ?: continue
        if (component.className == until?.name) break
        run.open(component.className, next)
    }
    return run
}

private fun AppRunResult.open(name: String, intent: Intent) {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(name) as Class<android.app.Activity>
    screens += Robolectric.buildActivity(type, intent).setup().get()
}
