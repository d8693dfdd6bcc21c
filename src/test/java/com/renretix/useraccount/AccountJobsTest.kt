/*
 * Walks the account screens as a user would, starting from the launcher's home, under Robolectric.
 * A backend is shared by the class, and an `AccountApp` rule per test gives a store of users and
 * sent mail. Each test taps and types through real activities and picks up each screen as it
 * opens. Screens that finish hand their results down the stack with `receive`, from the top screen
 * to the one under it. Mailed codes are read from the store's outbox and opened as deep links.
 * Checks look at visible texts, bar titles and store records. The test that edits Ana's record
 * puts her old fields back afterwards.
 */
package com.renretix.useraccount

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.facebook.login.LoginClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.renretix.R
import androidx.recyclerview.widget.RecyclerView
import com.renretix.routing.tapText
import com.google.android.material.navigation.NavigationView
import com.renretix.auth.EmailAuthActivity
import com.renretix.baseui.views.WebViewActivity
import com.renretix.auth.PasswordRecoveryActivity
import com.renretix.auth.PasswordRecoverySuccessActivity
import com.renretix.auth.UserResetPasswordActivity
import com.renretix.activities.UserNotificationsActivity
import com.renretix.activities.UserSettingsActivity
import com.renretix.deeplinks.activities.EmailVerificationDeeplinkerActivity
import com.renretix.deeplinks.activities.MyAccountDeeplinkerActivity
import com.renretix.deeplinks.activities.ResetPasswordDeeplinkerActivity
import com.renretix.loyalties.activities.MyAccountActivity
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity
import com.renretix.useraccount.v1.delivery.emailValidation.CheckCodeActivity
import com.renretix.useraccount.v1.delivery.emailValidation.RegisterEmailActivity
import com.renretix.useraccount.v1.delivery.utils.FeatureFlags
import com.renretix.useracount.UserChangePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.io.File

