/*
 * Shows and edits the signed-in user's account settings: the sharing, newsletter and reminder
 * switches, the phone number, and a one-line summary of order notifications. onCreate fills the
 * pending settings list from the session, or from saved state, and sets the switches from it. Only
 * after that does it attach this activity as their listener, so each later toggle copies every
 * switch back into the list. The phone row is built when the view model delivers the validation
 * feature flag, and its text follows the view model's phone value. Pending values are copied into
 * the session only when back is pressed, and the result tells the caller whether anything changed.
 */
package com.renretix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.dialogs.SmsDialog;
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.views.BaseMVVMActivity;
import com.renretix.configuration.ConfigMigration;
import com.renretix.extensions.ContextUtils;
import com.renretix.handlers.AppboyEventHandler;
import com.renretix.models.models.Session;
import com.renretix.models.models.profile.NotificationSmsType;
import com.renretix.models.utils.StringUtils;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationActivity;
import com.renretix.useraccount.v1.delivery.phoneValidation.ValidationConfirmationActivity;
import com.renretix.useracount.UserChangePasswordActivity;
import com.renretix.usersettings.UserSettingsViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

public class UserSettingsActivity extends BaseMVVMActivity implements SwitchCompat.OnCheckedChangeListener, SmsDialog.SmsDialogListener {

    @BindView(R.id.relativeSettingsChangePassword)
    RelativeLayout relativeSettingsChangePassword;
    @BindView(R.id.relativeSettingsChangeEmail)
    RelativeLayout relativeSettingsChangeEmail;
    @BindView(R.id.checkBoxSettingsAutomaticPublish)
    SwitchCompat checkBoxSettingsAutomaticPublish;
    @BindView(R.id.relativeSettingsAutomaticPublish)
    RelativeLayout relativeSettingsAutomaticPublish;

    @BindView(com.mobmedianet.appetito24.R.id.phoneField)
    RelativeLayout phoneField;
    @BindView(R.id.phone_legacy)
    RelativeLayout phoneLegacyOption;
    @BindView(R.id.phone_new)
    RelativeLayout phoneNewOption;
    @BindView(R.id.infoTextLegacy)
    TextView phoneInfoTextLegacy;
    @BindView(R.id.infoTextNew)
    TextView phoneInfoTextNew;
    @BindView(R.id.validatedIcon)
    ImageView validatedIcon;
    @BindView(R.id.cta)
    TextView phoneCTA;

    @BindView(R.id.textViewSettingsNotificationsSelector)
    TextView textViewSettingsNotificationsSelector;

    @BindView(R.id.checkBoxSettingsNewsletter)
    SwitchCompat checkBoxSettingsNewsletter;

    @BindView(R.id.checkBoxSettingsCommentReminder)
    SwitchCompat checkBoxSettingsCommentReminder;

    @BindView(R.id.checkBoxSettingsNewsAndPromo)
    SwitchCompat checkBoxSettingsNewsAndPromo;

    @BindView(R.id.checkBoxSettingsCommentReminderDevice)
    SwitchCompat checkBoxSettingsCommentReminderDevice;

    @Inject
    Session session;
    @Inject
    UserSettingsViewModel userSettingsViewModel;
    @Inject
    ConfigMigration configMigration;

    /**
     * Only restored from saved state and passed back to the caller as the language_changed extra.
     */
    boolean languageChanged;
    // Pending values: auto share, mobile, newsletter, review reminder, push newsletter, push review reminder
    ArrayList<Object> settings;
    /**
     * Dialog for the legacy phone entry; its outcome arrives through onFinishSmsDialog or
     * onCancelSmsDialog.
     */
    SmsDialog smsDialog;
    /**
     * Root scroll view, used as the snackbar anchor and passed to the action bar setup.
     */
    ViewGroup scrollView;

    /**
     * Session mobile as it was when onCreate ran; onBackPressed compares it with the legacy row
     * text to detect a phone change.
     */
    private String oldUserMobile;

    /**
     * Zero until setMaxCharacters runs, which setNotifications does before every summary build.
     */
    private int maxNotificationsCharacters = 0;
    private DisplayMetrics metrics;

