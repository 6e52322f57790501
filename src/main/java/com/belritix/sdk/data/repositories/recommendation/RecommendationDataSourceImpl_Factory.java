/*
 * Supplies RecommendationDataSourceImpl objects to Dagger through a factory that needs no inputs.
 * get() delegates to newInstance(), which calls the no-argument constructor. create() hands out
 * the single shared factory kept in InstanceHolder.
 */
package com.belritix.sdk.data.repositories.recommendation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so no scope is declared for this binding, and get() builds a fresh
 * object each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecommendationDataSourceImpl_Factory implements Factory<RecommendationDataSourceImpl> {
  @Override
  public RecommendationDataSourceImpl get() {
    return newInstance();
  }

  public static RecommendationDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendationDataSourceImpl newInstance() {
    return new RecommendationDataSourceImpl();
  }

  public static final class InstanceHolder {
    /**
     * Initialized by the JVM on first access to InstanceHolder, which makes the shared factory
     * lazy without explicit locking.
     */
    private static final RecommendationDataSourceImpl_Factory INSTANCE = new RecommendationDataSourceImpl_Factory();

    private InstanceHolder() {}
  }
}
