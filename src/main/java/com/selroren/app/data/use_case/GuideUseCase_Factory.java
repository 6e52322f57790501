/*
 * Builds a GuideUseCase from a held guideRepositoryProvider. Every get asks the provider for a
 * repository and passes it to newInstance, so each call returns a new use case; create only wraps
 * the provider.
 */
package com.selroren.app.data.use_case;

import wq.e_2;

import yu.a_2;

public final class GuideUseCase_Factory implements a_2 {
  private final a_2<e_2> guideRepositoryProvider;

  public GuideUseCase_Factory(a_2<e_2> guideRepositoryProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public GuideUseCase get() {
    return newInstance(guideRepositoryProvider.get());
  }

  public static GuideUseCase_Factory create(a_2<e_2> guideRepositoryProvider) {
    return new GuideUseCase_Factory(guideRepositoryProvider);
  }

  public static GuideUseCase newInstance(e_2 guideRepository) {
    return new GuideUseCase(guideRepository);
  }
}
