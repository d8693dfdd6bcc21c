/*
 * Shows a help dialog with a contact line built from a phone number and two buttons, one to call
 * the partner and one for online help. newInstance stores the number in the arguments.
 * onCreateView inflates the layout, binds the views, reports the modal as loaded and fills in the
 * contact text. Each button records its action and click location, notifies the listener if one is
 * set, and dismisses; onDismiss then reports the close with those values, which stay "close" and
 * "outside" when the dialog is dismissed any other way.
 */
package com.renretix.activities.orderstatus.detail.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

import com.renretix.R;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;

public class MarketPlaceHelpDialog extends BaseDialogFragment implements DialogInterface.OnDismissListener {

    /**
     * Argument key under which newInstance stores the phone number.
     */
    private static final String PHONE_NUMBER = "phone_number";

    @BindView(R.id.textViewContact)
    TextView textViewContact;

    private MarketPlaceHelpDialogListener listener;
    /**
     * The three tracking values sent from onDismiss; the defaults describe a close that did not
     * come from either button.
     */
    private String modalType = "orderstatus_marketplace";
    private String action = "close";
    private String clickLocation = "outside";



    /**
     * Formats the number into the market_help_dialog_title string. It relies on the arguments set
     * by newInstance.
     */
    private String getTextContact() {
        String phoneNumber = getArguments().getString(PHONE_NUMBER);
        return String.format(getString(R.string.market_help_dialog_title),phoneNumber);
    }

    private void initUI() {
        textViewContact.setText(getTextContact());
    }

    public static MarketPlaceHelpDialog newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phoneNumber);
        MarketPlaceHelpDialog fragment = new MarketPlaceHelpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnCall)
    public void onClickButtonCallMarketPlace() {
        // The tracking values are set before dismiss so that onDismiss reports this button and not
        // the defaults.
        action = "call_partner";
        clickLocation = "button";
        if (listener != null) {
            listener.onClickCallMarketPlace();
        }
        dismiss();
    }

    @OnClick(R.id.btnNeedHelp)
    public void onClickButtonNeedHelp() {
        action = "online_help";
        clickLocation = "button";
        if (listener != null) {
            listener.onClickHelpLine();
        }
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener already given through setListener is kept; the host context is used only when
        // none was set and the context implements the interface.
        if (listener == null && context instanceof MarketPlaceHelpDialogListener) {
            listener = (MarketPlaceHelpDialogListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog takes its window features before the fragment gives it its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_market_place_help, container, false);
        ButterKnife.bind(this,view);
        // Sends the loaded event each time the view is created, before the contact text is filled
        // in.
        ModalsGTMHandler.getInstance().modalLoadedEvent("orderstatus_marketplace");
        initUI();

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ModalsGTMHandler.getInstance().modalClosedEvent(modalType, action, clickLocation);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_white_background);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }

    public void setListener(MarketPlaceHelpDialogListener listener) {
        this.listener = listener;
    }
}
