package com.renretix.location

import android.os.Looper
import backend.BackendServer
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.utils.Preferences
import org.koin.java.KoinJavaComponent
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
}

/** Runs the main looper for a few real seconds while the app works (answers arrive on other threads). */
fun settle() = repeat(8) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    Thread.sleep(100)
}

/** The seeded user, as the app knows them once logged in, in Montevideo (a full-address city). */
fun theSeededUserInMontevideo() {
    KoinJavaComponent.get(Session::class.java).userHash = "6f1ed002ab5595859014ebf0951522d9"
    val uruguay = Country(id = 1, code = "uy", name = "Uruguay")
    val montevideo = City().apply { id = 10; name = "Montevideo"; addressUseCase = "STREET_SEARCH_FULL_ADDRESS" }
    Preferences.country = uruguay
    Preferences.city = montevideo
    KoinJavaComponent.get(LocationDataRepository::class.java).run {
        setSelectedCountry(uruguay)
        selectedCity = montevideo
    }
}
