/*
 * Implements CommandComponent over a CommandModule. The builder takes a caller-supplied module, or
 * build creates a default one, so create() works with no setup. CurrentState and SearchState sit
 * behind DoubleCheck providers and are cached per component. The paging and filter managers are
 * fetched straight from the kept module on every call.
 */
package com.renretix.peyadagger.daggercomponents;

import com.renretix.models.models.shopping.CurrentState;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesCurrentStateFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPagingManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesRestaurantFiltersManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesSearchStateFactory;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommandComponent implements CommandComponent {
  private Provider<CurrentState> providesCurrentStateProvider;

  private Provider<SearchState> providesSearchStateProvider;

  /**
   * Kept so the two uncached manager methods can call the module directly each time.
   */
  private final CommandModule commandModule;

  private DaggerCommandComponent(CommandModule commandModuleParam) {
    this.commandModule = commandModuleParam;
    initialize(commandModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CommandComponent create() {
    return new Builder().build();
  }

  /**
   * Only the two state bindings get caching providers: two getSearchState calls return one
   * SearchState, while two providesPagingManager calls each reach the module.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CommandModule commandModuleParam) {
    this.providesCurrentStateProvider = DoubleCheck.provider(CommandModule_ProvidesCurrentStateFactory.create(commandModuleParam));
    this.providesSearchStateProvider = DoubleCheck.provider(CommandModule_ProvidesSearchStateFactory.create(commandModuleParam));
  }

  @Override
  public CurrentState getCurrentState() {
    return providesCurrentStateProvider.get();
  }

  @Override
  public SearchState getSearchState() {
    return providesSearchStateProvider.get();
  }

  @Override
  public PagingManager providesPagingManager() {
    return CommandModule_ProvidesPagingManagerFactory.proxyProvidesPagingManager(commandModule);
  }

  @Override
  public ShopFiltersManager providesRestaurantFiltersManager() {
    return CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule);
  }

  public static final class Builder {
    private CommandModule commandModule;

    private Builder() {
    }

    /**
     * Accepts an AppModule only to check that it is non-null; the module is neither stored nor
     * used by this component.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Falls back to a new CommandModule when none was set, so build never fails on a missing
     * module.
     */
    public CommandComponent build() {
      if (commandModule == null) {
        this.commandModule = new CommandModule();
      }
      return new DaggerCommandComponent(commandModule);
    }

    public Builder commandModule(CommandModule commandModule) {
      this.commandModule = Preconditions.checkNotNull(commandModule);
      return this;
    }
  }
}
