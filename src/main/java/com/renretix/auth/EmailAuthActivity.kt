/*
 * Runs the email sign-in screen in three modes chosen from launch extras: login, registration from
 * the normal form, and a final registration step where the email comes from the intent. Text
 * watchers feed validators into combined RxJava streams that turn the primary button on or off.
 * Clicks validate again, then call the login, suspicious-email check or registration use case on
 * an IO thread and handle the answer on the main thread. Most outcomes finish the screen with a
 * result code; the rest show dialogs or snackbars. Work is split between two disposables:
 * subscriptions is cleared at every pause, while the login request stays in loginSubscriptions
 * until destroy.
 */
package com.renretix.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.R
import com.renretix.access.AppInitManager
import com.renretix.activities.BaseActivity
import com.renretix.baseui.dialogs.CustomDialogButton
import com.renretix.baseui.dialogs.CustomDialogButtonListener
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.utils.ActivityActions
import com.renretix.baseui.utils.InputUtils
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.checkout.extensions.CheckoutExtension.getCartProductsQuantity
import com.renretix.configuration.ConfigMigration
import com.renretix.extensions.hide
import com.renretix.extensions.show
import com.renretix.handlers.AppboyEventHandler
import com.renretix.handlers.GoogleAnalyticsHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.LoginRegisterGTMHandler
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.enums.UserState
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.versioning.Versioning
import com.renretix.models.results.ApplicationInitResult
import com.renretix.models.results.LoginUserResult
import com.renretix.presenters.search.model.SearchState
import com.renretix.services.core.JSONClient
import com.renretix.useraccount.v1.delivery.utils.tracking.EmailValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.RegisterUser
import com.renretix.useraccount.v1.domain.actions.VerifySuspiciousEmail
import com.renretix.useraccount.v1.domain.model.CannotVerifyEmailException
import com.renretix.useraccount.v1.domain.model.User
import com.renretix.useraccount.v1.infrastructure.apiClients.AddressClient
import com.renretix.useraccount.v1.infrastructure.apiClients.AuthClient
import com.renretix.usertracking.LoginRegisterWrapper
import com.renretix.utils.Preferences
import com.renretix.utils.WebValidator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_email_auth.*

import org.koin.android.ext.android.inject

import retrofit2.HttpException

import com.renretix.useraccount.v1.domain.model.ClassicCredentials

@Instrumented
class EmailAuthActivity : BaseActivity() {

    /**
     * Asked once per login screen, in checkResetPassword, whether the reset-password option is
     * hidden.
     */
    @Inject
    lateinit var configMigration: ConfigMigration

    /**
     * Its fwfRemoveRegister flag decides in initLogin whether the new-user button is shown.
     */
    @Inject
    lateinit var currentState: CurrentState

    /**
     * Receives the NoCountryException cases and, after registration, the new user's id, email and
     * full name.
     */
    @Inject
    lateinit var reportHandler: ReportHandlerInterface

    /**
     * Passed with session to AuthUtils.getCountryId to pick the country for login and address
     * requests.
     */
    @Inject
    lateinit var searchState: SearchState

    /**
     * Stores the user and access token on login success, before tracking and the address request
     * run.
     */
    @Inject
    lateinit var userSessionManager: UserSessionManager

    /**
     * Read for the cart quantity in handleCalendar and for cartResult after login.
     */
    private val checkoutStateRepository: CheckoutStateRepository by inject()

    /**
     * Holds the form validation, password recovery, address, suspicious-email and registration
     * chains; onPause clears it, so any of these still running when the screen pauses is dropped.
     */
    private val subscriptions = CompositeDisposable()

    // The login request outlives a pause, so its answer still closes the progress dialog and
    // reaches the screen; it is dropped at destroy.
    private val loginSubscriptions = CompositeDisposable()

    /**
     * Both are built in setup, after the views exist; they are only read from click handlers and
     * result callbacks, which run after setup returns.
     */
    private lateinit var loginAction: LoginAction
    private lateinit var getAddresses: GetAddresses

    /**
     * Counts only USR_INVALID_CREDENTIALS answers and is never reset in this class; a non-zero
     * count stops onForgotPasswordClick from prefilling the email, and verifyLoginAttempts
     * compares it with MAX_LOGIN_INTENT.
     */
    private var loginAttempts: Int = 0

    /**
     * isNewAccount comes from the is_new_account extra and also switches validatePassword between
     * accepting any non-empty text and checking the pattern; cameDirectlyFromCart starts from
     * is_from_cart and turns true after login when the checkout repository holds a cart result.
     */
    private var isNewAccount = false
    private var cameDirectlyFromCart = false

    /**
     * These prefill registration; they come from intent extras on first start and from the saved
     * bundle after recreation, and either source can leave them null.
     */
    private var facebookName: String? = EMPTY_STRING
    private var facebookLastName: String? = EMPTY_STRING
    private var facebookToken: String? = EMPTY_STRING

    /**
     * Assigned by createFacebookUserDialog when onCreateDialog is first asked for id 61.
     */
    internal lateinit var facebookUserDialog: Dialog
    /**
     * Injected use cases: registration, the email check run before registering from the normal
     * form, and screen-open tracking.
     */
    val registerUser: RegisterUser by inject()
    val verify: VerifySuspiciousEmail by inject()
    val tracking: EmailValidationGTMHandler by inject()

    /**
     * Tracking codes from getTrackingErrorFor, added by every failed validation, including the
     * ones text watchers trigger; cleared at the start of each click and sent with the failure
     * event.
     */
    private var validationErrors: MutableList<String> = mutableListOf()

    /**
     * Stays false until the config callback reports the option is not hidden; it gates both the
     * reset button and the help dialog on the third failed login.
     */
    private var showResetPassword: Boolean = false

