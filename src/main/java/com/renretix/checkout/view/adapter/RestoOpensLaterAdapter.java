/*
 * An ArrayAdapter that shows RestoOpensLaterItem entries as single text rows, built from the
 * cart_delivery_time_row layout, and recycles rows through a ViewHolder kept in the view's tag.
 * getView writes the item's name, and it sets bold on the default typeface for the selected item
 * and normal for the others.
 */
package com.renretix.checkout.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.entities.RestoOpensLaterItem;

import java.util.ArrayList;

public class RestoOpensLaterAdapter extends ArrayAdapter<RestoOpensLaterItem> {
    private final Context context;
    private final ArrayList<RestoOpensLaterItem> values;
    private int selectedColor;
    private int normalColor;

    public RestoOpensLaterAdapter(Context context, ArrayList<RestoOpensLaterItem> values) {
        // Passing the list to the base class lets getItem and the row count come from
        // ArrayAdapter.
        super(context, R.layout.cart_delivery_time_row, values);
        this.context = context;
        this.values = values;
        this.selectedColor = ContextCompat.getColor(context, R.color.primary);
        this.normalColor = ContextCompat.getColor(context, R.color.primary);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RestoOpensLaterItem item = getItem(position);
        ViewHolder viewHolder;
        // Inflation and the TextView lookup happen only for new rows; a reused row returns its
        // holder from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cart_delivery_time_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.deliveryOptionText = (TextView) convertView.findViewById(R.id.textViewDeliveryOption);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.deliveryOptionText.setText(item.getName());
        // The style is set in both branches because rows are reused; otherwise bold could carry
        // over to an unselected item.
        if (item.isSelected()) {
            viewHolder.deliveryOptionText.setTextColor(selectedColor);
            viewHolder.deliveryOptionText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            viewHolder.deliveryOptionText.setTextColor(normalColor);
            viewHolder.deliveryOptionText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }

        return convertView;
    }

    /**
     * Holds the single option TextView for one row.
     */
    static class ViewHolder {
        TextView deliveryOptionText;
    }
}
