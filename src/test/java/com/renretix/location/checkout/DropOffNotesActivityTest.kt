/*
 * Checks that notes typed on `DropOffNotesActivity` end up on the checkout's selected address, and
 * that the screen finishes with `RESULT_OK`. The seeded user logs in on the home, and their saved
 * address is taken from the Koin `Session`. The screen is then built from the activity's own
 * `getIntent` for that address.
 */
package com.renretix.location.checkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.models.checkout.CheckoutStateRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.renretix.models.models.Session
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.settle
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DropOffNotesActivityTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun theNotesTypedAreSavedOnTheAddress() {
        // The seeded user, logged in on the home in Montevideo, opens the notes of their saved address as the checkout does.
        val home = homeAt().logIn().get()
        // `first` throws when no saved address has this id, so the seeded user must own it for the
        // test to run.
        val address = KoinJavaComponent.get(Session::class.java).myLocations.first { it.id == 9101L }
        // Built through `getIntent(home, address)`, so the screen gets the same extras the
        // checkout would pass.
        val screen = Robolectric.buildActivity(DropOffNotesActivity::class.java, DropOffNotesActivity.getIntent(home, address)).setup().get()
        val accept = screen.findViewById<View>(R.id.btnAccept)
        val notes = screen.findViewById<LabeledEditText>(R.id.etNotesField)

        notes.setText("Timbre 3")
        // Lets the text-change handling run before the click, so Accept sees the typed notes.
        settle()
        accept.performClick()
        settle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The notes are read from the Koin `CheckoutStateRepository`, not from the `Session`, so
        // the screen must have written them to the checkout's selected address.
        assertEquals("Timbre 3", KoinJavaComponent.get(CheckoutStateRepository::class.java).selectedAddress?.notes)
    }
}
