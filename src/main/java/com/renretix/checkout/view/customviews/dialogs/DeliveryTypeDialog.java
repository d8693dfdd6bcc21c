/*
 * Lets the user choose between delivery and pickup in a two-row list and reports the choice to the
 * target fragment through DeliveryTypeDialogCallback. newInstance stores which option starts
 * selected, and onCreate reads it (true when missing) along with the target fragment. onCreateView
 * builds the rows and the click handling. Tapping a row selects it, calls the matching callback
 * method and dismisses.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.entities.DeliveryTypeItem;
import com.renretix.checkout.view.adapter.DeliveryTypeAdapter;
import com.renretix.checkout.view.extensions.DeliveryTypeDialogCallback;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

public class DeliveryTypeDialog extends BaseDialogFragment {
    private boolean isDeliveryType;

    private static final String IS_DELIVERY_TYPE_KEY = "selected_delivery_type_key";

    private DeliveryTypeDialogCallback deliveryTypeCallback;
    private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

    public static DeliveryTypeDialog newInstance(boolean isDeliveryType) {
        Bundle args = new Bundle();
        args.putBoolean(IS_DELIVERY_TYPE_KEY, isDeliveryType);
        DeliveryTypeDialog fragment = new DeliveryTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDeliveryType = getArguments().getBoolean(IS_DELIVERY_TYPE_KEY, true);
        // The click handler calls this callback without a null check, so the caller must set a
        // target that implements it.
        deliveryTypeCallback = (DeliveryTypeDialogCallback) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_element_picker_single, container, false);

        ListView listViewElementPickerItemsSingle = view.findViewById(R.id.listView_ElementPicker_ItemsSingle);
        listViewElementPickerItemsSingle.setOverScrollMode(ListView.OVER_SCROLL_NEVER);


        TextView textViewElementPickerHeaderSingle = view.findViewById(R.id.textView_ElementPicker_HeaderSingle);
        textViewElementPickerHeaderSingle.setTypeface(fontsUtil.getRegular());
        textViewElementPickerHeaderSingle.setText(getString(R.string.cart_delivery_dialog_title));

        // Row 0 is delivery and row 1 is pickup, and exactly one starts selected; for example,
        // isDeliveryType false marks only the pickup row.
        ArrayList<DeliveryTypeItem> items = new ArrayList<>();
        items.add(new DeliveryTypeItem(isDeliveryType, getString(R.string.cart_delivery)));
        items.add(new DeliveryTypeItem(!isDeliveryType, getString(R.string.cart_pickup)));

        DeliveryTypeAdapter adapter = new DeliveryTypeAdapter(getContext(), items,
                fontsUtil.getRegular(),
                fontsUtil.getRegular());

        listViewElementPickerItemsSingle.setAdapter(adapter);

        listViewElementPickerItemsSingle.setOnItemClickListener((parent, view1, position, id) -> {
            DeliveryTypeAdapter adapter1 = (DeliveryTypeAdapter) parent.getAdapter();
            DeliveryTypeItem itemToCheck = (DeliveryTypeItem) adapter1.getItem(position);

            // Clears every row's flag and sets only the tapped one. notifyDataSetChanged then
            // redraws the list so the marks show the single selection.
            for (int i = 0; i < adapter1.getCount(); i++) {
                ((DeliveryTypeItem) adapter1.getItem(i)).setSelected(false);
            }

            ((DeliveryTypeItem) adapter1.getItem(position)).setSelected(true);
            adapter1.notifyDataSetChanged();


            // The row's name decides the choice: delivery if it equals either delivery label,
            // otherwise pickup. Changing a label string changes which callback fires.
            if(itemToCheck.getName().equals(getString(R.string.cart_delivery)) ||
                    itemToCheck.getName().equals(getString(R.string.cart_delivery_2))) {
                deliveryTypeCallback.deliverySelectedByUser();
            } else {
                deliveryTypeCallback.pickUpSelectedByUser();
            }
            dismiss();
        });
        Button buttonCancelarElementPickerSingle = view.findViewById(R.id.buttonCancelarElementPickerSingle);
        buttonCancelarElementPickerSingle.setTypeface(fontsUtil.getRegular());
        // Cancel dismisses without calling either callback method.
        buttonCancelarElementPickerSingle.setOnClickListener(v -> dismiss());
        return view;
    }
}
