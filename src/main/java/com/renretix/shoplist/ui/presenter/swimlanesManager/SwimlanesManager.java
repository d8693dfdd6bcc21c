/*
 * Keeps the ordered list of shop-list swimlanes, passing input through a filter on
 * SwimlaneViewModelType.supportedType, and offers lookups by code or type. It also edits the items
 * of CATEGORIES swimlanes. The category edits rewrite the stored swimlanes in place and return the
 * same list getSwimlanes exposes. setSwimlanes swaps in a new list object, while clear, add and
 * remove change the current one. Tracking swimlanes are derived from the list once, on first
 * request, and cached.
 */
package com.renretix.shoplist.ui.presenter.swimlanesManager;

import com.renretix.models.enums.SwimlaneViewModelType;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.filter.shops.SimpleFoodCategory;
import com.renretix.models.models.shopping.shop.Swimlane;
import com.renretix.models.results.SwimlaneResultInfo;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.utils.filterlist.ConditionalFilter;
import com.renretix.utils.filterlist.Filter;
import com.renretix.utils.filterlist.FilterList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SwimlanesManager {

    private List<Swimlane> swimlanes = new ArrayList<>();
    private SwimlaneResultInfo swimlaneResultInfo;

    @Inject
    public SwimlanesManager() {
    }

    /**
     * Used by both addSwimlanes and setSwimlanes; the condition passes the raw value of each
     * swimlane's type to supportedType, so a null type throws NullPointerException.
     */
    private List<Swimlane> getFilteredSwimlanes(List<Swimlane> swimlanes) {
        FilterList<Swimlane> swimlaneFilterList = new FilterList<>();
        ConditionalFilter<Swimlane> supportedTypeFilter = new ConditionalFilter<Swimlane>() {
            @Override
            public boolean isMatched(Swimlane one) {
                return SwimlaneViewModelType.supportedType(one.getType().getValue());
            }
        };
        return swimlaneFilterList.filterList(swimlanes, supportedTypeFilter);
    }


    /**
     * True when any entry has the same name after both are upper-cased, for example "pizza"
     * against "Pizza". An empty list gives false, and the loop does not stop at the first match.
     */
    private boolean validate(List<SimpleFoodCategory> simpleFoodCategories, FoodCategoryViewModel foodCategoryViewModel) {
        boolean isVisible = false;
        for (SimpleFoodCategory simpleFoodCategory : simpleFoodCategories) {
            if (simpleFoodCategory.getName().toUpperCase().equals(foodCategoryViewModel.getName().toUpperCase())) {
                isVisible = true;
            }
        }
        return isVisible;
    }

    /**
     * Puts the category first in every CATEGORIES swimlane that doesn't already contain it by
     * equals, so repeated calls don't duplicate it; the items list must accept add.
     */
    public void addCategoryInSwimlane(FoodCategoryViewModel categorySelected) {
        for (Swimlane swimlane : swimlanes) {
            if (swimlane.getCode().equals(SwimlanesEnumCode.CATEGORIES.getValue())) {
                if (!swimlane.getItems().contains(categorySelected)) {
                    swimlane.getItems().add(0, categorySelected);
                }
            }
        }
    }

    /**
     * A null argument is ignored; otherwise the filtered result is appended after the current
     * swimlanes.
     */
    public void addSwimlanes(List<Swimlane> swimlanesToAdd) {
        if (swimlanesToAdd != null) {
            swimlanes.addAll(getFilteredSwimlanes(swimlanesToAdd));
        }
    }

    public void clearSwimlanes() {
        swimlanes.clear();
    }

    public boolean containsSwimlane(SwimlanesEnumCode swimlanesEnumCode) {
        boolean containsRecently = false;
        if (swimlanes != null) {
            for (Swimlane swimlane : swimlanes) {
                if (swimlane.getCode().equals(swimlanesEnumCode.getValue())) {
                    containsRecently = true;
                }
            }
        }
        return containsRecently;
    }

    /**
     * Returns 0 unless a RECENT_PARTNERS swimlane is present, whatever code is asked for. Example:
     * with one RECENT_PARTNERS and two CATEGORIES swimlanes, asking for CATEGORIES gives 2;
     * without the RECENT_PARTNERS one it gives 0.
     */
    public int countSwimlaneByCode(SwimlanesEnumCode swimlanesEnumCode) {
        boolean containsRecently = containsSwimlane(SwimlanesEnumCode.RECENT_PARTNERS);
        int count = 0;
        if (swimlanes != null && containsRecently) {
            for (Swimlane swimlane : swimlanes) {
                if (swimlane.getCode().equals(swimlanesEnumCode.getValue())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Each CATEGORIES swimlane keeps only the items validate accepts, in their original order, and
     * an empty list empties those swimlanes. Items must be FoodCategoryViewModel, or the cast loop
     * throws ClassCastException.
     */
    public List<Swimlane> filterCategory(List<SimpleFoodCategory> simpleFoodCategories) {
        if (swimlanes != null) {
            for (Swimlane swimlane : swimlanes) {
                if (swimlane.getCode().equals(SwimlanesEnumCode.CATEGORIES.getValue())) {
                    List<FoodCategoryViewModel> foodCategoryViewModels = new ArrayList<>();
                    for (FoodCategoryViewModel foodCategoryViewModel : (List<FoodCategoryViewModel>) swimlane.getItems()) {
                        if (validate(simpleFoodCategories, foodCategoryViewModel)) {
                            foodCategoryViewModels.add(foodCategoryViewModel);
                        }
                    }
                    swimlane.setSwimlaneItems(foodCategoryViewModels);
                }
            }
        }
        return swimlanes;
    }

    /**
     * Picks swimlanes whose type is PRODUCTS by identity and returns the items of the first entry
     * in the filter result. When there is none it returns null, not an empty list.
     */
    public List<FeaturedProduct> getProductSwimlane() {
        FilterList<Swimlane> productSwimilanefilterList = new FilterList<>();
        Filter<Swimlane, SwimlaneViewModelType> productSwimilaneFilter = (
                new Filter<Swimlane, SwimlaneViewModelType>() {
                    @Override
                    public boolean isMatched(Swimlane one, SwimlaneViewModelType condition) {
                        return one.getType() == condition;
                    }
                });
        List<Swimlane> productSwimlanes = productSwimilanefilterList.filterList(swimlanes, productSwimilaneFilter, SwimlaneViewModelType.PRODUCTS);

        if (productSwimlanes.size() > 0) {
            Swimlane productSwimlane = productSwimlanes.get(0);
            return productSwimlane.getItems();
        }
        return null;
    }

    /**
     * Returns the first swimlane of that type in list order, or null.
     */
    public Swimlane getSwimlaneBySwimlaneUiModelType(SwimlaneViewModelType swimlaneViewModelType) {
        for(Swimlane swimlane: swimlanes) {
            if(swimlane.getType() == swimlaneViewModelType) {
                return swimlane;
            }
        }
        return null;
    }

    public SwimlaneResultInfo getSwimlaneResultInfo() {
        return swimlaneResultInfo;
    }

    public List<Swimlane> getSwimlanes() {
        return swimlanes;
    }

    /**
     * Cuts each CATEGORIES swimlane down to items whose upper-cased name equals categoryName. Each
     * match is inserted at index 0, so several matches end up reversed: [Pizza, Sushi, pizza] with
     * "PIZZA" becomes [pizza, Pizza]. A null name changes nothing.
     */
    public List<Swimlane> getSwimnlanesOnlyCategorySelected(String categoryName) {
        if (swimlanes != null && categoryName != null)
            for (Swimlane swimlane : swimlanes) {
                if (swimlane.getCode().equals(SwimlanesEnumCode.CATEGORIES.getValue())) {
                    List<FoodCategoryViewModel> foodCategoryViewModels = new ArrayList<>();
                    for (FoodCategoryViewModel foodCategoryViewModel : (List<FoodCategoryViewModel>) swimlane.getItems()) {
                        if (foodCategoryViewModel.getName().toUpperCase().equals(categoryName.toUpperCase())) {
                            foodCategoryViewModels.add(0, foodCategoryViewModel);
                        }
                    }
                    swimlane.setSwimlaneItems(foodCategoryViewModels);
                }
            }
        return swimlanes;
    }

    /**
     * Moves matching categories to the front and keeps the rest in order: [Sushi, Pizza, Tacos]
     * with "pizza" becomes [Pizza, Sushi, Tacos]. Several matches land in reverse order.
     */
    public List<Swimlane> getSwimnlanesOrderCategory(String categoryName) {
        if (swimlanes != null && categoryName != null)
            for (Swimlane swimlane : swimlanes) {
                if (swimlane.getCode().equals(SwimlanesEnumCode.CATEGORIES.getValue())) {
                    List<FoodCategoryViewModel> foodCategoryViewModels = new ArrayList<>();
                    for (FoodCategoryViewModel foodCategoryViewModel : (List<FoodCategoryViewModel>) swimlane.getItems()) {
                        if (foodCategoryViewModel.getName().toUpperCase().equals(categoryName.toUpperCase()))
                            foodCategoryViewModels.add(0, foodCategoryViewModel);
                        else
                            foodCategoryViewModels.add(foodCategoryViewModel);

                    }
                    swimlane.setSwimlaneItems(foodCategoryViewModels);
                }
            }
        return swimlanes;
    }

    /**
     * Built on the first getTrackingSwimlanes call from the swimlanes present then and never
     * rebuilt here, so later set, add, remove or clear calls don't change it.
     */
    private List<TrackingSwimlane> trackingSwimlanes;

    public List<TrackingSwimlane> getTrackingSwimlanes() {
        if (trackingSwimlanes == null) {
            List<TrackingSwimlane> list = new ArrayList<>();
            for (Swimlane swimlane : swimlanes) {
                list.add(new TrackingSwimlane(swimlane));
            }
            trackingSwimlanes = list;
        }
        return trackingSwimlanes;
    }

    /**
     * Collects first and removes afterwards, because removing from swimlanes inside the for-each
     * loop would throw ConcurrentModificationException.
     */
    public void removeEverythingSwimlanesExcept(SwimlanesEnumCode swimlanesEnumCodeExcept) {
        List<Swimlane> swimlalaneToRemove = new ArrayList<>();
        for (Swimlane swimlane : swimlanes) {
            if (!swimlane.getCode().equals(swimlanesEnumCodeExcept.getValue())) {
                swimlalaneToRemove.add(swimlane);
            }
        }
        if (swimlalaneToRemove.size() > 0) {
            swimlanes.removeAll(swimlalaneToRemove);
        }
    }

    /**
     * At most one swimlane goes per call, because remove(Object) removes a single element; other
     * swimlanes with the same code stay.
     */
    public void removeSwimlane(SwimlanesEnumCode swimlaneEnumToDelete) {
        Swimlane swimlaneToDelete = null;
        for (Swimlane swimlane : swimlanes) {
            if (swimlane.getCode().equals(swimlaneEnumToDelete.getValue()))
                swimlaneToDelete = swimlane;
        }
        if (swimlaneToDelete != null) {
            swimlanes.remove(swimlaneToDelete);
        }
    }

    public void setSwimlaneResultInfo(SwimlaneResultInfo swimlaneResultInfo) {
        this.swimlaneResultInfo = swimlaneResultInfo;
    }

    /**
     * Null clears the current list in place. Anything else replaces the list object, so lists
     * taken earlier from getSwimlanes or the category methods no longer follow this manager.
     */
    public void setSwimlanes(List<Swimlane> perfSwimlanes) {
        if (perfSwimlanes == null) {
            swimlanes.clear();
        } else {
            this.swimlanes = getFilteredSwimlanes(perfSwimlanes);
        }
    }
}
