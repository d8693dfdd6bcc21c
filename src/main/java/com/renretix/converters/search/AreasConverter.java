/*
 * Turns a city and its areas into a flat list of view models for a selectable list. The areas are
 * first sorted by normalized name; then a city header goes first, and each run of areas sharing an
 * index letter is preceded by one index entry.
 */
package com.renretix.converters.search;

import com.renretix.listadapters.selectarea.viewmodel.AreaItemViewModel;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;
import com.renretix.listadapters.selectarea.viewmodel.CityHeaderViewModel;
import com.renretix.listadapters.selectarea.viewmodel.IndexViewModel;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.utils.TextNormalizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class AreasConverter {

    @Inject
    public AreasConverter() {
    }

    public List<AreaViewModel> getAreaViewModels(final City city, final List<Area> areas) {
        final List<AreaViewModel> areaViewModels = new ArrayList<>();
        // Sorts the caller's list in place, so the caller sees the new order afterwards.
        Collections.sort(areas, new Comparator<Area>() {
            @Override
            public int compare(final Area item1, final Area item2) {
                // Names are lowercased before normalization so letter case does not affect the
                // order.
                return TextNormalizer.formatText(item1.getName().toLowerCase()).compareTo(TextNormalizer
                        .formatText(item2.getName().toLowerCase()));
            }
        });
        // The header is added before anything else, so it is always element 0; with no areas the
        // result holds only the header.
        addCityHeader(areaViewModels, city);
        addAreas(areaViewModels, areas);
        return areaViewModels;
    }

    private void addCityHeader(final List<AreaViewModel> areaViewModels, final City city) {
        areaViewModels.add(new CityHeaderViewModel(city));
    }

    private void addAreas(final List<AreaViewModel> areaViewModels, final List<Area> areas) {
        String indexLetter = "";

        for (Area area : areas) {
            // An index entry is emitted only when the letter differs from the previous area's. For
            // example, letters A, A, B give index A, area, area, index B, area. A letter that
            // comes back after a different one gets a second index entry.
            if (area.getIndexLetter().equals(indexLetter)) {
                addArea(areaViewModels, area);
            } else {
                indexLetter = area.getIndexLetter();
                addIndexLetter(areaViewModels, indexLetter);
                addArea(areaViewModels, area);
            }
        }
    }

    private void addArea(final List<AreaViewModel> areaViewModels, final Area area) {
        areaViewModels.add(new AreaItemViewModel(area));
    }

    private void addIndexLetter(final List<AreaViewModel> areaViewModels, final String indexLetter) {
        areaViewModels.add(new IndexViewModel(indexLetter));
    }
}
