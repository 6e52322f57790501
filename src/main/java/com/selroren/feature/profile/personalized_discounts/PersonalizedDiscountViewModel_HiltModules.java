/*
 * Registers PersonalizedDiscountViewModel with Hilt through two modules keyed by the same class.
 * BindsModule, installed in ViewModelComponent, puts the view model into the HiltViewModelMap
 * under that key. KeyModule, installed in ActivityRetainedComponent, adds the same key to the
 * HiltViewModelMap key set.
 */
package com.selroren.feature.profile.personalized_discounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PersonalizedDiscountViewModel.class
)
public final class PersonalizedDiscountViewModel_HiltModules {
  private PersonalizedDiscountViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is a Binds method, so the map entry reuses the existing PersonalizedDiscountViewModel
     * binding with no method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PersonalizedDiscountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalizedDiscountViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PersonalizedDiscountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; what the entry records is its class key.
      return true;
    }
  }
}
