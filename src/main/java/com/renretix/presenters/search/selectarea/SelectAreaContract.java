/*
 * Contract for choosing an area within a city. The presenter loads the areas for a country and
 * city, and handles a picked area or a close request. The view shows the areas as view models,
 * reports the full country, city and area choice, or just the country and city on close, and shows
 * retriable errors.
 */
package com.renretix.presenters.search.selectarea;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

import java.util.List;

/**
 * Pairs the area picker with its presenter.
 */
public interface SelectAreaContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void setAdapter(List<AreaViewModel> areasList);

        void onAreaSelected(Country country, City city, Area area);

        void onCloseFragment(Country country, City city);

        void onError(ErrorDialogConfiguration configuration, Retriable retriable);
    }

    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void loadAreas(Country country, City city);

        void selectArea(Area area);

        void closeFragment();
    }
}
