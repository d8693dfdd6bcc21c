/*
 * A non-cancelable dialog that shows a message passed to newInstance and offers three choices:
 * pick another address, search with this address, or cancel. Each choice goes to both the target
 * fragment and the host activity through AddressAlternativeDialogListener. Each call is wrapped on
 * its own, so a host that is missing or does not implement the interface is skipped without
 * stopping the other. Showing the dialog, and closing it with a button, both send tracking events
 * for the same modal type, and any dismissal notifies both hosts again through
 * onDismissAddressDialog.
 */
package com.renretix.activities.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.handlers.gtmtracking.gtmconstants.ModalType;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;

public class AddressAlternativeDialog extends BaseDialogFragment {

    /**
     * Argument key for the message; the other constants are labels for the close tracking event.
     */
    private static final String MESSAGE_TO_SHOW = "message_to_show";
    private static final String BUTTON = "button";
    private static final String CANCEL = "cancel";
    private static final String SELECT_ANOTHER = "select_another_address";
    private static final String SHOW_RESTAURANTS = "show_restaurants";
    /**
     * Overwritten in onCreate from the arguments, which leaves it null if the key is missing.
     */
    private String messageToShow = "";

    public interface AddressAlternativeDialogListener {
        void onSelectAddressDialog();

        void onSearchAddressDialog();

        void onDismissAddressDialog();

        void onCancelAddressDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the dialog must be created through
        // newInstance.
        messageToShow = getArguments().getString(MESSAGE_TO_SHOW);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogContainer = inflater.inflate(R.layout.dialog_address_alternative, container, false);
        // Neither the back button nor a tap outside closes the dialog, so its buttons are the way
        // out.
        setCancelable(false);

        TextView textViewWarning = (TextView) dialogContainer.findViewById(R.id.textViewAddressAlternativeWarning);
        textViewWarning.setTypeface(fontsUtil.getRegular());
        textViewWarning.setText(messageToShow);

        final Button buttonSelectAnotherAddress = (Button) dialogContainer.findViewById(R.id.buttonSelectAnotherAddress);
        buttonSelectAnotherAddress.setTypeface(fontsUtil.getRegular());
        buttonSelectAnotherAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAnotherAddressClick();
            }
        });

        final Button buttonSearchForThisAddress = (Button) dialogContainer.findViewById(R.id.buttonSearchRestosForSelectedAddress);
        buttonSearchForThisAddress.setTypeface(fontsUtil.getRegular());
        buttonSearchForThisAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchForThisAddress();
            }
        });

        final Button buttonCancel = (Button) dialogContainer.findViewById(R.id.buttonCancelarAddressAlternative);
        buttonCancel.setTypeface(fontsUtil.getRegular());
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAddressAlternativeClick();
            }
        });
        ModalsGTMHandler.getInstance().modalLoadedEvent(ModalType.RESTAURANT_DOES_NOT_DELIVER.getValue());
        return dialogContainer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A ClassCastException or NullPointerException from a host that is absent or lacks the
        // interface is printed and ignored, and the activity is still tried next.
        try {
            ((AddressAlternativeDialogListener) getTargetFragment()).onDismissAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        try {
            ((AddressAlternativeDialogListener) getActivity()).onDismissAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void selectAnotherAddressClick() {
        // The activity goes first, then the target fragment; the finally block requests dismissal
        // after the second attempt, whatever it throws.
        try {
            ((AddressAlternativeDialogListener) getActivity()).onSelectAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        try {
            ((AddressAlternativeDialogListener) getTargetFragment()).onSelectAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        } finally {
            dismiss();
        }
        // The closed event is sent after dismissal has been requested.
        ModalsGTMHandler.getInstance().modalClosedEvent(ModalType.RESTAURANT_DOES_NOT_DELIVER.getValue(), SELECT_ANOTHER, BUTTON);
    }

    /**
     * The message travels in the arguments bundle, so it survives the fragment being recreated.
     */
    public static AddressAlternativeDialog newInstance(String messageToShow) {
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE_TO_SHOW, messageToShow);

        AddressAlternativeDialog addressAlternativeDialog = new AddressAlternativeDialog();
        addressAlternativeDialog.setArguments(bundle);

        return addressAlternativeDialog;
    }

    /**
     * Unlike the other two actions, this one notifies the fragment before the activity and does
     * not dismiss, so the dialog stays open unless a host closes it.
     */
    private void searchForThisAddress() {
        try {
            ((AddressAlternativeDialogListener) getTargetFragment()).onSearchAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        try {
            ((AddressAlternativeDialogListener) getActivity()).onSearchAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        ModalsGTMHandler.getInstance().modalClosedEvent(ModalType.RESTAURANT_DOES_NOT_DELIVER.getValue(), SHOW_RESTAURANTS, BUTTON);
    }

    /**
     * Same order and dismissal as selectAnotherAddressClick, but calling onCancelAddressDialog and
     * using the cancel label.
     */
    private void cancelAddressAlternativeClick() {
        try {
            ((AddressAlternativeDialogListener) getActivity()).onCancelAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        try {
            ((AddressAlternativeDialogListener) getTargetFragment()).onCancelAddressDialog();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        } finally {
            dismiss();
        }
        ModalsGTMHandler.getInstance().modalClosedEvent(ModalType.RESTAURANT_DOES_NOT_DELIVER.getValue(),CANCEL, BUTTON);

    }

}
