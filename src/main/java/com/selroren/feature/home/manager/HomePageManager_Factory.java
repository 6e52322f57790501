/*
 * Provides HomePageManager objects through the manager's no-argument constructor and hands out one
 * shared factory object, since the factory holds no state. ScopeMetadata records the Singleton
 * scope, but get() itself constructs a new manager on every call.
 */
package com.selroren.feature.home.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HomePageManager_Factory implements Factory<HomePageManager> {

    /**
     * The JVM initializes the nested holder class only on first access, so INSTANCE is created
     * lazily and exactly once.
     */
    public static final class InstanceHolder {
        static final HomePageManager_Factory INSTANCE = new HomePageManager_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public HomePageManager get() {
        return newInstance();
    }

    public static HomePageManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HomePageManager newInstance() {
        return new HomePageManager();
    }
}
