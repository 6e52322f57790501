/*
 * Dagger factory for ProfileRemoteDataSource, built the same way. create stores the ProfileApi
 * provider, and get asks that provider for an API and hands it to newInstance.
 */
package com.selroren.feature.profile.data;

import com.selroren.feature.profile.api.ProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileRemoteDataSource_Factory implements Factory<ProfileRemoteDataSource> {
    private final Provider<ProfileApi> profileApiProvider;

    private ProfileRemoteDataSource_Factory(Provider<ProfileApi> profileApiProvider) {
        this.profileApiProvider = profileApiProvider;
    }

    @Override
    public ProfileRemoteDataSource get() {
        // Each call builds a new ProfileRemoteDataSource. Whether the API instance is reused
        // depends on the provider, not on this factory.
        return newInstance(this.profileApiProvider.get());
    }

    public static ProfileRemoteDataSource_Factory create(Provider<ProfileApi> profileApiProvider) {
        return new ProfileRemoteDataSource_Factory(profileApiProvider);
    }

    public static ProfileRemoteDataSource newInstance(ProfileApi profileApi) {
        return new ProfileRemoteDataSource(profileApi);
    }
}
