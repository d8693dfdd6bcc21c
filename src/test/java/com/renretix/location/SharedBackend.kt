package com.renretix.location

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * One backend replacement for every test of this part that runs in the same JVM: some of the app's
 * HTTP clients outlive a test, and keep the address they were built with.
 */
object SharedBackend {
    private val server: BackendServer by lazy { BackendServer.start(0) }

    fun start() {
        System.setProperty("renretix.backend", server.baseUrl())
    }

    /** The live store, for what a test's user reads outside the app (a mailed code). */
    fun store() = server.store()

    /** What the app asked, as "METHOD /path?query". */
    fun requests(): List<String> = server.requests()
}

/** Runs the main looper for a few real seconds while the app works (answers arrive on other threads). */
fun settle() = repeat(8) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    Thread.sleep(100)
}
