/*
 * A RecyclerView adapter that shows delivery items as delivery-time cards. onCreateViewHolder
 * always inflates the cart_delivery_time_row layout and pairs it with a new DeliveryTimeViewHolder
 * inside a ParentInfoCardViewHolder that carries the click listener. onBindViewHolder wraps the
 * item at each position, together with the adapter's colours and typefaces, in a DeliveryTimeCard
 * and loads it into that component.
 */
package com.renretix.checkout.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.deprecated.pager.IComponent;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.entities.DeliveryItem;
import com.renretix.checkout.view.customviews.DeliveryTimeCard;
import com.renretix.checkout.view.customviews.DeliveryTimeViewHolder;
import com.renretix.checkout.view.customviews.ParentInfoCardViewHolder;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;

import java.util.ArrayList;

public class DeliveryAdapter extends RecyclerView.Adapter<ParentInfoCardViewHolder> {

    /**
     * Held by reference and not copied, so getItemCount reflects later changes to this list; the
     * adapter is only redrawn when it is notified.
     */
    private final ArrayList<DeliveryItem> values;
    private int selectedColor;
    private int normalColor;
    private Typeface regular;
    private Typeface medium;
    private OnRestaurantListItemClicked listener;

    public DeliveryAdapter(Context context, ArrayList<DeliveryItem> values, Typeface regular, Typeface medium, OnRestaurantListItemClicked listener) {
        this.values = values;
        this.regular = regular;
        this.medium = medium;
        this.listener = listener;
        // The colours are resolved once from the context at construction and are shared by every
        // card.
        this.selectedColor = ContextCompat.getColor(context, R.color.primary);
        this.normalColor = ContextCompat.getColor(context, R.color.primary);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(ParentInfoCardViewHolder holder, int position) {
        DeliveryItem deliveryItem = values.get(position);
        IComponent component = holder.restaurantContent;

        // Always true for holders created by this adapter, because onCreateViewHolder builds only
        // DeliveryTimeViewHolder components.
        if (component instanceof DeliveryTimeViewHolder) {
            // A new card model is built on every bind, so each recycled holder gets the current
            // item's data.
            DeliveryTimeCard deliveryCartModel = new DeliveryTimeCard(deliveryItem, selectedColor, normalColor, regular, medium);
            ((DeliveryTimeViewHolder) component).loadInformationInLayout(deliveryCartModel);
        }
    }

    @Override
    public ParentInfoCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());

        IComponent component;
        View convertView;

        // The viewType argument is ignored, because every row uses the same layout and component.
        convertView = li.inflate(R.layout.cart_delivery_time_row, parent, false);
        component = new DeliveryTimeViewHolder();

        return new ParentInfoCardViewHolder(convertView, component, listener);
    }
}
