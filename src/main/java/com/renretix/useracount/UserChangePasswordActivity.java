/*
 * Runs a change-password screen. Its three password fields are checked locally for a match and a
 * minimum length of 6 before an asynchronous ChangeUserPasswordTask is started with the new and
 * old passwords. The task reports back through mCallbackChangeUserPassword. That callback logs a
 * success, shows a dialog on failure or on a wrong old password, closes the screen on other
 * errors, and on a token refresh starts app initialisation, after which appInitEndedCallback sends
 * the request again. Eye buttons beside the fields toggle masking, and each shows only when a
 * feature flag fetched at start-up is enabled and its field has text. Leaving by back or by the
 * home arrow always returns RESULT_OK.
 */
package com.renretix.useracount;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.activities.BaseActivity;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.results.ChangeUserPasswordResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.usermanager.ChangeUserPasswordTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@Instrumented
public class UserChangePasswordActivity extends BaseActivity {

    /**
     * Stays false until the feature-flag response arrives. The text watchers read it only when
     * text changes, so a field filled before the response keeps its button hidden until the next
     * edit.
     */
    private boolean isAbleToShowSeeHiddenPasswordButtons = false;
    private ImageButton btnSeeHiddenOldPassword;
    private ImageButton btnSeeHiddenNewPassword;
    private ImageButton btnSeeHiddenRepeatPassword;

    /**
     * Only the latest request is held; each call to invokeChangeUserPassword replaces it, and
     * onDestroy cancels it.
     */
    private ChangeUserPasswordTask mTaskChangeUserPassword;

    TextView passwordWarningText;

    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText repeatPasswordInput;
    TextView newPasswordError;
    TextView generalErrorText;

    Button submitButton;

    ViewGroup scrollContainer;

    TextView oldPasswordLabel;
    TextView newPasswordLabel1;
    TextView newPasswordLabel2;

    /**
     * Filled by the members injector when onCreate calls inject, which has to happen before
     * callFWF2SeeHiddenPassword uses it.
     */
    @Inject
    FwfExecutor fwfExecutor;

    private ServiceTaskCallback<ChangeUserPasswordResult> mCallbackChangeUserPassword = new ServiceTaskCallback<ChangeUserPasswordResult>() {

        @Override
        public void onFail() {

            try {
                // Dialog id 59 is shown when the request fails; any exception from showing it is
                // swallowed, so the callback never throws.
                showDialog(59);
            } catch (Exception e) {
                //
            }

        }

        @Override
        public void onRefreshToken() {
            // Starts app initialisation; appInitEndedCallback below sends the request again.
            invokeAPPInit();
        }

        @Override
        public void onSuccess(ChangeUserPasswordResult result) {

            // A response code of 0 counts as success; the screen stays open and only a log entry
            // is made.
            if (result != null && result.responseCode == 0) {

                //Password was changed succesfully
                invokeLog("ChangePassword", "");

            } else {

                // Only this exact message is treated as a wrong old password. Any other non-zero
                // result, or a null result, closes the screen through onBackPressed, which still
                // reports RESULT_OK.
                if (result != null && result.msg != null && result.msg.equals("USR_INCORRECT_PASSWORD")) {

                    //Old password is invalid
                    warningMessage = getString(R.string.change_pass_old_password_incorrect);
                    // The warning text is stored first, and then dialog id 60 is shown.
                    showDialog(60);

                } else {

                    //General error in response
                    onBackPressed();

                }
            }
        }
    };

    @Override
    public void appInitEndedCallback() {
        //After token has been refreshed
        invokeChangeUserPassword();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finishing; the caller always gets RESULT_OK with an empty
        // intent, whether or not the password changed.
        closeKeyboard();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_change_password);

        scrollContainer = (ViewGroup) this.findViewById(R.id.scrollViewChangePasswordContainer);

        loadActionBarTitle(getResources().getString(R.string.change_pass_title), false, scrollContainer, false);

        // Injection runs before fwfExecutor is used further down in this method.
        getUiComponent().inject(this);

        passwordWarningText = (TextView) findViewById(R.id.textViewChangePassWarning);

        oldPasswordInput = (EditText) findViewById(R.id.editTextOldPassword);
        oldPasswordInput.setTypeface(fontsUtil.getRegular());

        newPasswordInput = (EditText) findViewById(R.id.editTextNewPassword);
        newPasswordInput.setTypeface(fontsUtil.getRegular());

        repeatPasswordInput = (EditText) findViewById(R.id.editTextRepeatPassword);
        repeatPasswordInput.setTypeface(fontsUtil.getRegular());

