/*
 * Feeds a RecyclerView with one row per country in the given list, marking the country passed as
 * current. The adapter inflates each row and hands the view, the current country and the fonts
 * helper to a CountryViewHolder. On each bind it passes the country at that position plus the
 * shared selection callback, so taps reach the callback owner.
 */
package com.renretix.listadapters.selectcountry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.location.Country;

import java.util.List;

/**
 * Clase usada para mostrar el listado de paises en la vista de selección o cambio de pais
 */

@SuppressLint("ViewConstructor")
public class CountriesAdapter extends RecyclerView.Adapter<CountryViewHolder> {

    private Context context;
    private List<Country> countries;
    private FontsUtil fontsUtil;
    private DisplayMetrics metrics;
    private Country currentCountry;
    private SelectCountryCallback callback;

    public CountriesAdapter(Context context, List<Country> countries, FontsUtil fontsUtil, SelectCountryCallback callback, Country currentCountry) {
        this.context = context;
        // The list is kept by reference, so the item count and bindings follow it; changes made
        // elsewhere need the usual adapter notification before rows update.
        this.countries = countries;
        this.fontsUtil = fontsUtil;
        this.callback = callback;
        metrics = context.getResources().getDisplayMetrics();
        this.currentCountry = currentCountry;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, final int position) {
        holder.bindView(countries.get(position), callback);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.select_city_country_header, parent, false), currentCountry, fontsUtil);
    }
}
