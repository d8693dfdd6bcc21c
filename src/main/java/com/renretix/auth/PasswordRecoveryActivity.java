/*
 * Lets the user request a password-recovery email for the address in the email field, and leads to
 * a confirmation screen. Typing schedules a delayed check that switches the field between normal
 * and error styling and enables or disables the send button. A click validates again, then sends
 * the address through a RecoveryPasswordTask whose callback either shows an error snackbar or
 * opens PasswordRecoverySuccessActivity for a result. When that screen returns RESULT_OK, this one
 * closes too. A 25-minute timeout, checked on resume and on restore, closes the screen when the
 * cart holds products.
 */
package com.renretix.auth;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.activities.BaseActivity;
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.utils.InputUtils;
import com.renretix.checkout.extensions.CheckoutExtension;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.results.RecoveryPasswordResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.usermanager.RecoveryPasswordTask;
import com.renretix.usertracking.LoginRegisterWrapper;
import com.renretix.utils.WebValidator;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

@Instrumented
public class PasswordRecoveryActivity extends BaseActivity implements TextWatcher {

    TextView titleView;

    EditText emailField;

    TextView incorrectEmailView;
    private ImageView cancelEmail;

    Button recoveryButton;

    boolean isFromCart;

    ViewGroup container;

    /**
     * Holds the latest request so onDestroy can dismiss its dialog and cancel it; each send
     * replaces it with a new task.
     */
    private RecoveryPasswordTask mTaskSendEmailPasswordRecoveryUser;
    /**
     * Resolved from Koin when the activity is constructed; handleCalendar reads the cart quantity
     * from it.
     */
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private boolean firstVerificationEmail = true;

