/*
 * Binds a RadioButtonItem to a radio button row. Each bind sets the button's checked state and
 * title, and a tap marks the item selected and passes it to the click listener.
 */
package com.renretix.listadapters.radiobutton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.renretix.R;
import com.renretix.listadapters.generic.BaseViewHolder;
import com.renretix.listadapters.generic.ItemClickListener;
import com.renretix.listadapters.viewholdermodels.RadioButtonItem;

/**
 * ViewHolder for a RadioButton list item.
 */
public class RadioButtonViewHolder extends BaseViewHolder<RadioButtonItem> {

    @BindView(R.id.itemName)
    RadioButton itemRadioButton;



    public RadioButtonViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final RadioButtonItem item, final ItemClickListener clickListener, int position) {
        // Each bind writes the current adapter position into the item, so the item handed to the
        // listener carries the row it was last bound to.
        item.setPosition(position);

        itemRadioButton.setChecked(item.getState());
        itemRadioButton.setText(item.getTitle());
        itemRadioButton.setOnClickListener(view -> {
            // Only this item's state is set to true; no other item is changed before the listener
            // runs.
            item.setState(true);
            clickListener.onItemClick(item);

        });
    }

    public static class Factory implements BaseViewHolder.Factory<RadioButtonViewHolder> {

        @Override
        public RadioButtonViewHolder createViewHolder(ViewGroup parent, int viewType) {
                    // Inflated against the parent without attaching, so the parent's layout params
                    // apply while RecyclerView adds the view itself.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_radiobutton_item, parent, false);
                    return new RadioButtonViewHolder(view);
        }
    }
}
