/*
 * Runs the notification settings screen: a phone-notification switch and an SMS cell whose content
 * and visibility are set by the presenter through the view contract. The launch intent decides
 * whether the screen was reached from the cart or checkout, and that choice controls both the
 * result code on exit and whether leaving goes on to checkout. On recreation, the time saved in
 * the state bundle is compared with now, and the screen closes itself if 25 minutes or more have
 * passed. Dialog callbacks for the SMS channel and phone number go straight to the presenter.
 */
package com.renretix.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.checkout.CheckOutActivity;
import com.renretix.activities.dialogs.SmsChannelDialog;
import com.renretix.activities.dialogs.SmsDialog;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.UserAddressState;
import com.renretix.presenters.usernotification.UserNotificationContract;
import com.renretix.presenters.usernotification.UserNotificationPresenter;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class UserNotificationsActivity extends BaseActivity implements SmsChannelDialog.SmsChannelDialogListener,
        SmsDialog.SmsDialogListener, UserNotificationContract.View, CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    /**
     * Filled by getUiComponent().inject(this) in onCreate, which has to run before presenter.start
     * is called.
     */
    @Inject
    UserNotificationPresenter presenter;

    // View
    private SwitchCompat checkBoxNotificationsPhone;
    private TextView textViewNotificationSMSNumber;
    private TextView textViewNotificationSMSMessage;
    // Flags
    private boolean cameFromCart = false;
    /**
     * Both flags are set only in loadState; cameFromCart alone decides the result code and the
     * route taken by navigateToPreviousScreen.
     */
    private boolean cameFromCheckout;
    private ProgressDialog dialog;
    /**
     * Resolved from Koin when the activity object is constructed; used only to fill shop when it
     * is still null in onCreate.
     */
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    /**
     * Built once, on the first showSmsChooserDialog call, so the SMS options are read from the
     * presenter only at that time and reused after.
     */
    private SmsChannelDialog smsChooserDialog;
    private CustomPrimaryToolbar customPrimaryToolbar;

    private void configurationToolbar() {
        customPrimaryToolbar = (CustomPrimaryToolbar) findViewById(R.id.custom_primary_toolbar);
        customPrimaryToolbar.setNavigationClickListener(this);
    }


    /**
     * A null state is allowed; loadState then clears both flags, so the screen acts as opened from
     * neither cart nor checkout.
     */
    public static Intent getIntentFromCheckOut(@NonNull Context context, @Nullable UserAddressState userAddressState) {
        Intent intent = new Intent(context, UserNotificationsActivity.class);
        intent.putExtra("user_address_state", userAddressState);
        return intent;
    }

    private void init() {
        checkBoxNotificationsPhone = findViewById(com.renretix.R.id.phone_activation_switch);
        textViewNotificationSMSMessage = findViewById(com.renretix.R.id.sms_activation_value);
        textViewNotificationSMSNumber = findViewById(com.renretix.R.id.sms_notification_number);
    }

    /**
     * Example: CART sets cameFromCart to true and leaves cameFromCheckout at its default false; a
     * missing extra resets both to false.
     */
    private void loadState(Intent intent) {
        UserAddressState userAddressState = (UserAddressState) intent.getSerializableExtra("user_address_state");
        if (userAddressState != null) {
            switch (userAddressState) {
                case CHECKOUT:
                    cameFromCheckout = true;
                    break;
                case CART:
                    cameFromCart = true;
                    break;
                default:
                    cameFromCart = false;
                    cameFromCheckout = false;
                    break;
            }
        } else {
            cameFromCart = false;
            cameFromCheckout = false;
        }
    }

    private void setUpPhoneNumberDialog(SmsDialog smsDialog) {
        smsDialog.show(getSupportFragmentManager(), String.valueOf(52));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard right after the phone dialog is shown.
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Closes the screen if at least 25 minutes have passed since calendarTimeout; otherwise it
     * restarts the timer from now.
     */
    public void handleCalendar() {
        Calendar now = Calendar.getInstance();
        long FINISH_TIME_IN_MILLIS = TimeUnit.MILLISECONDS.convert(25L, TimeUnit.MINUTES);
        // Example: saved state holds a time 30 minutes ago, 30 >= 25, so onBackPressed finishes;
        // at 10 minutes the timer is reset instead.
        if ((now.getTime().getTime() - calendarTimeout.getTime().getTime()) >= FINISH_TIME_IN_MILLIS) {
            onBackPressed();
        } else {
            calendarTimeout = Calendar.getInstance();
        }
    }

    @Override
    public void hideConfigureSMSCell() {
        RelativeLayout cellSmsNotifications = findViewById(com.renretix.R.id.sms_notifications_cell);
        cellSmsNotifications.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void navigateToPreviousScreen() {
        // When opened from the cart, finishing here goes forward to checkout with request code 6
        // rather than closing.
        if (cameFromCart) {
            Intent intent = new Intent(this, CheckOutActivity.class);
            startActivityForResult(intent, 6);
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so cancelling checkout also closes this screen, which in turn
        // reports cancelled to its caller because cameFromCart is set.
        if (resultCode == 0 && 6 == requestCode) {
            onBackPressed();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller gets RESULT_CANCELED only when this screen was opened from the cart; any
        // other entry reports RESULT_OK.
        if (cameFromCart) {
            setResult(RESULT_CANCELED, intent);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void onContinueClick(View view) {
        // Sends the switch's current checked state to the presenter.
        presenter.executeUpdate(checkBoxNotificationsPhone.isChecked());
    }

    @Override
    public void appInitEndedCallback() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renretix.R.layout.user_notifications);
        getUiComponent().inject(this);
        configurationToolbar();
        loadState(getIntent());
        // Recreation path: restores the saved time and may close the screen at once if the timeout
        // has already passed.
        if (savedInstanceState != null) {
            calendarTimeout = (Calendar) savedInstanceState.getSerializable("calendar_timeout");
            handleCalendar();
        } else {
            calendarTimeout = Calendar.getInstance();
        }
        // Fills shop from the checkout repository only if it is still unset.
        if (shop == null) {
            shop = checkoutStateRepository.getSelectedShop();
        }
        // Binds the switch and SMS text views before presenter.start, since contract callbacks
        // such as updateSMS write into them.
        init();

        presenter.start(this, cameFromCheckout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped after the base teardown.
        presenter.stop();
    }

    @Override
    public void onFinishSmsChannelDialog(int channelId) {
        presenter.onSMSOptionSelected(channelId);
    }

    @Override
    public void onFinishSmsDialog(String phoneNumber) {
        presenter.onPhoneAdded(phoneNumber);
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current time, so the 25-minute check in handleCalendar measures time since
        // the state was saved.
        Calendar calendar = Calendar.getInstance();
        outState.putSerializable("calendar_timeout", calendar);
        calendarTimeout = calendar;
        super.onSaveInstanceState(outState);
    }

    public void onSmsClick(View view) {
        showSmsChooserDialog();
    }

    @Override
    public void onCancelSmsDialog() {
    }

    @Override
    public void setPhoneNotificationCellAsLastCell() {
        RelativeLayout cellPhoneActivation = findViewById(com.renretix.R.id.phone_activation_cell);
        // Gives the phone cell the bottom balloon background so it looks like the last cell of the
        // group.
        cellPhoneActivation.setBackgroundResource(com.renretix.R.drawable.white_balloon_bottom_selector);
    }

    @Override
    public void setSMSCellAsLastCell() {
        RelativeLayout cellSmsNotifications = findViewById(com.renretix.R.id.sms_notifications_cell);
        // Sets the SMS cell's background to the middle rectangle drawable.
        cellSmsNotifications.setBackgroundResource(com.renretix.R.drawable.white_balloon_middle_rect_selector);
    }

    @Override
    public void showConfigureSMSCell(final String phoneNumber, final String message) {
        RelativeLayout cellSmsNotifications = findViewById(com.renretix.R.id.sms_notifications_cell);
        cellSmsNotifications.setVisibility(View.VISIBLE);
        textViewNotificationSMSNumber.setText(phoneNumber);
        textViewNotificationSMSMessage.setText(message);
    }

    @Override
    public void showError() {
        // Shows the error through the activity's managed dialog with id 59.
        showDialog(59);
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call, and the field keeps only the newest one, which is
        // the one hideLoading dismisses.
        dialog = new ProgressDialog(this, com.renretix.R.style.ProgressDialogTheme);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        // The custom progress layout is set after show() and replaces the dialog's default
        // content.
        dialog.setContentView(com.renretix.R.layout.common_progressdialog);
    }

    @Override
    public void showNotificationSMSOption(boolean status) {
        checkBoxNotificationsPhone.setChecked(status);
    }

    @Override
    public void showPhoneNumberForSMSDialog(String phoneNumber) {
        setUpPhoneNumberDialog(SmsDialog.newInstance(phoneNumber, true));
    }

    public void showSmsChooserDialog() {
        if (smsChooserDialog == null) {
            smsChooserDialog = SmsChannelDialog.newInstance(presenter.getSMSOptions());
        }
        // The dialog is shown under the fragment tag "116".
        smsChooserDialog.show(getSupportFragmentManager(), String.valueOf(116));
    }

    @Override
    public void showView() {
        LinearLayout layout_content = (LinearLayout) findViewById(com.renretix.R.id.layoutContent);
        layout_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateSMS(String number, String message) {
        // Only changes the texts; unlike showConfigureSMSCell, it leaves the cell's visibility
        // unchanged.
        textViewNotificationSMSNumber.setText(number);
        textViewNotificationSMSMessage.setText(message);
    }
}
