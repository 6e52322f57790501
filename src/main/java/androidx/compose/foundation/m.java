/*
 * Packs composable callbacks into one Function2 that is invoked with a Composer and an Integer:
 * each constructor records a kind tag plus a modifier or other objects, a flag and two ints, and
 * invoke unboxes the Integer and forwards everything to the static composable chosen by the tag.
 * Constructors lay their arguments into the fields g, c and d in different orders, and each case
 * in invoke casts those same fields back in the order its target needs, so a kind must only be
 * paired with a constructor whose layout matches that case.
 */
package androidx.compose.foundation;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.data.product.ProductCommentData;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookDetailScreenKt;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookViewModel;
import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.core.ui.custom.view.product.badge.BadgeViewKt;
import com.selroren.feature.checkout.ui.CheckoutDeliveryType;
import com.selroren.feature.checkout.ui.CheckoutUIStateModel;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;
import com.selroren.feature.orders.ui.detail.OrderDetailSummaryContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class m implements Function2 {
    // Selects which of the bundled composable lambda bodies invoke() runs.
    public final int a;
    public final Object g;
    public final boolean b;
    public final Object d;
    public final Object c;
    /**
     * e and f are forwarded unchanged in every branch as the two int arguments directly ahead of
     * the Composer.
     */
    public final int e;
    public final int f;

    /**
     * Fixes kind 8; uiState lands in g and viewModel in d, which case 8 reads back as the third
     * and fourth arguments after the modifier and flag.
     */
    public m(Modifier modifier, boolean flag, CheckoutUIStateModel uiState, CheckoutViewModel viewModel, int changed, int defaultsChanged) {
        this.a = 8;
        this.c = modifier;
        this.b = flag;
        this.g = uiState;
        this.d = viewModel;
        this.e = changed;
        this.f = defaultsChanged;
    }

    /**
     * Layout with the modifier in c, first in g and second in d, which cases 6 and 7 read in that
     * order; for example kind 6 with two Strings calls restartSummaryRow(modifier, first, second,
     * flag, changed, defaultsChanged, composer, int).
     */
    public m(Modifier modifier, Object first, Object second, boolean flag, int changed, int defaultsChanged, int kind) {
        this.a = kind;
        this.c = modifier;
        this.g = first;
        this.d = second;
        this.b = flag;
        this.e = changed;
        this.f = defaultsChanged;
    }

    public m(Modifier modifier, String text, boolean flag, Function0 action, int changed, int defaultsChanged) {
        this.a = 5;
        this.c = modifier;
        this.g = text;
        this.b = flag;
        this.d = action;
        this.e = changed;
        this.f = defaultsChanged;
    }

    /**
     * Fixes kind 2; firstContent goes to d and secondContent to c, and case 2 passes d before c,
     * so the two lambdas reach the target in constructor order.
     */
    public m(SegmentedButtonDefaults defaults, boolean flag, Function2 firstContent, Function2 secondContent, int changed, int defaultsChanged) {
        this.a = 2;
        this.g = defaults;
        this.b = flag;
        this.d = firstContent;
        this.c = secondContent;
        this.e = changed;
        this.f = defaultsChanged;
    }

    public m(ProductCommentData comment, Function1 callback, Modifier modifier, boolean flag, int changed, int defaultsChanged) {
        this.a = 4;
        this.g = comment;
        this.d = callback;
        this.c = modifier;
        this.b = flag;
        this.e = changed;
        this.f = defaultsChanged;
    }

    /**
     * Layout with first in g, third in c and second in d; case 3 and the default branch read g, c,
     * the flag, then d, so the target receives first, third, flag, second, and any kind missing
     * from the switch lands in the default branch, which needs a BoxScope, a List and a
     * MutableTransitionState here.
     */
    public m(Object first, Object third, boolean flag, Object second, int changed, int defaultsChanged, int kind) {
        this.a = kind;
        this.g = first;
        this.c = third;
        this.b = flag;
        this.d = second;
        this.e = changed;
        this.f = defaultsChanged;
    }

    /**
     * Fixes kind 1, whose branch forwards action, flag, modifier and content in the same order the
     * constructor received them.
     */
    public m(Function0 action, boolean flag, Modifier modifier, Function2 content, int changed, int defaultsChanged) {
        this.a = 1;
        this.g = action;
        this.b = flag;
        this.c = modifier;
        this.d = content;
        this.e = changed;
        this.f = defaultsChanged;
    }

    /**
     * Fixes kind 0; case 0 is the only branch that passes the flag before any object.
     */
    public m(boolean enableUserInput, BasicTooltipState state, Modifier modifier, Function2 content, int changed, int defaultsChanged) {
        this.a = 0;
        this.b = enableUserInput;
        this.g = state;
        this.c = modifier;
        this.d = content;
        this.e = changed;
        this.f = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object tooltip, Object i) {
        // Both arguments are cast before the call: tooltip must be a Composer and i an Integer,
        // and a null i throws NullPointerException when it is unboxed.
        switch (this.a) {
            case 0:
                return BasicTooltipKt.d(this.b, (BasicTooltipState) this.g, (Modifier) this.c, (Function2) this.d, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 1:
                return DatePickerKt.m((Function0) this.g, this.b, (Modifier) this.c, (Function2) this.d, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 2:
                return SegmentedButtonDefaults.a((SegmentedButtonDefaults) this.g, this.b, (Function2) this.d, (Function2) this.c, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 3:
                return SelrorenLookDetailScreenKt.restartLookDetailScreen((String) this.g, (SelrorenLookViewModel) this.c, this.b, (Function0) this.d, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 4:
                return ProductDetailReviewsScreenKt.restartReviewItem((ProductCommentData) this.g, (Function1) this.d, (Modifier) this.c, this.b, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 5:
                return NotificationsScreenKt.restartNotificationRow((Modifier) this.c, (String) this.g, this.b, (Function0) this.d, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 6:
                return OrderDetailSummaryContentKt.restartSummaryRow((Modifier) this.c, (String) this.g, (String) this.d, this.b, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 7:
                return AdressContentKt.restartDeliveryTypeContent((Modifier) this.c, (CheckoutDeliveryType) this.g, (Function1) this.d, this.b, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            case 8:
                return PayAtDoorContentKt.restartPayAtDoorContent((Modifier) this.c, this.b, (CheckoutUIStateModel) this.g, (CheckoutViewModel) this.d, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
            default:
                return BadgeViewKt.restartBadgeView((BoxScope) this.g, (List) this.c, this.b, (MutableTransitionState) this.d, this.e, this.f, (Composer) tooltip, ((Integer) i).intValue());
        }
    }
}
