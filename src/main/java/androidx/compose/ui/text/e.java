/*
 * A Kotlin Function1 whose int tag picks one of thirty one-argument functions spanning text
 * savers, font resolution, Animator helpers, credential-provider utilities and Navigation
 * builders. invoke casts the argument to the type its case expects and returns the delegate's
 * result.
 */
package androidx.compose.ui.text;

import android.animation.Animator;
import android.content.Context;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.animation.AnimatorKt;
import androidx.credentials.provider.Action;
import androidx.credentials.provider.AuthenticationAction;
import androidx.credentials.provider.BeginGetCredentialOption;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.CredentialEntry;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    // Selects which one-argument function runs in invoke.
    public final int a;

    public e(int i) {
        this.a = i;
    }

    /**
     * Cases 0 to 5 and 9 pass obj uncast; every other case casts first, so a wrong argument type
     * throws ClassCastException before the delegate runs.
     */
    public final Object invoke(Object obj) {
        return switch (this.a) {
            case 0 -> SaversKt.U(obj);
            case 1 -> Savers_androidKt.f(obj);
            case 2 -> Savers_androidKt.b(obj);
            case 3 -> Savers_androidKt.j(obj);
            case 4 -> Savers_androidKt.a(obj);
            case 5 -> Savers_androidKt.h(obj);
            // Cases 6 and 7 apply two different functions to the same immutable typeface result
            // type.
            case 6 -> FontFamilyResolverImpl.a((TypefaceResult.Immutable) obj);
            case 7 -> FontFamilyResolverImpl.e((TypefaceResult.Immutable) obj);
            case 8 -> FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) obj);
            case 9 -> TextFieldValue.b(obj);
            // Cases 10 and 11 are two separate callbacks over the same Animator.
            case 10 -> AnimatorKt.b((Animator) obj);
            case 11 -> AnimatorKt.a((Animator) obj);
            // Cases 12 to 20 call the credential utility companions: two functions each for create
            // entries, actions, authentication actions and credential entries, and one for a
            // get-credential option.
            case 12 -> ((BeginCreateCredentialUtil.Companion) null).d((CreateEntry) obj);
            case 13 -> ((BeginCreateCredentialUtil.Companion) null).e((CreateEntry) obj);
            case 14 -> ((BeginGetCredentialUtil.Companion) null).j((Action) obj);
            case 15 -> ((BeginGetCredentialUtil.Companion) null).h((Action) obj);
            case 16 -> ((BeginGetCredentialUtil.Companion) null).e((AuthenticationAction) obj);
            case 17 -> ((BeginGetCredentialUtil.Companion) null).p((AuthenticationAction) obj);
            case 18 -> ((BeginGetCredentialUtil.Companion) null).q((CredentialEntry) obj);
            case 19 -> ((BeginGetCredentialUtil.Companion) null).b((CredentialEntry) obj);
            case 20 -> ((BeginGetCredentialUtil.Companion) null).d((BeginGetCredentialOption) obj);
            // Cases 21, 24, 26 and 27 all take a Context, so the tag alone decides which
            // navigation helper receives it.
            case 21 -> ActivityNavigator.c((Context) obj);
            case 22 -> NavController.f((AnimBuilder) obj);
            case 23 -> NavController.d((PopUpToBuilder) obj);
            case 24 -> NavController.a((Context) obj);
            case 25 -> NavControllerViewModelKt.a((CreationExtras) obj);
            case 26 -> NavDeepLinkBuilder.b((Context) obj);
            case 27 -> NavDeepLinkBuilder.a((Context) obj);
            case 28 -> ((NavDestination.Companion) null).a((NavDestination) obj);
            // Tag 29 and any tag outside 0 to 28, negatives included, land here and call the
            // NavGraph companion helper.
            default -> ((NavGraph.Companion) null).a((NavDestination) obj);
        };
    }
}
