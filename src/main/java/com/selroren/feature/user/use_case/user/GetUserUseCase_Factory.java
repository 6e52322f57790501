/*
 * Supplies GetUserUseCase instances built from a UserRepository and a FriendMapper. create stores
 * a provider for each, and get resolves both on every call and passes them to newInstance, which
 * constructs a new use case without caching.
 */
package com.selroren.feature.user.use_case.user;

import com.selroren.feature.user.mapper.FriendMapper;
import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendMapper> friendMapperProvider;

  private GetUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendMapper> friendMapperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendMapperProvider = friendMapperProvider;
  }

  @Override
  public GetUserUseCase get() {
    // Both dependencies are fetched at request time, not when the factory is created, so their
    // providers decide whether instances are shared across use cases.
    return newInstance(userRepositoryProvider.get(), friendMapperProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendMapper> friendMapperProvider) {
    return new GetUserUseCase_Factory(userRepositoryProvider, friendMapperProvider);
  }

  public static GetUserUseCase newInstance(UserRepository userRepository,
      FriendMapper friendMapper) {
    return new GetUserUseCase(userRepository, friendMapper);
  }
}