    /**
     * One callback instance is shared by every task this screen creates; its methods reach the
     * activity through PasswordRecoveryActivity.this.
     */
    private ServiceTaskCallback<RecoveryPasswordResult> mCallbackSendEmailPasswordRecoveryUser = new ServiceTaskCallback<RecoveryPasswordResult>() {
        @Override
        public void onSuccess(RecoveryPasswordResult value) {
            if (value == null || value.responseCode != 0) {
                boolean isServerError = false;
                // Only code 500 counts as a server error and is reported through onFail with the
                // error snackbar.
                if (value != null && value.responseCode == 500) {
                    isServerError = true;
                }
                if (isServerError) {
                    onFail();
                } else {
                    PasswordRecoveryActivity.this.onEmailSent();
                }
            } else {
                PasswordRecoveryActivity.this.invokeLog("SendPasswordRecovery", "");
            }
        }

        @Override
        public void onFail() {
            // Any exception while building or showing the snackbar is printed and swallowed, so a
            // failed error report never propagates out of the callback.
            try {
                new SnackbarBuilder(PasswordRecoveryActivity.this.container, R.color.error, PasswordRecoveryActivity.this.fontsUtil.getRegular()).show(PasswordRecoveryActivity.this.getString(R.string.error_on_sending_mail));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onRefreshToken() {
            // Does not retry directly; it starts app init, and appInitEndedCallback below sends
            // the request again.
            PasswordRecoveryActivity.this.invokeAPPInit();
        }
    };

    private void adjustPaddingsToEditText() {
        // Converts 10 dp to pixels for the top padding, so a density of 2.0 gives 20 px; left and
        // right padding are set to zero.
        int dp = (int) (10 * getApplicationContext().getResources().getDisplayMetrics().density);
        EditText editText = this.emailField;
        editText.setPadding(0, dp, 0, 10);
    }

    private void invokeSendEmailPasswordRecoveryUser() {
        // Creates a new task for every send, because an AsyncTask can only be executed once and
        // the previous one cannot be reused.
        this.mTaskSendEmailPasswordRecoveryUser = new RecoveryPasswordTask(this, JSONClient.DialogType.NORMAL);
        this.mTaskSendEmailPasswordRecoveryUser.setCallback(this.mCallbackSendEmailPasswordRecoveryUser);
        // The email is read when the request is sent, so a retry from appInitEndedCallback sends
        // whatever the field holds at that time.
        String strEmail = InputUtils.getText(this.emailField);
        AsyncTask mTaskSendEmailPasswordRecoveryUser = this.mTaskSendEmailPasswordRecoveryUser;
        Object[] params = new Object[1];
        params[0] = strEmail;
        // Executed through New Relic so the task is traced
        if (!(mTaskSendEmailPasswordRecoveryUser instanceof AsyncTask)) {
            mTaskSendEmailPasswordRecoveryUser.execute(params);
        } else {
            AsyncTaskInstrumentation.execute(mTaskSendEmailPasswordRecoveryUser, params);
        }
    }

    private void trackForgotPasswordClicked() {
        try {
            new LoginRegisterWrapper(this).trackForgotPasswordClicked(this.emailField.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean validate() {
        return WebValidator.isValidEmail(this.emailField);
    }

    /**
     * Returns true only when the trimmed text is non-empty and accepted by WebValidator, so
     * surrounding spaces are removed before the check. Empty text clears the error styling and
     * returns false; invalid text shows the red background and the error message. Padding is
     * reapplied on every path because setting a new background can replace the view's padding.
     */
    private boolean validateFieldEmail() {
        String email = this.emailField.getText().toString().trim();
        if (email.isEmpty()) {
            this.cancelEmail.setVisibility(View.INVISIBLE);
        } else {
            this.cancelEmail.setVisibility(View.VISIBLE);
        }
        if (email.isEmpty()) {
            this.cancelEmail.setVisibility(View.INVISIBLE);
            this.emailField.setBackgroundResource(R.drawable.edittext_common_selector);
            this.incorrectEmailView.setVisibility(View.INVISIBLE);
        } else {
            this.cancelEmail.setVisibility(View.VISIBLE);
            if (WebValidator.isValidEmail(email)) {
                this.cancelEmail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.red_x_icon));
                this.emailField.setBackgroundResource(R.drawable.edittext_common_selector);
                this.incorrectEmailView.setVisibility(View.INVISIBLE);
                adjustPaddingsToEditText();
                return true;
            }
            this.cancelEmail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.red_x_icon));
            this.emailField.setBackgroundResource(R.drawable.edittext_common_error_red);
            this.incorrectEmailView.setVisibility(View.VISIBLE);
        }
        adjustPaddingsToEditText();
        return false;
    }

    @Override
    public void appInitEndedCallback() {
        invokeSendEmailPasswordRecoveryUser();
    }

    // Leaves the screen after 25 minutes away when the cart has products; otherwise restarts the timeout.
    public void handleCalendar() {
        Calendar now = Calendar.getInstance();
        // 25 minutes is 1,500,000 ms. If the stored time is 26 minutes old (1,560,000 ms) and the
        // cart has 2 products, the screen closes; with an empty cart, or after only 10 minutes,
        // the timer restarts from now.
        long timeout = TimeUnit.MILLISECONDS.convert(25L, TimeUnit.MINUTES);
        if (now.getTime().getTime() - this.calendarTimeout.getTime().getTime() >= timeout && CheckoutExtension.getCartProductsQuantity(this.checkoutStateRepository) > 0) {
            onBackPressed();
        } else {
            this.calendarTimeout = Calendar.getInstance();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GO_TO_PASSWORD_RECOVERY_SUCCESS is the request code onEmailSent uses. The success screen
        // always finishes with RESULT_OK, so leaving it also closes this screen.
        if (resultCode == RESULT_OK && requestCode == ActivityActions.GO_TO_PASSWORD_RECOVERY_SUCCESS) {
            onBackPressed();
        }
        // super still runs after onBackPressed, so the base class sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Result code 0 is RESULT_CANCELED, so whoever opened this screen never gets RESULT_OK
        // from it.
        setResult(0, new Intent());
        finish();
    }

    public void onCancelEmailClick(View view) {
        this.emailField.setBackgroundResource(R.drawable.edittext_common_selector);
        // Clearing the text fires onTextChanged, whose delayed check sees empty text and disables
        // the recovery button.
        this.emailField.setText("");
        this.cancelEmail.setVisibility(View.GONE);
        this.emailField.requestFocus();
        adjustPaddingsToEditText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_recovery);
        this.container = (ViewGroup) findViewById(R.id.relativeLayoutPasswordRecoveryContainer);
        this.titleView = (TextView) findViewById(R.id.textViewRecoveryPassword);
        this.emailField = (EditText) findViewById(R.id.editTextRecoveryPassword);
        this.emailField.setTypeface(fontsUtil.getRegular());
        // The listener is added before the prefill below, so a prefilled email also passes through
        // the delayed validation and can enable the button.
        this.emailField.addTextChangedListener(this);
        this.cancelEmail = (ImageView) findViewById(R.id.imageViewPasswordRecoveryInvalidEmailCancel);
        this.incorrectEmailView = (TextView) findViewById(R.id.textViewRecoveryPasswordIncorrectEmail);
        this.recoveryButton = (Button) findViewById(R.id.buttonRecoveryPassword);
        this.recoveryButton.setTypeface(fontsUtil.getRegular());
        Intent intent = getIntent();
        this.isFromCart = intent.getBooleanExtra("is_from_cart", false);
        try {
            // Prefills the field from the "is_from_login" string extra; any exception is printed
            // and ignored so the screen still opens.
            this.emailField.setText(intent.getStringExtra("is_from_login"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a restore, the stored time is the moment the state was saved, so the 25-minute
        // check measures time spent away; a fresh start begins the timer now.
        if (savedInstanceState != null) {
            this.calendarTimeout = (Calendar) savedInstanceState.getSerializable("calendar_timeout");
            handleCalendar();
        } else {
            this.calendarTimeout = Calendar.getInstance();
        }
        String activityTitle = getString(R.string.pass_recovery_title);
        this.toolbar = (Toolbar) findViewById(R.id.recovery_toolbar);
        this.toolbar.setTitleTextColor(-16777216);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(activityTitle);
        // Runs after setDisplayHomeAsUpEnabled, which gives the toolbar the navigation icon being
        // tinted here.
        getToolbar().getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        adjustPaddingsToEditText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JSONClient task = this.mTaskSendEmailPasswordRecoveryUser;
        if (task != null) {
            // The progress dialog is dismissed before the task is cancelled; cancel(true) also
            // allows the running background work to be interrupted.
            task.cancelDialog();
            this.mTaskSendEmailPasswordRecoveryUser.cancel(true);
        }
    }

    public void onEmailSent() {
        // Passes the typed email so the success screen can show it. The result comes back in
        // onActivityResult under request code GO_TO_PASSWORD_RECOVERY_SUCCESS.
        Intent i = PasswordRecoverySuccessActivity.getIntent(this, this.emailField.getText().toString());
        startActivityForResult(i, ActivityActions.GO_TO_PASSWORD_RECOVERY_SUCCESS);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Validates again on click, since the delayed check may not have run yet. A valid email
     * switches to the black clear icon, sends the request and records the tracking event; an
     * invalid one shows the error state and sends nothing.
     */
    public void onRecoveryPasswordClick(View view) {
        if (validate()) {
            this.incorrectEmailView.setVisibility(View.INVISIBLE);
            this.emailField.setBackgroundResource(R.drawable.edittext_common_selector);
            this.cancelEmail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.black_x_icon));
            invokeSendEmailPasswordRecoveryUser();
            trackForgotPasswordClicked();
            return;
        }
        this.emailField.setBackgroundResource(R.drawable.edittext_common_error_red);
        this.incorrectEmailView.setVisibility(View.VISIBLE);
        this.cancelEmail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.red_x_icon));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timeout is checked on every return to the foreground, not only on restore.
        handleCalendar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        removeDialog(60);
        // Stamps the current time in both the bundle and the field, so the timer counts from the
        // moment the screen left.
        Calendar now = Calendar.getInstance();
        outState.putSerializable("calendar_timeout", now);
        this.calendarTimeout = now;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke posts its own 1200 ms check and none are cancelled. Typing five
        // characters quickly queues five checks; each reads the field when it runs, so the last
        // one sets the final button state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PasswordRecoveryActivity.this.validateFieldEmail()) {
                    PasswordRecoveryActivity.this.recoveryButton.setEnabled(true);
                    PasswordRecoveryActivity.this.recoveryButton.setBackgroundResource(R.drawable.rounded_button_red);
                    return;
                }
                PasswordRecoveryActivity.this.recoveryButton.setBackgroundResource(R.drawable.rounded_button_disabled);
                PasswordRecoveryActivity.this.recoveryButton.setEnabled(false);
            }
        }, 1200L);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
