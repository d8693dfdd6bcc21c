/*
 * Shows AreaViewModel rows whose getViewType picks the holder: 0 is a city header, 1 is an index
 * row, and any other value is an area item. The header and area holders get the SelectAreaCallback
 * for taps. The AreaCustomFilter is built once in the constructor from the initial list and this
 * adapter. setAreas swaps the list that every count, type and bind call reads.
 */
package com.renretix.listadapters.selectarea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.customviews.filterlist.AreaCustomFilter;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectarea.viewholder.AreaItemViewHolder;
import com.renretix.listadapters.selectarea.viewholder.AreaViewHolder;
import com.renretix.listadapters.selectarea.viewholder.CityHeaderViewHolder;
import com.renretix.listadapters.selectarea.viewholder.IndexViewHolder;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;

import java.util.List;

/**
 * Adapter for the area list, the area picker's counterpart of CitiesAdapter; Filterable hands out
 * the AreaCustomFilter built in the constructor.
 */
public class UrbanizationAdapter extends RecyclerView.Adapter<AreaViewHolder> implements Filterable {

    private List<AreaViewModel> areas;
    private final FontsUtil fontsUtil;
    private final SelectAreaCallback callback;
    private final AreaCustomFilter areaCustomFilter;

    public UrbanizationAdapter(List<AreaViewModel> areas, FontsUtil fontsUtil, SelectAreaCallback callback) {
        this.areas = areas;
        this.fontsUtil = fontsUtil;
        this.callback = callback;
        this.areaCustomFilter = new AreaCustomFilter(areas, this);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // The same filter instance is returned on every call.
        return areaCustomFilter;
    }

    /**
     * No change notification is sent here; the filter notifies after swapping the list.
     */
    public void setAreas(List<AreaViewModel> areas) {
        this.areas = areas;
    }

    @Override
    public int getItemCount() {
        // Reads whichever list setAreas last stored, or the constructor's list.
        return areas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the model, so the model's numbers must match the cases
        // in onCreateViewHolder; for example, a type of 2 or -1 gets an AreaItemViewHolder.
        return areas.get(position).getViewType();
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the city picker's row layout; the holders differ in what they show.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_city_row, parent, false);
        // All three holders are built on the same inflated row, so only the holder class decides
        // how the row looks and behaves.
        switch (viewType) {
            case 0:
                return new CityHeaderViewHolder(view, fontsUtil, callback);
            case 1:
                return new IndexViewHolder(view, fontsUtil);
            default:
                return new AreaItemViewHolder(view, fontsUtil, callback);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        // Binding is the same call for every type; the holder class chosen from the view type
        // decides what it shows.
        holder.bind(areas.get(position));
    }
}
