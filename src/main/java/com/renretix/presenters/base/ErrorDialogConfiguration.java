/*
 * Fixed set of error dialogs. Each one pairs a title and a message string resource with two flags:
 * whether an accept button shows, and whether a retry button shows. The getters turn this into
 * resource ids, where 0 means no icon, the layout's default accept label, or no retry button. As a
 * Parcelable, a value crosses Bundles and Intents by writing only its constant name, which is read
 * back through valueOf.
 */
package com.renretix.presenters.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.renretix.R;

/**
 * The error dialogs the presenters show: texts and icon as resource ids (0 for none), and which
 * buttons the dialog offers. Parcelled by name.
 */
public enum ErrorDialogConfiguration implements Parcelable {
    /**
     * NETWORK_ERROR and API_LOCATION_ERROR are the only values that show both the accept and the
     * retry button. APP_INIT_ERROR retries without an accept button.
     */
    NETWORK_ERROR(R.string.error_dialog_network_title, R.string.error_dialog_network_message, true, true),
    REPEAT_ORDER_ERROR(R.string.error_dialog_generic_title, R.string.error_dialog_repeat_order_message, true, false),
    FEATURED_PRODUCT_ERROR(R.string.error_dialog_generic_title, R.string.error_dialog_featured_product_message, true, false),
    API_LOCATION_ERROR(R.string.error_dialog_generic_title, R.string.error_dialog_api_location_message, true, true),
    UNPARSEABLE_ADDRESS(R.string.error_dialog_address_title, R.string.error_dialog_unparseable_address_message, true, false),
    UNPARSEABLE_ADDRESS_FORM(R.string.error_dialog_address_title, R.string.error_dialog_unparseable_address_form_message, true, false),
    DROP_OFF_UPDATE_ERROR(R.string.error_dialog_generic_title, R.string.error_dialog_drop_off_update_message, true, false),
    /**
     * The start-up dialog shows the title as its message and the message as its retry button.
     */
    APP_INIT_ERROR(R.string.error_dialog_app_init_title, R.string.error_dialog_retry, false, true);

    private final int titleResourceId;
    private final int messageResourceId;
    private final boolean acceptButtonVisible;
    /**
     * Drives getRetryButtonResourceId: true gives the shared retry label, false gives 0.
     */
    private final boolean retriable;

    ErrorDialogConfiguration(int titleResourceId, int messageResourceId, boolean acceptButtonVisible, boolean retriable) {
        this.titleResourceId = titleResourceId;
        this.messageResourceId = messageResourceId;
        this.acceptButtonVisible = acceptButtonVisible;
        this.retriable = retriable;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public int getMessageResourceId() {
        return messageResourceId;
    }

    /**
     * Every value returns 0 here, so no error dialog gets an icon from this enum.
     */
    public int getIconResourceId() {
        return 0;
    }

    public boolean isAcceptButtonVisible() {
        return acceptButtonVisible;
    }

    /**
     * 0 keeps the dialog layout's own label.
     */
    public int getAcceptButtonResourceId() {
        return 0;
    }

    public boolean isRetriable() {
        return retriable;
    }

    /**
     * For example, NETWORK_ERROR yields R.string.error_dialog_retry and REPEAT_ORDER_ERROR yields
     * 0.
     */
    public int getRetryButtonResourceId() {
        return retriable ? R.string.error_dialog_retry : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel must stay in step with this: it reads back exactly this one string.
        // valueOf throws IllegalArgumentException for a name that matches no constant.
        dest.writeString(name());
    }

    public static final Creator<ErrorDialogConfiguration> CREATOR = new Creator<ErrorDialogConfiguration>() {
        @Override
        public ErrorDialogConfiguration createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ErrorDialogConfiguration[] newArray(int size) {
            return new ErrorDialogConfiguration[size];
        }
    };
}
