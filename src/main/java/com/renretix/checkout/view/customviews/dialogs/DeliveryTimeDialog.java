/*
 * Lists delivery dates in a RecyclerView, marks the date whose schedule text equals the selected
 * string, and reports the tapped date to a listener. newInstance stores the title, the dates and
 * the selected string as arguments. onCreate restores them and takes the target fragment as the
 * callback. onCreateView wraps each date in a DeliveryItem and passes this dialog to the adapter
 * as click listener. onItemClicked maps the adapter position back to the same items list and
 * always dismisses.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.entities.DeliveryItem;
import com.renretix.checkout.view.adapter.DeliveryAdapter;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.models.models.shopping.DeliveryDate;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

public class DeliveryTimeDialog extends BaseDialogFragment implements OnRestaurantListItemClicked {
    private static final String PARAM_TITLE = "param_title";
    private static final String PARAM_ITEMS = "param_items";
    private static final String PARAM_SELECTED = "param_selected";

    private ArrayList<DeliveryDate> items;
    private String selected;
    private String title;

    /**
     * Null when no target fragment was set; onItemClicked then falls back to the host activity.
     */
    private DeliveryTimeInterface deliveryTimeDialogCallback;

    public static DeliveryTimeDialog newInstance(String title, ArrayList<DeliveryDate> items, String selected) {
        Bundle args = new Bundle();
        DeliveryTimeDialog fragment = new DeliveryTimeDialog();
        args.putString(PARAM_TITLE, title);
        args.putParcelableArrayList(PARAM_ITEMS, items);
        args.putString(PARAM_SELECTED, selected);
        fragment.setArguments(args);
        return fragment;
    }

    private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getArguments().getParcelableArrayList(PARAM_ITEMS);
        selected = getArguments().getString(PARAM_SELECTED);
        title = getArguments().getString(PARAM_TITLE);
        deliveryTimeDialogCallback = (DeliveryTimeInterface) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_selector, container, false);


        RecyclerView listViewElementPickerItemsSingle = view.findViewById(R.id.listView_ElementPicker_ItemsSingle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listViewElementPickerItemsSingle.setLayoutManager(layoutManager);

        TextView textViewElementPickerHeaderSingle = view.findViewById(R.id.textView_ElementPicker_HeaderSingle);
        textViewElementPickerHeaderSingle.setTypeface(fontsUtil.getRegular());
        textViewElementPickerHeaderSingle.setText(title);

        // Dates are wrapped in list order, so an adapter position indexes items directly. position
        // ends as the index of the last matching date, or 0 when none matches. For example, if
        // selected equals the schedule of the date at index 2 of 5, that row is marked and the
        // list scrolls to index 2.
        ArrayList<DeliveryItem> deliveryItems = new ArrayList<>();
        int position = 0;
        for (int k = 0; k < items.size(); k++) {
            if (!selected.equals(items.get(k).getScheduleToShow())) {
                deliveryItems.add(new DeliveryItem(false, items.get(k)));
            } else {
                position = k;
                deliveryItems.add(new DeliveryItem(true, items.get(k)));
            }
        }

        DeliveryAdapter adapter = new DeliveryAdapter(getContext(), deliveryItems,
                fontsUtil.getRegular(),
                fontsUtil.getRegular(), this);
        listViewElementPickerItemsSingle.setAdapter(adapter);
        listViewElementPickerItemsSingle.scrollToPosition(position);

        Button buttonCancelarElementPicker = view.findViewById(R.id.buttonCancelarElementPickerSingle);
        buttonCancelarElementPicker.setTypeface(fontsUtil.getRegular());
        // Cancel closes the dialog without reporting any date.
        buttonCancelarElementPicker.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onItemClicked(View view, int position, String hour) {
        // The target fragment is preferred; otherwise the activity is cast. A ClassCastException
        // or an out-of-range position is caught and printed. The finally block dismisses the
        // dialog whether or not a listener was told.
        try {
            DeliveryTimeInterface deliveryTimeInterface = deliveryTimeDialogCallback == null
                    ? ((DeliveryTimeInterface) getActivity())
                    : deliveryTimeDialogCallback;
            if (deliveryTimeInterface!=null)
                deliveryTimeInterface.onDeliveryTimeSelected(items.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismiss();
        }
    }

    /**
     * Receives the DeliveryDate picked in the dialog.
     */
    public interface DeliveryTimeInterface {
        void onDeliveryTimeSelected(DeliveryDate item);
    }

}
