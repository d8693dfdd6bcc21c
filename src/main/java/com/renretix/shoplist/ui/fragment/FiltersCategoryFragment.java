/*
 * Shows food categories in a two-column grid so the user can pick one as a filter. A
 * FiltersInteraction callback supplies the categories and the currently selected name when the
 * view is built. The same callback receives the picked category or a reset, and after either the
 * fragment pops the back stack. openOrigin is set from outside and survives recreation through the
 * saved-state bundle. Dependencies are injected in onCreate, before onCreateView uses them.
 */
package com.renretix.shoplist.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.listadapters.filters.CategoriesAdapter;
import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.shoplist.ui.interaction.FiltersInteraction;
import com.renretix.utils.IndexingUtils;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.List;

import javax.inject.Inject;

public class FiltersCategoryFragment extends BaseMVPFragment implements
        OnRestaurantListItemClicked,
        CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick,
        CustomPrimaryToolbar.CustomPrimaryToolbarActionButtonClick {

    @Inject
    Session session;
    @Inject
    IndexingUtils indexingUtils;
    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.listViewCategories)
    RecyclerView categoriesRecyclerView;
    @BindView(com.renretix.shoplist.R.id.customPrimaryToolbar)
    CustomPrimaryToolbar toolbar;

    /**
     * Set through setFilterableCallback before onCreateView, which reads the filters config from
     * it; when the system rebuilds the fragment, onCreate takes it back from the target fragment.
     */
    private FiltersInteraction filtersCategoryCallback;
    /**
     * Created in onCreateView. Clicks and clearSelectedCategory depend on it, so they require the
     * view to exist.
     */
    public CategoriesAdapter currentCategoriesAdapter;
    /**
     * Read from the filter preference. Null or empty means no category is chosen, and then no item
     * matches in equalsCategory.
     */
    private String selectedCategoryName;
    private OpenOrigin openOrigin;
    private static final String OPEN_ORIGIN = "open_origin";

    public static FiltersCategoryFragment newInstance() {
        return new FiltersCategoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjector();
        // Fills the callback only when setFilterableCallback did not. A target fragment that does
        // not implement FiltersInteraction throws ClassCastException here.
        if (filtersCategoryCallback == null) {
            filtersCategoryCallback = (FiltersInteraction) getTargetFragment();
        }
        if (savedInstanceState != null) {
            openOrigin = (OpenOrigin) savedInstanceState.getSerializable(OPEN_ORIGIN);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(OPEN_ORIGIN, openOrigin);
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.filters_category_fragment, container, false);
        ButterKnife.bind(this, fragmentView);

        // The callback must be non-null by this point; both the category list and the selected
        // name come from its filters config.
        List<FoodCategoryViewModel> categories =  filtersCategoryCallback.getFiltersConfig().getCurrentFoodCategoryUiModels();
        selectedCategoryName = filtersCategoryCallback.getFiltersConfig().getFilterPreference().getSelectedCategoryName();
        // Must run before the adapter is built so that the selected item is already flagged when
        // it is first drawn.
        int position = markSelectedCategory(categories);

        currentCategoriesAdapter = new CategoriesAdapter(getContext(), categories, imageLoader, this);
        categoriesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        categoriesRecyclerView.setAdapter(currentCategoriesAdapter);
        categoriesRecyclerView.scrollToPosition(position);

        // The "all" action button only appears when a category is selected, and clicking it resets
        // the filter.
        boolean isClearVisible = !Strings.isNullOrEmpty(selectedCategoryName);

        toolbar.setVisibilityCustomActionButton(isClearVisible, getString(com.renretix.shoplist.R.string.restaurant_category_all_variation));
        toolbar.setNavigationClickListener(this);
        toolbar.setActionButtonClickListener(this);

        return fragmentView;
    }

    @Override
    public void processUnavailableError() {
    }

    @Override
    public void onItemClicked(View view, int position, String zone) {
        // Trace: if "Pizza" was selected and "Sushi" is tapped, Sushi does not match and stays
        // unselected for the callback, then gets selected and indexed. Tapping "Pizza" again
        // matches, so it stays selected and nothing is indexed. Position -1 clears every flag and
        // indexes null.
        clearSelectedCategory();
        FoodCategoryViewModel indexedItem = null;
        FoodCategoryViewModel item = null;
        if (position != -1) {
            item = currentCategoriesAdapter.getItem(position);
            item.setSelected(equalsCategory(item));
            // At this call the item's selected flag tells whether it was the category selected
            // when the view opened.
            filtersCategoryCallback.onCategorySelected(item, position,  openOrigin);
        }

        // Only a newly selected category is indexed; re-selecting the current one indexes nothing
        if (item != null) {
            if (!item.isSelected()) {
                item.setSelected(true);
                indexedItem = item;
            }
        }

        // Called even when indexedItem is null, which happens on re-selection and on reset.
        indexingCategory(indexedItem);
        currentCategoriesAdapter.notifyDataSetChanged();
        finishFragment();
    }

    @Override
    public void onNavigationIconClick() {
        finishFragment();
    }

    @Override
    public void onActionButtonClick() {
        filtersCategoryCallback.onCategoryReset();
        // Position -1 clears every flag and then closes the fragment; the callback hears about the
        // reset first.
        onItemClicked(null, -1, "");
    }

    private void finishFragment() {
        // Pops the top entry of the activity's back stack, so this fragment is expected to be that
        // entry.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void indexingCategory(FoodCategoryViewModel item) {
        indexingUtils.indexingCategory(item, session.returnCountryCode());
    }

    private int markSelectedCategory(List<FoodCategoryViewModel> categories) {
        // Returns 0 when nothing matches, so the grid starts at the top. Only the first matching
        // item is flagged.
        int index = 0;
        for (int i = 0; i < categories.size(); i++) {
            FoodCategoryViewModel item = categories.get(i);
            if (equalsCategory(item)) {
                item.setSelected(true);
                index = i;
                break;
            }
        }
        return index;
    }

    private void clearSelectedCategory() {
        int size = currentCategoriesAdapter.getCategoriesItems().size();
        for (int i = 0; i < size; i++) {
            currentCategoriesAdapter.getItem(i).setSelected(false);
        }
    }

    private boolean equalsCategory(FoodCategoryViewModel item) {
        // A null item counts as a match. Otherwise the names must be equal, so a null selected
        // name matches no item.
        return item == null || item.getName().equals(selectedCategoryName);
    }

    public void setFilterableCallback(FiltersInteraction filterableCallback) {
        filtersCategoryCallback = filterableCallback;
        // A fragment callback is kept as the target, which the fragment manager restores.
        if (filterableCallback instanceof Fragment) {
            setTargetFragment((Fragment) filterableCallback, 0);
        }
    }

    public void setOpenOrigin(OpenOrigin openOrigin) {
        this.openOrigin = openOrigin;
    }
}