        submitButton = (Button) findViewById(R.id.buttonNewPassword);
        submitButton.setTypeface(fontsUtil.getRegular());

        oldPasswordLabel = (TextView) findViewById(R.id.textViewUserChangePassOld);
        newPasswordLabel1 = (TextView) findViewById(R.id.textViewUserChangePassNew1);
        newPasswordLabel2 = (TextView) findViewById(R.id.textViewUserChangePassNew2);

        generalErrorText = (TextView) findViewById(R.id.textViewError);
        newPasswordError = (TextView) findViewById(R.id.textViewNewPass1Error);

        oldPasswordLabel.setTypeface(fontsUtil.getRegular());
        newPasswordLabel1.setTypeface(fontsUtil.getRegular());
        newPasswordLabel2.setTypeface(fontsUtil.getRegular());

        passwordWarningText.setTypeface(fontsUtil.getRegular());
        generalErrorText.setTypeface(fontsUtil.getRegular());
        newPasswordError.setTypeface(fontsUtil.getRegular());
        submitButton.setTypeface(fontsUtil.getRegular());

        setTextChangedForInputs();

        initSeeHiddenPasswordComponents();

        callFWF2SeeHiddenPassword();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (mTaskChangeUserPassword != null) {

            // Both the task's dialog and the task itself are cancelled; cancel(true) allows the
            // running background work to be interrupted.
            mTaskChangeUserPassword.cancelDialog();
            mTaskChangeUserPassword.cancel(true);

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Stores the new intent so later getIntent calls see it; nothing else reacts to it.
        setIntent(intent);

    }

    public void onNewPasswordClick(View view) {

        // Each field's background is reset first, so only the errors found in this pass stay
        // marked.
        oldPasswordInput.setBackgroundResource(R.drawable.edittext_common_selector);
        newPasswordInput.setBackgroundResource(R.drawable.edittext_common_selector);
        repeatPasswordInput.setBackgroundResource(R.drawable.edittext_common_selector);
        boolean sendRequest = true;

        //validate passwords match
        if (!newPasswordInput.getText().toString().equals(repeatPasswordInput.getText().toString())) {

            // Mismatch case: for example, new "abcdef" and repeat "abcdeg" show error2 in both
            // error views, mark both fields red, and skip the length check because sendRequest
            // becomes false.
            newPasswordError.setText(getResources().getString(R.string.change_pass_error2));
            newPasswordError.setVisibility(View.VISIBLE);

            newPasswordError.setText(getResources().getString(R.string.change_pass_error2));
            newPasswordError.setVisibility(View.VISIBLE);

            generalErrorText.setText(getResources().getString(R.string.change_pass_error2));
            generalErrorText.setVisibility(View.VISIBLE);

            newPasswordInput.setBackgroundResource(R.drawable.edittext_common_error_red);
            newPasswordInput.requestFocus();

            repeatPasswordInput.setBackgroundResource(R.drawable.edittext_common_error_red);
            // Focus ends on the repeat field because its requestFocus runs last.
            repeatPasswordInput.requestFocus();

            sendRequest = false;
        } else {

            newPasswordError.setVisibility(View.INVISIBLE);
            generalErrorText.setVisibility(View.INVISIBLE);

        }
        //Validate lenght of password

        if ((sendRequest && (newPasswordInput.getText().toString().length() < 6 || repeatPasswordInput.getText().toString().length() < 6))) {

            // Reached only when the texts match, so both have the same length and both branches
            // run together. For example, "abc" (3 < 6) marks both fields red and puts error1 in
            // both error views, with focus ending on the repeat field.
            if (newPasswordInput.getText().toString().length() < 6) {

                newPasswordInput.setBackgroundResource(R.drawable.edittext_common_error_red);
                newPasswordInput.requestFocus();
                newPasswordError.setText(getResources().getString(R.string.change_pass_error1));
                newPasswordError.setVisibility(View.VISIBLE);

            }
            if (repeatPasswordInput.getText().toString().length() < 6) {

                repeatPasswordInput.setBackgroundResource(R.drawable.edittext_common_error_red);
                repeatPasswordInput.requestFocus();
                generalErrorText.setText(getResources().getString(R.string.change_pass_error1));
                generalErrorText.setVisibility(View.VISIBLE);

            }

            sendRequest = false;

        } else if (sendRequest) {

            newPasswordError.setVisibility(View.INVISIBLE);
            generalErrorText.setVisibility(View.INVISIBLE);

        }

        // Reached only when both checks pass; the errors are hidden and the request is sent.
        if (sendRequest) {

            newPasswordError.setVisibility(View.INVISIBLE);
            generalErrorText.setVisibility(View.INVISIBLE);

            invokeChangeUserPassword();

        }


    }

