/*
 * Supplies PointsUseCase instances from a PointsRepository and a FriendMapper. create keeps one
 * provider per dependency, get pulls a value from each with the repository first, and newInstance
 * builds a new use case from them on every call.
 */
package com.selroren.feature.user.use_case.user;

import com.selroren.feature.user.mapper.FriendMapper;
import com.selroren.feature.user.repository.PointsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointsUseCase_Factory implements Factory<PointsUseCase> {
  private final Provider<PointsRepository> pointsRepositoryProvider;

  private final Provider<FriendMapper> friendMapperProvider;

  private PointsUseCase_Factory(Provider<PointsRepository> pointsRepositoryProvider,
      Provider<FriendMapper> friendMapperProvider) {
    this.pointsRepositoryProvider = pointsRepositoryProvider;
    this.friendMapperProvider = friendMapperProvider;
  }

  @Override
  public PointsUseCase get() {
    return newInstance(pointsRepositoryProvider.get(), friendMapperProvider.get());
  }

  public static PointsUseCase_Factory create(Provider<PointsRepository> pointsRepositoryProvider,
      Provider<FriendMapper> friendMapperProvider) {
    return new PointsUseCase_Factory(pointsRepositoryProvider, friendMapperProvider);
  }

  /**
   * Direct construction path for callers holding both dependencies; it takes them in the same
   * order as the constructor and performs no checks of its own.
   */
  public static PointsUseCase newInstance(PointsRepository pointsRepository,
      FriendMapper friendMapper) {
    return new PointsUseCase(pointsRepository, friendMapper);
  }
}
