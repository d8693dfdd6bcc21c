/*
 * Dagger factory that builds SelectCityPresenter from providers of the session, task scheduler and
 * cities converter.
 */
package com.renretix.presenters.search.selectcity;

import com.renretix.converters.search.CitiesConverter;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<CitiesConverter> citiesConverterProvider;

  public SelectCityPresenter_Factory(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CitiesConverter> citiesConverterProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.citiesConverterProvider = citiesConverterProvider;
  }

  @Override
  public SelectCityPresenter get() {
    // Each get call reads every provider again and constructs a new presenter. No instance is kept
    // here.
    return newSelectCityPresenter(sessionProvider.get(), taskSchedulerProvider.get(), citiesConverterProvider.get());
  }

  public static SelectCityPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CitiesConverter> citiesConverterProvider) {
    // Only wraps the providers. Nothing is resolved until get is called.
    return new SelectCityPresenter_Factory(sessionProvider, taskSchedulerProvider, citiesConverterProvider);
  }

  public static SelectCityPresenter newSelectCityPresenter(Session session,
      TaskScheduler taskScheduler, CitiesConverter converter) {
    // Builds a presenter directly from already resolved dependencies, without going through the
    // providers.
    return new SelectCityPresenter(session, taskScheduler, converter);
  }
}
