/*
 * Filters city view models by a name prefix for CitiesAdapter. performFiltering builds a fresh
 * list from the untouched constructor list, and publishResults replaces the adapter's cities with
 * it and redraws. Because the source list is kept, deleting characters widens the results again.
 */
package com.renretix.activities.customviews.filterlist;

import android.widget.Filter;

import com.renretix.listadapters.selectcity.CitiesAdapter;
import com.renretix.listadapters.selectcity.viewmodel.CityItemViewModel;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;

import java.util.ArrayList;
import java.util.List;

public class CityCustomFilter extends Filter {

  private CitiesAdapter adapter;
  private List<CityViewModel> items;

  public CityCustomFilter(List<CityViewModel> items, CitiesAdapter adapter) {
    this.items = items;
    this.adapter = adapter;
  }

  /**
   * Only the city name is lowercased here, so the filter must come in lowercase, as
   * performFiltering supplies it.
   */
  private boolean cityStartWith(CityItemViewModel city, String filter) {
    return city.getCity().getName().toLowerCase().startsWith(filter);
  }

  @Override
  protected FilterResults performFiltering(CharSequence prefix) {
    FilterResults results = new FilterResults();
    List<CityViewModel> filtered = new ArrayList<>();

    // With no text, all entries are kept, including ones that are not CityItemViewModel. Otherwise
    // only CityItemViewModel entries can match. For example, " Ma" becomes "ma" and keeps "Madrid"
    // but not "Lima".
    if (prefix.length() == 0) {
      filtered.addAll(items);
    } else {
      String filterPattern = prefix.toString().toLowerCase().trim();

      for (CityViewModel cityViewModel : items) {
        if (cityViewModel instanceof CityItemViewModel && cityStartWith((CityItemViewModel) cityViewModel, filterPattern)) {
          filtered.add(cityViewModel);
        }

      }
    }


    results.values = filtered;
    results.count = filtered.size();

    return results;
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    // values is always the List<CityViewModel> built in performFiltering, which makes this
    // unchecked cast hold.
    adapter.setCities((List<CityViewModel>) results.values);

    adapter.notifyDataSetChanged();
  }
}
