/*
 * Builds a GuideCategoriesUseCase from a held guideRepositoryProvider. get asks the provider for a
 * repository on every call and passes it to newInstance, so each get yields a new use case; create
 * only wraps the provider.
 */
package com.selroren.app.data.use_case;

import wq.e_2;

import yu.a_2;

public final class GuideCategoriesUseCase_Factory implements a_2 {
  private final a_2<e_2> guideRepositoryProvider;

  public GuideCategoriesUseCase_Factory(a_2<e_2> guideRepositoryProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public GuideCategoriesUseCase get() {
    return newInstance(guideRepositoryProvider.get());
  }

  public static GuideCategoriesUseCase_Factory create(a_2<e_2> guideRepositoryProvider) {
    return new GuideCategoriesUseCase_Factory(guideRepositoryProvider);
  }

  public static GuideCategoriesUseCase newInstance(e_2 guideRepository) {
    return new GuideCategoriesUseCase(guideRepository);
  }
}
