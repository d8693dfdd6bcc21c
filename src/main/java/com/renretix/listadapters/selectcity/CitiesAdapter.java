/*
 * Feeds a city picker list from one flat list of view models holding country headers, index labels
 * and city items. getItemViewType reads each model's own type code; onCreateViewHolder inflates
 * the same row layout for every code and picks the holder class from it, and onBindViewHolder
 * casts both holder and model by that same code before calling bind. Filtering is handed to a
 * CityCustomFilter built from the constructor's list and this adapter.
 */
package com.renretix.listadapters.selectcity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.customviews.filterlist.CityCustomFilter;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectcity.viewholder.CityItemViewHolder;
import com.renretix.listadapters.selectcity.viewholder.CityViewHolder;
import com.renretix.listadapters.selectcity.viewholder.CountryHeaderViewHolder;
import com.renretix.listadapters.selectcity.viewholder.IndexViewHolder;
import com.renretix.listadapters.selectcity.viewmodel.CityItemViewModel;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;
import com.renretix.listadapters.selectcity.viewmodel.CountryHeaderViewModel;
import com.renretix.listadapters.selectcity.viewmodel.IndexViewModel;

import java.util.List;

public class CitiesAdapter extends RecyclerView.Adapter<CityViewHolder> implements Filterable{

    private SelectCityCallback callback;
    private List<CityViewModel> cities;
    private FontsUtil fontsUtil;
    private CityCustomFilter cityCustomFilter;

    public CitiesAdapter(FontsUtil fontsUtil, List<CityViewModel> cities, SelectCityCallback callback) {
        this.cities = cities;
        this.fontsUtil = fontsUtil;
        this.callback = callback;
        // Created once here from the constructor's list; setCities does not pass its list to the
        // filter.
        this.cityCustomFilter = new CityCustomFilter(cities, this);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return cityCustomFilter;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return cities.get(position).getViewType();
    }

    /**
     * Replaces the reference that getItemCount, getItemViewType and onBindViewHolder read from
     * then on.
     */
    public void setCities(List<CityViewModel> cities){
        this.cities = cities;
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        // view types: 0 = country header, 1 = index, anything else = city item
        switch (getItemViewType(position)){
            // Example: a model whose getViewType is 1 got an IndexViewHolder from
            // onCreateViewHolder and is cast to IndexViewModel here; a model of another class
            // under that code throws ClassCastException.
            case 0:
                ((CountryHeaderViewHolder)holder).bind((CountryHeaderViewModel) cities.get(position));
                break;
            case 1:
                ((IndexViewHolder)holder).bind((IndexViewModel) cities.get(position));
                break;
            default:
                ((CityItemViewHolder)holder).bind((CityItemViewModel) cities.get(position));
                break;
        }
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; one layout
        // serves all three holder kinds, which toggle its views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_city_row, parent, false);
        switch (viewType){
            case 0:
                return new CountryHeaderViewHolder(view, fontsUtil, callback);
            case 1:
                return new IndexViewHolder(view, fontsUtil);
            // Every code other than 0 and 1 yields a city item holder, matching the default branch
            // in onBindViewHolder.
            default:
                return new CityItemViewHolder(view, fontsUtil, callback);
        }
    }
}
