/*
 * Confirmation dialog built from the business type in its arguments. Cancel only dismisses; accept
 * tells the host activity through CartDeletingDialogListener and then dismisses.
 */
package com.renretix.activities.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renretix.R;
import com.renretix.models.models.utils.BusinessType;

public class CartDeletingDialog extends BaseDialogFragment {

    private static final String BUSINESS_TYPE = "business_type";
    private BusinessType type;

    public interface CartDeletingDialogListener {
        void onFinishCartDeletingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view is created, so fontsUtil is set when onCreateView uses
        // it.
        getUiComponent().inject(this);
        // Arguments are read without a null check, so creation must go through newInstance.
        type = (BusinessType) getArguments().getSerializable(BUSINESS_TYPE);
    }

    public static CartDeletingDialog newInstance(BusinessType type) {

        final Bundle bundle = new Bundle();
        final CartDeletingDialog dialog = new CartDeletingDialog();
        bundle.putSerializable(BUSINESS_TYPE, type);
        dialog.setArguments(bundle);
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogContainer = inflater.inflate(R.layout.leave_shop_dialog, container, false);

        final Button buttonCancelar = (Button) dialogContainer.findViewById(R.id.buttonCancelarCartDeleting);
        buttonCancelar.setTypeface(fontsUtil.getRegular());
        buttonCancelar.setOnClickListener(v -> dismiss());

        // Clears the window's default background so only the inflated layout is drawn; getDialog
        // is null unless the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final Button buttonAceptar = (Button) dialogContainer.findViewById(R.id.buttonAceptarCartDeleting);
        buttonAceptar.setTypeface(fontsUtil.getRegular());
        buttonAceptar.setOnClickListener(v -> {
            ((CartDeletingDialogListener) getActivity()).onFinishCartDeletingDialog();
            dismiss();
        });

        return dialogContainer;
    }
}
