/*
 * Shows an informational popup about a free order earned with stamps, filling its texts from
 * session values and closing when its button is pressed. onCreateView inflates the layout, assigns
 * typefaces, wires the button and then sets all texts, with the header typeface chosen by Android
 * version.
 */
package com.renretix.activities.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renretix.R;

import java.text.DecimalFormat;

public class StampFreeOrderDialog extends BaseDialogFragment {

    public StampFreeOrderDialog() {
        // Empty constructor required for DialogFragment
    }

    /**
     * No arguments are stored; everything shown is read from the session when the view is created.
     */
    public static StampFreeOrderDialog newInstance() {
        Bundle args = new Bundle();
        StampFreeOrderDialog frag = new StampFreeOrderDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_stamp_free_order, container, false);

        // Prints up to two decimals and drops trailing zeros: 12.5 shows as "12.5", 7.0 as "7" and
        // 3.456 as "3.46".
        DecimalFormat df = new DecimalFormat("0.##");

        // Header
        TextView textViewStampFreeOrderHeader = (TextView) view.findViewById(R.id.textViewStampFreeOrderHeader);
        // API levels 21 and 22 get a separate variant of the header typeface; every other level
        // uses the regular one.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            textViewStampFreeOrderHeader.setTypeface(fontsUtil.getTabithaLollipop());
        } else {
            textViewStampFreeOrderHeader.setTypeface(fontsUtil.getTabitha());
        }

        // SubHeader
        TextView textViewStampFreeOrderSubHeader = (TextView) view.findViewById(R.id.textViewStampFreeOrderSubHeader);
        textViewStampFreeOrderSubHeader.setTypeface(fontsUtil.getRegular());

        // Average
        TextView textViewStampFreeOrderAverage = (TextView) view.findViewById(R.id.textViewStampFreeOrderAverage);
        textViewStampFreeOrderAverage.setTypeface(fontsUtil.getRegular());

        // Notes
        TextView textViewStampFreeOrderNotes = (TextView) view.findViewById(R.id.textViewStampFreeOrderNotes);
        textViewStampFreeOrderNotes.setTypeface(fontsUtil.getRegular());

        //Button
        Button buttonStampFreeOrderOk = (Button) view.findViewById(R.id.buttonStampFreeOrderOk);
        buttonStampFreeOrderOk.setTypeface(fontsUtil.getRegular());

        buttonStampFreeOrderOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        textViewStampFreeOrderHeader.setText(getString(R.string.stamps_free_order_popup_title));
        textViewStampFreeOrderSubHeader.setText(getString(R.string.stamps_free_order_popup_text1, session.getFreeOrderRestoName()));
        // The currency symbol is placed right before the formatted average, e.g. a symbol "$" and
        // an average of 12.5 give "$12.5".
        textViewStampFreeOrderAverage.setText(getString(R.string.stamps_free_order_popup_text2, session.getCurrencySymbol() + df.format(session.getFreeOrderAverage())));
        // The previous order amount is inserted in its plain String.valueOf form, without the
        // decimal formatting used for the average.
        textViewStampFreeOrderNotes.setText(getString(R.string.stamps_free_order_popup_text3, String.valueOf(session.getFreeOrderPreviousOrderAmount())));
        buttonStampFreeOrderOk.setText(getString(R.string.stamps_free_order_popup_buttonLabel));

        return view;
    }
}