/** Each job of the account part, from the app's start as a user goes through it. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        /**
         * Built by `AccountApp` itself and started once around the whole class.
         */
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    /**
     * A fresh rule for every test; tests use its store, `aUser` and `withFlags`.
     */
    @get:Rule val account = AccountApp()

    /** The side menu's "Log in or sign up", then the country the landing asks for the first time. */
    private fun landing(home: ActivityController<LauncherActivity>): ActivityController<AuthLandingActivity> {
        // The tap opens the landing. `also` returns that screen's controller while the country
        // sheet is answered first, so callers get a landing that is ready to use.
        home.get().tap(R.id.registerLoginButton)
        return opened(AuthLandingActivity::class.java).also { pickFromSheet("Uruguay") }
    }

    /** Types the email and password on the email login and logs in. */
    private fun EmailAuthActivity.logIn(email: String, password: String) = apply {
        // `apply` returns the same screen, so a caller can chain `logIn` onto `opened(...).get()`
        // and still hand the screen to the one below.
        type(R.id.emailInput, email)
        type(R.id.passwordInput, password)
        tap(R.id.primaryBtn)
        // A login that works shows as the screen finishing itself; this waits for that before
        // returning.
        idleUntil { isFinishing }
    }

    /** The title of the screen's own bar, where the window shows no bar above it. */
    private fun Activity.barTitle() = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar).title?.toString()
        .takeIf { (this as AppCompatActivity).supportActionBar == null }

    /**
     * The side menu header's text, which tests compare with the user's full name.
     */
    private fun LauncherActivity.greeting() = findViewById<TextView>(R.id.header_text_view).text.toString()

    @Test
    fun aUserLogsInWithEmailAndTheSideMenuGreetsThem() {
        // With no arguments the default user logs in, whose greeting is "Ana".
        val home = homeAt().logIn()
        assertEquals("Ana", home.get().greeting())
    }

    @Test
    fun aNewUserRegistersLogsOutAndLogsInAgain() {
        val home = startHome()
        val landing = landing(home)
        // Under the default flags "new user" opens the email form for registering, which asks for
        // the name, last name, email and password together.
        landing.get().tap(R.id.newUserBtn)
        val register = opened(EmailAuthActivity::class.java).get()
        register.type(R.id.nameInput, "Carla")
        register.type(R.id.lastNameInput, "Díaz")
        register.type(R.id.emailInput, "carla@test.example")
        register.type(R.id.passwordInput, "carla2024")
        register.tap(R.id.primaryBtn)
        // The form closes itself once registration has gone through.
        idleUntil { register.isFinishing }
        // Results go down the stack one screen at a time, from the form to the landing and then
        // from the landing to home; then the header greets the new user.
        landing.receive(register)
        home.receive(landing.get())
        assertEquals("Carla Díaz", home.get().greeting())

        // My account is reached through its deep link, whose deeplinker screen then opens
        // `MyAccountActivity`.
        openLink("https://www.renretix.com.uy/myAccount")
        opened(MyAccountDeeplinkerActivity::class.java)
        val myAccount = opened(MyAccountActivity::class.java).get()
        myAccount.tap(R.id.logout)
        // Logging out asks for confirmation in a dialog, which is accepted here.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonAceptarCartDeleting).performClick()
        settle()
        // Home is paused and resumed as when the user comes back to it. After that it must show
        // the login button again, since no one is logged in.
        home.pause().resume()
        settle()
        assertEquals(View.VISIBLE, home.get().findViewById<View>(R.id.registerLoginButton).visibility)

        // The landing is opened a second time, and the country sheet is answered again.
        val again = landing(home)
        again.get().tap(R.id.emailLoginBtn)
        // The credentials typed at registration must work for a normal login.
        val login = opened(EmailAuthActivity::class.java).get().logIn("carla@test.example", "carla2024")
        again.receive(login)
        home.receive(again.get())
        assertEquals("Carla Díaz", home.get().greeting())
    }

    @Test
    fun aNewUserRegistersWithTheCodeMailedToThemAndIsBackOnTheHome() = account.withFlags(FeatureFlags.EMAIL_VALIDATION.value to { addProperty("enabled", true) }) {
        val home = startHome()
        val landing = landing(home)
        landing.get().tap(R.id.newUserBtn)
        // With the flag on, "new user" opens the screen that asks only for the email, titled
        // "Create account".
        val register = opened(RegisterEmailActivity::class.java).get()
        assertEquals("Create account", register.barTitle())
        register.type(R.id.emailInput, "flor@test.example")
        register.tap(R.id.primaryBtn)
        // The check-your-email screen is loaded by its class name and cast, which is why the
        // unchecked warning is silenced.
        @Suppress("UNCHECKED_CAST")
        val checkYourEmail = opened(Class.forName("com.renretix.useraccount.v1.delivery.emailValidation.CheckYourEmailActivity") as Class<Activity>)
        assertTrue(texts(checkYourEmail.get().window.decorView).any { it.contains("flor@test.example") })
        assertEquals("Check your email", checkYourEmail.get().barTitle())

        // The code comes from the mail the store recorded for this address; `last` takes the
        // newest if there are several.
        val mail = account.store.outbox().last { it.get("to").asString == "flor@test.example" }
        // The link's controller is kept so the test can check later that it closed.
        val link = openLink("https://www.renretix.com.uy/my-account/verification-code/" + mail.get("code").asString)
        // The link opens the deeplinker, which opens the code check, which opens the final form,
        // in this order.
        val linker = opened(EmailVerificationDeeplinkerActivity::class.java).get()
        val checkCode = opened(CheckCodeActivity::class.java)
        val lastStep = opened(EmailAuthActivity::class.java).get()
        assertEquals("Create account", lastStep.barTitle())
        // No email is typed at this step: the test fills in only the name, last name and password.
        lastStep.type(R.id.nameInput, "Flor")
        lastStep.type(R.id.lastNameInput, "Rey")
        lastStep.type(R.id.passwordInput, "flor2024")
        lastStep.tap(R.id.primaryBtn)
        idleUntil { lastStep.isFinishing }
        // The form's result goes to the code check, which then closes together with the screens
        // the link opened.
        checkCode.receive(lastStep)
        // The code check and the screens the link opened close; the registration's screens under them close on return.
        assertTrue(checkCode.get().isFinishing && linker.isFinishing && link.isFinishing)
        // The registration screens left under them close only when they come back to the front, so
        // each is paused and resumed in turn.
        checkYourEmail.pause().resume()
        assertTrue(checkYourEmail.get().isFinishing)
        landing.pause().resume()
        // The landing's result reaches home, which then greets the new user.
        home.receive(landing.get())
        assertEquals("Flor Rey", home.get().greeting())
    }

    @Test
    fun aFailedGoogleOrFacebookSignInSaysSoOnTheLanding() {
        val landing = landing(startHome()).get()
        /** Hands the sign-in screen's result back to the landing, which then shows the message. */
        fun handBack(resultCode: Int, result: Intent, message: Int): Boolean {
            // The landing's last activity started for a result is answered with the given code and
            // intent.
            shadowOf(landing).receiveResult(shadowOf(landing).nextStartedActivityForResult.intent, resultCode, result)
            // Waits, with a limit of 5, until the message text appears on the landing, and returns
            // whether it did.
            return idleUntil(5) { texts(landing.window.decorView).contains(landing.getString(message)) }
        }
        landing.tap(R.id.googleLoginBtn)
        // Google: a cancelled result whose extra carries a network-error `Status`.
        assertTrue(handBack(Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.NETWORK_ERROR)), R.string.login_google_error))

        landing.tap(R.id.facebookLoginBtn)
        // Facebook: the code is `RESULT_OK`, and the failure travels inside the `LoginClient`
        // error result under the login fragment's result key.
        val failed = LoginClient.Result.createErrorResult(null, "The login failed", null)
        assertTrue(handBack(Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", failed), R.string.login_facebook_error))
    }

    @Test
    fun theSideMenusLegalInformationOpensTheTermsOfTheUsersCountry() {
        val home = homeAt().get()
        // Nobody is logged in, and the logged-out menu's legal item must be visible.
        val legal = home.findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_unlogged_legal_info)
        assertTrue(legal.isVisible)
        // `performIdentifierAction` runs the menu item as a tap would.
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_unlogged_legal_info, 0)
        settle()
        // The legal dialog's terms button opens the page.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.legals_terms_and_conditions_button).performClick()
        settle()
        val page = opened(WebViewActivity::class.java).get()
        // The page address arrives in the web view's "url" extra.
        assertEquals("https://delivery-uy.example/about/tyc_generals", page.intent.getStringExtra("url"))
    }

    @Test
    fun aForgottenPasswordIsResetFromTheMailedLinkAndWorksNext() {
        // `aUser` puts Dora in the store with her first password.
        account.aUser("dora@test.example", "dora1234")
        val home = startHome()
        landing(home).get().tap(R.id.emailLoginBtn)
        val login = opened(EmailAuthActivity::class.java).get()
        login.type(R.id.emailInput, "dora@test.example")
        // The typed email goes with the tap, and the success screen shows that address.
        login.tap(R.id.passwordResetBtn)
        opened(PasswordRecoveryActivity::class.java).get().tap(R.id.buttonRecoveryPassword)
        val sent = opened(PasswordRecoverySuccessActivity::class.java).get()
        assertTrue(texts(sent.window.decorView).any { it.contains("dora@test.example") })

        val mail = account.store.outbox().last { it.get("to").asString == "dora@test.example" }
        // The reset link carries the mailed code in its `c` parameter.
        openLink("https://www.renretix.com.uy/resetPassword?c=" + mail.get("code").asString)
        opened(ResetPasswordDeeplinkerActivity::class.java)
        val reset = opened(UserResetPasswordActivity::class.java).get()
        reset.type(R.id.editTextResetNewPassword, "dora5678")
        reset.type(R.id.editTextResetRepeatPassword, "dora5678")
        reset.tap(R.id.buttonResetPassword)
        // After the reset, the login screen opens, and the new password must log in.
        val loginAgain = opened(EmailAuthActivity::class.java).get().logIn("dora@test.example", "dora5678")
        // `RESULT_OK` from the login screen is what the test takes as a login that worked.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(loginAgain).resultCode)
    }

    @Test
    fun aLoggedInUserChangesThePasswordFromMyAccount() {
        account.aUser("eva@test.example", "eva12345")
        // This logs in as Eva instead of the default user.
        homeAt().logIn("eva@test.example", "eva12345")

        openLink("https://www.renretix.com.uy/myAccount")
        opened(MyAccountDeeplinkerActivity::class.java)
        opened(MyAccountActivity::class.java).get().tap(R.id.my_account_change_password_button)
        val change = opened(UserChangePasswordActivity::class.java).get()
        change.type(R.id.editTextOldPassword, "eva12345")
        change.type(R.id.editTextNewPassword, "eva67890")
        change.type(R.id.editTextRepeatPassword, "eva67890")
        change.tap(R.id.buttonNewPassword)
        idleUntil { change.isFinishing }
        // Once the screen finishes, the store's record must hold the new password.
        assertEquals("eva67890", account.store.userByEmail("eva@test.example").get("password").asString)
    }

    @Test
    fun theSettingsShowTheUsersPhoneAndNotifications() {
        homeAt().logIn()

        openLink("https://www.renretix.com.uy/myAccount")
        opened(MyAccountDeeplinkerActivity::class.java)
        val myAccount = opened(MyAccountActivity::class.java).get()
        // My account shows the logged-in user's email.
        assertTrue(texts(myAccount.window.decorView).contains("ana@test.example"))
        myAccount.tap(R.id.my_account_configuration_button)
        val settings = opened(UserSettingsActivity::class.java).get()
        assertTrue(texts(settings.window.decorView).contains("+598 99 123 456"))
        // SMS order notifications "Always" asks for a mobile, then is saved as ALWAYS.
        val ana = account.store.userByEmail("ana@test.example")
        // The record is copied under the store's lock so that no write from another thread lands
        // halfway through the copy.
        val kept = synchronized(account.store) { ana.deepCopy() }
        try {
            settings.tapText("Order notifications")
            val notifications = opened(UserNotificationsActivity::class.java).get()
            notifications.tap(R.id.sms_notifications_cell)
            val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            // "Always" is found by its text among the adapter's items, so the order of the options
            // does not matter.
            options.performItemClick(null, (0 until options.count).first { options.adapter.getItem(it) == "Always" }, 0)
            settle()
            // The phone dialog is found by its fragment tag "52".
            val phone = (notifications.supportFragmentManager.findFragmentByTag("52") as DialogFragment).requireDialog()
            // The saved number is not a mobile's as the country writes it.
            phone.findViewById<View>(R.id.buttonAceptarSMS).performClick()
            assertEquals("Invalid phone number. Enter a valid mobile number, 9 digits starting with 09, e.g. 099123456",
                phone.findViewById<TextView>(R.id.textViewSMSWarning).text.toString())
            // Nine digits starting with 09, the form the warning asks for, is accepted.
            phone.findViewById<EditText>(R.id.editTextSMS).setText("099123456")
            phone.findViewById<View>(R.id.buttonAceptarSMS).performClick()
            settle()
            assertTrue(texts(notifications.window.decorView).contains("Always"))
            notifications.tapText("Save")
            // The store is read under its lock until `orderNotificationSMS` becomes ALWAYS.
            assertTrue(idleUntil { synchronized(account.store) { ana.get("orderNotificationSMS").asString == "ALWAYS" } })
        } finally {
            // Each saved field is written back onto Ana's record. A key that was added during the
            // test and is missing from the copy would stay.
            synchronized(account.store) { kept.entrySet().forEach { (key, value) -> ana.add(key, value) } }
        }
    }

    @Test
    fun aLoggedInUserPutsAPictureFromTheGalleryAsTheirPhoto() {
        account.aUser("leo@test.example", "leo12345")
        homeAt().logIn("leo@test.example", "leo12345")

        openLink("https://www.renretix.com.uy/myAccount")
        opened(MyAccountDeeplinkerActivity::class.java)
        val myAccount = opened(MyAccountActivity::class.java).get()
        // Tapping the photo opens the image source picker, whose gallery button is then pressed.
        myAccount.tap(R.id.my_account_photo_header_ImageView)
        (myAccount.supportFragmentManager.findFragmentByTag("Image source picker") as DialogFragment).requireDialog()
            .findViewById<View>(R.id.buttonSelectUserPictureImage).performClick()
        settle()
        // The app asks to read the pictures; the user allows it and picks one in the gallery.
        val ask = shadowOf(myAccount).lastRequestedPermission
        // The permission is granted in the shadow application, and the result is then delivered as
        // all granted.
        shadowOf(myAccount.application).grantPermissions(*ask.requestedPermissions)
        myAccount.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Started activities are skipped until the `ACTION_PICK` one. If there is none, the
        // sequence ends at null and `first` throws.
        val gallery = generateSequence { shadowOf(myAccount).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val picture = File(myAccount.cacheDir, "beach.png")
        // A 300 by 300 blue PNG in the cache folder stands for the picture the user picks.
        picture.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(myAccount).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The upload has worked once the stored avatar address contains "/avatars/".
        assertTrue(idleUntil { account.store.userByEmail("leo@test.example").get("avatar").asString.contains("/avatars/") })
        // The backend keeps it at an address of its own, which serves the picture to the app when My account opens again.
        assertTrue(java.net.URL(account.store.userByEmail("leo@test.example").get("avatar").asString).readBytes().isNotEmpty())
        // My account is closed so that a fresh one loads the stored picture into its header.
        myAccount.finish()
        openLink("https://www.renretix.com.uy/myAccount")
        opened(MyAccountDeeplinkerActivity::class.java)
        val header = opened(MyAccountActivity::class.java).get().findViewById<ImageView>(R.id.my_account_photo_header_ImageView)
        // The header counts as loaded once it holds a `BitmapDrawable`.
        assertTrue(idleUntil { header.drawable is BitmapDrawable })
    }

    @Test
    fun myAccountTurnedSidewaysStaysOpenAndBackClosesIt() {
        homeAt().logIn()

        openLink("https://www.renretix.com.uy/myAccount")
        opened(MyAccountDeeplinkerActivity::class.java)
        val myAccount = opened(MyAccountActivity::class.java)
        // The user turns the phone: the screen is made again from what it saved, and shown.
        myAccount.configurationChange(Configuration(myAccount.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        myAccount.visible()
        settle()
        // After the rebuild exactly one fragment must be attached.
        assertEquals(1, myAccount.get().supportFragmentManager.fragments.size)
        // Back must close the rebuilt screen.
        myAccount.get().onBackPressed()
        settle()
        assertTrue(myAccount.get().isFinishing)
    }
}
