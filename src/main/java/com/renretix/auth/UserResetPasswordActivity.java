/*
 * Lets a user choose a new password for the account named by a user hash, which comes from the
 * launching intent or from saved state. Typing in either field schedules a check 1.5 seconds
 * later. That check validates both fields, updates their error and tick views, and enables the
 * reset button only when the new password has at least 6 trimmed characters and the repeat matches
 * it. The click handler validates again and starts ResetUserPasswordTask with the typed password
 * and the hash. Its callback either shows an error snackbar or flags the session and hands over to
 * EmailAuthActivity, while a token refresh re-runs app init, whose end callback restarts the task.
 */
package com.renretix.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.activities.BaseActivity;
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder;
import com.renretix.handlers.gtmtracking.gtmhandlers.LoginRegisterGTMHandler;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.results.ResetUserPasswordResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.usermanager.ResetUserPasswordTask;
import com.renretix.usertracking.LoginRegisterWrapper;

import javax.inject.Inject;

/**
 * Activity where the user sets a new password for the account identified by the received user hash.
 */
@Instrumented
public class UserResetPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.imageViewSeeNewPassword) ImageButton btnSeeNewPassword;
    @BindView(R.id.imageViewSeeRepeatPassword) ImageButton btnSeeRepeatPassword;
    @BindView(R.id.buttonResetPassword) Button buttonResetPassword;
    @BindView(R.id.successNewTick) ImageView successNewTick;
    @BindView(R.id.successRepeatTick) ImageView successRepeatTick;
    @BindView(R.id.textViewNewPasswordAlert) TextView textViewNewPasswordAlert;
    @BindView(R.id.textViewRepeatPasswordAlert) TextView textViewRepeatPasswordAlert;
    @BindView(R.id.editTextResetRepeatPassword) EditText editTextRepeatPassword;
    @BindView(R.id.editTextResetNewPassword) EditText editTextNewPassword;

    @BindView(R.id.textViewNewPasswordError) TextView textViewNewPasswordError;
    @BindView(R.id.textViewRepeatPasswordError) TextView textViewRepeatPasswordError;

    /**
     * Parent view for the error snackbar; onCreate looks it up directly with findViewById instead
     * of binding it through ButterKnife.
     */
    ViewGroup scrollViewContainer;
    /**
     * Identifies the account whose password is reset. It is read from saved state or the intent in
     * onCreate, replaced by onNewIntent, saved in onSaveInstanceState and sent with the request.
     */
    String userHash;
    /**
     * Holds the latest task so onDestroy can close its dialog and cancel it.
     */
    private ResetUserPasswordTask mUserResetPasswordTask;
    /**
     * Assigned by UserResetPasswordActivity_MembersInjector.
     */
    @Inject CurrentState currentState;

    /**
     * Receives the outcome of every task started in invokeResetPassword.
     */
    private ServiceTaskCallback<ResetUserPasswordResult> mCallbackResetPassword =
            new ServiceTaskCallback<ResetUserPasswordResult>() {
                @Override
                public void onFail() {
                    // Any exception raised while showing the failure dialog is printed rather than
                    // thrown out of the callback.
                    try {
                        showDialog(59);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRefreshToken() {
                    // Re-runs app init. appInitEndedCallback then restarts the reset task, because
                    // lastServiceCalled still names it.
                    invokeAPPInit();
                }

                @Override
                public void onSuccess(ResetUserPasswordResult result) {
                    // A null result, or any response code other than 200, counts as an error; a
                    // result with code 400, for example, shows the generic message.
                    if (result == null || (result != null && result.responseCode != 200)) {
                        SnackbarBuilder builder = new SnackbarBuilder(scrollViewContainer, R.color.error_text_color,
                                fontsUtil.getRegular());
                        String errorMessage = getString(R.string.hash_change_password_error);
                        // Only the server message USR_REPEAT_PASSWORD swaps in the already-used
                        // text; a null msg keeps the generic one.
                        if (result != null && result.msg != null && result.msg.equals("USR_REPEAT_PASSWORD")) {
                            errorMessage = getString(R.string.already_used_password_error);
                        }
                        builder.show(errorMessage);
                        invokeLog("ResetPassword", "");
                    } else {
                        // On 200 the session is flagged as recently reset before the screen leaves
                        // for login.
                        session.setRecentrlyResetPassword(true);
                        goToLoginActivity();
                    }
                }
            };

    /**
     * Builds the launch intent. The "user_hash" key must match the one read in onCreate and
     * onNewIntent and written in onSaveInstanceState.
     */
    public static Intent getIntent(Activity activity, String userHash) {
        Intent intent = new Intent(activity, UserResetPasswordActivity.class);
        intent.putExtra("user_hash", userHash);
        return intent;
    }

    private void adjustPaddingsToEditText() {
        // Converts 10 dp to pixels for the top and bottom padding. At density 2.0 that is 20 px.
        // Setting a background can replace a view's padding with the
        // drawable's own, so this is re-applied after each background swap.
        int sdp10 = (int) (getApplicationContext().getResources().getDisplayMetrics().density * 10);
        editTextNewPassword.setPadding(0, sdp10, 0, sdp10);
        editTextRepeatPassword.setPadding(0, sdp10, 0, sdp10);
    }

    /**
     * Records the login start for tracking, opens the intent from EmailAuthActivity's
     * getIntentToResetPassword, and finishes so that back does not return here.
     */
    private void goToLoginActivity() {
        LoginRegisterGTMHandler.getInstance().loginStarted(this, null);
        startActivity(EmailAuthActivity.Companion.getIntentToResetPassword(this));
        finish();
    }

    /**
     * Both fields start as plain text with the eye_visible icon, the pairing the click listener
     * expects: a null transformation method means visible and shows eye_visible. The text
     * listeners then show each eye button only while its field holds text.
     */
    private void initSeeHiddenPasswordComponents() {
        setPasswordOnClickListener(btnSeeNewPassword, editTextNewPassword);
        setPasswordOnClickListener(btnSeeRepeatPassword, editTextRepeatPassword);
        btnSeeNewPassword.setImageResource(R.drawable.eye_visible);
        btnSeeRepeatPassword.setImageResource(R.drawable.eye_visible);
        editTextNewPassword.setTransformationMethod(null);
        editTextRepeatPassword.setTransformationMethod(null);
        setPasswordTextChangedListener(editTextNewPassword, btnSeeNewPassword);
        setPasswordTextChangedListener(editTextRepeatPassword, btnSeeRepeatPassword);
    }

    private void initToolbar() {
        String title = getString(R.string.pass_recovery_title);
        // getSupportActionBar is called only after setSupportActionBar, so it returns this
        // toolbar's action bar.
        toolbar = (Toolbar) findViewById(R.id.reset_pass_toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        getToolbar().getNavigationIcon()
                .setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    private void invokeResetPassword() {
        // Recorded so that appInitEndedCallback knows to repeat this call after a token refresh.
        lastServiceCalled = "mUserResetPasswordTask";
        // A new task is created on each call and replaces the reference that onDestroy cancels.
        mUserResetPasswordTask = new ResetUserPasswordTask(this, JSONClient.DialogType.NORMAL);
        mUserResetPasswordTask.setCallback(mCallbackResetPassword);
        // The password is sent as typed, without the trim the validators apply, so "abc123 " is
        // sent with its trailing space.
        mUserResetPasswordTask.execute(editTextNewPassword.getText().toString(), userHash);
    }

    /**
     * Each click toggles the field. A null transformation switches to masked text with
     * eye_invisible, and masked text switches back to plain with eye_visible.
     */
    private void setPasswordOnClickListener(ImageButton button, EditText target) {
        final ImageButton btn = button;
        final EditText editText = target;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getTransformationMethod() == null) {
                    editText.setTransformationMethod(new PasswordTransformationMethod());
                    btn.setImageResource(R.drawable.eye_invisible);
                } else {
                    btn.setImageResource(R.drawable.eye_visible);
                    editText.setTransformationMethod(null);
                }
                // Puts the cursor back at the end of the text after the toggle.
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /**
     * Shows the eye button while the field holds any character and hides it when the field is
     * empty. This uses the untrimmed length, so a field of only spaces shows the button until the
     * delayed validation, which trims, hides it.
     */
    private void setPasswordTextChangedListener(EditText target, ImageButton visibilityButton) {
        target.addTextChangedListener(new TextWatcher() {
            private ImageButton btnVisible = visibilityButton;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnVisible.setVisibility(View.VISIBLE);
                } else {
                    btnVisible.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reports the screen load together with the user hash; any exception is printed, so tracking
     * cannot interrupt onCreate.
     */
    private void trackForgotPasswordLoaded() {
        try {
            LoginRegisterWrapper loginRegisterWrapper = new LoginRegisterWrapper(this);
            loginRegisterWrapper.trackForgotPasswordLoaded("", "", userHash);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the new password entered
     */
    private boolean validateFieldNewPassword() {
        // The trimmed text decides the state. Empty gives the neutral look and returns false; 1 to
        // 5 characters give the red background and error message and return false; 6 or more give
        // the tick and return true. For example, "  abcde " trims to 5 characters and fails.
        String newPassword = editTextNewPassword.getText().toString().trim();
        if (newPassword.isEmpty()) {
            btnSeeNewPassword.setVisibility(View.INVISIBLE);
        } else {
            btnSeeNewPassword.setVisibility(View.VISIBLE);
        }
        /* Error while new password length is less than 6 characters */
        if (newPassword.isEmpty()) {
            btnSeeNewPassword.setVisibility(View.INVISIBLE);
            editTextNewPassword.setBackgroundResource(R.drawable.edittext_common_selector);
            textViewNewPasswordError.setVisibility(View.INVISIBLE);
            textViewNewPasswordAlert.setVisibility(View.VISIBLE);
            successNewTick.setVisibility(View.INVISIBLE);
        } else {
            btnSeeNewPassword.setVisibility(View.VISIBLE);
            if (newPassword.length() < 6) {
                successNewTick.setVisibility(View.INVISIBLE);
                editTextNewPassword.setBackgroundResource(R.drawable.edittext_common_error_red);
                textViewNewPasswordError.setVisibility(View.VISIBLE);
                textViewNewPasswordAlert.setVisibility(View.GONE);
            } else {
                successNewTick.setVisibility(View.VISIBLE);
                editTextNewPassword.setBackgroundResource(R.drawable.edittext_common_selector);
                textViewNewPasswordError.setVisibility(View.INVISIBLE);
                textViewNewPasswordAlert.setVisibility(View.VISIBLE);
                adjustPaddingsToEditText();
                return true;
            }
        }
        if (newPassword.length() < 6) {
            successNewTick.setVisibility(View.INVISIBLE);
        } else {
            successNewTick.setVisibility(View.VISIBLE);
        }
        // Setting a background resets the padding, so padding is re-applied here and on the
        // success path above.
        adjustPaddingsToEditText();
        return false;
    }

    /**
     * Validates if the repeat password is equals to the new password
     */
    private boolean validateFieldRepeatPassword() {
        // Compares the trimmed repeat text with the trimmed new password, so "abc123 " matches
        // "abc123". Empty gives the neutral look, a mismatch gives the red error, and only a match
        // returns true; the new password's length is not checked here.
        String repeatPassword = editTextRepeatPassword.getText().toString().trim();
        if (repeatPassword.isEmpty()) {
            btnSeeRepeatPassword.setVisibility(View.INVISIBLE);
        } else {
            btnSeeRepeatPassword.setVisibility(View.VISIBLE);
        }
        /* Error while repeat password does not match the original password */
        if (repeatPassword.isEmpty()) {
            btnSeeRepeatPassword.setVisibility(View.INVISIBLE);
            editTextRepeatPassword.setBackgroundResource(R.drawable.edittext_common_selector);
            textViewRepeatPasswordError.setVisibility(View.INVISIBLE);
            textViewRepeatPasswordAlert.setVisibility(View.VISIBLE);
            successRepeatTick.setVisibility(View.INVISIBLE);
        } else {
            btnSeeRepeatPassword.setVisibility(View.VISIBLE);
            String newPassword = editTextNewPassword.getText().toString().trim();
            if (repeatPassword.equals(newPassword)) {
                successRepeatTick.setVisibility(View.VISIBLE);
                editTextRepeatPassword.setBackgroundResource(R.drawable.edittext_common_selector);
                textViewRepeatPasswordError.setVisibility(View.INVISIBLE);
                textViewRepeatPasswordAlert.setVisibility(View.VISIBLE);
                adjustPaddingsToEditText();
                return true;
            } else {
                successRepeatTick.setVisibility(View.INVISIBLE);
                editTextRepeatPassword.setBackgroundResource(R.drawable.edittext_common_error_red);
                textViewRepeatPasswordError.setVisibility(View.VISIBLE);
                textViewRepeatPasswordAlert.setVisibility(View.GONE);
            }
        }
        adjustPaddingsToEditText();
        return false;
    }

    @Override
    public void appInitEndedCallback() {
        // App init also runs from onCreate. The reset is repeated only when lastServiceCalled
        // names it, as it does after onRefreshToken.
        if (lastServiceCalled.equals("mUserResetPasswordTask")) {
            invokeResetPassword();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back, and the toolbar home button through onOptionsItemSelected, both call gotoShopList
        // instead of the default back handling.
        gotoShopList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before scrollViewContainer is looked up and before
        // ButterKnife.bind, which finds the annotated views in it.
        setContentView(R.layout.user_reset_password);
        scrollViewContainer = (ViewGroup) findViewById(R.id.scrollViewResetPasswordContainer);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When the activity is recreated, the saved hash takes precedence over the intent extra.
        if (savedInstanceState != null) {
            userHash = savedInstanceState.getString("user_hash");
        } else {
            userHash = intent.getStringExtra("user_hash");
        }
        trackForgotPasswordLoaded();
        super.invokeAPPInit();

        // The activity itself watches both fields; its onTextChanged schedules the combined
        // validation.
        editTextNewPassword.addTextChangedListener(this);
        editTextRepeatPassword.addTextChangedListener(this);

        initToolbar();
        initSeeHiddenPasswordComponents();
        adjustPaddingsToEditText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the task's dialog and cancels any task started by invokeResetPassword.
        if (mUserResetPasswordTask != null) {
            mUserResetPasswordTask.cancelDialog();
            mUserResetPasswordTask.cancel(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This replaces the stored intent and takes the user hash it carries, if any.
        setIntent(intent);
        String newUserHash = intent.getStringExtra("user_hash");
        if (newUserHash != null) {
            userHash = newUserHash;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    public void onResetPasswordClick(View view) {
        // The && short-circuits. When the new password fails, for example "abc" with 3 characters,
        // the repeat field is not validated and its views stay as they were.
        if (validateFieldNewPassword() && validateFieldRepeatPassword()) {
            invokeResetPassword();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored with putSerializable and read back in onCreate with getString.
        outState.putSerializable("user_hash", userHash);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change posts its own check for 1.5 s later. Earlier posts are not removed, so
        // a burst of typing runs one check per keystroke after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both validators run every time so each field's views update; the button is
                // enabled only when both return true, for example with "abcdef" in both fields.
                boolean isValidNewPassword = validateFieldNewPassword();
                boolean isValidRepeatPassword = validateFieldRepeatPassword();
                if (isValidNewPassword && isValidRepeatPassword) {
                    buttonResetPassword.setEnabled(true);
                    buttonResetPassword.setBackgroundResource(R.drawable.rounded_button_red);
                } else {
                    buttonResetPassword.setBackgroundResource(R.drawable.rounded_button_disabled);
                    buttonResetPassword.setEnabled(false);
                }
            }
        }, 1500L);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