    private fun checkResetPassword() {
        configMigration.hideResetPasswordOption { flag ->
            showResetPassword = flag.not()
            if (showResetPassword) {
                passwordResetBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Swaps in a new list instead of clearing, so a list already handed to tracking is left
     * untouched.
     */
    private fun cleanValidationErrors() {
        validationErrors = mutableListOf()
    }

    private fun comesFromEmailValidation(): Boolean {
        return intent.getBooleanExtra(FROM_EMAIL_VALIDATION, false)
    }

    /**
     * Builds the dialog for id 61, shown when login answers USR_FACEBOOK. Its buttons let the user
     * create a password through recovery, close the screen without setting a result, or just
     * dismiss the dialog.
     */
    private fun createFacebookUserDialog(activity: EmailAuthActivity): Dialog {
        activity.facebookUserDialog = Dialog(this)
        activity.facebookUserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        activity.facebookUserDialog.setCanceledOnTouchOutside(true)
        activity.facebookUserDialog.setContentView(R.layout.dialog_login_no_password_asigned)

        activity.facebookUserDialog
            .findViewById<Button>(R.id.buttonCreateNewPassword)
            .setOnClickListener {
                activity.facebookUserDialog.dismiss()
                // Recovery uses whatever email is in the field at tap time.
                activity.doPasswordRecovery()
            }

        activity.facebookUserDialog
            .findViewById<Button>(R.id.buttonEnterWithFacebook)
            .setOnClickListener {
                activity.facebookUserDialog.dismiss()
                activity.finish()
            }

        activity.facebookUserDialog
            .findViewById<Button>(R.id.buttonCancelarLoginOptions)
            .setOnClickListener {
                activity.facebookUserDialog.dismiss()
            }

        return activity.facebookUserDialog
    }

    /**
     * getCountryId can throw NoCountryException before any request; that case is logged, tracked
     * and shown as dialog 59. On success the progress dialog is left open here; onLoginSuccess
     * goes on to getUserLocations, whose chain calls cancelProgressDialog when it ends.
     */
    private fun doLogin() {
        val email = InputUtils.getText(emailInput)
        val password = InputUtils.getText(passwordInput)

        try {
            val countryId = AuthUtils.getCountryId(session, searchState)
            loginSubscriptions.add(
                loginAction.loginWithEmail(email, password, countryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgressDialog() }
                    .doOnError { cancelProgressDialog() }
                    .doOnSuccess { }
                    .subscribe({
                        onLoginSuccess(it)
                    }, {
                        // HTTP failures carry a status and body that onLoginError classifies; any
                        // other failure, such as an I/O error, takes the generic path.
                        if (it is HttpException) {
                            onLoginError(it)
                        } else {
                            LoginRegisterGTMHandler.getInstance()
                                .emailLoginFailed(applicationContext, "onFail")
                            showDialog(59)
                        }
                    })
            )
        } catch (e: NoCountryException) {
            reportHandler.logThrowableHandler(getLocalClassName(), e)
            LoginRegisterGTMHandler.getInstance()
                .emailLoginFailed(applicationContext, e.toString())
            showDialog(59)
        }
    }

    /**
     * Called from the USR_FACEBOOK dialog. The progress dialog is cancelled both in the success
     * handler and in doFinally; errors split into an HTTP warning text and dialog 59.
     */
    internal fun doPasswordRecovery() {
        subscriptions.add(
            loginAction.recoverPassword(InputUtils.getText(emailInput))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .doFinally { cancelProgressDialog() }
                .subscribe({
                    cancelProgressDialog()
                    showWarningDialog(com.renretix.R.string.login_check_email_for_password)
                }, {
                    if (it is HttpException) {
                        showWarningDialog(com.renretix.R.string.service_error_500)
                    } else {
                        showDialog(59)
                    }
                })
        )
    }

    private fun getAddressClient(): AddressClient {
        return JSONClient.getRetrofit(this, "https://mobile-api.example/mobile/v2/")
            .create(AddressClient::class.java)
    }

    private fun getAuthClient(): AuthClient {
        return JSONClient.getRetrofit(this, "https://mobile-api.example/mobile/v2/")
            .create(AuthClient::class.java)
    }

    /**
     * In the email-validation flow the address comes from the email extra that getIntent sets, and
     * the email input is not validated or wired there; the !! relies on that extra being present.
     */
    private fun getEmail(): String = if (comesFromEmailValidation()) {
        intent.getStringExtra("email")!!
    } else {
        InputUtils.getText(emailInput)
    }

    /**
     * Adapts onRegisterError to the callback shape that RegisterUser takes; the Boolean argument
     * is ignored.
     */
    private fun getErrorHandler(): (Throwable, ConnectionError, Boolean) -> Unit {
        return { error, connectionError, _ ->
            onRegisterError(error, connectionError)
        }
    }

    /**
     * Each ErrorString pairs the text shown for an empty field with the text shown for one that
     * fails its pattern.
     */
    private fun getErrorMessagesFor(fieldType: FieldType): ErrorString = when (fieldType) {
        FieldType.NAME ->
            ErrorString(
                getString(R.string.login_name_empty),
                getString(R.string.login_name_error)
            )

        FieldType.LAST_NAME ->
            ErrorString(
                getString(R.string.login_lastname_empty),
                getString(R.string.login_lastname_error)
            )

        FieldType.EMAIL ->
            ErrorString(
                getString(R.string.login_email_empty),
                getString(R.string.login_email_error)
            )

        FieldType.PASSWORD ->
            ErrorString(
                getString(R.string.login_password_empty),
                getString(R.string.login_password_error)
            )
    }

    /**
     * Name and last name share one validator; the password pattern matters only in registration,
     * because validatePassword returns early for login.
     */
    private fun getPatternValidationFor(fieldType: FieldType, value: String): Boolean =
        when (fieldType) {
            FieldType.NAME,
            FieldType.LAST_NAME -> WebValidator.isValidNameOrLastname(value)

            FieldType.EMAIL -> WebValidator.isValidEmail(value)

            FieldType.PASSWORD -> WebValidator.isValidPassword(value)
        }

    /**
     * Tracking codes with the same empty/invalid pairing; for example, an empty email records
     * email and a rejected one records incorrect_email.
     */
    private fun getTrackingErrorFor(fieldType: FieldType): ErrorString = when (fieldType) {
        FieldType.NAME -> ErrorString("name", "incorrect_name")

        FieldType.LAST_NAME -> ErrorString("lastname", "incorrect_lastname")

        FieldType.EMAIL -> ErrorString("email", "incorrect_email")

        FieldType.PASSWORD -> ErrorString("password", "short_password")
    }

    /**
     * The screen finishes with RESULT_OK once the address request succeeds, whether or not
     * addresses came back; only a non-empty list is stored in the session and, when
     * Preferences.usesAppboy is set, sent to the event handler. Errors keep the screen open with
     * dialog 59.
     */
    private fun getUserLocations() {
        try {
            subscriptions.add(
                getAddresses.forUser(AuthUtils.getCountryId(session, searchState))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgressDialog() }
                    .doFinally { cancelProgressDialog() }
                    .subscribe({
                        if (it.address != null && !it.address.isEmpty()) {
                            if (Preferences.usesAppboy) {
                                AppboyEventHandler.appUserDeliveryAddress(this, it.address)
                            }
                            session.setMyLocations(it.address)
                        }

                        setResult(RESULT_OK, Intent())
                        finish()
                    }, {
                        showDialog(59)
                    })
            )
        } catch (e: NoCountryException) {
            reportHandler.logThrowableHandler(getLocalClassName(), e)
            showDialog(59)
        }
    }

    // Leaves the screen when it was idle for 25 minutes while the cart has products
    private fun handleCalendar() {
        val currentTime = Calendar.getInstance()
        // 25 minutes is 1,500,000 ms.
        val calendarDelay =
            TimeUnit.MILLISECONDS.convert(25L, TimeUnit.MINUTES)
        // Milliseconds since calendarTimeout, which is reset on each resume that stays and on each
        // state save. Example: the state is saved and the app returns 30 minutes later with 2 cart
        // items, so 1,800,000 ≥ 1,500,000 and onBackPressed runs; with an empty cart the clock
        // just restarts.
        val timeout = currentTime.time.time - calendarTimeout.time.time
        if (timeout >= calendarDelay && checkoutStateRepository.getCartProductsQuantity() > 0) {
            onBackPressed()
        } else {
            calendarTimeout = Calendar.getInstance()
        }
    }

    /**
     * The email-validation flow hands a duplicate email back to its caller as result code -2; the
     * normal form offers a dialog instead.
     */
    private fun handleExistingUser() {
        if (comesFromEmailValidation()) {
            setResult(-2)
            finish()
        } else {
            showExistingUserDialog()
        }
    }

    /**
     * Every state is tracked, but only chargeback and takeover get a dialog; other matching states
     * show nothing further.
     */
    private fun handleProblematicUser(userState: String) {
        LoginRegisterGTMHandler.getInstance().blockedUser(this, userState)

        if (userState == UserState.USR_CHARGEBACK.name ||
            userState == UserState.USR_TAKEOVER.name
        ) {
            showDialog(userState)
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so all three values must be present for prefilling
     * to happen.
     */
    private fun hasFacebookData(): Boolean =
        !TextUtils.isEmpty(facebookName) &&
            !TextUtils.isEmpty(facebookLastName) &&
            !TextUtils.isEmpty(facebookToken)

    private fun hideDeleteButton(input: TextInputEditText) {
        input.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * A null transformation means the password is visible, which is what the toggle listener
     * tests.
     */
    private fun hidePassword() {
        passwordInput.transformationMethod = PasswordTransformationMethod()
        seePasswordToggle.setImageResource(R.drawable.eye_invisible)
    }

    /**
     * Chooses the mode and inflates its layout, so it must run before any view access in setup.
     * The email-validation check comes first because getIntent also sets is_new_account to true.
     */
    private fun init() {
        isNewAccount = intent.getBooleanExtra("is_new_account", false)
        if (comesFromEmailValidation()) {
            initRegistrationForEmailValidation()
        } else if (isNewAccount) {
            initRegistration()
        } else {
            initLogin()
        }
        cameDirectlyFromCart = intent.getBooleanExtra("is_from_cart", false)
    }

    /**
     * Each field stream is cold: the watcher is attached on subscribe and removed on dispose
     * through setCancellable, so clearing subscriptions in onPause detaches every watcher, and
     * onResume calls this again. combineLatest emits only after every combined field has changed
     * at least once, so the button state is left alone until then. Validators run on each
     * keystroke and show their errors as the user types.
     */
    private fun initFormValidation() {
        // Emits the result of the given validation each time the input text changes
        val textFieldObservable = { input: TextInputEditText, enableFor: () -> Boolean ->
            Observable.create<Boolean> { emitter ->
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        emitter.onNext(enableFor())
                    }
                }
                input.addTextChangedListener(watcher)
                emitter.setCancellable { input.removeTextChangedListener(watcher) }
            }
        }

        val name: Observable<Boolean>
        val lastName: Observable<Boolean>
        var email: Observable<Boolean>? = null
        var password: Observable<Boolean>? = null

        name = textFieldObservable(nameInput) { validateName() }
        lastName = textFieldObservable(lastNameInput) { validateLastName() }

        // Skipped in the email-validation flow, which combines only name, last name and password.
        if (!comesFromEmailValidation()) {
            email = textFieldObservable(emailInput) { validateEmail() }
        }

        password = textFieldObservable(passwordInput) { validatePassword() }

        // The mode checks mirror init. In login mode the name streams are built but never
        // subscribed, so their watchers are never attached.
        subscriptions.add(
            when {
                comesFromEmailValidation() -> Observable.combineLatest(
                    name,
                    lastName,
                    password,
                    Function3<Boolean, Boolean, Boolean, Boolean> { validName, validLastName, validPassword ->
                        validName && validLastName && validPassword
                    }
                )

                isNewAccount -> Observable.combineLatest(
                    name,
                    lastName,
                    email,
                    password,
                    Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { validName, validLastName, validEmail, validPassword ->
                        validName && validLastName && validEmail && validPassword
                    }
                )

                else -> Observable.combineLatest(
                    email,
                    password,
                    BiFunction<Boolean, Boolean, Boolean> { validEmail, validPassword ->
                        validEmail && validPassword
                    }
                )
            }
                .subscribe {
                    (primaryBtn as Button).isEnabled = it as Boolean
                }
        )
    }

    /**
     * Wires the eye toggle, hides it while the field is empty, and starts the field masked.
     */
    private fun initHiddenPasswordLogic() {
        seePasswordToggle.setOnClickListener {
            if (passwordInput.transformationMethod == null) {
                hidePassword()
            } else {
                showPassword()
            }
            // Puts the cursor back at the end of the text after the switch.
            passwordInput.setSelection(passwordInput.text!!.length)
        }

        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not use it
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                seePasswordToggle.visibility =
                    if ((s == null || s.isEmpty())) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                // Not use it
            }
        })

        // Starting masked makes the icon and the toggle test agree from the first tap.
        hidePassword()
    }

