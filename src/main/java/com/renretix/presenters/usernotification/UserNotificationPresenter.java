/*
 * Runs a notification-settings screen. It reads the push and SMS preferences from the Session,
 * fills the view's cells, and records the SMS option and phone number as the user changes them. On
 * executeUpdate it either calls UserNotificationManager.updateUserInformation, passing itself as
 * the callback, or navigates straight back when nothing differs from the session. start must run
 * first, because it sets the view that every other path uses. The session is written only in
 * userUpdateDidSuccess, and stop clears the request disposables gathered in subscriptions.
 */
package com.renretix.presenters.usernotification;

import com.renretix.R;
import com.renretix.access.AppInitManager;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.managers.UserNotificationManager;
import com.renretix.models.models.Session;
import com.renretix.models.models.profile.NotificationSmsType;
import com.renretix.repository.ResourceProvider;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class UserNotificationPresenter extends BasePresenter implements UserNotificationContract.Presenter, UserNotificationManager.UserUpdateCallback {
    private UserNotificationContract.View view;
    private UserNotificationManager userNotificationManager;
    private AppInitManager appInitManager;
    /**
     * -1 means no option has been picked on this screen. Otherwise it is an index into the
     * getSMSOptions array, and that index maps to NotificationSmsType.values()[index + 1].
     */
    private int smsOptionSelectedAux = -1;
    private String phoneNumber;
    /**
     * Holds the value last passed to executeUpdate, so that userUpdateDidSuccess can store it in
     * the session.
     */
    private boolean selectedPhoneNotificationsEnabled = false;
    private NotificationSmsType smsOptionSelected;
    private CompositeDisposable subscriptions;

    @Inject
    public UserNotificationPresenter(TaskScheduler taskScheduler, Session session) {
        super(session, taskScheduler);

        this.phoneNumber = session.getUserMobile();
        this.appInitManager = KoinJavaComponent.<AppInitManager>get(AppInitManager.class);
        this.userNotificationManager = KoinJavaComponent.<UserNotificationManager>get(UserNotificationManager.class);
        this.subscriptions = new CompositeDisposable();

        // With the default SMS configuration the screen starts with WEB selected instead of the
        // stored type, and mustUpdateUserSmsOption then sends a request on save.
        if (session.userHasDefaultSMSConfiguration()) {
            this.smsOptionSelected = NotificationSmsType.WEB;
        } else {
            this.smsOptionSelected = session.getUserOrderNotificationSMS();
        }
    }

    private void configureLastCell() {
        if (shouldShowSMSOption()) {
            view.setSMSCellAsLastCell();
        } else {
            view.setPhoneNotificationCellAsLastCell();
        }
    }

    /**
     * Wraps a non-empty number in parentheses, so "5551234" gives "(5551234)". Null or empty gives
     * "".
     */
    private String getPhoneNumberToShow(String phoneNumber) {
        String phoneNumberToShow = "";
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            phoneNumberToShow = "(" + phoneNumber + ")";
        }
        return phoneNumberToShow;
    }

    /**
     * Shows a number only for a user who has a non-default configuration and accepts SMS. Every
     * other case yields "".
     */
    private String getSMSTextPhoneNumber() {
        String result = "";

        if (!getSession().userHasDefaultSMSConfiguration()) {
            if (getSession().userAcceptsSMS()) {
                result = getPhoneNumberToShow(this.phoneNumber);
            }
        }
        return result;
    }

    private String getSMSTextValue() {
        String result;
        String[] smsOptions = getSMSOptions();

        if (getSession().userHasDefaultSMSConfiguration()) {
            result = smsOptions[0];
        } else {
            // Subtracts one from getEnumPosition of the stored type to get the array index, so a
            // position of 3 reads smsOptions[2].
            result = smsOptions[NotificationSmsType.getEnumPosition(getSession().getUserOrderNotificationSMS()) - 1];
        }

        return result;
    }

    private void initPhoneNotificationComponent() {

        boolean enabled = isPhoneNotificationsEnabled();
        view.showNotificationSMSOption(enabled);
    }

    private void initSMSOptionComponent() {

        if (shouldShowSMSOption()) {
            view.showConfigureSMSCell(getSMSTextPhoneNumber(), getSMSTextValue());
        } else {
            view.hideConfigureSMSCell();
        }
    }

    private boolean isPhoneNotificationsEnabled() {
        return getSession().isUserReceivesPushOrderConfirmation();
    }

    private boolean mustUpdateUserNotificationPreferences(boolean updatedValue) {
        return isPhoneNotificationsEnabled() != updatedValue;
    }

    /**
     * SMS changes are sent only where the country enables SMS. In that case a request is needed
     * either when the choice differs from the session or when the session is still on the default
     * configuration.
     */
    private boolean mustUpdateUserSmsOption() {
        return getSession().isCountryEnableSMS() && (smsOptionSelected != getSession().getUserOrderNotificationSMS()
                || getSession().userHasDefaultSMSConfiguration());
    }

    private boolean selectedNotificationSMSPreferenceRequiresPhoneNumber() {
        return smsOptionSelected == NotificationSmsType.ALWAYS || smsOptionSelected == NotificationSmsType.MOBILE;
    }

    private boolean shouldShowSMSOption() {
        return getSession().isCountryEnableSMS();
    }

    private void updateUserSession() {
        getSession().setUserOrderNotificationSMS(smsOptionSelected);
        getSession().setUserReceivesPushOrderConfirmation(selectedPhoneNotificationsEnabled);

        // Only these two types store the phone number. Choosing another option clears phoneNumber
        // but leaves the session's mobile untouched.
        if (smsOptionSelected == NotificationSmsType.ALWAYS || smsOptionSelected == NotificationSmsType.MOBILE) {
            getSession().setUserMobile(phoneNumber);
        }

        this.appInitManager.clearCache();
    }

    /**
     * The cells are filled before configureLastCell decides which one is last, and the view is
     * shown before loading is hidden.
     */
    private void updateView() {
        initPhoneNotificationComponent();
        initSMSOptionComponent();
        configureLastCell();

        view.showView();
        view.hideLoading();
    }

    @Override
    public void executeUpdate(boolean selectedPhoneNotificationsEnabled) {
        // Stored before the checks because the success callback reads this field, not the
        // argument.
        this.selectedPhoneNotificationsEnabled = selectedPhoneNotificationsEnabled;

        boolean mustUpdatePreferences = mustUpdateUserNotificationPreferences(selectedPhoneNotificationsEnabled);
        boolean mustUpdateSmsOption = mustUpdateUserSmsOption();

        boolean invokeService = mustUpdatePreferences || mustUpdateSmsOption;

        if (invokeService) {
            view.showLoading();
            subscriptions.add(userNotificationManager.updateUserInformation(getSession(), smsOptionSelected, this.phoneNumber, selectedPhoneNotificationsEnabled, this));
        }

        // Without a request no callback will arrive to navigate back, so navigation happens here.
        if (!invokeService) {
            view.navigateToPreviousScreen();
        }
    }

    @Override
    public String[] getSMSOptions() {
        return ResourceProvider.INSTANCE.getResource().getStringArray(R.array.orders_notifications_sms_options);
    }

    @Override
    public void onPhoneAdded(String phoneNumber) {
        String[] smsOptions = getSMSOptions();

        this.phoneNumber = phoneNumber;

        // An option picked on this screen takes precedence over the session's type: index 1
        // becomes values()[2]. The cell is refreshed only if that type needs a number.
        if (smsOptionSelectedAux > -1) {
            smsOptionSelected = NotificationSmsType.values()[smsOptionSelectedAux + 1];

            if (selectedNotificationSMSPreferenceRequiresPhoneNumber()) {
                view.updateSMS(getPhoneNumberToShow(phoneNumber), smsOptions[smsOptionSelectedAux]);
            }
        } else if (selectedNotificationSMSPreferenceRequiresPhoneNumber()) {
            view.updateSMS(getPhoneNumberToShow(phoneNumber), getSMSTextValue());
        }
    }

    @Override
    public void onSMSOptionSelected(int selectedOption) {
        String[] smsOptions = getSMSOptions();
        this.smsOptionSelectedAux = selectedOption;

        // Options strictly between the first and the last ask for a number, and smsOptionSelected
        // stays unchanged until onPhoneAdded. With four options, indices 1 and 2 open the dialog.
        if (this.smsOptionSelectedAux > 0 && this.smsOptionSelectedAux < smsOptions.length - 1) {
            view.showPhoneNumberForSMSDialog(this.phoneNumber);
        } else if (smsOptionSelectedAux == smsOptions.length - 1 || smsOptionSelectedAux == 0) {
            this.phoneNumber = "";
            view.updateSMS(this.phoneNumber, smsOptions[smsOptionSelectedAux]);
            smsOptionSelected = NotificationSmsType.values()[smsOptionSelectedAux + 1];
        }
    }

    @Override
    public void processUnavailableError() {
        view.hideLoading();
    }

    @Override
    public void start(UserNotificationContract.View view, boolean leave) {
        this.view = view;
        this.view.showLoading();
        updateView();
    }

    @Override
    public void stop() {
        subscriptions.clear();
    }

    @Override
    public void userUpdateDidFail() {
        view.hideLoading();
        view.showError();
    }

    @Override
    public void userUpdateDidSuccess() {
        updateUserSession();

        view.hideLoading();
        view.navigateToPreviousScreen();
    }
}
