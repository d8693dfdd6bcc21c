/*
 * Declares a singleton-scoped graph over CommandModule and AppModule that exposes the shopping
 * CurrentState, a SearchState, a PagingManager and a ShopFiltersManager. DaggerCommandComponent
 * caches the two state objects but asks the module again for a manager on each call.
 */
package com.renretix.peyadagger.daggercomponents;

import com.renretix.models.models.shopping.CurrentState;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {CommandModule.class, AppModule.class})
public interface CommandComponent {

    CurrentState getCurrentState();

    SearchState getSearchState();

    PagingManager providesPagingManager();

    ShopFiltersManager providesRestaurantFiltersManager();

}