    /**
     * Login mode hides the name fields and the password helper text. The new-user button finishes
     * the screen with result code 24. The reset snackbar shows when the launch intent asks for it.
     */
    private fun initLogin() {
        setContentView(R.layout.activity_email_auth)
        setToolbarText(getString(R.string.login_by_email_button_text))
        nameInputLayout.visibility = View.GONE
        lastNameInputLayout.visibility = View.GONE
        passwordInputLayout.isHelperTextEnabled = false

        primaryBtn.text = getString(R.string.login_by_email_button_text)
        primaryBtn.setOnClickListener { onLoginClick() }

        if (currentState.fwfRemoveRegister) {
            newUserBtn.hide()
        } else {
            newUserBtn.show()
            newUserBtn.setOnClickListener {
                setResult(24, Intent())
                finish()
            }
        }

        checkResetPassword()
        tracking.screenOpened("LoginByEmail")
        onPasswordReset()
    }

    /**
     * Each clear action resets the error state, empties the field, removes the x icon and
     * refocuses; the email field is wired only outside the email-validation flow.
     */
    private fun initOnClickListeners() {
        nameInput.onRightDrawableClicked {
            nameInputLayout.isErrorEnabled = false
            nameInput.setText("")
            hideDeleteButton(nameInput)
            nameInput.requestFocus()
        }
        lastNameInput.onRightDrawableClicked {
            lastNameInputLayout.isErrorEnabled = false
            lastNameInput.setText("")
            hideDeleteButton(lastNameInput)
            lastNameInput.requestFocus()
        }
        if (!comesFromEmailValidation()) {
            emailInput.onRightDrawableClicked {
                emailInputLayout.isErrorEnabled = false
                emailInput.setText("")
                hideDeleteButton(emailInput)
                emailInput.requestFocus()
            }
        }

        passwordResetBtn.setOnClickListener {
            onForgotPasswordClick(false)
        }

        // Toolbar back goes through onBackPressed, so the email-validation flow still cancels its
        // result.
        collapsingToolbar.setNavigationClickListener(object :
            CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
            override fun onNavigationIconClick() {
                onBackPressed()
            }
        })
    }

    /**
     * Registration from the normal form hides the reset and new-user buttons; when hasFacebookData
     * holds, the name fields are filled and locked and focus moves to email.
     */
    private fun initRegistration() {
        setContentView(R.layout.activity_email_auth)
        setToolbarText(getString(R.string.signup_title))
        passwordResetBtn.visibility = View.GONE
        newUserBtn.visibility = View.GONE

        primaryBtn.text = getString(R.string.signup_apply_button)
        primaryBtn.setOnClickListener { onRegisterClick() }

        if (hasFacebookData()) {
            nameInput.setText(facebookName)
            nameInputLayout.isEnabled = false
            lastNameInput.setText(facebookLastName)
            lastNameInputLayout.isEnabled = false
            emailInput.requestFocus()
        }
        onPasswordReset()
    }

    /**
     * Uses a separate layout; no reset-option check or reset snackbar runs in this mode.
     */
    private fun initRegistrationForEmailValidation() {
        setContentView(R.layout.activity_register_last_step)
        setToolbarText(getString(R.string.signup_title))

        primaryBtn.text = getString(R.string.signup_apply_button)
        primaryBtn.setOnClickListener { onRegisterClick() }

        tracking.screenOpened("SignUpForm")
    }

    /**
     * Linear scan that is true when the string equals the name of any UserState.
     */
    private fun isProblematic(test: String): Boolean {
        for (i in UserState.values()) {
            if (i.name == test) {
                return true
            }
        }
        return false
    }

    /**
     * The login email is prefilled only when no credential failure has happened yet and the call
     * is not from the takeover dialog; the result comes back under
     * ActivityActions.GO_TO_RECOVERY_PASSWORD.
     */
    private fun onForgotPasswordClick(isProblematic: Boolean) {
        val intent = Intent(this, PasswordRecoveryActivity::class.java)
        intent.putExtra("is_from_cart", cameDirectlyFromCart)
        if (loginAttempts == 0 && !isProblematic) {
            intent.putExtra("is_from_login", emailInput.text.toString())
        }
        startActivityForResult(intent, ActivityActions.GO_TO_RECOVERY_PASSWORD)
    }

    /**
     * Validates again on click and, on failure, sends validationErrors, which was just cleared, so
     * the event carries only this attempt's codes.
     */
    private fun onLoginClick() {
        KeyboardUtils.closeKeyboard(this)
        cleanValidationErrors()

        if (validateLogin()) {
            GoogleAnalyticsHandler.getInstance().loginEmail()
            doLogin()
        } else {
            LoginRegisterGTMHandler.getInstance().emailLoginFailed(this, validationErrors)
        }
    }

    private fun onLoginError(t: HttpException) {
        // The error body is read as a JSON object and its "code" entry is compared below; a body
        // that is empty or not a JSON object has no code. The branch order matters: body codes are
        // checked first, then the HTTP status, then the HTTP message.
        val convertedError = t.response()?.errorBody()?.string()
        // A body that parses but has no string code entry matching the literals below falls
        // through to the status and message checks.
        val conflict = try {
            GsonInstrumentation.fromJson(
                Gson(),
                convertedError,
                Map::class.java
            )?.get("code")
        } catch (e: JsonParseException) {
            null
        }

        when {
            conflict == "USR_FACEBOOK" -> {
                showDialog(61)
            }

            conflict == "USR_INVALID_CREDENTIALS" -> {
                LoginRegisterGTMHandler.getInstance().emailLoginFailed(
                    applicationContext,
                    "USR_INVALID_CREDENTIALS"
                )
                // Example with the reset option shown: failures 1 and 2 get the snackbar, the 3rd
                // opens the help dialog, and a 4th goes back to the snackbar, because the check is
                // equality.
                loginAttempts += 1
                verifyLoginAttempts()
            }

            // A 403 runs app init again and, once it reports proceedToShopList, retries the login
            // with the current field values.
            t.code() == 403 -> {
                invokeAPPInit {
                    doLogin()
                }
            }

            // Here the HTTP reason phrase, not the body, is matched against the UserState names.
            isProblematic(t.message()) -> {
                handleProblematicUser(t.message())
            }

            else -> {
                LoginRegisterGTMHandler.getInstance()
                    .emailLoginFailed(applicationContext, t.code().toString())
            }
        }
    }

    /**
     * The user is stored first; tracking, the cart check and the address request follow in that
     * order.
     */
    private fun onLoginSuccess(result: LoginUserResult) {
        userSessionManager.login(result.user, result.accessToken)

        if (Preferences.usesAppboy) {
            AppboyEventHandler.setLoginAppboyParams(
                this,
                result.user,
                true
            )
        }

        LoginRegisterGTMHandler.getInstance()
            .emailLoginSuccess(applicationContext, session.userId)

        // cameDirectlyFromCart is read in this class only by onForgotPasswordClick.
        if (checkoutStateRepository.cartResult != null) {
            cameDirectlyFromCart = true
        }
        getUserLocations()
    }

    /**
     * Shown when the activity's intent carries the reset flag that getIntentToResetPassword sets.
     */
    private fun onPasswordReset() {
        if (intent.getBooleanExtra(RESET_PASSWORD_OK, false)) {
            SnackbarBuilder(
                scrollView,
                com.renretix.R.color.green_discount_oval_color,
                fontsUtil.regular
            )
                .show(getString(com.renretix.R.string.change_password_message))
        }
    }

    /**
     * Normal-form registration first checks the email with verifySuspiciousEmail; the
     * email-validation flow registers directly.
     */
    private fun onRegisterClick() {
        KeyboardUtils.closeKeyboard(this)
        cleanValidationErrors()

        if (validateRegistration()) {
            GoogleAnalyticsHandler.getInstance().registrationEmail()
            if (comesFromEmailValidation()) {
                register()
            } else {
                verifySuspiciousEmail()
            }
        } else {
            LoginRegisterGTMHandler.getInstance().registrationFailed(this, validationErrors)
        }
    }

    /**
     * Non-HTTP failures are tracked through the login-failure event with onFail and shown as
     * dialog 59.
     */
    private fun onRegisterError(error: Throwable, connectionError: ConnectionError) {
        when (error) {
            is HttpException -> {
                processNetworkError(connectionError)
            }

            else -> {
                LoginRegisterGTMHandler.getInstance().emailLoginFailed(
                    applicationContext,
                    "onFail"
                )
                showDialog(59)
            }
        }
    }

    /**
     * Sends the new user's id, email and full name to the report handler, then returns RESULT_OK.
     */
    private fun onRegisterSuccess(user: User) {
        LoginRegisterGTMHandler.getInstance().registrationComplete(
            applicationContext,
            user.id,
            REGISTRATION_TYPE_EMAIL
        )

        if (Preferences.usesAppboy) {
            AppboyEventHandler.setRegisterAppboyUser(this, user.id.toString())
        }

        reportHandler.setUserId(user.id.toString())
        reportHandler.setUserEmail(user.email)
        reportHandler.setUserName(user.name + " " + user.lastName)

        setResult(RESULT_OK)
        finish()
    }

    /**
     * USR_EXISTING_EMAIL is handled per mode by handleExistingUser. When messages is null, the
     * event receives the text "null".
     */
    private fun processNetworkError(error: ConnectionError) {
        if (error.errorCategory == "USR_EXISTING_EMAIL") {
            LoginRegisterGTMHandler.getInstance().registrationFailed(
                applicationContext,
                "USR_EXISTING_EMAIL"
            )
            handleExistingUser()
        } else {
            LoginRegisterGTMHandler.getInstance().registrationFailed(
                applicationContext,
                error.messages?.get(0).toString()
            )
            showWarningDialog(R.string.signup_msg_not_posible)
        }
    }

    /**
     * Reached from three paths: direct email-validation registration, a passed email check, and
     * the Yes button of the confirmation dialog.
     */
    private fun register() {
        val newUser = User(
            InputUtils.getText(nameInput),
            InputUtils.getText(lastNameInput)
        )

        val credentials = ClassicCredentials(getEmail(), InputUtils.getText(passwordInput))
        val errorHandler = getErrorHandler()

        subscriptions.add(
            registerUser.invoke(newUser, credentials, comesFromEmailValidation(), errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .doFinally {
                    cancelProgressDialog()
                }
                // A failed registration reaches the screen through the error handler passed in.
                .subscribe({ user ->
                    onRegisterSuccess(user)
                }, { })
        )
    }

    /**
     * After recreation, saved state takes priority over the intent, and only then is the idle
     * timeout checked, which can end the activity before setup finishes building it. The cast
     * holds because onSaveInstanceState always stores a Calendar.
     */
    private fun restoreSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            facebookName = savedInstanceState.getString("first_name")
            facebookLastName = savedInstanceState.getString("last_name")
            facebookToken = savedInstanceState.getString("fb_token")

            calendarTimeout = savedInstanceState.getSerializable(
                "calendar_timeout"
            ) as Calendar

            handleCalendar()
        } else {
            facebookName = intent.getStringExtra("first_name")
            facebookLastName = intent.getStringExtra("last_name")
            facebookToken = intent.getStringExtra("fb_token")
            calendarTimeout = Calendar.getInstance()
        }
    }

    private fun setToolbarText(title: String?) {
        collapsingToolbar.setTitle(title)
    }

    /**
     * Views come from the setContentView call in init, so init must run first.
     */
    private fun setup() {
        init()
        initOnClickListeners()
        initFormValidation()
        initHiddenPasswordLogic()

        loginAction = LoginAction(getAuthClient())
        getAddresses = GetAddresses(getAddressClient())
    }

    /**
     * Black x for a valid field, red x for an invalid one; the right drawable is what
     * onRightDrawableClicked tests.
     */
    private fun showDeleteButton(input: TextInputEditText) {
        input.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.black_x_icon),
            null
        )
    }

    private fun showDeleteButtonWithError(input: TextInputEditText) {
        input.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.red_x_icon),
            null
        )
    }

    /**
     * Builds a fresh dialog on each call. By default one button dismisses it and the other opens
     * recovery with prefill allowed. Takeover turns the second button into recovery without
     * prefill. Chargeback hides the first button and makes the second close the screen. Any other
     * value keeps the generic help title and message.
     */
    private fun showDialog(state: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.modal_login_access_help)
        dialog.setCanceledOnTouchOutside(true)

        val title = dialog.findViewById<TextView>(R.id.tv_title_dialog)
        val message = dialog.findViewById<TextView>(R.id.tv_message_dialog)
        val fixIt = dialog.findViewById<Button>(R.id.btnFixIt)
        fixIt.setOnClickListener { dialog.dismiss() }
        val changePassword = dialog.findViewById<Button>(R.id.btnChangePassword)
        changePassword.setOnClickListener {
            onForgotPasswordClick(false)
        }

        title.text = getString(R.string.suspicious_activity)

        when (state) {
            UserState.USR_TAKEOVER.name -> {
                fixIt.text = getString(R.string.dialog_cancel)
                message.text = getString(R.string.security_reset_password)
                changePassword.text = getString(R.string.my_account_change_password)
                changePassword.setOnClickListener {
                    onForgotPasswordClick(true)
                }
            }

            UserState.USR_CHARGEBACK.name -> {
                fixIt.visibility = View.GONE
                changePassword.text = getString(R.string.no_restaurants_view_button_text_for_channels)
                message.text = getString(R.string.blocked_account)
                changePassword.setOnClickListener {
                    dialog.dismiss()
                    onBackPressed()
                }
            }

            else -> {
                title.text = getString(R.string.modal_login_help_title)
                message.text = getString(R.string.want_change_password)
            }
        }
        dialog.show()
    }

    /**
     * Shown when the email check cannot decide. No marks the email field as wrong and reopens the
     * keyboard; Yes registers anyway.
     */
    private fun showEmailConfirmationDialog() {
        val msg = String.format(
            getString(R.string.dialog_verify_email_message),
            InputUtils.getText(emailInput)
        )

        val buttons: MutableList<CustomDialogButton> = mutableListOf()

        buttons.add(
            CustomDialogButton(
                getString(R.string.dialog_verify_email_no),
                object : CustomDialogButtonListener {
                    override fun onDialogButtonClick() {
                        showDeleteButtonWithError(emailInput)
                        showError(emailInputLayout, "")
                        emailInput.requestFocus()
                        KeyboardUtils.openKeyboard(applicationContext)
                    }
                }
            )
        )

        buttons.add(
            CustomDialogButton(
                getString(R.string.dialog_verify_email_yes),
                object : CustomDialogButtonListener {
                    override fun onDialogButtonClick() {
                        register()
                    }
                }
            )
        )

        CustomDialogFragment
            .newInstance(
                CustomDialogConfiguration()
                    .setTitle(getString(R.string.confirm_email_title))
                    .setMessage(msg)
                    .setButtons(buttons)
                    .setOrientation(CustomDialogButtonOrientation.HORIZONTAL)
            )
            .show(supportFragmentManager, CustomDialogFragment::class.java.name)
    }

    /**
     * Adds 18 px of top padding to the error TextView when the layout has one with that id.
     */
    private fun showError(inputLayout: TextInputLayout, errorMsg: String?) {
        inputLayout.findViewById<TextView>(R.id.textinput_error)
            ?.setPadding(0, 18, 0, 0)
        inputLayout.error = errorMsg
    }

    private fun showErrorSnackbar(error: String) {
        SnackbarBuilder(
            scrollView,
            com.renretix.R.color.error,
            fontsUtil.regular
        )
            .show(error)
    }

    /**
     * Used for a duplicate email on the normal form. The primary button sends the user back to the
     * email field; the secondary one finishes with result code 29 and puts the typed email in the
     * email extra.
     */
    private fun showExistingUserDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.modal_register_access_help)
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<Button>(R.id.btn_primary_dialog).setOnClickListener {
            showDeleteButtonWithError(emailInput)
            showError(emailInputLayout, "")
            emailInput.requestFocus()
            KeyboardUtils.openKeyboard(applicationContext)

            dialog.dismiss()
        }

        dialog.findViewById<Button>(R.id.btn_secondary_dialog).setOnClickListener {
            LoginRegisterWrapper(this).trackGoToLoginModal()
            dialog.dismiss()
            val intent = Intent()
            intent.putExtra(
                "email",
                InputUtils.getText(emailInput)
            )
            setResult(29, intent)
            finish()
        }

        dialog.show()
    }

    private fun showPassword() {
        passwordInput.transformationMethod = null
        seePasswordToggle.setImageResource(R.drawable.eye_visible)
    }

    /**
     * The text goes into warningMessage before dialog 60 is shown.
     */
    private fun showWarningDialog(message: Int) {
        warningMessage = getString(message)
        showDialog(60)
    }

    private fun validateEmail(): Boolean {
        return comesFromEmailValidation() ||
            validateField(FieldType.EMAIL, emailInputLayout)
    }

    /**
     * Empty and pattern-failing values both show a message and record a tracking code; only the
     * valid path returns true, and the empty branch reaches the final return false. Example: an
     * email the validator rejects shows login_email_error, gets a red x and adds incorrect_email.
     */
    private fun validateField(fieldType: FieldType, inputLayout: TextInputLayout): Boolean {
        val input = inputLayout.editText as TextInputEditText
        val fieldValue = InputUtils.getText(input)

        if (fieldValue.isEmpty()) {
            hideDeleteButton(input)
            showError(
                inputLayout,
                getErrorMessagesFor(fieldType).empty
            )
            validationErrors.add(
                getTrackingErrorFor(fieldType).empty
            )
        } else {
            return if (getPatternValidationFor(fieldType, fieldValue)) {
                showDeleteButton(input)
                inputLayout.isErrorEnabled = false
                true
            } else {
                showDeleteButtonWithError(input)
                showError(
                    inputLayout,
                    getErrorMessagesFor(fieldType).invalid
                )
                validationErrors.add(
                    getTrackingErrorFor(fieldType).invalid
                )
                false
            }
        }
        return false
    }

    private fun validateLastName(): Boolean {
        return validateField(FieldType.LAST_NAME, lastNameInputLayout)
    }

    /**
     * Short-circuits: if the email fails, the password is not checked, so only the email's error
     * and code appear on that click.
     */
    private fun validateLogin(): Boolean {
        return validateEmail() && validatePassword()
    }

    private fun validateName(): Boolean {
        return validateField(FieldType.NAME, nameInputLayout)
    }

    /**
     * Also switches the eye and the valid flag. Login accepts any non-empty password without a
     * pattern check, while registration (isNewAccount) requires WebValidator.isValidPassword.
     */
    private fun validatePassword(): Boolean {
        val password = InputUtils.getText(passwordInput)

        if (password.isEmpty()) {
            seePasswordToggle.visibility = View.INVISIBLE
            passwordInputValidFlag.visibility = View.INVISIBLE
            showError(
                passwordInputLayout,
                getErrorMessagesFor(FieldType.PASSWORD).empty
            )
            validationErrors.add(
                getTrackingErrorFor(FieldType.PASSWORD).empty
            )
        } else {
            seePasswordToggle.visibility = View.VISIBLE
            if (!isNewAccount) {
                passwordInputLayout.isErrorEnabled = false
                return true
            }
            return if (getPatternValidationFor(FieldType.PASSWORD, password)) {
                passwordInputValidFlag.visibility = View.VISIBLE
                passwordInputLayout.isErrorEnabled = false
                true
            } else {
                passwordInputValidFlag.visibility = View.INVISIBLE
                showError(
                    passwordInputLayout,
                    getErrorMessagesFor(FieldType.PASSWORD).invalid
                )
                validationErrors.add(
                    getTrackingErrorFor(FieldType.PASSWORD).invalid
                )
                false
            }
        }
        return false
    }

    /**
     * Stops at the first failing field, in the order name, last name, email, password.
     */
    private fun validateRegistration(): Boolean {
        return (
            validateName() &&
                validateLastName() &&
                validateEmail() &&
                validatePassword()
            )
    }

    private fun verifyLoginAttempts() {
        // Without the reset option, every failure gets the snackbar.
        if (loginAttempts == MAX_LOGIN_INTENT && showResetPassword) {
            showDialog(UserState.ACTIVE.toString())
        } else {
            warningMessage = getString(R.string.login_multiple_input_error)
            showErrorSnackbar(warningMessage)
        }
    }

    /**
     * CannotVerifyEmailException lets the user confirm the address; any other failure is tracked
     * and shown as a warning.
     */
    private fun verifySuspiciousEmail() {
        subscriptions.add(
            verify(getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .doFinally {
                    cancelProgressDialog()
                }
                .subscribe({
                    register()
                }, { error ->
                    when (error) {
                        is CannotVerifyEmailException -> {
                            showEmailConfirmationDialog()
                        }

                        else -> {
                            LoginRegisterGTMHandler.getInstance().registrationFailed(
                                applicationContext,
                                "onFail"
                            )
                            showWarningDialog(R.string.signup_msg_not_posible)
                        }
                    }
                })
        )
    }

    /**
     * Runs app init with the shared session. Only proceedToShopList calls the callback and onError
     * shows the error dialog; the other callbacks do nothing, so the retry happens only on that
     * path.
     */
    fun invokeAPPInit(callback: () -> Unit) {
        repository.execute(session, object : AppInitManager.Callback {
            override fun onError() {
                showErrorDialog()
            }

            override fun proceedToShopList() {
                callback()
            }

            override fun onAppInitSuccess(result: ApplicationInitResult) {
            }

            override fun showExpiredDataDialog() {
            }

            override fun showVersionDialog(versioning: Versioning) {
            }
        })
    }

    /**
     * The email-validation flow reports RESULT_CANCELED explicitly; other modes use the default
     * back behaviour.
     */
    override fun onBackPressed() {
        if (comesFromEmailValidation()) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order: inject fields, restore the prefill values and the timeout clock, then run setup,
     * which reads both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiComponent.inject(this)
        restoreSavedInstanceState(savedInstanceState)
        setup()
    }

    /**
     * Only id 61 is built here; the framework keeps a created managed dialog and reuses it on
     * later showDialog(61) calls.
     */
    override fun onCreateDialog(id: Int): Dialog {
        if (id == 61) {
            return createFacebookUserDialog(this)
        }
        return super.onCreateDialog(id)
    }

    /**
     * Handles getIntentToResetPassword reaching an instance that already exists.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.getBooleanExtra(RESET_PASSWORD_OK, false)) {
            onPasswordReset()
        }
    }

    override fun onPause() {
        // clear() rather than dispose(): the composite stays usable, so onResume and later
        // requests can add to it again. Pending register and address requests are dropped here
        // too, and so are their progress and result callbacks; a pending login is kept.
        subscriptions.clear()
        super.onPause()
    }

    override fun onDestroy() {
        // This is the only place where a pending login is dropped.
        loginSubscriptions.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-subscribes the form streams that onPause cleared, then checks idle time since
        // calendarTimeout was last set.
        initFormValidation()
        handleCalendar()
    }

    // Calls onClicked when the right compound drawable of the input is tapped
    @SuppressLint("ClickableViewAccessibility")
    fun TextInputEditText.onRightDrawableClicked(onClicked: (input: TextInputEditText) -> Unit) {
        // compoundDrawables[2] is the right drawable. A touch in the right padding area, where it
        // sits, is consumed for every event, so the field itself ignores it, and onClicked fires
        // only on ACTION_UP.
        this.setOnTouchListener { _, event ->
            if (compoundDrawables[2] != null && event.x >= width - totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                }
                true
            } else {
                false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Dialog 60 is removed so it is not restored with the activity, and the clock is reset to
        // now, so after recreation handleCalendar measures the time since this save.
        removeDialog(60)

        calendarTimeout = Calendar.getInstance()
        outState.putSerializable(
            "calendar_timeout",
            calendarTimeout
        )
        outState.putString("first_name", facebookName)
        outState.putString("last_name", facebookLastName)
        outState.putString("fb_token", facebookToken)
        super.onSaveInstanceState(outState)
    }

    companion object {

        /**
         * Starts the last registration step: it sets the new-account and email-validation flags
         * plus the email that getEmail reads.
         */
        fun getIntent(activity: Activity, email: String): Intent {
            val intent = Intent(activity, EmailAuthActivity::class.java)
            intent.putExtra("is_new_account", true)
            intent.putExtra("register_page", REGISTER)
            intent.putExtra("email", email)
            intent.putExtra(FROM_EMAIL_VALIDATION, true)
            return intent
        }

        fun getIntentToResetPassword(activity: Activity): Intent {
            val intent = Intent(activity, EmailAuthActivity::class.java)
            // CLEAR_TOP with login mode and the reset flag, which onPasswordReset turns into the
            // confirmation snackbar.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            intent.putExtra("is_new_account", false)
            intent.putExtra(RESET_PASSWORD_OK, true)
            return intent
        }

        private const val FROM_EMAIL_VALIDATION = "from_email_validation"
        private const val RESET_PASSWORD_OK = "resetPasswordOk"
        private const val REGISTER = "Register"
        private const val REGISTRATION_TYPE_EMAIL = "email"
        private const val EMPTY_STRING = ""
        /**
         * Compared for equality with loginAttempts, so only the third credential failure can open
         * the help dialog.
         */
        private const val MAX_LOGIN_INTENT = 3

        /**
         * Drives the message, pattern and tracking lookups; the when blocks over it are
         * exhaustive, so a new value must be handled in all three.
         */
        enum class FieldType {
            NAME,
            LAST_NAME,
            EMAIL,
            PASSWORD
        }
    }

    /**
     * One text for an empty field and one for an invalid one; used both for user messages and for
     * tracking codes.
     */
    private class ErrorString(
        val empty: String,
        val invalid: String
    )
}
