/*
 * Builds WidgetsRepository with its no-argument constructor. The factory keeps no state, so one
 * shared instance serves every caller, and each get returns a new repository; this class keeps no
 * cached copy.
 */
package com.selroren.app.repository.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WidgetsRepository_Factory implements Factory<WidgetsRepository> {
  @Override
  public WidgetsRepository get() {
    return newInstance();
  }

  public static WidgetsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetsRepository newInstance() {
    return new WidgetsRepository();
  }

  // Holder idiom: the JVM creates INSTANCE only when create first touches this class, and class
  // initialization makes that creation happen once.
  public static final class InstanceHolder {
    static final WidgetsRepository_Factory INSTANCE = new WidgetsRepository_Factory();

    private InstanceHolder() {
    }
  }
}
