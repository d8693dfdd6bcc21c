/*
 * Asks the user to confirm deleting a saved credit card, reusing the cart-deleting layout with its
 * header and body texts replaced. Cancel only dismisses. Accept reports the confirmation to the
 * listener set through setOnDeleteCreditCardConfirmedListener when there is one, and otherwise
 * posts a DeleteCreditCardEvent on the shared RxBus, then dismisses.
 */
package com.renretix.activities.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renretix.R;
import com.renretix.services.core.RxBus;

public class DeleteCreditCardDialog extends BaseDialogFragment {

    public static final String TAG = "DeleteCreditCardDialog";

    public interface OnDeleteCreditCardConfirmedListener {
        void onDeleteCreditCardConfirmed();
    }

    /**
     * A plain field that is not saved, so after the fragment is recreated it is null and
     * confirmation goes through the bus instead.
     */
    private OnDeleteCreditCardConfirmedListener onDeleteCreditCardConfirmedListener;

    public static DeleteCreditCardDialog newInstance() {
        return new DeleteCreditCardDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cart_deleting, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView textViewHeader = (TextView) view.findViewById(R.id.textView_CartDeleting_Header);
        textViewHeader.setTypeface(fontsUtil.getRegular());
        // These texts replace whatever the shared layout shows for its cart use.
        textViewHeader.setText(getString(R.string.visa_net_dialog_delete_header));

        final TextView textViewWarning = (TextView) view.findViewById(R.id.textViewCartDeletingWarning);
        textViewWarning.setTypeface(fontsUtil.getRegular());
        textViewWarning.setText(getString(R.string.visa_net_dialog_delete_body));

        final Button buttonCancel = (Button) view.findViewById(R.id.buttonCancelarCartDeleting);
        buttonCancel.setTypeface(fontsUtil.getRegular());
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final Button buttonAccept = (Button) view.findViewById(R.id.buttonAceptarCartDeleting);
        buttonAccept.setTypeface(fontsUtil.getRegular());
        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one of the two paths runs per tap, so a screen listening on both does not
                // receive the confirmation twice.
                if (onDeleteCreditCardConfirmedListener != null) {
                    onDeleteCreditCardConfirmedListener.onDeleteCreditCardConfirmed();
                } else {
                    RxBus.getInstance().send(new DeleteCreditCardEvent());
                }
                dismiss();
            }
        });
    }

    public void setOnDeleteCreditCardConfirmedListener(OnDeleteCreditCardConfirmedListener onDeleteCreditCardConfirmedListener) {
        this.onDeleteCreditCardConfirmedListener = onDeleteCreditCardConfirmedListener;
    }

    /**
     * A non-static inner class with no fields: each event holds a reference to the dialog that
     * created it, and only its type signals the confirmation.
     */
    public class DeleteCreditCardEvent {

    }
}
