/*
 * Builds a GuideMinMaxchestSizeUseCase from a held guideRepositoryProvider. Each get asks the
 * provider for a repository and passes it to newInstance, so no instance is shared between calls;
 * create just wraps the provider.
 */
package com.selroren.app.data.use_case;

import wq.e_2;

import yu.a_2;

public final class GuideMinMaxchestSizeUseCase_Factory implements a_2 {
  private final a_2<e_2> guideRepositoryProvider;

  public GuideMinMaxchestSizeUseCase_Factory(a_2<e_2> guideRepositoryProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public GuideMinMaxchestSizeUseCase get() {
    return newInstance(guideRepositoryProvider.get());
  }

  public static GuideMinMaxchestSizeUseCase_Factory create(a_2<e_2> guideRepositoryProvider) {
    return new GuideMinMaxchestSizeUseCase_Factory(guideRepositoryProvider);
  }

  public static GuideMinMaxchestSizeUseCase newInstance(e_2 guideRepository) {
    return new GuideMinMaxchestSizeUseCase(guideRepository);
  }
}
