/*
 * A Kotlin Function2 whose int tag picks one of thirty two-argument functions. Tags 0 to 18 pair a
 * SaverScope with a text-styling value for Compose saver functions, and 19 to 25 pair a
 * CancellationSignal with a Function0 for credential-provider controllers. Tags 26 and 27 take an
 * Integer and a String for notification helpers, and 28 onward take an IntrinsicMeasurable and an
 * Integer for measure blocks. invoke casts both arguments to the types its case expects and
 * returns the delegate's result unchanged.
 */
package androidx.compose.ui.text;

import android.os.CancellationSignal;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextMotion;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.google.accompanist.adaptive.IntrinsicMeasureBlocks;
import com.belritix.sdk.domain.repositories.NotificationRepository;
import com.belritix.sdk.domain.usecases.notification.GetAllNotificationsUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d implements Function2 {
    // Selects which two-argument function runs in invoke.
    public final int a;

    /**
     * The tag is fixed for the instance, so the same caller must always supply the argument types
     * that its case expects.
     */
    public d(int i) {
        this.a = i;
    }

    /**
     * Casts run before the delegate is called, so a mismatched argument throws ClassCastException
     * here; null arguments pass any cast and reach the delegate as null.
     */
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.a) {
            case 0 -> SaversKt.K((SaverScope) obj, (Offset) obj2);
            case 1 -> SaversKt.Q((SaverScope) obj, (AnnotatedString.Range) obj2);
            case 2 -> SaversKt.M((SaverScope) obj, (LocaleList) obj2);
            case 3 -> SaversKt.a0((SaverScope) obj, (Locale) obj2);
            case 4 -> SaversKt.l((SaverScope) obj, (LineHeightStyle) obj2);
            case 5 -> SaversKt.O((SaverScope) obj, (LineHeightStyle.Alignment) obj2);
            case 6 -> SaversKt.R((SaverScope) obj, (LineHeightStyle.Trim) obj2);
            case 7 -> SaversKt.V((SaverScope) obj, (LineHeightStyle.Mode) obj2);
            case 8 -> SaversKt.r((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
            case 9 -> SaversKt.e0((SaverScope) obj, (ParagraphStyle) obj2);
            case 10 -> SaversKt.H((SaverScope) obj, (UrlAnnotation) obj2);
            case 11 -> SaversKt.j((SaverScope) obj, (SpanStyle) obj2);
            case 12 -> SaversKt.s((SaverScope) obj, (TextLinkStyles) obj2);
            // Cases 13 to 17 go to the Android-specific saver file rather than SaversKt, covering
            // platform paragraph style, emoji match, line break and text motion.
            case 13 -> Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 14 -> Savers_androidKt.i((SaverScope) obj, (EmojiSupportMatch) obj2);
            case 15 -> Savers_androidKt.g((SaverScope) obj, (LineBreak) obj2);
            case 16 -> Savers_androidKt.e((SaverScope) obj, (TextMotion) obj2);
            case 17 -> Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
            case 18 -> TextFieldValue.a((SaverScope) obj, (TextFieldValue) obj2);
            // Each credential controller gets its own case, and all share the same shape: the
            // CancellationSignal and the Function0 callback are handed over as given.
            case 19 -> CredentialProviderBeginSignInController.r((CancellationSignal) obj, (Function0) obj2);
            case 20 -> CredentialProviderCreatePasswordController.e((CancellationSignal) obj, (Function0) obj2);
            case 21 -> CredentialProviderCreatePublicKeyCredentialController.c((CancellationSignal) obj, (Function0) obj2);
            case 22 -> CredentialProviderGetSignInIntentController.d((CancellationSignal) obj, (Function0) obj2);
            case 23 -> CreateDigitalCredentialController.i((CancellationSignal) obj, (Function0) obj2);
            case 24 -> CreatePasswordCredentialController.i((CancellationSignal) obj, (Function0) obj2);
            case 25 -> CreatePublicKeyCredentialController.x((CancellationSignal) obj, (Function0) obj2);
            // Cases 26 and 27 take the same Integer and String pair, one reaching a repository's
            // default method and the other a use-case helper.
            case 26 -> NotificationRepository.DefaultImpls.a((Integer) obj, (String) obj2);
            case 27 -> GetAllNotificationsUseCase.b((Integer) obj, (String) obj2);
            case 28 -> IntrinsicMeasureBlocks.s((IntrinsicMeasurable) obj, (Integer) obj2);
            // Tag 29 and any tag outside 0 to 28, negatives included, fall through to this measure
            // block instead of failing.
            default -> IntrinsicMeasureBlocks.e((IntrinsicMeasurable) obj, (Integer) obj2);
        };
    }
}
