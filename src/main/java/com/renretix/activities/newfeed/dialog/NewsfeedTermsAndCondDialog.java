/*
 * Shows a terms-and-conditions dialog whose text arrives as a fragment argument, and reports its
 * load and close to ModalsGTMHandler. newInstance stores the text under the key that getTextTerms
 * reads, so instances need to come from newInstance. onDismiss logs action and clickLocation.
 * These keep their close-from-outside defaults unless the accept button changed them first.
 */
package com.renretix.activities.newfeed.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;
import com.renretix.home.R;

public class NewsfeedTermsAndCondDialog extends BaseDialogFragment implements DialogInterface.OnDismissListener {

    /**
     * Doubles as the argument key for the text and as the modal name in both tracking events.
     */
    private static final String NEWSFEED_TERMS = "terms_and_conditions";
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    private String modalType = NEWSFEED_TERMS;
    /**
     * Defaults for any dismissal not made by the accept button; onClickAccept overwrites both
     * before dismiss() so onDismiss reports the button path.
     */
    private String action = "close";
    private String clickLocation = "outside";
    public NewsfeedTermsAndCondDialog() {
    }

    private String getTextTerms() {
        // Without arguments, as with the bare constructor, getArguments() is null and this call
        // throws.
        return getArguments().getString(NEWSFEED_TERMS);
    }

    private void initUI()
    {
        textViewDescription.setText(getTextTerms());
        textViewDescription.setMovementMethod(new ScrollingMovementMethod());
    }

    public static NewsfeedTermsAndCondDialog newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(NEWSFEED_TERMS, text);
        NewsfeedTermsAndCondDialog newsfeedTermsAndCondDialog = new NewsfeedTermsAndCondDialog();
        newsfeedTermsAndCondDialog.setArguments(bundle);

        return newsfeedTermsAndCondDialog;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog takes its window features before the fragment gives it its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(com.renretix.R.layout.dialog_newsfeed_terms, container, false);
        // Binding has to come before initUI, which writes to textViewDescription.
        ButterKnife.bind(this, view);
        ModalsGTMHandler.getInstance().modalLoadedEvent(NEWSFEED_TERMS);
        initUI();
        return view;
    }

    @OnClick(com.renretix.R.id.btnAccept)
    public void onClickAccept()
    {
        action = "continue";
        clickLocation = "button";
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reads action and clickLocation at dismiss time, so anything that changes them must run
        // before dismiss().
        ModalsGTMHandler.getInstance().modalClosedEvent(modalType, action, clickLocation);
        super.onDismiss(dialog);
    }
}
