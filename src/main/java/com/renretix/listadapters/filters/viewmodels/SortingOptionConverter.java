/*
 * Wraps each sorting option in a view model, in input order, and first resets each option's
 * selected flag by comparing it with the chosen option.
 */
package com.renretix.listadapters.filters.viewmodels;

import com.renretix.models.models.filter.shops.SortingOption;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Wraps the sorting options for the refine screen; only the selected one is marked.
 */
public class SortingOptionConverter {

    @Inject
    public SortingOptionConverter() {
    }

    public List<SortOptionViewModel> getSortingOptions(List<SortingOption> sortingOptions, SortingOption selectedSortingOption) {
        List<SortOptionViewModel> viewModels = new ArrayList<>();
        for (SortingOption sortingOption : sortingOptions) {
            // Mutates the passed options in place: every flag is rewritten, so a mark left by an
            // earlier call is cleared, and a null selectedSortingOption leaves all of them false.
            sortingOption.setSelected(sortingOption.equals(selectedSortingOption));
            viewModels.add(new SortOptionViewModel(sortingOption));
        }
        return viewModels;
    }
}