    private void checkPasswordVisibility() {
        // The callback receives true when password reset is hidden, which gives GONE; false gives
        // VISIBLE. It returns Unit.INSTANCE to satisfy the Kotlin function type.
        configMigration.hideResetPasswordOption(hiddenPasswordReset -> {
            int visibility = hiddenPasswordReset ? View.GONE : View.VISIBLE;
            relativeSettingsChangePassword.setVisibility(visibility);
            return Unit.INSTANCE;
        });
    }

    /**
     * Finds the position of type in declaration order by linear search, and returns -1 when no
     * constant matches.
     */
    private int getEnumPosition(final NotificationSmsType type) {
        for (int i = 0; i < NotificationSmsType.values().length; i++) {
            if (NotificationSmsType.values()[i] == type) return i;
        }

        return -1;
    }

    /**
     * Runs each time a flag value is observed. With validation on, the new row shows one of three
     * states: no phone gives add, a verified phone gives edit with the check icon, and anything
     * else gives validate. With validation off, the legacy row shows the raw phone. Each call
     * replaces the click listener, so the latest flag value decides whether a tap opens validation
     * or the SMS dialog.
     */
    private void initPhoneField(final boolean phoneValidationEnabled) {
        phoneField.setVisibility(View.VISIBLE);
        String phone = userSettingsViewModel.getUserPhone();

        if (phoneValidationEnabled) {
            phoneNewOption.setVisibility(View.VISIBLE);
            phoneLegacyOption.setVisibility(View.GONE);

            if (phone.isEmpty()) {
                showAddPhoneNumberOption();
            } else if (userSettingsViewModel.isPhoneVerified()) {
                showEditPhoneOption(phone);
            } else {
                showValidatePhoneOption(phone);
            }
        } else {
            phoneNewOption.setVisibility(View.GONE);
            phoneLegacyOption.setVisibility(View.VISIBLE);
            phoneInfoTextLegacy.setText(phone);
        }

        phoneField.setOnClickListener(v -> {
            if (phoneValidationEnabled) {
                triggerPhoneValidation();
            } else {
                showLegacyPhoneNumberDialog();
            }
        });
    }

    /**
     * Called last in onCreate, after settings exists, because updatePhone writes into settings
     * slot 1.
     */
    private void observeVm() {
        userSettingsViewModel.getPhone().observe(this, phone -> {
            updatePhone(phone);
        });

        userSettingsViewModel.isPhoneValidationEnabled().observe(this, isEnabled -> {
            initPhoneField(isEnabled);
        });
    }

    /**
     * Red snackbar over the scroll view carrying the given message.
     */
    private void onPhoneValidationError(final String message) {
        new SnackbarBuilder(scrollView, R.color.red, fontsUtil.getRegular()).show(message);
    }

    /**
     * Green snackbar carrying the fixed success text.
     */
    private void onPhoneValidationSuccess() {
        new SnackbarBuilder(scrollView, R.color.green, fontsUtil.getRegular()).show(getString(R.string.validate_number_success));
    }

