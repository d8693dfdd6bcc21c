/*
 * Confirmation dialog for logging out. It reuses a cart-deletion layout and replaces the header
 * and body texts with logout strings. Accept and cancel each report to the NoticeDialogListener,
 * passing this fragment, and then dismiss. The dialog is made non-cancelable, so the user can
 * close it only through those two buttons.
 */
package com.renretix.loyalties.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.dialogs.BaseDialogFragment;

public class LogoutDialogFragment extends BaseDialogFragment {

    @BindView(R.id.textView_CartDeleting_Header)
    TextView header;
    @BindView(R.id.textViewCartDeletingWarning)
    TextView body;
    @BindView(R.id.buttonCancelarCartDeleting)
    Button cancel;
    @BindView(R.id.buttonAceptarCartDeleting)
    Button accept;

    /**
     * Set only through setListener and may be null; both buttons then just dismiss without
     * reporting the choice.
     */
    private NoticeDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cart_deleting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout belongs to another dialog, so its texts must be overwritten here or the
        // cart-deletion wording would show.
        header.setText(getString(R.string.drawer_logout));
        body.setText(getString(R.string.logout_title));

        // Both buttons use the regular typeface from the inherited fontsUtil.
        cancel.setTypeface(fontsUtil.getRegular());
        cancel.setOnClickListener(view1 -> {
            if(listener != null) {
                // The fragment itself is passed so one listener can tell which dialog reported.
                listener.onDialogNegativeClick(LogoutDialogFragment.this);
            }
            dismiss();
        });

        accept.setTypeface(fontsUtil.getRegular());
        accept.setOnClickListener(view1 -> {
            if(listener != null) {
                listener.onDialogPositiveClick(LogoutDialogFragment.this);
            }
            dismiss();
        });

        // With cancelable off, back presses and outside touches do not close the dialog, which
        // forces an explicit accept or cancel.
        setCancelable(false);
    }

    public void setListener(NoticeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onDialogPositiveClick means the user confirmed logout, and onDialogNegativeClick means the
     * user declined; both receive the reporting dialog.
     */
    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }
}