    /**
     * Starts the password change request with the new and the old password
     */
    private void invokeChangeUserPassword() {

        // A fresh task is built for each request, because an AsyncTask instance can be executed
        // only once.
        mTaskChangeUserPassword = new ChangeUserPasswordTask(this, JSONClient.DialogType.NORMAL);
        mTaskChangeUserPassword.setCallback(mCallbackChangeUserPassword);

        final String newPassword = newPasswordInput.getText().toString();
        final String oldPassword = oldPasswordInput.getText().toString();

        AsyncTask task = mTaskChangeUserPassword;
        // The new password goes at index 0 and the old password at index 1.
        Object[] params = {newPassword, oldPassword};
        // The task was just created, so the instanceof test holds and the instrumented execute
        // path is taken.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute(task, params);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // Hides the keyboard using the new-password field's window token before the shared
                // back handling, which hides it again using the old-password field.
                InputMethodManager immHome = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                immHome.hideSoftInputFromWindow(newPasswordInput.getWindowToken(), 0);
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callFWF2SeeHiddenPassword() {
        final List<FwfFeature> features = new ArrayList<>();
        // Requests a single flag, with false as its default.
        features.add(new FwfFeature(Features.SEE_HIDDEN_PASSWORD.getValue(), false));
        fwfExecutor.getListFeatures(features, true, map -> {
            // The callback's type requires a return value, so the lambda returns null after
            // handling the map.
            onFwfResponse(map);
            return null;
        });
    }

    private void onFwfResponse(@NotNull HashMap<String, FwfResult> map) {
        FwfResult fwfResult = map.get(Features.SEE_HIDDEN_PASSWORD.getValue());
        // The flag result is reported as a tracking event before its value is stored.
        GenericEventsGTMHandler.getInstance()
                .fwfEvent(fwfResult, "");

        // Only stores the value; each button's visibility catches up on the next text change in
        // its field.
        this.isAbleToShowSeeHiddenPasswordButtons = fwfResult.isEnabled();
    }

    // Hides the soft keyboard
    private void closeKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Exceptions are caught and printed, so a failure here does not stop onBackPressed
            // from finishing.
            inputManager.hideSoftInputFromWindow(oldPasswordInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each field gets one eye button that toggles masking on click, plus a watcher that controls
     * that button's visibility.
     */
    private void initSeeHiddenPasswordComponents() {
        btnSeeHiddenOldPassword = (ImageButton) findViewById(R.id.btnSeeHiddenOldPassword);
        setPasswordOnClickListener(btnSeeHiddenOldPassword, oldPasswordInput);

        btnSeeHiddenNewPassword = (ImageButton) findViewById(R.id.btnSeeHiddenNewPassword);
        setPasswordOnClickListener(btnSeeHiddenNewPassword, newPasswordInput);

        btnSeeHiddenRepeatPassword = (ImageButton) findViewById(R.id.btnSeeHiddenRepeatPassword);
        setPasswordOnClickListener(btnSeeHiddenRepeatPassword, repeatPasswordInput);

        setPasswordTextChangedListener(oldPasswordInput, btnSeeHiddenOldPassword);
        setPasswordTextChangedListener(repeatPasswordInput, btnSeeHiddenRepeatPassword);
        setPasswordTextChangedListener(newPasswordInput, btnSeeHiddenNewPassword);
    }

    /**
     * A null transformation method means the text is shown, so a click masks it and sets the
     * eye_invisible icon; otherwise the masking is removed and eye_visible is shown.
     */
    private void setPasswordOnClickListener(ImageButton imgButton, EditText editText) {
        imgButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (editText.getTransformationMethod()== null) {
                    editText.setTransformationMethod(new PasswordTransformationMethod());
                    imgButton.setImageResource(R.drawable.eye_invisible);
                } else {
                    imgButton.setImageResource(R.drawable.eye_visible);
                    editText.setTransformationMethod(null);
                }

                final int editTextLenght = editText.getText().length();
                // The length is read after the switch, and the cursor is placed after the last
                // character.
                editText.setSelection(editTextLenght); //Goes to last character to navigate through the whole text
            }
        });
    }

    private void setPasswordTextChangedListener(EditText editText, final ImageButton imgButton) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the button only when the field has text and the flag allowed it; clearing
                // a field hides its button. INVISIBLE keeps the button's layout space.
                if (s.length() > 0 && isAbleToShowSeeHiddenPasswordButtons)
                    imgButton.setVisibility(View.VISIBLE);
                else
                    imgButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setTextChangedForInputs() {
        newPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        repeatPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {}
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
