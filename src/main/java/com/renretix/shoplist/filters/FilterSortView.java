/*
 * A fixed set of five sort buttons, bound from the layout. Each is shown only when the list given
 * to init holds an option whose channel key matches it. init stores the callback and the options,
 * then loads each button in turn: a matching option initialises the button, and no match hides it.
 * The closest and delivery-cost buttons never show together; showDeliveryCostAB picks one of them.
 * When a button reports a tap, every other selected button is cleared and the tapped option goes
 * to the callback, so after a tap exactly one button is selected.
 */
package com.renretix.shoplist.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.listadapters.callbacks.SortItemCallback;
import com.renretix.listadapters.filters.viewmodels.SortOptionViewModel;
import com.renretix.models.models.filter.shops.SortingOption;

import java.util.ArrayList;
import java.util.List;

public class FilterSortView extends LinearLayout implements FilterSortButtonClickListener {

    @BindView(R.id.btnSortingSuggested)
    FilterSortButton btnFilterSuggested;
    @BindView(R.id.btnSortingBestScore)
    FilterSortButton btnFilterBestRated;
    @BindView(R.id.btnSortingNearest)
    FilterSortButton btnFilterClosest;
    @BindView(R.id.btnSortingDeliveryTime)
    FilterSortButton btnFilterQuickest;
    @BindView(R.id.btnSortingDeliveryCost)
    FilterSortButton btnFilterDeliveryCost;
    private List<SortOptionViewModel> refineViewModels;
    private SortOptionViewModel selectedOptionViewModel;
    private SortItemCallback callback;
    private SortingOption selectedSortingOption;
    /**
     * Built during construction from the bound fields. It includes buttons later hidden, which
     * deselectOthers checks like any other.
     */
    private List<FilterSortButton> filterSortButtons;
    private boolean showDeliveryCostAB = false;


    public FilterSortView(Context context) {
        super(context);
        initView();
    }

    public FilterSortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses setSelected(false), which redraws without calling the listener, so clearing siblings
     * cannot start another round of clicks. The tapped button is skipped by equality, so it stays
     * selected.
     */
    private void deselectOthers(FilterSortButton filterSortButton) {
        for (FilterSortButton filterButton : filterSortButtons) {
            if (filterButton.isSelected() && (!filterButton.equals(filterSortButton))) {
                filterButton.setSelected(false);
            }
        }
    }

    private SortOptionViewModel getBestRatedViewModel() {
        return getSortingOptionForKey("rating");
    }

    private SortOptionViewModel getClosestViewModel() {
        return getSortingOptionForKey("distance");
    }

    private SortOptionViewModel getDeliveryCostViewModel() {
        return getSortingOptionForKey("amount");
    }

    private SortOptionViewModel getQuickestViewModel() {
        return getSortingOptionForKey("time");
    }

    /**
     * A linear scan that returns the first option whose channel key equals key, or null when none
     * matches. With duplicate keys, later entries are ignored. It is reached only after init has
     * set refineViewModels.
     */
    private SortOptionViewModel getSortingOptionForKey(String key) {
        for (SortOptionViewModel sortOptionViewModel : refineViewModels) {
            if (sortOptionViewModel.getSortingOption().getChannelKey().equals(key)) {
                return sortOptionViewModel;
            }
        }
        return null;
    }

    private SortOptionViewModel getSuggestedViewModel() {
        return getSortingOptionForKey("default");
    }

    private void initButtons() {
        filterSortButtons = new ArrayList<>();
        filterSortButtons.add(btnFilterSuggested);
        filterSortButtons.add(btnFilterBestRated);
        filterSortButtons.add(btnFilterClosest);
        filterSortButtons.add(btnFilterQuickest);
        filterSortButtons.add(btnFilterDeliveryCost);
    }

    private void initView() {
        ButterKnife.bind(inflate(getContext(), R.layout.filter_order_view, this));
        initButtons();
    }

    private void loadBestRatedButton() {
        // Each loader catches and prints its own exceptions, so a failure while loading one button
        // does not stop the loaders called after it.
        try {
            SortOptionViewModel bestRatedViewModel = getBestRatedViewModel();
            if (bestRatedViewModel != null) {
                btnFilterBestRated.init(this, bestRatedViewModel, com.renretix.shoplist.R.string.results_filter_order_best_reviewed_line_break, R.drawable.ic_filters_best_rated);
            } else {
                btnFilterBestRated.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadButtons() {
        loadSuggestedButton();
        loadBestRatedButton();
        loadClosestButton();
        loadQuickestButton();
        loadDeliveryCostButton();
    }

    private void loadClosestButton() {
        try {
            SortOptionViewModel closestViewModel = getClosestViewModel();
            // With showDeliveryCostAB true, this button is hidden even when a "distance" option
            // exists, and the delivery-cost button shows if "amount" exists. With false it is the
            // reverse.
            if (closestViewModel != null && !showDeliveryCostAB) {
                btnFilterClosest.init(this, closestViewModel, com.renretix.shoplist.R.string.results_filter_order_closest_line_break, R.drawable.ic_filters_closest);
            } else {
                btnFilterClosest.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadDeliveryCostButton() {
        try{
            SortOptionViewModel deliveryCostViewModel = getDeliveryCostViewModel();
            // This is the mirror of the closest button's condition, so at most one of the two is
            // ever initialised.
            if (deliveryCostViewModel != null && showDeliveryCostAB) {
                btnFilterDeliveryCost.init(this, deliveryCostViewModel, com.renretix.shoplist.R.string.results_filter_order_delivery_cost, R.drawable.ic_filters_delivery_cost);
            } else {
                btnFilterDeliveryCost.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadQuickestButton() {
        try {
            if (getQuickestViewModel() != null) {
                btnFilterQuickest.init(this, getQuickestViewModel(), com.renretix.shoplist.R.string.results_filter_order_less_delivery_time, R.drawable.ic_filters_quickest);
            } else {
                btnFilterQuickest.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSuggestedButton() {
        try{
            SortOptionViewModel suggestedViewModel = getSuggestedViewModel();
            if (suggestedViewModel != null) {
                btnFilterSuggested.init(this, suggestedViewModel, com.renretix.shoplist.R.string.suggested, R.drawable.ic_filters_suggested);
            } else {
                btnFilterSuggested.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback must be non-null before any button is tapped, and refineViewModels must be
     * non-null for the lookups. Button states come from each option's own isSelected flag.
     */
    public void init(SortItemCallback callback, SortingOption selectedSortingOption,
                     List<SortOptionViewModel> refineViewModels, boolean showDeliveryCostAB) {
        this.callback = callback;
        this.refineViewModels = refineViewModels;
        this.selectedSortingOption = selectedSortingOption;
        this.showDeliveryCostAB = showDeliveryCostAB;
        loadButtons();
    }

    @Override
    public void onFilterSortButtonClick(FilterSortButton filterSortButton) {
        // Siblings are cleared before the callback runs, so the row already shows a single
        // selection when the callback reacts.
        deselectOthers(filterSortButton);
        // The option passed on is the same object whose isSelected flag set this button's starting
        // state in init.
        callback.onSortItemClicked(filterSortButton.getSortOptionViewModel().getSortingOption());
    }

}
