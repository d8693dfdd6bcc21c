/*
 * Shows a dialog where the user types an identity document, prefilled from the arguments, and
 * returns the text to the target fragment through DocumentDialogCallback. newInstance packs the
 * document, country code and connect-miles flag into arguments, and onCreate reads them back.
 * onCreateView then picks the title and subtitle from the country code, installs the input filter
 * and only after that fills the field. A text watcher removes newly inserted characters from their
 * end until the whole text matches a regex resource. Accept reports the text, or "" when it is
 * blank, and dismisses; cancel hides the keyboard and dismisses without calling back.
 */
package com.renretix.checkout.view.customviews;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;
import com.renretix.checkout.view.extensions.DocumentDialogCallback;

import java.util.regex.Pattern;

import org.koin.java.KoinJavaComponent;

public class DocumentDialog extends BaseDialogFragment {
    /**
     * Argument keys. The values live in the fragment arguments, so onCreate reads them again
     * whenever the framework recreates the dialog.
     */
    private static final String CURRENT_DOCUMENT_KEY = "current_document_key";
    private static final String COUNTRY_CODE_KEY = "country_code_key";
    private static final String CONNECT_MILES_KEY = "connect_miles_key";
    private String countryCode;
    private boolean isConnectMiles;

    private DocumentDialogCallback documentDialogCallback;

    /**
     * Assigned in onCreateView and used later by the clear icon and showDocumentDialogMessage, so
     * those run only after the view is built.
     */
    private TextView warningDocument;
    /**
     * Holds the passed document, or "" when the argument is absent. It goes into the field once,
     * after the filtering watcher is attached in onCreateView.
     */
    private String currentDocument;
    private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

    /**
     * Builds the subtitle from getTitle; when the title is the pan header label, it is lowercased
     * before being inserted into the format string. Country "pa" with connect miles uses a fixed
     * text without the name, other "pa" cases use the pan format, and every other country uses the
     * generic format. Any exception, such as a null countryCode reaching equals, yields "".
     */
    private @NonNull String getSubtitleText(){
       String subtitle;
        String documentName = getTitle();
        try {
            if (documentName.equals(getString(R.string.checkout_document_label_pan_header))) {
                documentName = documentName.toLowerCase();
            }

            if ( countryCode.equals("pa")){
                if(isConnectMiles){
                    subtitle = getResources().getString(R.string.document_dialog_subtitle_milles);
                }else{
                    subtitle = String.format(getString(R.string.document_dialog_subtitle_pan), documentName);
                }
            }else{
                subtitle = String.format(getString(R.string.document_dialog_subtitle), documentName);
            }

        } catch (Exception e) {
            e.printStackTrace();
            subtitle = "";
        }

        return subtitle;
    }

