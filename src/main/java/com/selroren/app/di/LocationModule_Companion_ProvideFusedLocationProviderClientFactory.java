/*
 * Dagger factory for a FusedLocationProviderClient built from the Application. The component
 * passes a Provider<Application> to create(), the only way to build the factory since the
 * constructor is private. get() then pulls the application and calls
 * LocationModule.Companion.provideFusedLocationProviderClient, throwing NullPointerException if
 * that returns null.
 */
package com.selroren.app.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Application> applicationProvider;

  private LocationModule_Companion_ProvideFusedLocationProviderClientFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The application is fetched and the module called on every get(); the Singleton scope is only
    // metadata here, so reuse of the client depends on the component.
    return provideFusedLocationProviderClient(applicationProvider.get());
  }

  public static LocationModule_Companion_ProvideFusedLocationProviderClientFactory create(
      Provider<Application> applicationProvider) {
    return new LocationModule_Companion_ProvideFusedLocationProviderClientFactory(applicationProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      Application application) {
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.provideFusedLocationProviderClient(application));
  }
}
