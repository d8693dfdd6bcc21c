/*
 * Pairs the notification settings view with its presenter. The presenter receives its view through
 * start, together with the leave flag. It then reacts to the phone notification toggle, a chosen
 * SMS option and an added phone number, and answers through the view's loading, error, SMS cell,
 * dialog and navigation methods.
 */
package com.renretix.presenters.usernotification;

/**
 * The notification settings screen and its presenter.
 */
public interface UserNotificationContract {

    interface View {
        void hideConfigureSMSCell();

        void hideLoading();

        void navigateToPreviousScreen();

        void setPhoneNotificationCellAsLastCell();

        void setSMSCellAsLastCell();

        void showConfigureSMSCell(String phoneNumber, String message);

        void showError();

        void showLoading();

        void showNotificationSMSOption(boolean status);

        void showPhoneNumberForSMSDialog(String phoneNumber);

        void showView();

        void updateSMS(String number, String message);
    }

    interface Presenter {
        void executeUpdate(boolean selectedPhoneNotificationsEnabled);

        String[] getSMSOptions();

        void onPhoneAdded(String phoneNumber);

        void onSMSOptionSelected(int selectedOption);

        void processUnavailableError();

        void start(View view, boolean leave);

        void stop();
    }
}