    /**
     * Picks the header text from the country code. A null countryCode makes the String switch
     * throw NullPointerException, which is caught. As a result, unknown and missing codes both get
     * the identifier label.
     */
    private @NonNull String getTitle(){
        try {
            switch ( countryCode) {
                case "cl":
                    return getContext().getResources().getString(R.string.checkout_document_cell_chi);
                case "ar":
                    return getContext().getResources().getString(R.string.checkout_document_cell_arg);
                case "uy":
                    return getContext().getResources().getString(R.string.checkout_document_cell_uy);
                case "py":
                    return getContext().getResources().getString(R.string.checkout_document_cell_par);
                case "bo":
                    return getContext().getResources().getString(R.string.checkout_document_cell_bol);
                case "pa":
                    if(isConnectMiles){
                        return getContext().getResources().getString(R.string.checkout_identifier_modal);
                    }else{
                        return getContext().getResources().getString(R.string.checkout_document_label_pan_header);
                    }
                default:
                    return getContext().getString(R.string.checkout_identifier_modal);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return getContext().getString(R.string.checkout_identifier_modal);
        }
    }

    /**
     * onCreate reads the arguments set here, so the dialog must be created through this factory.
     */
    public static DocumentDialog newInstance(String currentCPF, String countryCode, boolean isConnectMiles) {
        Bundle args = new Bundle();
        args.putString(CURRENT_DOCUMENT_KEY, currentCPF);
        args.putString(COUNTRY_CODE_KEY, countryCode);
        args.putBoolean(CONNECT_MILES_KEY, isConnectMiles);
        DocumentDialog fragment = new DocumentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentDocument = getArguments().getString(CURRENT_DOCUMENT_KEY, "");
        countryCode = getArguments().getString(COUNTRY_CODE_KEY);
        isConnectMiles = getArguments().getBoolean(CONNECT_MILES_KEY, false);
        // The caller must set the target fragment, which receives the result. Accept calls it
        // without a null check, so the target must implement DocumentDialogCallback before the
        // dialog is shown.
        documentDialogCallback = (DocumentDialogCallback) getTargetFragment();
    }

    private void setupDocumentDialogAccept(View view, final EditText editText) {
        Button button = view.findViewById(R.id.buttonAceptarCPF);
        button.setTypeface(fontsUtil.getRegular());
        // Whitespace-only input is reported as "". Other input is passed untrimmed, so " 123 "
        // arrives as " 123 ". The dialog closes after the callback in both cases.
        button.setOnClickListener(v -> {
            if (editText.getText().toString().trim().isEmpty()) {
                documentDialogCallback.documentSelected("");
            } else {
                String text = editText.getText().toString();
                documentDialogCallback.documentSelected(text);
            }
            dismiss();
        });
    }

    private void setupDocumentDialogCancel(View view, InputMethodManager imm, EditText editText) {
        Button button = view.findViewById(R.id.buttonCancelarCPF);
        button.setTypeface(fontsUtil.getRegular());
        // Cancel reports nothing to the callback; it hides the keyboard tied to the field's window
        // before dismissing.
        button.setOnClickListener(v -> {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            dismiss();
        });
    }

    private void setupNormalWatcher(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        final String regex = getString(R.string.document_regex);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Range of the latest insertion, carried from onTextChanged to afterTextChanged as a
            // start index and a count of inserted characters.
            private int changeStart;
            private int changeCount;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
            }

            // Pattern.matches must match the whole text. Otherwise characters are removed from
            // the end of the newly inserted text, one at a time, until the text matches or the
            // inserted text is gone.
            @Override
            public void afterTextChanged(Editable s) {
                int start = changeStart;
                int end = changeStart + changeCount;
                // Deleting from s inside afterTextChanged fires this watcher again. The nested
                // call records count 0, so its own loop does nothing, and this loop keeps its
                // local end. Example: pasting 4 characters at index 2 gives start 2 and end 6. If
                // the text keeps failing the pattern, indexes 5, 4, 3 and 2 are deleted in turn,
                // and the loop stops at end 2.
                while (end > start && s.length() > 0 && !Pattern.matches(regex, s.toString())) {
                    s.delete(end - 1, end);
                    end--;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_document, container, false);

        String title;
        String subtitle;
        // Country "bo" takes its own title and subtitle strings and skips getTitle and
        // getSubtitleText. Writing "bo".equals also keeps this check working when countryCode is
        // null.
        if ("bo".equals(countryCode)){
            title = getString(R.string.checkout_identifier_bo);
            subtitle = getString(R.string.document_dialog_subtitle_bo);
        } else{
            title = getTitle();
            subtitle = getSubtitleText();
        }

        TextView textViewCPF_Header = view.findViewById(R.id.textView_CPF_Header);
        textViewCPF_Header.setText(title);
        textViewCPF_Header.setTypeface(fontsUtil.getRegular());

        TextView textViewSubtitle = view.findViewById(R.id.textViewSubtitleCPF);
        textViewSubtitle.setText(subtitle);
        textViewSubtitle.setTypeface(fontsUtil.getRegular());

        warningDocument = view.findViewById(R.id.textViewCPFWarning);
        warningDocument.setTypeface(fontsUtil.getRegular());

        final EditText editText = view.findViewById(R.id.editTextDocumentDialog);
        editText.setTypeface(fontsUtil.getRegular());
        final ImageView textViewCancel = view.findViewById(R.id.imageViewCancelInputCPF);
        // This runs before currentDocument is put into the field below, so it sees only the text
        // the layout starts with. The listener below keeps the icon in step with later text.
        if (editText.getText().toString().equals(""))
            textViewCancel.setVisibility(View.GONE);
        else
            textViewCancel.setVisibility(View.VISIBLE);
        // Keeps the clear icon hidden while the field is empty and shown otherwise, including
        // after the prefill below and after clearing.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textViewCancel.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Clearing empties the field and resets the warning text, its colour, the icon image and
        // the field background.
        textViewCancel.setOnClickListener(v -> {
            editText.setText("");
            warningDocument.setText("");
            warningDocument.setTextColor(ContextCompat.getColor(getContext(), R.color.link_button));
            textViewCancel.setImageDrawable(getResources().getDrawable(R.drawable.image_edittext_cancel_cross_black));
            editText.setBackgroundResource(R.drawable.edittext_common_selector);
        });
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        // The keyboard request is posted so that it runs after the focused field is attached. When
        // no manager is available, no keyboard is requested.
        if (imm != null)
            editText.post(() -> imm.showSoftInput(editText, 0));
        // The filter is attached before setText so the prefilled document also passes through it.
        // setText reports start 0 and the full new length, so a prefilled value that fails the
        // regex is cut from its end.
        setupNormalWatcher(editText);
        editText.setText(currentDocument);
        setupDocumentDialogCancel(view, imm, editText);
        setupDocumentDialogAccept(view, editText);
        // For "pa" with connect miles, the warning line shows an informational message instead.
        // countryCode must be non-null at this point.
        if (countryCode.equals("pa")) {
            if (isConnectMiles){
                showDocumentDialogMessage(getResources().getString(R.string.connectmiles_message));
            }
        }
        return view;
    }

    /**
     * Applies a text appearance to the warning view, then sets the message. It relies on
     * warningDocument having been assigned in onCreateView.
     */
    private void showDocumentDialogMessage(String message) {
        warningDocument.setTextAppearance(getContext(), R.style.text_view_secondary_regular_twelve);
        warningDocument.setText(message);
    }

}
