/*
 * Tells the user that the server does not accept a pre-order, reusing the connection-error layout
 * with its own title and message. The dialog cannot be cancelled, and its single button only
 * dismisses it without notifying the host.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;

import org.koin.java.KoinJavaComponent;

public class PreOrderNotAcceptedDialog extends BaseDialogFragment {
  private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

  public static PreOrderNotAcceptedDialog newInstance() {
    PreOrderNotAcceptedDialog preOrderNotAcceptedDialog = new PreOrderNotAcceptedDialog();

    return preOrderNotAcceptedDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_connection_error, container, false);

    // Back presses and outside taps are ignored, so the accept button is the only way to close.
    setCancelable(false);

    TextView headerTextView = view.findViewById(R.id.textView_ConectionError_Header);
    headerTextView.setText(getString(R.string.select_address_title));
    headerTextView.setTypeface(fontsUtil.getRegular());

    TextView warningText = view.findViewById(R.id.textViewConectionErrorWarning);
    warningText.setTypeface(fontsUtil.getRegular());
    warningText.setText(getString(R.string.checkout_server_not_accepts_preorder));

    Button aceptarButton = view.findViewById(R.id.buttonAceptarConectionError);
    aceptarButton.setTypeface(fontsUtil.getRegular());
    // Only dismisses; no result is passed back to the host.
    aceptarButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    return view;
  }
}
