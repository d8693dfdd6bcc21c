/*
 * Shows a confirmation after a recovery email was requested, naming the address when one was
 * passed in. Callers build the launch intent with getIntent, which stores the email under "email",
 * and setTextWithEmail reads it back in onCreate. The back key, the toolbar home button and the
 * timeout all leave through onBackPressed, which returns RESULT_OK, so the recovery form that
 * started this screen for a result closes as well. The same 25-minute cart timeout is checked on
 * resume and on restore, with its start time saved in onSaveInstanceState.
 */
package com.renretix.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renretix.R;
import com.renretix.activities.BaseActivity;
import com.renretix.checkout.extensions.CheckoutExtension;
import com.renretix.models.checkout.CheckoutStateRepository;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

public class PasswordRecoverySuccessActivity extends BaseActivity {

    ViewGroup container;

    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);

    /**
     * Keeps the "email" key in one place, matching the reader in setTextWithEmail; a null email
     * leads to the generic thanks text.
     */
    public static Intent getIntent(Activity caller, String email) {
        Intent intent = new Intent(caller, PasswordRecoverySuccessActivity.class);
        intent.putExtra("email", email);
        return intent;
    }

    private void setTextWithEmail() {
        String email = getIntent().getStringExtra("email");
        TextView textView = (TextView) findViewById(R.id.textViewRecoveryPasswordSuccess);
        // TextUtils.isEmpty also covers null, so either null or an empty string falls back to the
        // text without the address.
        if (email != null && !TextUtils.isEmpty(email)) {
            textView.setText(getString(R.string.pass_recovery_thanks_with_email, email));
        } else {
            textView.setText(getString(R.string.pass_recovery_thanks));
        }
    }

    // Leaves the screen after 25 minutes away when the cart has products; otherwise restarts the timeout.
    public void handleCalendar() {
        Calendar now = Calendar.getInstance();
        long timeout = TimeUnit.MILLISECONDS.convert(25L, TimeUnit.MINUTES);
        // The same 25-minute rule as the recovery form; closing goes through onBackPressed, so a
        // timeout also closes the form behind this screen.
        if (now.getTime().getTime() - this.calendarTimeout.getTime().getTime() >= timeout && CheckoutExtension.getCartProductsQuantity(this.checkoutStateRepository) > 0) {
            onBackPressed();
        } else {
            this.calendarTimeout = Calendar.getInstance();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK makes PasswordRecoveryActivity close itself as well, so back from here returns
        // past the recovery form.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_recovery_success);
        this.container = (ViewGroup) findViewById(R.id.relativeLayoutPasswordRecoverySuccessContainer);
        // A restored time marks when the state was saved, so time spent away counts toward the
        // timeout; a fresh start begins the timer now.
        if (savedInstanceState != null) {
            this.calendarTimeout = (Calendar) savedInstanceState.getSerializable("calendar_timeout");
            handleCalendar();
        } else {
            this.calendarTimeout = Calendar.getInstance();
        }
        // Runs after setContentView because it looks up the text view; onNewIntent does not call
        // it again.
        setTextWithEmail();
        String activityTitle = getString(R.string.pass_recovery_title);
        this.toolbar = (Toolbar) findViewById(R.id.reset_pass_toolbar);
        this.toolbar.setTitleTextColor(-16777216);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(activityTitle);
        getToolbar().getNavigationIcon().setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow leaves through onBackPressed, so it returns the same RESULT_OK as
        // the back key.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleCalendar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The saved time marks when the screen left, which is what handleCalendar measures against
        // after a restore.
        Calendar now = Calendar.getInstance();
        outState.putSerializable("calendar_timeout", now);
        this.calendarTimeout = now;
        super.onSaveInstanceState(outState);
    }
}
