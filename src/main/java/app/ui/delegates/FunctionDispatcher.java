/*
 * Adapts thirty different one-argument static functions to the Kotlin Function1 interface through
 * one class, so each call site creates a FunctionDispatcher with a fixed selector instead of
 * needing a separate class per function. The selector set at construction never changes. Each
 * invoke call casts its argument to the parameter type the selected target expects and returns
 * that target's result unchanged. The targets cover picker and product string mapping, navigation
 * pop-up configuration, certificate adapter callbacks, zip entry handling, and Compose semantics
 * or drawing blocks.
 */
package app.ui.delegates;

import android.content.Context;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.PopUpToBuilder;

import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions;
import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.app.ui.user.check_user.content.password.CheckUserPasswordContentKt;
import com.selroren.core.ui.custom.view.picker.CustomPickerKt;
import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeStickyKt;
import com.selroren.feature.orders.ui.consent.OrderConsentScreenKt;
import com.selroren.feature.pdp.utils.PdpUiUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.tls.internal.der.AlgorithmIdentifier;
import okhttp3.tls.internal.der.AttributeTypeAndValue;
import okhttp3.tls.internal.der.BasicConstraints;
import okhttp3.tls.internal.der.Certificate;
import okhttp3.tls.internal.der.CertificateAdapters;
import okhttp3.tls.internal.der.Extension;
import okhttp3.tls.internal.der.PrivateKeyInfo;
import okhttp3.tls.internal.der.SubjectPublicKeyInfo;
import okhttp3.tls.internal.der.TbsCertificate;
import okhttp3.tls.internal.der.Validity;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

public final class FunctionDispatcher implements Function1 {
    /**
     * Chooses the target in invoke. Values 0 to 28 each have their own case, and every other
     * value, including negatives, reaches the default branch.
     */
    public final int selector;

    /**
     * No range check is done here, so an out-of-range selector only shows up at invoke time, when
     * it reaches the default target.
     */
    public FunctionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        // If the argument's runtime type does not match the selected case's cast,
        // ClassCastException is thrown before the target runs; for example, selector 4 with a
        // String argument fails at the Validity cast.
        switch (selector) {
            case 0:
                return CustomPickerKt.mapPickerItem((String) arg);
            case 1:
                return OrderConsentScreenKt.handleConsentContext((Context) arg);
            case 2:
                return ProductListingNavigationActions.configurePopUpTo((PopUpToBuilder) arg);
            case 3:
                return PdpUiUtilsKt.mapPdpString((String) arg);
            case 4:
                return CertificateAdapters.n((Validity) arg);
            case 5:
                return CertificateAdapters.k((List) arg);
            case 6:
                return CertificateAdapters.q((List) arg);
            case 7:
                // Cases 7 and 12 pass the argument without a cast, so any object reaches those
                // targets as it is.
                return CertificateAdapters.r(arg);
            case 8:
                return CertificateAdapters.i((AlgorithmIdentifier) arg);
            case 9:
                return CertificateAdapters.m((List) arg);
            case 10:
                return CertificateAdapters.p((BasicConstraints) arg);
            case 11:
                return CertificateAdapters.t((List) arg);
            case 12:
                return CertificateAdapters.l(arg);
            case 13:
                return CertificateAdapters.c((Extension) arg);
            case 14:
                return CertificateAdapters.g((List) arg);
            case 15:
                return CertificateAdapters.e((AttributeTypeAndValue) arg);
            case 16:
                return CertificateAdapters.h((List) arg);
            case 17:
                return CertificateAdapters.o((SubjectPublicKeyInfo) arg);
            case 18:
                return CertificateAdapters.f((List) arg);
            case 19:
                return CertificateAdapters.d((TbsCertificate) arg);
            case 20:
                return CertificateAdapters.a((List) arg);
            case 21:
                return CertificateAdapters.b((Certificate) arg);
            case 22:
                return CertificateAdapters.j((List) arg);
            case 23:
                return CertificateAdapters.s((PrivateKeyInfo) arg);
            case 24:
                return ResourceFileSystem.a((ZipEntry) arg);
            case 25:
                return ZipFilesKt.b((ZipEntry) arg);
            case 26:
                return CheckUserGuestContentKt.handleGuestContext((Context) arg);
            case 27:
                return CheckUserMailOrPhoneContentKt.mailOrPhoneSemantics((SemanticsPropertyReceiver) arg);
            case 28:
                return DiscountCodeStickyKt.drawDiscountCodeSticky((DrawScope) arg);
            // Selector 29 and any value outside 0 to 28 end here, so an out-of-range selector
            // calls the password semantics block and still needs a SemanticsPropertyReceiver
            // argument.
            default:
                return CheckUserPasswordContentKt.passwordSemantics((SemanticsPropertyReceiver) arg);
        }
    }
}
