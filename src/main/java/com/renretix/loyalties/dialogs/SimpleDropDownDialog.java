/*
 * Cancelable dialog that shows a titled list of strings and reports the tapped one. newInstance
 * stores a copy of the list and the title in the arguments bundle. onCreateView reads them back to
 * fill a vertical RecyclerView with dividers, using this dialog as the adapter's click listener. A
 * tap forwards the item as a String to the SimpleDropdownClickListener passed to show, then
 * dismisses; the cancel button dismisses without notifying.
 */
package com.renretix.loyalties.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.baseui.components.divider.ItemDividerHelper;
import com.renretix.listadapters.generic.ItemAdapter;
import com.renretix.listadapters.generic.ItemClickListener;
import com.renretix.listadapters.generic.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SimpleDropDownDialog extends BaseDialogFragment implements ItemClickListener {

    @BindView(R.id.listView_ElementPicker_ItemsSingle)
    RecyclerView itemsRecyclerView;
    @BindView(R.id.textView_ElementPicker_HeaderSingle)
    TextView headerTextView;
    @BindView(R.id.buttonCancelarElementPickerSingle)
    Button cancelButton;

    private static final String PARAM_ITEMS = "PARAM_ITEMS";
    private static final String PARAM_TITLE = "PARAM_TITLE";
    /**
     * Assigned only in show and kept outside the arguments bundle, so it is null when the dialog
     * is recreated from saved state; taps then only dismiss.
     */
    private SimpleDropdownClickListener listener;

    /**
     * The fragment framework recreates dialogs through a public no-argument constructor, so data
     * must travel through newInstance's arguments rather than constructor parameters.
     */
    public SimpleDropDownDialog() {
    }

    public static SimpleDropDownDialog newInstance(List<String> items, String title) {
        SimpleDropDownDialog fragment = new SimpleDropDownDialog();
        Bundle args = new Bundle();
        // Copying into an ArrayList makes the value Serializable for the bundle and detaches it
        // from later changes to the caller's list; a null items list throws a NullPointerException
        // here.
        args.putSerializable(PARAM_ITEMS, new ArrayList<>(items));
        args.putString(PARAM_TITLE, title);
        fragment.setArguments(args);
        fragment.setCancelable(true);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_recycler_picker_single, container, false);
        ButterKnife.bind(this, view);
        // A dialog built with the plain constructor has no arguments, so the list and header stay
        // empty, but the cancel button still works.
        if (getArguments() != null) {
            // Unchecked cast; it holds because newInstance is the only code shown that fills
            // PARAM_ITEMS, and it stores an ArrayList of String.
            List<String> items = (List<String>) getArguments().getSerializable(PARAM_ITEMS);
            ItemAdapter adapter = new ItemAdapter<>(items, this, new ItemViewHolder.Factory());
            itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            itemsRecyclerView.addItemDecoration(new ItemDividerHelper(getContext()));
            itemsRecyclerView.setAdapter(adapter);
            headerTextView.setText(getArguments().getString(PARAM_TITLE));
        }
        cancelButton.setOnClickListener(view1 -> dismiss());
        return view;
    }

    public void show(FragmentManager manager, String tag, SimpleDropdownClickListener listener) {
        // The listener is assigned after show returns; show commits its transaction
        // asynchronously, so the assignment lands before the list is created and tapped.
        show(manager, tag);
        this.listener = listener;
    }

    @Override
    public void onItemClick(Object item) {
        if (listener != null) {
            // The cast holds because the adapter was built from the String list in the arguments.
            listener.onSelect((String) item);
        }
        dismiss();
    }

    /**
     * onSelect receives the tapped string exactly as it appeared in the list given to newInstance.
     */
    public interface SimpleDropdownClickListener {
        void onSelect(String bank);
    }
}
