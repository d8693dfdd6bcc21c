/*
 * Contract for choosing a city. The presenter loads a country's cities, given a city as well, and
 * handles a tapped city. The view shows loading, lists the cities as view models, reports the
 * chosen city with its country, and shows retriable errors.
 */
package com.renretix.presenters.search.selectcity;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

import java.util.List;

/**
 * Pairs the city picker with its presenter.
 */
public interface SelectCityContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void setAdapter(List<CityViewModel> cities);

        void onCityClick(Country country, City city);

        void onError(ErrorDialogConfiguration configuration, Retriable retriable);
    }

    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void loadCities(Country selectedCountry, City city);

        void cityClick(City city);
    }
}
