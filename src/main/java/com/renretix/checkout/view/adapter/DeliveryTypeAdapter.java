/*
 * An ArrayAdapter that renders each DeliveryTypeItem as a single text row, built from the
 * cart_delivery_time_row layout. Rows are recycled through a ViewHolder stored in the view's tag.
 * On every call getView sets the item's name, colour and typeface, using the medium typeface for
 * the selected item and the regular one otherwise.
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
import com.renretix.checkout.businesslogic.entities.DeliveryTypeItem;

import java.util.ArrayList;

public class DeliveryTypeAdapter extends ArrayAdapter<DeliveryTypeItem> {
    private final Context context;
    private final ArrayList<DeliveryTypeItem> values;
    Typeface regular;
    Typeface medium;
    private int selectedColor;
    private int normalColor;
    
    public DeliveryTypeAdapter(Context context, ArrayList<DeliveryTypeItem> values, Typeface regular, Typeface medium) {
        // The list is handed to ArrayAdapter, so getItem and the item count come from the base
        // class.
        super(context, R.layout.cart_delivery_time_row, values);
        this.context = context;
        this.values = values;
        this.regular = regular;
        this.medium = medium;
        this.selectedColor = ContextCompat.getColor(context, R.color.primary);
        this.normalColor = ContextCompat.getColor(context, R.color.primary);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryTypeItem item = getItem(position);
        DeliveryTypeAdapter.ViewHolder viewHolder;
        // A new row is inflated and its TextView is looked up once; recycled rows get the cached
        // holder back from the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cart_delivery_time_row, parent, false);
            viewHolder = new DeliveryTypeAdapter.ViewHolder();
            viewHolder.deliveryOptionText = (TextView) convertView.findViewById(R.id.textViewDeliveryOption);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeliveryTypeAdapter.ViewHolder) convertView.getTag();
        }
        
        viewHolder.deliveryOptionText.setText(item.getName());
        // Both branches set the colour and typeface, so a recycled row never keeps the styling of
        // the item it showed before.
        if (item.isSelected()) {
            viewHolder.deliveryOptionText.setTextColor(selectedColor);
            viewHolder.deliveryOptionText.setTypeface(medium);
        } else {
            viewHolder.deliveryOptionText.setTextColor(normalColor);
            viewHolder.deliveryOptionText.setTypeface(regular);
        }

        return convertView;
    }

    /**
     * Caches the option TextView so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView deliveryOptionText;
    }
}
