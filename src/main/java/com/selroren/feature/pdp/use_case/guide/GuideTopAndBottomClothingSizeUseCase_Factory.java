/*
 * Supplies GuideTopAndBottomClothingSizeUseCase objects, whose constructor takes no arguments. The
 * factory therefore holds no state, and one shared factory serves every caller while get still
 * builds a new use case each time.
 */
package com.selroren.feature.pdp.use_case.guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuideTopAndBottomClothingSizeUseCase_Factory implements Factory<GuideTopAndBottomClothingSizeUseCase> {
  @Override
  public GuideTopAndBottomClothingSizeUseCase get() {
    return newInstance();
  }

  public static GuideTopAndBottomClothingSizeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuideTopAndBottomClothingSizeUseCase newInstance() {
    return new GuideTopAndBottomClothingSizeUseCase();
  }

  // The JVM initializes this class, and so INSTANCE, once, on the first create call.
  public static final class InstanceHolder {
    static final GuideTopAndBottomClothingSizeUseCase_Factory INSTANCE = new GuideTopAndBottomClothingSizeUseCase_Factory();

    private InstanceHolder() {}
  }
}
