/*
 * Lets the user change their account email. A click validates the typed address locally, and a
 * valid address starts ChangeUserEmailTask with the new email and the password. The callback
 * routes the server reply: a null msg counts as success and updates the session email before
 * closing; known msg codes show warning dialog 60; a failed call shows dialog 59. A token refresh
 * calls invokeAPPInit, and appInitEndedCallback then sends the same request again. Each
 * showDialog(60) is preceded by setting warningMessage, because onPrepareDialog copies that text
 * into the dialog.
 */
package com.renretix.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.models.results.ChangeUserEmailResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.usermanager.ChangeUserEmailTask;
import com.renretix.utils.WebValidator;

@Instrumented
public class UserChangeEmailActivity extends BaseActivity {


	EditText passwordInput;
	EditText emailInput;
	Button newEmailButton;
	TextView passwordLabel;
	TextView emailLabel;
	TextView headerView;
	TextView emailErrorView;
	ViewGroup scrollContainer;
	private ImageView cancelEmail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_change_email);

		scrollContainer = (ViewGroup)findViewById(R.id.scrollViewChangeEmailContainer);
		loadActionBarTitle(getString(R.string.email_title), false, scrollContainer,false);
		headerView = (TextView)findViewById(R.id.textViewChangeEmailHeader);
		passwordInput = (EditText)findViewById(R.id.editTextEmailPass);
		emailInput = (EditText)findViewById(R.id.editTextNewEmail);

		cancelEmail = (ImageView) findViewById(R.id.imageViewChangeEmailInvalidEmailCancel);
		emailErrorView = (TextView)findViewById(R.id.textViewIncorrectEmailNewEmail);

		newEmailButton = (Button)findViewById(R.id.buttonNewEmail);
		headerView.setTypeface(fontsUtil.getRegular());
		passwordInput.setTypeface(fontsUtil.getRegular());
		emailInput.setTypeface(fontsUtil.getRegular());
		emailErrorView.setTypeface(fontsUtil.getRegular());
		newEmailButton.setTypeface(fontsUtil.getRegular());

		passwordLabel = (TextView) findViewById(R.id.textViewUserChangeEmailPassword);
		emailLabel = (TextView) findViewById(R.id.textViewUserChangeEmailEmail);

		passwordLabel.setTypeface(fontsUtil.getRegular());
		newEmailButton.setTypeface(fontsUtil.getRegular());
		setTextChangedForInputs();
	}

	/**
	 * Hides the error first, so a stale message never stays visible. An invalid address turns the
	 * field red, focuses it and shows the message and the clear icon. A valid address goes
	 * straight to the server request.
	 */
	public void onNewEmailClick(View v) {
		emailErrorView.setVisibility(View.INVISIBLE);
		boolean emailIsValid = false;
		// Validates the String form here; the watcher below passes the EditText itself.
		emailIsValid = WebValidator.isValidEmail(emailInput.getText().toString());
		if (!emailIsValid) {
			emailInput.setBackgroundResource(R.drawable.edittext_common_error_red);
			emailInput.requestFocus();
			emailErrorView.setText(getString(R.string.change_email_must_enter_valid_email));
			emailErrorView.setVisibility(View.VISIBLE);
			cancelEmail.setVisibility(View.VISIBLE);
		} else {
			emailIsValid = true;
			emailErrorView.setVisibility(View.INVISIBLE);
		}
		if (emailIsValid) {
			emailErrorView.setVisibility(View.INVISIBLE);
			invokeChangeUserEmail();
		}
	}
	
	private ChangeUserEmailTask mTaskChangeUserEmail;
	/**
	 * Checks run in order: Google or Facebook account codes first, then responseCode 0, and then
	 * the msg value. Example: responseCode 1 with msg null updates the session and closes.
	 * responseCode 1 with msg USR_EXISTING_EMAIL shows the already-registered warning. Any other
	 * msg value gives no feedback.
	 */
	private ServiceTaskCallback<ChangeUserEmailResult> mCallbackChangeUserEmail = new ServiceTaskCallback<ChangeUserEmailResult>() {
		
		@Override
		public void onFail() {
			try {
				// Any exception thrown while showing the failure dialog is caught and ignored.
				showDialog(59);
			} catch (Exception e) {
			}
		}
		
		@Override
		public void onSuccess(ChangeUserEmailResult result) {

			if(result != null && "USR_GOOGLE".equals(result.msg)) {
				warningMessage = getString(R.string.login_your_account_was_created_with_google);
				showDialog(60);
			}else if(result != null && "USR_FACEBOOK".equals(result.msg)){
				warningMessage = getString(R.string.login_your_account_was_created_with_facebook);
				showDialog(60);
			}else if (result != null && result.responseCode == 0) {
				// A zero response code only logs the event; the screen stays open and the session
				// is not changed.
				invokeLog("ChangeEmail", "");
			} else { //resultado correcto envio mail correctamente 
				if (result != null && result.msg == null ) {
					// Reads the email from the field at reply time, so an edit made while the
					// request ran is what gets stored.
					session.setUserEmail(emailInput.getText().toString());
					UserChangeEmailActivity.this.onBackPressed();
				} else if (result != null) {
					if (result.msg != null && result.msg.equals("USR_INVALID_EMAIL")) {
						warningMessage = getString(R.string.change_email_must_enter_valid_email);
						showDialog(60);
					} else if (result.msg != null && result.msg.equals("USR_INCORRECT_PASSWORD")) {
						warningMessage = getString(R.string.change_email_incorrect_pass);
						showDialog(60);
					} else if (result.msg != null && result.msg.equals("USR_EXISTING_EMAIL")) {
						warningMessage = getString(R.string.change_email_already_registered);
						showDialog(60);
					}
				}

			}
		}
		
		@Override
		public void onRefreshToken() {
			// Once app init finishes, appInitEndedCallback resends the request with the current
			// field values.
			UserChangeEmailActivity.this.invokeAPPInit();
		}
	};
	private void invokeChangeUserEmail() {
		// Each click creates a new task; the field keeps only the latest one, for cancellation in
		// onDestroy.
		mTaskChangeUserEmail = new ChangeUserEmailTask(this, JSONClient.DialogType.NORMAL);
		mTaskChangeUserEmail.setCallback(mCallbackChangeUserEmail);
		final String email = emailInput.getText().toString();
		final String password = passwordInput.getText().toString();
		// The arguments go to the task in the order email, then password.
		AsyncTaskInstrumentation.execute(mTaskChangeUserEmail, email, password);
	}
	
	@Override
	public void appInitEndedCallback() {
		invokeChangeUserEmail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the task's progress dialog and cancels the task with interruption allowed, so it
		// does not outlive the screen.
		if (mTaskChangeUserEmail != null) {
			mTaskChangeUserEmail.cancelDialog();
			mTaskChangeUserEmail.cancel(true);
		}
	}

	private void setTextChangedForInputs() {
		passwordInput.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable s) {
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Six or more characters restore the normal background; shorter input leaves
					// the background unchanged.
					if (passwordInput.getText().length() > 5) {
						passwordInput.setBackgroundResource(R.drawable.edittext_common_selector);
					}
				}
			}
		);

		emailInput.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable s) {
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Acts only while the invalid-email message is the text being shown, so other
					// messages in that view are left alone.
					if (emailErrorView.getVisibility() == View.VISIBLE && emailErrorView.getText().equals(getString(R.string.change_email_must_enter_valid_email))) {
						if (WebValidator.isValidEmail(emailInput)) {
							emailErrorView.setVisibility(View.INVISIBLE);
							cancelEmail.setVisibility(View.GONE);
							emailInput.setBackgroundResource(R.drawable.edittext_common_selector);
						} else if (emailInput.getText().toString().equals("")) {
							emailInput.setBackgroundResource(R.drawable.edittext_common_selector);
							cancelEmail.setVisibility(View.GONE);
							emailErrorView.setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		);
	}

	private void closeKeyboard() {
		try {
			// Any exception here, for example a null input service, is printed and ignored.
			InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {

			InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard using the password field's window token before going back.
			imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
			UserChangeEmailActivity.this.onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Every exit, including a successful change, returns RESULT_OK with an empty intent, so the
	 * caller cannot tell from the result whether the email changed.
	 */
	public void onBackPressed() {
		closeKeyboard();
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Replaces the stored intent, so later getIntent() calls return the newest one.
		setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// Only the warning dialog is filled in here; it shows whatever warningMessage was set just
		// before showDialog(60). The dialog is also kept in dialogWarning.
		if (60 == id) {
			dialogWarning = dialog;
			TextView textViewMessage = (TextView) dialogWarning.findViewById(R.id.textViewWarningDialog);
			textViewMessage.setText(warningMessage);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Resets the field to its normal state and empties it. Clearing the text also fires the email
	 * watcher, which finds the error already hidden.
	 */
	public void onCancelEmailClick(View view) {
		emailInput.setBackgroundResource(R.drawable.edittext_common_selector);
		emailInput.setText("");
		cancelEmail.setVisibility(View.GONE);
		emailErrorView.setVisibility(View.INVISIBLE);
		emailInput.requestFocus();
	}
}
