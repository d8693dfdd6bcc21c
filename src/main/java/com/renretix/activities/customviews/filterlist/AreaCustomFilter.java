/*
 * Narrows a list of area view models to those whose name starts with a typed prefix, for
 * UrbanizationAdapter. Android's Filter runs performFiltering on a worker thread to build a new
 * list, then runs publishResults on the UI thread to give that list to the adapter and refresh it.
 * The full list passed to the constructor is only read, so each query filters from all items
 * again.
 */
package com.renretix.activities.customviews.filterlist;

import android.widget.Filter;

import com.renretix.listadapters.selectarea.UrbanizationAdapter;
import com.renretix.listadapters.selectarea.viewmodel.AreaItemViewModel;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;

import java.util.ArrayList;
import java.util.List;

public class AreaCustomFilter extends Filter {

  private UrbanizationAdapter adapter;
  private List<AreaViewModel> items;

  public AreaCustomFilter(List<AreaViewModel> items, UrbanizationAdapter adapter) {
    this.items = items;
    this.adapter = adapter;
  }

  /**
   * The filter must already be lowercased and trimmed, as performFiltering makes it, because only
   * the name is lowercased here.
   */
  private boolean areaStartWith(AreaItemViewModel area, String filter) {
    return area.getArea().getName().toLowerCase().startsWith(filter);
  }

  @Override
  protected FilterResults performFiltering(CharSequence prefix) {
    FilterResults results = new FilterResults();
    List<AreaViewModel> filtered = new ArrayList<>();

    // An empty query returns every item, including entries that are not AreaItemViewModel. Any
    // non-empty query keeps only AreaItemViewModel entries. A query of only spaces trims to "",
    // which matches every area but still drops the other entries.
    if (prefix.length() == 0) {
      filtered.addAll(items);
    } else {
      String filterPattern = prefix.toString().toLowerCase().trim();

      for (AreaViewModel areaViewModel : items) {
        if (areaViewModel instanceof AreaItemViewModel && areaStartWith((AreaItemViewModel) areaViewModel, filterPattern)) {
          filtered.add(areaViewModel);
        }
      }
    }
    results.values = filtered;
    results.count = filtered.size();

    return results;
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    // The cast holds because performFiltering always stores a List<AreaViewModel> in values.
    adapter.setAreas((List<AreaViewModel>) results.values);
    adapter.notifyDataSetChanged();
  }
}
