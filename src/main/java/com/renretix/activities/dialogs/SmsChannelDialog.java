/*
 * Builds an AlertDialog list from the string options stored in the arguments. SmsOptionsAdapter
 * draws the rows in the regular font, and the index of the tapped row goes to the host activity
 * through SmsChannelDialogListener.
 */
package com.renretix.activities.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.SmsOptionsAdapter;

/**
 * Lists the SMS notification options; the chosen index goes to the host activity, which must
 * implement SmsChannelDialogListener.
 */
public class SmsChannelDialog extends BaseDialogFragment {

    private static final String ARG_OPTIONS = "sms_options";

    public static SmsChannelDialog newInstance(String[] options) {
        Bundle args = new Bundle();
        // The options are kept in the arguments so that they survive the dialog being recreated.
        args.putStringArray(ARG_OPTIONS, options);
        SmsChannelDialog dialog = new SmsChannelDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] options = requireArguments().getStringArray(ARG_OPTIONS);
        // fontsUtil is injected in onCreate, which runs before onCreateDialog, so it is already
        // set here.
        SmsOptionsAdapter adapter = new SmsOptionsAdapter(requireContext(), options, fontsUtil.getFont(FontsUtil.FontName.REGULAR));
        // which is the tapped position, for example 1 for the second option. The cast throws
        // ClassCastException if the activity does not implement the listener.
        return new AlertDialog.Builder(requireContext())
                .setAdapter(adapter, (dialog, which) -> ((SmsChannelDialogListener) requireActivity()).onFinishSmsChannelDialog(which))
                .create();
    }

    public interface SmsChannelDialogListener {
        void onFinishSmsChannelDialog(int channelId);
    }
}
