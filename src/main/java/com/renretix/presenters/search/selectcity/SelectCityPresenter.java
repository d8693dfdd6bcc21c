/*
 * Drives the city picker screen. start binds the view and records a screen view. loadCities stores
 * the country, shows loading and runs GetCitiesTask through the task scheduler. The task reports
 * back through this presenter's GetCitiesTaskCallback methods, which build city view models or
 * show an error. A city click returns the stored country with the chosen city to the view.
 */
package com.renretix.presenters.search.selectcity;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.converters.search.CitiesConverter;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.location.ScreenName;
import com.renretix.handlers.gtmtracking.location.ScreenType;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.search.callbacks.GetCitiesTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import java.util.List;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class SelectCityPresenter extends BasePresenter implements SelectCityContract.Presenter<SelectCityContract.View>,GetCitiesTaskCallback {

    private CitiesConverter citiesConverter;
    private GetCitiesTask citiesTask;
    /**
     * Set only by loadCities. cityClick hands it to the view, so it stays null if
     * executeCitiesTask is called without loadCities.
     */
    private Country country;
    private SelectCityContract.View view;

    @Inject
    public SelectCityPresenter(Session session, TaskScheduler taskScheduler, CitiesConverter converter) {
        super(session, taskScheduler);
        // The task comes from Koin rather than from the constructor, so the Dagger factory does
        // not supply it.
        citiesTask = KoinJavaComponent.get(GetCitiesTask.class);
        this.citiesConverter = converter;
    }

    @Override
    public void cityClick(City city) {
        view.onCityClick(country, city);
    }

    @Override
    public void onCitiesSuccess(GetCitiesTask.ResponseValue response) {
        // The converter gets the country from the response, which is the one the task ran for,
        // rather than the country field.
        List<CityViewModel> cities = citiesConverter.getCityViewModels(response.getCountry(), response.getCities());
        view.setAdapter(cities);
        view.hideLoading();
    }

    @Override
    public void onError(ErrorDialogConfiguration errorConfig, Retriable retriable) {
        // Loading is hidden before the error is shown, so a retry can show it again through
        // onPreRetry.
        view.hideLoading();
        view.onError(errorConfig, retriable);
    }

    @Override
    public void onPreRetry() {
        view.showLoading();
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void dropView() {
        // The view is released before the scheduler is cleared. start must run again before any
        // call that uses the view.
        this.view = null;
        this.getTaskScheduler().clear();
    }

    @Override
    public void start(SelectCityContract.View view) {
        this.view = view;
        GenericEventsGTMHandler.getInstance().screenView(getSession(), ScreenName.CITIES_LIST.getValue(), ScreenType.HOME.getValue());
    }

    /**
     * Public, so a fetch can start without showing loading or storing the country.
     */
    public void executeCitiesTask(Country selectedCountry) {
        GetCitiesTask.RequestValues requestValues = new GetCitiesTask.RequestValues(this.getSession(), selectedCountry);
        getTaskScheduler().add(citiesTask.execute(requestValues, this));
    }

    @Override
    public void loadCities(Country selectedCountry, City city){
        // The country is stored before loading shows and the task starts.
        this.country = selectedCountry;
        view.showLoading();
        executeCitiesTask(selectedCountry);
    }
}
