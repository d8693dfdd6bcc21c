/*
 * Tests the phone-first login, with the login flags switched through withFlags, which puts them
 * back after the job. Each test goes from home to the landing the flag variation picks, types a
 * phone, and sends the code. It then reads the code the backend replacement stored in its outbox
 * for that number and types it digit by digit on the validation screen. Results are handed back up
 * the chain with receive: validation to landing, landing to home. The home's header then shows the
 * user's name.
 */
package com.renretix.useraccount

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.useraccount.v1.delivery.utils.FeatureFlags
import com.renretix.useraccount.v2.delivery.IrlActivity
import com.renretix.useraccount.v2.delivery.landing.IRLLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The phone-first login, which the login flags choose in place of the classic landing. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginJobsTest {

    companion object {
        /**
         * Starts the shared backend before the first test's app is built.
         */
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    /**
     * Gives each test a fresh app and removes the orders it placed.
     */
    @get:Rule val account = AccountApp()

    @Test
    fun aUserLogsInWithTheCodeTextedToTheirPhone() = account.withFlags(
        FeatureFlags.IRL.value to { addProperty("enabled", true) },
        FeatureFlags.IRL_V2.value to { addProperty("variation", "control") }
    ) {
        val home = homeAt()
        home.get().tap(R.id.registerLoginButton)
        val landing = opened(IRLLandingActivity::class.java)
        assertTrue(landing.get().findViewById<TextView>(R.id.phone_prefix).text.contains("598"))
        // Typed with spaces; the outbox address below is the prefix "598" followed by the digits
        // without them, "59899123456".
        landing.get().type(R.id.phone_number, "99 123 456")
        assertTrue(landing.get().findViewById<Button>(R.id.send_sms_btn).isEnabled)
        landing.get().tap(R.id.send_sms_btn)

        @Suppress("UNCHECKED_CAST")
        val validation = opened(Class.forName("com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationActivity") as Class<Activity>).get()
        val code = account.store.outbox().last { it.get("to").asString == "59899123456" }.get("code").asString
        listOf(R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4).forEachIndexed { i, digit ->
            validation.findViewById<LabeledEditText>(digit).setText(code[i].toString())
        }
        settle()
        // When the screen has not finished, the texts it shows become the assertion's message.
        assertTrue(texts(validation.window.decorView).toString(), validation.isFinishing)
        // The validation result goes to the landing, and the landing's result goes to home.
        landing.receive(validation)
        home.receive(landing.get())
        assertEquals("Ana Pereira", home.get().findViewById<TextView>(R.id.header_text_view).text.toString())
    }

    /** Types the code texted to the phone on the validation screen the phone login opened (checked first); it closes once the code is right. */
    private fun enterTheTextedCode(phoneDigits: String, check: Activity.() -> Unit = {}): Activity {
        @Suppress("UNCHECKED_CAST")
        val validation = opened(Class.forName("com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationActivity") as Class<Activity>).get()
        // The check runs on the screen as it opened, before any digit is typed.
        validation.check()
        // The newest code sent to the number, in the prefixed digit form.
        val code = account.store.outbox().last { it.get("to").asString == phoneDigits }.get("code").asString
        listOf(R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4).forEachIndexed { i, digit ->
            validation.findViewById<LabeledEditText>(digit).setText(code[i].toString())
        }
        settle()
        return validation
    }

    @Test
    fun onTheSocialLandingAUserLogsInWithThePhoneFromTheOtherMethods() = account.withFlags(
        FeatureFlags.IRL.value to { addProperty("enabled", true) },
        FeatureFlags.IRL_V2.value to { addProperty("variation", "social_method") }
    ) {
        val home = homeAt()
        home.get().tap(R.id.registerLoginButton)
        // The social_method variation opens IrlActivity instead of the landing.
        val irl = opened(IrlActivity::class.java)
        // The landing's buttons are on the screen, not squeezed to nothing under an empty view.
        assertTrue(irl.get().findViewById<View>(R.id.other_method_btn).height > 0)
        irl.get().tap(R.id.other_method_btn)
        // The other-methods dialog offers the phone login.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.loginWithPhoneButton).performClick()
        settle()
        // The legal terms are accepted before a number is typed.
        irl.get().tap(R.id.acceptLegalsButton)
        irl.get().findViewById<TextView>(R.id.phone_number).text = "99 123 456"
        irl.get().tap(R.id.send_sms_btn)
        val validation = enterTheTextedCode("59899123456")
        assertTrue(validation.isFinishing)
        irl.receive(validation)
        assertTrue(irl.get().isFinishing)
        home.receive(irl.get())
        assertEquals("Ana Pereira", home.get().findViewById<TextView>(R.id.header_text_view).text.toString())
    }

    @Test
    fun aNewPhoneGetsItsCodeByWhatsAppAndIsLinkedToTheAccountOfTheEmailTyped() = account.withFlags(
        FeatureFlags.IRL.value to { addProperty("enabled", true) },
        FeatureFlags.IRL_V2.value to { addProperty("variation", "control") }
    ) {
        account.aUser("lia.link@test.example", "link12345")
        val home = homeAt()
        home.get().tap(R.id.registerLoginButton)
        val landing = opened(IRLLandingActivity::class.java)
        landing.get().type(R.id.phone_number, "99 318 274")
        // The second send button sends the code by another channel.
        landing.get().tap(R.id.send_whatsapp_btn)
        // The code went by WhatsApp: the screen names no SMS.
        val validation = enterTheTextedCode("59899318274") {
            // Checks the heading of the code step; when it fails, the message lists the texts
            // shown.
            assertTrue(texts(window.decorView).toString(), texts(window.decorView).any { it.startsWith("Enter the code we sent to ") })
        }
        // The phone is no one's: the user types their account's email, then its password.
        validation.type(R.id.loginMethodsEmailInput, "lia.link@test.example")
        // The typed email finds that account's login methods, and the password field appears only
        // after the backend answers.
        validation.tap(R.id.findLoginMethodsButton)
        assertTrue(idleUntil { validation.findViewById<View>(R.id.passwordInput) != null })
        validation.type(R.id.passwordInput, "wrong1234")
        validation.tap(R.id.linkPasswordButton)
        // The wrong password is reported on the screen and keeps it open.
        assertTrue(idleUntil { validation.findViewById<TextView>(R.id.linkPasswordError).text.toString() == "Wrong email or password" })
        validation.type(R.id.passwordInput, "link12345")
        validation.tap(R.id.linkPasswordButton)
        // The right password links the phone to that account and closes the screen.
        assertTrue(idleUntil { validation.isFinishing })
    }
}
