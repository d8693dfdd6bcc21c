/*
 * Inflates one item_street_map row per street. Binding a row writes the street's toString text in
 * the regular font and the same areaName on every row. It also sets a click listener that passes
 * that row's Street to the MapItemClickCallback.
 */
package com.renretix.listadapters.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.location.Street;
import com.renretix.presenters.map.callbacks.MapItemClickCallback;

import java.util.List;

/**
 * The streets that matched a typed address, each shown with the area name under it. A tap hands
 * the street to the map's presenter.
 */
public class StreetsMapAdapter extends RecyclerView.Adapter<StreetsMapAdapter.StreetViewHolder> {

    private final Context context;
    /**
     * Held by reference; the row count is read from this list on each getItemCount call.
     */
    private final List<Street> streets;
    private final FontsUtil fontsUtil;
    private final String areaName;
    private final MapItemClickCallback callback;

    public StreetsMapAdapter(Context context, List<Street> streets, FontsUtil fontsUtil, String areaName, MapItemClickCallback callback) {
        this.context = context;
        this.streets = streets;
        this.fontsUtil = fontsUtil;
        this.areaName = areaName;
        this.callback = callback;
    }

    @NonNull
    @Override
    public StreetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's, and does not attach, because
        // RecyclerView adds the row itself.
        return new StreetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_street_map, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreetViewHolder holder, int position) {
        // Captured per bind; a rebind replaces the listener, so a recycled row reports the street
        // it now shows.
        final Street street = streets.get(position);
        holder.streetName.setText(street.toString());
        holder.streetName.setTypeface(fontsUtil.getRegular());
        holder.areaName.setText(areaName);
        holder.itemView.setOnClickListener(v -> callback.onStreetClick(street));
    }

    @Override
    public int getItemCount() {
        return streets.size();
    }

    static class StreetViewHolder extends RecyclerView.ViewHolder {
        final TextView streetName;
        final TextView areaName;

        /**
         * Both text views are looked up once per holder here, not on each bind.
         */
        StreetViewHolder(View view) {
            super(view);
            streetName = view.findViewById(R.id.street_name_text_view);
            areaName = view.findViewById(R.id.street_area_text_view);
        }
    }
}
