/*
 * Supplies WidgetsUseCase instances from a WidgetsRepository and a WidgetMapper. create stores a
 * provider for each, and every get call resolves both and passes them to newInstance, which builds
 * a new use case, so no instance is reused.
 */
package com.selroren.feature.user.use_case.widget;

import com.selroren.app.repository.repo.WidgetsRepository;
import com.selroren.feature.user.mapper.WidgetMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetsUseCase_Factory implements Factory<WidgetsUseCase> {
  private final Provider<WidgetsRepository> repositoryProvider;

  /**
   * Resolved only inside get, so the mapper is not looked up until a use case is first requested.
   */
  private final Provider<WidgetMapper> widgetMapperProvider;

  private WidgetsUseCase_Factory(Provider<WidgetsRepository> repositoryProvider,
      Provider<WidgetMapper> widgetMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.widgetMapperProvider = widgetMapperProvider;
  }

  @Override
  public WidgetsUseCase get() {
    return newInstance(repositoryProvider.get(), widgetMapperProvider.get());
  }

  public static WidgetsUseCase_Factory create(Provider<WidgetsRepository> repositoryProvider,
      Provider<WidgetMapper> widgetMapperProvider) {
    // Neither provider is called here.
    return new WidgetsUseCase_Factory(repositoryProvider, widgetMapperProvider);
  }

  public static WidgetsUseCase newInstance(WidgetsRepository repository,
      WidgetMapper widgetMapper) {
    return new WidgetsUseCase(repository, widgetMapper);
  }
}
