/*
 * Carries the same fully qualified class-name string as the BindsModule key class, here for the
 * KeyModule map entry. It also has a @KeepFieldType field typed to ForgetPasswordViewModel.
 */
package com.selroren.app.ui.user.forget_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ForgetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @KeepFieldType
    static ForgetPasswordViewModel keepFieldType;
    public static String lazyClassKeyName = "com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel";
}
