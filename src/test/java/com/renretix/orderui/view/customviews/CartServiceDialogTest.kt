/*
 * Shows CartServiceDialog on a bare FragmentActivity, recreates the activity and expects no
 * fragment tagged CART_SERVICE_DIALOG afterwards. A restored copy lacks its texts and retry, so it
 * must not stay up.
 */
package com.renretix.orderui.view.customviews

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.renretix.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartServiceDialogTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun theDialogClosesWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CartServiceDialog.showDialog(screen.get().supportFragmentManager, R.string.cartdialogservice_add_item_title, R.string.cartdialogservice_description) {}
        // Idling commits the show transaction, so the fragment is added before recreate runs.
        shadowOf(Looper.getMainLooper()).idle()

        // A rotation: the system builds the dialog again with its empty constructor, without its texts and retry.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(screen.get().supportFragmentManager.findFragmentByTag("CART_SERVICE_DIALOG"))
    }
}
