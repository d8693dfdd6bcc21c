package com.renretix.routing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test's application starts, drops what the earlier tests' apps left in process-wide
 * holders that a fresh process starts without, so that the tests of one JVM do not keep every earlier
 * app alive (and the JVM's heap full): EventBus's subscribers and Glide's request managers (screens
 * that were never stopped or destroyed) and RecyclerView's prefetch list of the main thread (lists that
 * were never detached).
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val loader = Thread.currentThread().contextClassLoader
        loader.loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance")
            .apply { isAccessible = true }.set(null, null)
        (loader.loadClass("androidx.recyclerview.widget.GapWorker").getDeclaredField("sGapWorker")
            .apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        loader.loadClass("com.bumptech.glide.Glide").getMethod("tearDown").invoke(null)
    }
}
