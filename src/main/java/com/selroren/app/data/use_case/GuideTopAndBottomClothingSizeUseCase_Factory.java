/*
 * Builds a GuideTopAndBottomClothingSizeUseCase from a held guideRepositoryProvider. Each get
 * fetches a repository from the provider and passes it to newInstance, giving a new use case per
 * call; create only wraps the provider in a new factory.
 */
package com.selroren.app.data.use_case;

import wq.e_2;

import yu.a_2;

public final class GuideTopAndBottomClothingSizeUseCase_Factory implements a_2 {
  private final a_2<e_2> guideRepositoryProvider;

  public GuideTopAndBottomClothingSizeUseCase_Factory(a_2<e_2> guideRepositoryProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public GuideTopAndBottomClothingSizeUseCase get() {
    return newInstance(guideRepositoryProvider.get());
  }

  public static GuideTopAndBottomClothingSizeUseCase_Factory create(
      a_2<e_2> guideRepositoryProvider) {
    return new GuideTopAndBottomClothingSizeUseCase_Factory(guideRepositoryProvider);
  }

  public static GuideTopAndBottomClothingSizeUseCase newInstance(e_2 guideRepository) {
    return new GuideTopAndBottomClothingSizeUseCase(guideRepository);
  }
}
