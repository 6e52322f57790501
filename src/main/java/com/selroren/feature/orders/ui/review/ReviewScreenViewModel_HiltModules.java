/*
 * Dagger modules that register ReviewScreenViewModel with Hilt. One adds its class key to a key
 * set in the activity-retained component, and the other maps the same key to the view model as a
 * ViewModel in the view model component.
 */
package com.selroren.feature.orders.ui.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ReviewScreenViewModel.class
)
public final class ReviewScreenViewModel_HiltModules {
  private ReviewScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no data; only the class key under which it is stored matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReviewScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body: Dagger supplies the view model as a ViewModel under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReviewScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewScreenViewModel vm);
  }
}
