/*
 * Builds ProductSearchRepository objects for Dagger, each around a PersonaClickTrackingManager.
 * create captures the manager's Provider once, and get resolves it and calls newInstance.
 * newInstance is the bare constructor call and can also be used directly when a manager is already
 * at hand.
 */
package com.selroren.feature.plp.repository;

import com.selroren.core.analytics.personaclick.PersonaClickTrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductSearchRepository_Factory implements Factory<ProductSearchRepository> {
  private final Provider<PersonaClickTrackingManager> personaClickTrackingManagerProvider;

  private ProductSearchRepository_Factory(
      Provider<PersonaClickTrackingManager> personaClickTrackingManagerProvider) {
    this.personaClickTrackingManagerProvider = personaClickTrackingManagerProvider;
  }

  @Override
  public ProductSearchRepository get() {
    // Each call constructs a new repository; whether the tracking manager is shared across them
    // depends on the Provider passed to create.
    return newInstance(personaClickTrackingManagerProvider.get());
  }

  public static ProductSearchRepository_Factory create(
      Provider<PersonaClickTrackingManager> personaClickTrackingManagerProvider) {
    return new ProductSearchRepository_Factory(personaClickTrackingManagerProvider);
  }

  public static ProductSearchRepository newInstance(
      PersonaClickTrackingManager personaClickTrackingManager) {
    return new ProductSearchRepository(personaClickTrackingManager);
  }
}
