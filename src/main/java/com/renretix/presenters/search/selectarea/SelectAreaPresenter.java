/*
 * Drives the area picker screen. start binds the view and records a screen view. loadAreas shows
 * loading, remembers the country and city, and runs GetAreasTask through the task scheduler. The
 * task reports back through this presenter's GetAreasTaskCallback methods, which convert areas
 * into view models or show an error. Selection and close report the remembered country and city
 * back to the view, so start must come before any other call.
 */
package com.renretix.presenters.search.selectarea;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.converters.search.AreasConverter;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.location.ScreenName;
import com.renretix.handlers.gtmtracking.location.ScreenType;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.search.callbacks.GetAreasTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import java.util.List;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class SelectAreaPresenter extends BasePresenter implements SelectAreaContract.Presenter<SelectAreaContract.View>, GetAreasTaskCallback{

    /**
     * Remembered by loadAreas and handed back to the view on close and on area selection. Both
     * stay null until loadAreas runs.
     */
    private Country country;
    private City city;

    private SelectAreaContract.View view;
    private GetAreasTask areasTask;
    private AreasConverter converter;

    @Inject
    public SelectAreaPresenter(Session session, TaskScheduler taskScheduler, AreasConverter converter){
        super(session, taskScheduler);
        this.converter = converter;
        // The task comes from Koin rather than from the constructor arguments, so the Dagger
        // factory does not supply it.
        areasTask = KoinJavaComponent.get(GetAreasTask.class);
    }

    @Override
    public void closeFragment() {
        view.onCloseFragment(country, city);
    }

    @Override
    public void selectArea(Area area) {
        view.onAreaSelected(country, city, area);
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void onAreasSuccess(GetAreasTask.ResponseValue response) {
        // The city goes to the converter together with the raw areas to build the list rows.
        List<AreaViewModel> areaViewModels = converter.getAreaViewModels(city, response.getAreas());
        view.setAdapter(areaViewModels);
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
    public void dropView() {
        // Clears the scheduler that holds the Disposable added in executeAreasTask, then releases
        // the view.
        this.getTaskScheduler().clear();
        this.view = null;
    }

    @Override
    public void start(SelectAreaContract.View view) {
        this.view = view;
        // Records an areas-list screen view for the session each time a view is attached.
        GenericEventsGTMHandler.getInstance().screenView(getSession(), ScreenName.AREAS_LIST.getValue(), ScreenType.HOME.getValue());
    }

    @Override
    public void loadAreas(Country country, City city){
        // Requires start to have set the view, and a non-null city, whose id is sent with the
        // request.
        view.showLoading();
        this.country = country;
        this.city = city;
        executeAreasTask();
    }

    private void executeAreasTask(){
        // Areas are always requested with the restaurants flag set to true.
        GetAreasTask.RequestValues requestValues = new GetAreasTask.RequestValues(city.getId(), true);
        getTaskScheduler().add(areasTask.execute(requestValues, this));
    }
}
