package com.renretix.location

import backend.BackendServer

/**
 * One backend replacement for every test of this part that runs in the same JVM: some of the app's
 * HTTP clients outlive a test, and keep the address they were built with.
 */
object SharedBackend {
    private val server: BackendServer by lazy { BackendServer.start(0) }

    fun start() {
        System.setProperty("renretix.backend", server.baseUrl())
    }
}
