/*
 * Drives the app under Robolectric from the launcher through its account screens, using shared
 * helpers that wait for each screen, tap, type and let the app settle against a shared backend
 * replacement whose store the tests seed and read. The class rule starts that backend before the
 * first app is built, and the per-test rule gives each test a fresh start. The tests cover the
 * email login and registration field checks and failures, the login-button configuration parser,
 * and the phone gate reached through UserActivationFlows from Koin. They also cover the age check
 * state built for the selected country, the flagged phone landing and joining a loyalty program.
 * Users a test adds stay in the shared store, so helpers reuse them and tests undo other changes
 * in finally blocks.
 */
package com.renretix.useraccount

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.agevalidation.AgeValidationInstanceMaker
import com.renretix.agevalidation.AgeValidationState
import com.renretix.agevalidation.AgeValidationStateBirthday
import com.renretix.auth.EmailAuthActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.loyalties.activities.MyAccountActivity
import com.renretix.loyalties.activities.SubscriptionsActivity
import com.renretix.models.models.Session
import com.renretix.servicecore.koin.NetworkModule
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.routing.touch
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationActivity
import com.renretix.useraccount.v1.delivery.phoneValidation.ValidationConfirmationActivity
import com.renretix.useraccount.v1.delivery.utils.FeatureFlags
import com.renretix.useraccount.v2.delivery.configuration.ButtonConfigurationParser
import com.renretix.useraccount.v2.delivery.configuration.ButtonsConfigurationResponse
import com.renretix.useraccount.v2.delivery.configuration.LoginButton
import com.renretix.useraccount.v2.delivery.landing.IRLLandingActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** The rules the account jobs rest on: field checks, failed logins, the phone validation gate and the age check. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    /**
     * Starts the shared backend before Robolectric builds the first test's app, so the clients the
     * app builds at start reach the replacement from the first test on.
     */
    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    /**
     * Before each test this restarts the backend, records the existing orders, resets the event
     * bus and enables debounced clicks; afterwards it stops Koin and drops only the orders this
     * test placed.
     */
    @get:Rule val account = AccountApp()

    /**
     * Each step waits through opened for its screen; pickFromSheet returns without picking when no
     * country sheet is showing, so the path works whether or not the landing asks for a country.
     */
    private fun emailLogin(home: ActivityController<LauncherActivity>): EmailAuthActivity {
        home.get().tap(R.id.registerLoginButton)
        val landing = opened(AuthLandingActivity::class.java)
        pickFromSheet("Uruguay")
        landing.get().tap(R.id.emailLoginBtn)
        return opened(EmailAuthActivity::class.java).get()
    }

    /**
     * Null when the layout shows no error, so assertEquals can compare the result with a string
     * resource directly.
     */
    private fun EmailAuthActivity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun theLoginChecksTheEmailAndAFailedLoginCountsUpToTheHelpDialog() {
        val login = emailLogin(startHome())
        // The address has no dot after the at sign, so the field check rejects it and the login
        // never reaches the backend.
        login.type(R.id.emailInput, "ana@test")
        login.type(R.id.passwordInput, "x")
        login.tap(R.id.primaryBtn)
        assertEquals(login.getString(R.string.login_email_error), login.error(R.id.emailInputLayout))

        // A well-formed address with a wrong password passes the field checks, so each of the
        // following taps is a failed login at the backend.
        login.type(R.id.emailInput, "ana@test.example")
        login.type(R.id.passwordInput, "wrong-one")
        login.tap(R.id.primaryBtn)
        login.tap(R.id.primaryBtn)
        // Two failures: the snackbar; the third opens the help dialog that offers a new password.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        login.tap(R.id.primaryBtn)
        // The help dialog's title is found among the visible texts of its decor view; texts skips
        // any view that is not VISIBLE.
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        assertTrue(texts(help.window!!.decorView).contains(login.getString(R.string.modal_login_help_title)))
        assertFalse(login.isFinishing)
    }

    @Test
    fun aLoginFailedWithAPlainErrorPageIsTrackedByItsStatusAndLeavesTheLoginOpen() {
        val login = emailLogin(startHome())
        login.type(R.id.emailInput, "ana@test.example")
        login.type(R.id.passwordInput, "secret123")
        // A gateway in front of the hosts answers with its own page, not the backend's JSON.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets status 502 with an HTML body; the length goes in the headers before the
        // body is written, and use closes the stream so the answer ends.
        gateway.createContext("/") { call -> "<html>Bad gateway</html>".toByteArray().let { call.sendResponseHeaders(502, it.size.toLong()); call.responseBody.use { out -> out.write(it) } } }
        gateway.start()
        // The property is saved so that the finally block can restore it even when the assertion
        // fails.
        val backendUrl = System.getProperty(NetworkModule.BACKEND_PROPERTY)
        System.setProperty(NetworkModule.BACKEND_PROPERTY, "http://127.0.0.1:${gateway.address.port}/")
        try {
            login.tap(R.id.primaryBtn)
            // The status code, as the text "502", is expected as the failure's message because the
            // HTML body carries none the app can read.
            assertTrue(idleUntil { FirebaseAnalytics.getInstance(login).loggedEvents.any { it.first == "login_failed" && it.second.getString("loginErrorMessage") == "502" } })
        } finally {
            // Restored before the server stops, so later requests go back to the shared backend.
            System.setProperty(NetworkModule.BACKEND_PROPERTY, backendUrl)
            gateway.stop(0)
        }
        assertFalse(login.isFinishing)
    }

    @Test
    fun aLoginSentJustBeforeTheUserStepsAwayEndsWhenTheyAreBack() {
        startHome().get().tap(R.id.registerLoginButton)
        val landing = opened(AuthLandingActivity::class.java)
        pickFromSheet("Uruguay")
        landing.get().tap(R.id.emailLoginBtn)
        val screen = opened(EmailAuthActivity::class.java)
        val login = screen.get()
        login.type(R.id.emailInput, "ana@test.example")
        login.type(R.id.passwordInput, "secret123")
        // The screen pauses before the login's answer is back.
        login.findViewById<View>(R.id.primaryBtn).performClick()
        screen.pause()
        // The request can finish while the screen is paused; the screen is expected to finish with
        // RESULT_OK only after resume.
        settle()
        screen.resume()
        assertTrue(idleUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun theLoginButtonsOfAConfigurationWithoutOthersAreTheFeaturedOnes() {
        // The JSON has only the featured list; parse returns a nullable result, and the !! makes a
        // null result fail the test.
        val response = Gson().fromJson("""{"featured_buttons": [{"order": 1, "type": "google", "style": "primary"}]}""", ButtonsConfigurationResponse::class.java)
        val buttons = ButtonConfigurationParser().parse(response)!!
        assertEquals(listOf(LoginButton(1, LoginButton.Type.GOOGLE, LoginButton.Style.PRIMARY)), buttons.featuredButtons)
        // A response without an others list yields an empty list, not null.
        assertEquals(emptyList<LoginButton>(), buttons.othersButtons)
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
        // "12345" has five characters and gets the password error; "123456" below passes that
        // check.
        register.type(R.id.passwordInput, "12345")
        register.tap(R.id.primaryBtn)
        assertEquals(register.getString(R.string.login_password_error), register.error(R.id.passwordInputLayout))
        // This address already belongs to a user in the store, so the registration is answered
        // with the dialog rather than a new account.
        register.type(R.id.emailInput, "ana@test.example")
        register.type(R.id.passwordInput, "123456")
        register.tap(R.id.primaryBtn)
        // The email has an account already: the app offers to log in with it instead.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(register.getString(R.string.login)))
        // The attempt rejected for its short password created no user.
        assertEquals(null, account.store.userByEmail("fede@test.example"))
    }

    /** Logs in through the email login, then asks the phone gate before ordering: whether it let the order on, and whether it ended. */
    private fun gateFor(email: String, password: String): Pair<Boolean, Boolean> {
        val login = emailLogin(startHome())
        login.type(R.id.emailInput, email)
        login.type(R.id.passwordInput, password)
        login.tap(R.id.primaryBtn)
        // Waits for the login screen to finish; the outcome is not asserted here, since the pair
        // below reports what the gate did.
        idleUntil { login.isFinishing }
        var passed = false
        var finished = false
        // The first callback runs when the order may go on and the second when the gate ends; both
        // flags start false, so the pair tells apart letting the user on, refusing, and not
        // ending.
        KoinJavaComponent.get(UserActivationFlows::class.java).ensureAccountIsValidated("checkout", { passed = true }, { finished = true })
        idleUntil(5) { finished }
        return passed to finished
    }

    @Test
    fun thePhoneGateLetsAValidatedUserOrder() {
        // A user whose phone the store holds as validated passes the gate, and the gate ends.
        assertEquals(true to true, gateFor("ana@test.example", "secret123"))
    }

    @Test
    fun thePhoneGateLetsOnAUserOfACountryWithoutPhoneValidation() {
        // Colombia sends no SMS: nothing performed and nothing available, so there is nothing to ask.
        account.store.addUser(JsonObject().apply {
            // countryId is 6 here, while the Uruguay users use 1; with phoneVerified false, only
            // the country can let this user on.
            addProperty("email", "sara@test.example"); addProperty("password", "sara1234"); addProperty("hash", "sara")
            addProperty("name", "Sara"); addProperty("countryId", 6); addProperty("phoneVerified", false)
            addProperty("orderNotificationSMS", "ASK")
        })
        assertEquals(true to true, gateFor("sara@test.example", "sara1234"))
    }

    /** A user of Uruguay whose phone is not validated yet, added to the backend's users (logs in with "<name>1234"). */
    private fun unvalidatedUser(name: String) = account.store.addUser(JsonObject().apply {
        // The password is the name followed by "1234", so "gabi" logs in with "gabi1234";
        // countryId 1 and phoneVerified false make the gate ask.
        addProperty("email", "$name@test.example"); addProperty("password", "${name}1234"); addProperty("hash", name)
        addProperty("name", name); addProperty("countryId", 1); addProperty("phoneVerified", false)
        addProperty("orderNotificationSMS", "ASK")
    })

    /**
     * Written by askTheGate's callbacks and reset at each ask, so a second ask in the same test
     * starts from false.
     */
    private var passed = false
    private var finished = false

    /** Asks the phone gate before ordering, as the checkout does, and answers its confirmation with the button. */
    private fun askTheGate(button: Int) {
        passed = false
        finished = false
        KoinJavaComponent.get(UserActivationFlows::class.java).ensureAccountIsValidated("checkout", { passed = true }, { finished = true })
        // The gate starts the confirmation screen; the dialog it shows is the latest one once
        // opened has built and settled that screen.
        opened(ValidationConfirmationActivity::class.java)
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(confirmation.window!!.decorView).contains("To continue, validate your phone number."))
        // BUTTON_POSITIVE goes on to phone validation, and BUTTON_NEGATIVE is the "Not now"
        // answer.
        confirmation.getButton(button).performClick()
        settle()
    }

    /** Types the phone on the validation screen and sends the SMS; the code the backend texted to it. */
    private fun Activity.sendCodeTo(phone: String): String {
        findViewById<LabeledEditText>(R.id.phone_number).setText(phone)
        tap(R.id.send_sms_btn)
        // The outbox is addressed to "598" followed by the typed digits, so "99765432" becomes
        // "59899765432"; last picks the newest code when a number got several.
        return account.store.outbox().last { it.get("to").asString == "598$phone" }.get("code").asString
    }

    private fun Activity.enterCode(code: String) {
        // One character per digit field, in order; the code must have at least four characters.
        listOf(R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4).forEachIndexed { i, digit ->
            findViewById<LabeledEditText>(digit).setText(code[i].toString())
        }
    }

    /** Whether the screen shows the text within a few seconds (a snackbar leaves after its own few). */
    private fun Activity.shows(text: String) = idleUntil(10) { texts(window.decorView).contains(text) }

    @Test
    fun thePhoneGateLetsAnUnvalidatedUserOrderOnceTheTextedCodeValidatesThePhone() {
        unvalidatedUser("gabi")
        homeAt().logIn("gabi@test.example", "gabi1234")
        askTheGate(DialogInterface.BUTTON_POSITIVE)
        // After the positive answer the gate waits on the validation, so it has not ended yet.
        assertFalse(finished)
        val validation = opened(PhoneValidationActivity::class.java).get()
        val code = validation.sendCodeTo("99765432")
        // The code step, drawn over the number step, takes the taps: one where Send was sends no second code.
        val sent = account.store.outbox().size
        validation.touch(validation.findViewById(R.id.send_sms_btn))
        assertEquals(sent, account.store.outbox().size)
        validation.enterCode(code)
        assertTrue(idleUntil(5) { validation.isFinishing })
        idleUntil(5) { finished }
        assertTrue(passed)
        // The phone is now stored as verified for this user.
        assertTrue(account.store.userByEmail("gabi@test.example")!!.get("phoneVerified").asBoolean)
    }

    @Test
    fun thePhoneValidationTellsAWrongCodeAndAPhoneOfAnotherAccountAndNotNowEndsTheGate() {
        unvalidatedUser("noe")
        homeAt().logIn("noe@test.example", "noe1234")
        askTheGate(DialogInterface.BUTTON_POSITIVE)
        val validation = opened(PhoneValidationActivity::class.java).get()
        // A four-digit number is rejected on the screen, and the assertion only waits for the
        // message text.
        validation.findViewById<LabeledEditText>(R.id.phone_number).setText("1234")
        validation.findViewById<View>(R.id.send_sms_btn).performClick()
        assertTrue(validation.shows("The phone number is not valid"))
        // Ana's number, which her account has validated.
        val code = validation.sendCodeTo("99123456")
        // One more than the right code, wrapped and padded to four digits, so it always differs:
        // "0412" gives "0413" and "9999" gives "0000".
        validation.enterCode(String.format("%04d", (code.toInt() + 1) % 10_000))
        assertTrue(validation.shows("The code is not valid"))
        // The right code for a number held by another account keeps the screen open and the user
        // unverified.
        validation.enterCode(code)
        assertTrue(validation.shows("This phone number is already in use"))
        assertFalse(validation.isFinishing)
        assertFalse(account.store.userByEmail("noe@test.example")!!.get("phoneVerified").asBoolean)

        // Asked again, the user answers "Not now": the gate ends and the order does not go on.
        askTheGate(DialogInterface.BUTTON_NEGATIVE)
        idleUntil(5) { finished }
        // The gate ended without letting the order on.
        assertFalse(passed)
    }

    /** The age check a restricted product's screen asks for the user logged in from the side menu at the place, of the kind the place's country sets (Uruguay sets none: the yes/no; Argentina the birthday). */
    private fun ageCheckOf(email: String, password: String, home: () -> ActivityController<LauncherActivity> = { homeAt() }): AgeValidationState {
        // The home defaults to the one homeAt gives, and Argentina's home is passed for the
        // birthday kind.
        home().logIn(email, password)
        // getInstance gets the selected country's ageRestriction, which is null when no country is
        // selected.
        return KoinJavaComponent.get(AgeValidationInstanceMaker::class.java)
            .getInstance(KoinJavaComponent.get(Session::class.java).selectedCountry?.ageRestriction)
    }

    private fun inBuenosAires() = homeAt("Av. Santa Fe 1234", "Argentina", "CABA")

    /** A user whose birthday the backend holds, of a child. */
    private fun underAgeUser() = account.store.userByEmail("teo@test.example") ?: account.store.addUser(JsonObject().apply {
        // Reused when present, because the store is shared across tests and adding the same email
        // twice is avoided.
        addProperty("email", "teo@test.example"); addProperty("password", "teo12345"); addProperty("hash", "teo")
        addProperty("name", "Teo"); addProperty("countryId", 1); addProperty("phoneVerified", true)
        addProperty("orderNotificationSMS", "ASK")
        // A 2015 birth date with isOfAge false.
        add("data", JsonObject().apply { addProperty("birth", "2015-06-01T00:00:00Z"); addProperty("isOfAge", false) })
    })

    @Test
    fun theAgeCheckLetsThroughAUserTheBackendHoldsOfAge() {
        val check = ageCheckOf("ana@test.example", "secret123")
        assertTrue(check.ageValidationChecked())
        // Of age and not restricted, according to what the backend holds for this user.
        assertTrue(check.isAdultUser())
        assertFalse(check.isRestricted())
    }

    @Test
    fun theAgeCheckStopsAUserTheBackendHoldsUnderAge() {
        underAgeUser()
        val check = ageCheckOf("teo@test.example", "teo12345")
        assertFalse(check.isAdultUser())
        assertTrue(check.isRestricted())
    }

    @Test
    fun theBirthdayCheckTakesTheBirthdayTheBackendSendsOfAUserOfAge() {
        val check = ageCheckOf("ana@test.example", "secret123", ::inBuenosAires)
        assertTrue(check is AgeValidationStateBirthday)
        assertTrue(check.ageValidationChecked())
        assertTrue(check.isAdultUser())
        assertFalse(check.isRestricted())
    }

    @Test
    fun theBirthdayCheckRefusesAUserTheBackendHoldsUnderAgeAndKeepsNoBirthdayOfTheirs() {
        underAgeUser()
        val check = ageCheckOf("teo@test.example", "teo12345", ::inBuenosAires)
        assertTrue(check is AgeValidationStateBirthday)
        assertFalse(check.isAdultUser())
        // For the birthday kind, a child's check is not counted as checked, so no birthday of
        // theirs is kept as an answer.
        assertFalse(check.ageValidationChecked())
        assertTrue(check.isRestricted())
    }

    @Test
    fun aPhoneLoginWithNoPlaceChosenKeepsTheCountryPickedOnItsSheet() = account.withFlags(
        FeatureFlags.IRL.value to { addProperty("enabled", true) },
        FeatureFlags.IRL_V2.value to { addProperty("variation", "control") }
    ) {
        // With the flags, the landing is IRLLandingActivity; the sheet is picked even though no
        // place was chosen.
        startHome().get().tap(R.id.registerLoginButton)
        val landing = opened(IRLLandingActivity::class.java).also { pickFromSheet("Uruguay") }
        assertFalse(landing.get().isFinishing)
        // The chosen country stays, as its prefix shows.
        assertTrue(landing.get().findViewById<TextView>(R.id.phone_prefix).text.contains("598"))
    }

    @Test
    fun afterJoiningAnAllianceMyAccountsNoteNamesTheUserThenTheProgram() {
        // The finally block removes the subscription this test adds, by its store key, so a later
        // run can join again.
        try {
            val home = homeAt().logIn().get()
            // Opens My account through the side menu's action rather than a tap on a view.
            home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_logged_account, 0)
            val myAccount = opened(MyAccountActivity::class.java)
            // The add button shows only after the account screen has loaded, so the test waits for
            // it.
            assertTrue(idleUntil { myAccount.get().findViewById<View>(R.id.my_account_add_subscription)?.isShown == true })
            myAccount.get().tap(R.id.my_account_add_subscription)
            val alliances = opened(SubscriptionsActivity::class.java).get()
            val programs = alliances.findViewById<RecyclerView>(R.id.alliances_list)
            // Exactly one program is listed, and it is the one joined.
            assertTrue(idleUntil { programs.childCount == 1 })
            programs.getChildAt(0).performClick()
            settle()
            alliances.findViewById<LabeledEditText>(R.id.account_validation_doc_input).setText("12345678")
            alliances.findViewById<CheckBox>(R.id.account_validation_check_terms).isChecked = true
            settle()
            alliances.tap(R.id.account_validation_validate)
            alliances.tap(R.id.confirmDataButton)
            // The subscriptions screen's result is handed back to the paused account screen, whose
            // note names the user and then the program.
            myAccount.receive(alliances)
            assertTrue(texts(myAccount.get().window.decorView).contains("Ana, you joined Millas Aéreas."))
        } finally {
            account.store.loyaltySubscriptions().remove("424242/MILLAS")
        }
    }
}
