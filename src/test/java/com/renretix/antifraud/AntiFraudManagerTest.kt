package com.renretix.antifraud

import com.threatmetrix.TrustDefender.TrustDefender
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The device profile as the started app builds it: the manager from the app's modules starts the
 * profiling SDK with the application context and the given org id (the SDK refuses a config
 * without either).
 */
@RunWith(RobolectricTestRunner::class)
class AntiFraudManagerTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun theAppsManagerStartsTheDeviceProfile() {
        KoinJavaComponent.get(AntiFraudManager::class.java).initTrustDefender("org-1")

        assertTrue(TrustDefender.getInstance().isInitialized)
    }
}