    // Length at which the notifications summary is truncated, by screen density.
    private void setMaxCharacters() {
        // Matches exact density buckets only. For example, 320 dpi gets 52 and 120 dpi gets 46,
        // while 160, 240 or an unlisted value such as 420 falls to 48.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                maxNotificationsCharacters = 46;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                maxNotificationsCharacters = 52;
                break;
            default:
                maxNotificationsCharacters = 48;
                break;
        }
    }

    private void setNotifications() {
        setMaxCharacters();

        // Email always leads the summary, and push and SMS parts are appended after it.
        String fullNotificationsText = getString(R.string.orders_notifications_email);

        if (session.isUserReceivesPushOrderConfirmation()) {
            fullNotificationsText += ", " + getString(R.string.orders_notifications_phone_notifications);
        }

        // SMS is added only when the country allows it and the user picked an option other than
        // ASK.
        if (session.isCountryEnableSMS() && session.getUserOrderNotificationSMS() != null && session.getUserOrderNotificationSMS() != NotificationSmsType.ASK) {
            // The label index is the enum position minus one, so the string array is offset by one
            // from the enum order; the constant at position 2 reads array entry 1.
            fullNotificationsText += ", " + getResources().getStringArray(R.array.orders_notifications_sms_options)[getEnumPosition(session.getUserOrderNotificationSMS()) - 1];
        }

        // Longer text is cut at the limit and gets an ellipsis; 60 characters with a limit of 48
        // become the first 48 plus "...".
        if (fullNotificationsText.length() > maxNotificationsCharacters) {
            fullNotificationsText = fullNotificationsText.substring(0, maxNotificationsCharacters) + "...";
        }

        textViewSettingsNotificationsSelector.setText(fullNotificationsText);
    }

    /**
     * Rewrites every switch slot on any toggle, not only the one that changed, and leaves slot 1
     * (the phone) alone. The news-and-promo state is sent to the event handler on every call, even
     * when another switch fired.
     */
    private void setUserSettings() {
        if (checkBoxSettingsAutomaticPublish.isChecked()) {
            settings.set(0, true);
        } else {
            settings.set(0, false);
        }

        if (checkBoxSettingsNewsletter.isChecked()) {
            settings.set(2, true);
        } else {
            settings.set(2, false);
        }

        if (checkBoxSettingsCommentReminder.isChecked()) {
            settings.set(3, true);
        } else {
            settings.set(3, false);
        }

        if (checkBoxSettingsNewsAndPromo.isChecked()) {
            settings.set(4, true);
            AppboyEventHandler.setAppOptinNovedadesYPromociones(this, true);
        } else {
            settings.set(4, false);
            AppboyEventHandler.setAppOptinNovedadesYPromociones(this, false);
        }

        if (checkBoxSettingsCommentReminderDevice.isChecked()) {
            settings.set(5, true);
        } else {
            settings.set(5, false);
        }
    }

    /**
     * Only the edit origin passes through the confirmation screen first; new and validate open
     * phone validation directly.
     */
    private boolean shouldShowConfirmationDialog(String origin) {
        return !origin.equals("my_account_new") && !origin.equals("my_account_validate");
    }

    /**
     * Add state: prompt text, no check icon, and the add label.
     */
    private void showAddPhoneNumberOption() {
        phoneInfoTextNew.setText(getString(R.string.notification_number_info_text));
        validatedIcon.setVisibility(View.GONE);
        phoneCTA.setText(getString(R.string.notification_number_cta_add));
    }

    /**
     * Edit state: shows the number with the check icon and the edit label.
     */
    private void showEditPhoneOption(final String phone) {
        phoneInfoTextNew.setText(phone);
        validatedIcon.setVisibility(View.VISIBLE);
        phoneCTA.setText(getString(R.string.notification_number_cta_edit));
    }

    /**
     * Prefills the dialog with the session mobile, not the pending slot 1 value.
     */
    private void showLegacyPhoneNumberDialog() {
        smsDialog = SmsDialog.newInstance(session.getUserMobile(), false);
        smsDialog.show(getSupportFragmentManager(), String.valueOf(52));

        // Force the soft keyboard open for the dialog.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Validate state: shows the number without the check icon, with the validate label.
     */
    private void showValidatePhoneOption(final String phone) {
        phoneInfoTextNew.setText(phone);
        validatedIcon.setVisibility(View.GONE);
        phoneCTA.setText(getString(R.string.notification_number_cta_validate));
    }

    /**
     * The origin is decided from the session: verified gives edit, no mobile gives new, anything
     * else gives validate. Both launches use request code GO_TO_PHONE_VALIDATION, which
     * onActivityResult handles.
     */
    private void triggerPhoneValidation() {
        // The origin comes from the session, while initPhoneField decides its row state from the
        // view model.
        String origin;
        if (session.isPhoneVerified()) {
            origin = "my_account_edit";
        } else if (StringUtils.isNullOrEmptyString(session.getUserMobile())) {
            origin = "my_account_new";
        } else {
            origin = "my_account_validate";
        }
        if (shouldShowConfirmationDialog(origin)) {
            startActivityForResult(ValidationConfirmationActivity.Companion.getIntent(this, origin), ActivityActions.GO_TO_PHONE_VALIDATION);
        } else {
            startActivityForResult(PhoneValidationActivity.Companion.getIntent(this, origin), ActivityActions.GO_TO_PHONE_VALIDATION);
        }
    }

    /**
     * Keeps slot 1 and both row texts in step, so the value onBackPressed writes matches what the
     * user sees.
     */
    private void updatePhone(final String phone) {
        settings.set(1, phone);
        phoneInfoTextLegacy.setText(phone);
        phoneInfoTextNew.setText(phone);
    }

    /**
     * On RESULT_OK, request GO_TO_USER_NOTIFICATIONS saves the session mobile again and rebuilds
     * the notifications summary.
     */
    public void navigateToUserNotifications(View view) {
        Intent intent = new Intent(UserSettingsActivity.this, UserNotificationsActivity.class);
        startActivityForResult(intent, ActivityActions.GO_TO_USER_NOTIFICATIONS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GO_TO_CHANGE_EMAIL and GO_TO_CHANGE_PASSWORD fall to the default case and go to super.
        switch (requestCode) {
            case ActivityActions.GO_TO_USER_NOTIFICATIONS:
                // Re-saves the session mobile only when it is non-empty, then rebuilds the summary
                // from the session.
                if (resultCode == RESULT_OK) {
                    if (!Strings.isNullOrEmpty(session.getUserMobile())) {
                        userSettingsViewModel.saveMobilePhone(session.getUserMobile());
                        session.setUserMobile(session.getUserMobile());
                    }
                    setNotifications();
                }
                break;
            case ActivityActions.GO_TO_PHONE_VALIDATION:
                // Success switches the row to edit state with the session mobile, -2 shows a
                // generic error, and any other code leaves the row unchanged.
                if (resultCode == RESULT_OK) {
                    showEditPhoneOption(session.getUserMobile());
                    onPhoneValidationSuccess();
                } else if (resultCode == -2) {
                    onPhoneValidationError(getString(R.string.something_went_wrong));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Boolean slots are compared with equals against autoboxed session values, and the phone
        // is compared by the view model using the mobile captured in onCreate. Toggling newsletter
        // on and then off leaves slot 2 equal to the session, so that alone counts as no change.
        boolean somethingHasChanged = !settings.get(0).equals(session.isUserFacebookAutoShare())
                || userSettingsViewModel.userPhoneChanged(oldUserMobile, phoneInfoTextLegacy.getText().toString())
                || !settings.get(2).equals(session.isUserReceivesNewsletter())
                || !settings.get(3).equals(session.isUserReceivesReviewReminder())
                || !settings.get(4).equals(session.isUserReceivesPushNewsletter())
                || !settings.get(5).equals(session.isUserReceivesPushReviewReminder());
        // On any change all six slots are written, not only the changed ones, and the app init
        // cache is cleared.
        if (somethingHasChanged) {
            session.setUserFacebookAutoShare((Boolean) settings.get(0));
            session.setUserMobile((String) settings.get(1));
            session.setUserReceivesNewsletter((Boolean) settings.get(2));
            session.setUserReceivesReviewReminder((Boolean) settings.get(3));
            session.setUserReceivesPushNewsletter((Boolean) settings.get(4));
            session.setUserReceivesPushReviewReminder((Boolean) settings.get(5));
            userSettingsViewModel.invalidateAppInitCache();
        }

        // The result is always RESULT_OK, so callers must read the two extras to learn what
        // changed.
        Intent intent = new Intent();
        intent.putExtra("somethingHasChanged", somethingHasChanged);
        intent.putExtra("language_changed", languageChanged);

        setResult(RESULT_OK, intent);
        finish();
    }

    public void onChangeEmailClick(View view) {
        Intent intent = new Intent(UserSettingsActivity.this, UserChangeEmailActivity.class);
        startActivityForResult(intent, ActivityActions.GO_TO_CHANGE_EMAIL);
    }

    public void onChangePasswordClick(View view) {
        Intent intent = new Intent(UserSettingsActivity.this, UserChangePasswordActivity.class);
        startActivityForResult(intent, ActivityActions.GO_TO_CHANGE_PASSWORD);
    }

    /**
     * Shared by all five switches; which one fired is ignored because setUserSettings rereads them
     * all.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setUserSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_settings);
        // Views must be bound and fields injected before any of the code below touches views or
        // the session.
        ButterKnife.bind(this);
        ContextUtils.getUiComponent(this).inject(this);

        metrics = getResources().getDisplayMetrics();

        scrollView = findViewById(R.id.scrollViewSettings);
        oldUserMobile = session.getUserMobile();

        BaseActivity.loadActionBarTitle(UserSettingsActivity.this, getSupportActionBar(), fontsUtil, getString(R.string.my_account_settings), false, scrollView, false);

        // After recreation the pending list comes from the bundle, so unsaved toggles survive;
        // otherwise it is seeded from the session in slot order 0 to 5.
        if (savedInstanceState != null) {
            settings = (ArrayList<Object>) savedInstanceState.getSerializable("settingsConfiguration");
            languageChanged = savedInstanceState.getBoolean("language_changed");
        } else {
            settings = new ArrayList<>();
            settings.add(session.isUserFacebookAutoShare());
            settings.add(session.getUserMobile());
            settings.add(session.isUserReceivesNewsletter());
            settings.add(session.isUserReceivesReviewReminder());
            settings.add(session.isUserReceivesPushNewsletter());
            settings.add(session.isUserReceivesPushReviewReminder());
        }

        checkPasswordVisibility();

        // When email can be changed, the auto-publish row is hidden; otherwise that row is shown
        // and the email row keeps its layout visibility.
        if (session.isEmailModificationAvailable()) {
            relativeSettingsChangeEmail.setVisibility(View.VISIBLE);
            relativeSettingsAutomaticPublish.setVisibility(View.GONE);
        } else {
            relativeSettingsAutomaticPublish.setVisibility(View.VISIBLE);
        }

        // The switches are set before any listener is attached, so these setChecked calls do not
        // run setUserSettings or reach the event handler.
        if ((Boolean) settings.get(0)) {
            checkBoxSettingsAutomaticPublish.setChecked(true);
        } else {
            checkBoxSettingsAutomaticPublish.setChecked(false);
        }

        if ((Boolean) settings.get(2)) {
            checkBoxSettingsNewsletter.setChecked(true);
        } else {
            checkBoxSettingsNewsletter.setChecked(false);
        }

        if ((Boolean) settings.get(3)) {
            checkBoxSettingsCommentReminder.setChecked(true);
        } else {
            checkBoxSettingsCommentReminder.setChecked(false);
        }

        if ((Boolean) settings.get(4)) {
            checkBoxSettingsNewsAndPromo.setChecked(true);
        } else {
            checkBoxSettingsNewsAndPromo.setChecked(false);
        }

        if ((Boolean) settings.get(5)) {
            checkBoxSettingsCommentReminderDevice.setChecked(true);
        } else {
            checkBoxSettingsCommentReminderDevice.setChecked(false);
        }

        checkBoxSettingsAutomaticPublish.setOnCheckedChangeListener(this);
        checkBoxSettingsCommentReminder.setOnCheckedChangeListener(this);
        checkBoxSettingsNewsletter.setOnCheckedChangeListener(this);
        checkBoxSettingsNewsAndPromo.setOnCheckedChangeListener(this);
        checkBoxSettingsCommentReminderDevice.setOnCheckedChangeListener(this);

        setNotifications();

        // Starts the flag load, then observes; initPhoneField runs when a flag value is delivered.
        userSettingsViewModel.loadPhoneValidationFeatureFlag();
        observeVm();
    }

    @Override
    public void onFinishSmsDialog(final String mobile) {
        // A null mobile is ignored; otherwise the number is handed to the view model to save.
        if (mobile != null) {
            userSettingsViewModel.saveMobilePhone(mobile);
        }
    }

    /**
     * Cancelling leaves the pending values and rows unchanged.
     */
    @Override
    public void onCancelSmsDialog() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so that later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow goes through onBackPressed, so changes are saved and the result is set in
        // the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle savedInstanceState) {
        // ArrayList is Serializable, so the whole pending list, with mixed Boolean and String
        // entries, fits in the bundle under the key onCreate reads.
        savedInstanceState.putSerializable("settingsConfiguration", settings);
        savedInstanceState.putSerializable("language_changed", languageChanged);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs the base class's progress-dialog cancel after the normal stop handling.
        cancelProgressDialog();
    }
}
