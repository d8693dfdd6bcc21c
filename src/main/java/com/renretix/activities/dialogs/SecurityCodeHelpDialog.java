/*
 * Explains where to find a card's security code, choosing layout, message and picture from a card
 * type string. When opened as an error, it switches the title to an incorrect-code text. Card type
 * and dialog type travel in the arguments: onCreate reads them, onCreateView chooses the layout,
 * onViewCreated fills it and onStart widens the window.
 */
package com.renretix.activities.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renretix.R;

public class SecurityCodeHelpDialog extends BaseDialogFragment {

    /**
     * Values for the dialogType argument; any value other than DIALOG_TYPE_ERROR keeps the
     * layout's own title.
     */
    public static final int DIALOG_TYPE_ERROR = 0;
    public static final int DIALOG_TYPE_HELP = 1;

    public static final String TAG = "SecurityCodeHelpDialog";
    private static final String CARD_TYPE_KEY = "card_type";
    private static final String DIALOG_TYPE_KEY = "dialog_type";
    private String cardType;
    private int dialogType;

    public SecurityCodeHelpDialog() {

    }

    private boolean cardTypeIsAmex() {
        return cardType.equals("AMERICAN_EXPRESS");
    }

    private boolean cardTypeIsUnknown() {
        return cardType.equals("UNKNOWN");
    }

    /**
     * Example: "AMERICAN_EXPRESS" gives the amex text, "UNKNOWN" the generic text, and "VISA" or
     * "" the standard text.
     */
    private int getHelpMessageResource() {
        switch (cardType) {
            case "AMERICAN_EXPRESS":
                return R.string.security_code_help_amex;
            case "UNKNOWN":
                return R.string.security_code_help_generic;
            default:
                return R.string.security_code_help;
        }
    }

    public static SecurityCodeHelpDialog newInstance(String cardType, int dialogType) {
        SecurityCodeHelpDialog frag = new SecurityCodeHelpDialog();
        Bundle args = new Bundle();
        args.putString(CARD_TYPE_KEY, cardType);
        args.putInt(DIALOG_TYPE_KEY, dialogType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty default keeps cardType non-null, so the equals calls and the switch cannot
        // fail on null; an empty or unrecognized type takes the default branch.
        cardType = getArguments().getString(CARD_TYPE_KEY, "");
        // A missing dialog type reads as 0, which is DIALOG_TYPE_ERROR.
        dialogType = getArguments().getInt(DIALOG_TYPE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unknown cards use a separate generic layout; every other type shares the standard one.
        return inflater.inflate(cardTypeIsUnknown() ? R.layout.dialog_security_code_help_generic : R.layout.dialog_security_code_help, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Makes the window span the full width while its height follows the content; this is
            // done in onStart, when the dialog already exists.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int messageStringRes = getHelpMessageResource();
        TextView securityCodeHelpTextView = (TextView) view.findViewById(R.id.security_code_help_text_view);
        securityCodeHelpTextView.setText(messageStringRes);
        // No picture is set for unknown cards; American Express gets its own image and every other
        // type gets the common one.
        if (!cardTypeIsUnknown()) {
            int securityCodeDrawableId = cardTypeIsAmex() ? R.drawable.ic_card_cvv_info : R.drawable.ic_cvv_info;
            ImageView securityCodeImageView = (ImageView) view.findViewById(R.id.security_code_image_view);
            securityCodeImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), securityCodeDrawableId));
        }

        TextView securityCodeTitleTextView = (TextView) view.findViewById(R.id.security_code_title_text_view);
        securityCodeTitleTextView.setTypeface(fontsUtil.getExtraBold());
        securityCodeHelpTextView.setTypeface(fontsUtil.getRegular());

        if (dialogType == DIALOG_TYPE_ERROR) {
            securityCodeTitleTextView.setText(R.string.online_payment_method_security_code_incorrect);
        }

        Button understoodButton = (Button) view.findViewById(R.id.understood_button);
        understoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
