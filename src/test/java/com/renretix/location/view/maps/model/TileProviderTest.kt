/*
 * Checks that a Maps tile provider returning null yields null through `TileProvider` and
 * `WrapperTileProvider`, not a placeholder tile.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.view.maps.WrapperTileProvider
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TileProviderTest {

    /**
     * Stops Koin after each test, so that the next test's application can start its own Koin
     * context.
     */
    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aTileTheMapsProviderDoesNotHaveYetStaysMissing() {
        // A provider that has no tile for any coordinates, as if the tile were not loaded yet.
        val notYet = com.google.android.gms.maps.model.TileProvider { _, _, _ -> null }
        assertNull(WrapperTileProvider(TileProvider(notYet)).getTile(3, 5, 4))
    }
}
