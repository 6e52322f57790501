/*
 * Creates StoresViewModel instances for Dagger from six providers: five store and position-count
 * use cases plus a LocationTracker. create stores the providers, get() draws one value from each,
 * and newInstance calls the view-model constructor, so each get() yields a new view model.
 * StoresViewModel_HiltModules adds this same type to Hilt's ViewModel map.
 */
package com.selroren.feature.stores.ui.screens;

import com.selroren.app.domain.location.LocationTracker;
import com.selroren.feature.stores.use_case.GetCityWithPosCountUseCase;
import com.selroren.feature.stores.use_case.GetStoresByCityUseCase;
import com.selroren.feature.stores.use_case.GetStoresByLocationUseCase;
import com.selroren.feature.stores.use_case.GetStoresByTownUseCase;
import com.selroren.feature.stores.use_case.GetTownWithPosCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoresViewModel_Factory implements Factory<StoresViewModel> {
  /**
   * The three GetStoresBy providers feed the constructor's first three parameters in a fixed
   * order: by location, then by town, then by city.
   */
  private final Provider<GetStoresByLocationUseCase> storesByLocationUseCaseProvider;

  private final Provider<GetStoresByTownUseCase> storesByTownUseCaseProvider;

  private final Provider<GetStoresByCityUseCase> storesByCityUseCaseProvider;

  /**
   * The two position-count use cases fill the fourth and fifth constructor slots, with city before
   * town.
   */
  private final Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider;

  private final Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider;

  /**
   * The tracker is the last constructor argument and, like the other dependencies, is fetched anew
   * from its provider on every get().
   */
  private final Provider<LocationTracker> locationTrackerProvider;

  private StoresViewModel_Factory(
      Provider<GetStoresByLocationUseCase> storesByLocationUseCaseProvider,
      Provider<GetStoresByTownUseCase> storesByTownUseCaseProvider,
      Provider<GetStoresByCityUseCase> storesByCityUseCaseProvider,
      Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider,
      Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider) {
    this.storesByLocationUseCaseProvider = storesByLocationUseCaseProvider;
    this.storesByTownUseCaseProvider = storesByTownUseCaseProvider;
    this.storesByCityUseCaseProvider = storesByCityUseCaseProvider;
    this.getCityWithPosCountUseCaseProvider = getCityWithPosCountUseCaseProvider;
    this.getTownWithPosCountUseCaseProvider = getTownWithPosCountUseCaseProvider;
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public StoresViewModel get() {
    // All six providers are evaluated left to right before construction starts, so a provider that
    // throws leaves no partly built view model.
    return newInstance(storesByLocationUseCaseProvider.get(), storesByTownUseCaseProvider.get(), storesByCityUseCaseProvider.get(), getCityWithPosCountUseCaseProvider.get(), getTownWithPosCountUseCaseProvider.get(), locationTrackerProvider.get());
  }

  public static StoresViewModel_Factory create(
      Provider<GetStoresByLocationUseCase> storesByLocationUseCaseProvider,
      Provider<GetStoresByTownUseCase> storesByTownUseCaseProvider,
      Provider<GetStoresByCityUseCase> storesByCityUseCaseProvider,
      Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider,
      Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider) {
    return new StoresViewModel_Factory(storesByLocationUseCaseProvider, storesByTownUseCaseProvider, storesByCityUseCaseProvider, getCityWithPosCountUseCaseProvider, getTownWithPosCountUseCaseProvider, locationTrackerProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without
   * providers. It adds no checks of its own, so null arguments go straight to the constructor.
   */
  public static StoresViewModel newInstance(GetStoresByLocationUseCase storesByLocationUseCase,
      GetStoresByTownUseCase storesByTownUseCase,
      GetStoresByCityUseCase storesByCityUseCase,
      GetCityWithPosCountUseCase getCityWithPosCountUseCase,
      GetTownWithPosCountUseCase getTownWithPosCountUseCase, LocationTracker locationTracker) {
    return new StoresViewModel(storesByLocationUseCase, storesByTownUseCase, storesByCityUseCase, getCityWithPosCountUseCase, getTownWithPosCountUseCase, locationTracker);
  }
}
