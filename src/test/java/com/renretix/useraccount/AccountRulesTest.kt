package com.renretix.useraccount

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.auth.EmailAuthActivity
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.routing.awaitStart
import com.renretix.routing.idleUntil
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity
import com.renretix.useraccount.v1.delivery.phoneValidation.ValidationConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The rules the account jobs rest on: field checks, failed logins and the phone validation gate. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    @get:Rule val account = AccountApp()

    private fun emailLogin(home: ActivityController<LauncherActivity>): EmailAuthActivity {
        home.get().tap(R.id.registerLoginButton)
        val landing = opened(AuthLandingActivity::class.java)
        pickFromSheet("Uruguay")
        landing.get().tap(R.id.emailLoginBtn)
        return opened(EmailAuthActivity::class.java).get()
    }

    private fun EmailAuthActivity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun theLoginChecksTheEmailAndAFailedLoginCountsUpToTheHelpDialog() {
        val login = emailLogin(startHome())
        login.type(R.id.emailInput, "ana@test")
        login.type(R.id.passwordInput, "x")
        login.tap(R.id.primaryBtn)
        assertEquals(login.getString(R.string.login_email_error), login.error(R.id.emailInputLayout))

        login.type(R.id.emailInput, "ana@test.example")
        login.type(R.id.passwordInput, "wrong-one")
        login.tap(R.id.primaryBtn)
        login.tap(R.id.primaryBtn)
        // Two failures: the snackbar; the third opens the help dialog that offers a new password.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        login.tap(R.id.primaryBtn)
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        assertTrue(texts(help.window!!.decorView).contains(login.getString(R.string.modal_login_help_title)))
        assertFalse(login.isFinishing)
    }

    @Test
    fun theRegistrationChecksNameEmailAndPasswordLength() {
        val home = startHome()
        home.get().tap(R.id.registerLoginButton)
        val landing = opened(AuthLandingActivity::class.java)
        pickFromSheet("Uruguay")
        landing.get().tap(R.id.newUserBtn)
        val register = opened(EmailAuthActivity::class.java).get()
        register.type(R.id.nameInput, "Fede")
        register.type(R.id.lastNameInput, "Ríos")
        register.type(R.id.emailInput, "fede@test.example")
        register.type(R.id.passwordInput, "12345")
        register.tap(R.id.primaryBtn)
        assertEquals(register.getString(R.string.login_password_error), register.error(R.id.passwordInputLayout))
        register.type(R.id.emailInput, "ana@test.example")
        register.type(R.id.passwordInput, "123456")
        register.tap(R.id.primaryBtn)
        // The email has an account already: the app offers to log in with it instead.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(register.getString(R.string.login)))
        assertEquals(null, account.store.userByEmail("fede@test.example"))
    }

    /** Logs in through the email login, then asks the phone gate before ordering: whether it let the order on, and whether it ended. */
    private fun gateFor(email: String, password: String): Pair<Boolean, Boolean> {
        val login = emailLogin(startHome())
        login.type(R.id.emailInput, email)
        login.type(R.id.passwordInput, password)
        login.tap(R.id.primaryBtn)
        idleUntil { login.isFinishing }
        var passed = false
        var finished = false
        KoinJavaComponent.get(UserActivationFlows::class.java).ensureAccountIsValidated("checkout", { passed = true }, { finished = true })
        idleUntil(5) { finished }
        return passed to finished
    }

    @Test
    fun thePhoneGateLetsAValidatedUserOrder() {
        assertEquals(true to true, gateFor("ana@test.example", "secret123"))
    }

    @Test
    fun thePhoneGateAsksAnUnvalidatedUserToValidateFirst() {
        account.store.addUser(JsonObject().apply {
            addProperty("email", "gabi@test.example"); addProperty("password", "gabi1234"); addProperty("hash", "gabi")
            addProperty("name", "Gabi"); addProperty("countryId", 1); addProperty("phoneVerified", false)
            addProperty("orderNotificationSMS", "ASK")
        })
        assertEquals(false to false, gateFor("gabi@test.example", "gabi1234"))
        assertNotNull(awaitStart(ValidationConfirmationActivity::class.java))
    }
}
