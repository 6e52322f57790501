/*
 * Packs eight different three-argument composable blocks into one class. Each instance holds two
 * untyped references and a boolean. The selector decides how invoke casts those references, which
 * receiver scope it expects, and where the boolean goes in the target's arguments. Four
 * constructors fill the same three fields. Two of them fix the selector, while the other two take
 * it explicitly and differ only in where the boolean sits. Casts happen only in invoke, so a
 * selector paired with the wrong argument types constructs fine but throws ClassCastException when
 * the block runs.
 */
package com.selroren.app.ui.product.detail.components;

import android.content.res.Configuration;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.data.product.ProductCommentData;
import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.GuideStepButtonKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.core.data.ui_model.StoresUIModel;
import com.selroren.core.ui.custom.view.map.CustomInfoWindowKt;
import com.selroren.core.ui.custom.view.product.badge.BadgeViewKt;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedMultiContentLambda implements Function3 {
    public final int $r8$classId;
    /**
     * The first captured reference. Depending on the selector it is a List, ProductCommentData,
     * CheckoutViewModel, Function1, Configuration, GuideViewModel or ProductBadge.
     */
    public final Object f$0;
    public final boolean f$1;
    /**
     * The second captured reference, cast per branch to Function2, Function1, ArrayList, String,
     * StoresUIModel, GuideUIData or ProductBadge.
     */
    public final Object f$2;

    /**
     * Fixes selector 6. The quiz button target receives the boolean first, then the view model and
     * the guide data.
     */
    public ScopedMultiContentLambda(boolean z, GuideViewModel guideViewModel, GuideUIData guideUIData) {
        this.$r8$classId = 6;
        this.f$1 = z;
        this.f$0 = guideViewModel;
        this.f$2 = guideUIData;
    }

    /**
     * Takes the selector explicitly, with the boolean third. The caller must pair the selector
     * with references of the types that branch casts to.
     */
    public ScopedMultiContentLambda(Object obj, Object obj2, boolean z, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$2 = obj2;
        this.f$1 = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                // Selector 0 passes the list, the Function2 and then the boolean, with a
                // FlowRowScope receiver.
                return ProductDetailSizeComponentKt.ProductDetailSes$lambda$27((List) this.f$0, (Function2) this.f$2, this.f$1, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProductDetailReviewsScreenKt.ProductReviewCardContent$lambda$33((ProductCommentData) this.f$0, this.f$1, (Function1) this.f$2, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Passes the ArrayList from the second slot before the List from the first,
                // matching the parameter order of the selector-2 constructor.
                return ResetPasswordInputsContentKt.access$ResetPasswordInputsContentForInstruction$lambda$22((ArrayList) this.f$2, (List) this.f$0, this.f$1, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return PaymentContentKt.PaymentOptionsContent$lambda$45$lambda$44((CheckoutViewModel) this.f$0, this.f$1, (Function1) this.f$2, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return PaymentContentKt.PaymentPromptContent$lambda$30((Function1) this.f$0, this.f$1, (String) this.f$2, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return CustomInfoWindowKt.access$MapSection$lambda$25((Configuration) this.f$0, this.f$1, (StoresUIModel) this.f$2, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                boolean z = this.f$1;
                // The local copy of the boolean does not change the call, and the boolean still
                // goes first.
                return GuideStepButtonKt.access$ShowQuizButton$lambda$16(z, (GuideViewModel) this.f$0, (GuideUIData) this.f$2, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Selector 7 and any value outside 0 to 6 reach the badge target, which casts both
                // references to ProductBadge.
                return BadgeViewKt.access$CreateBadge$lambda$24((ProductDetailsResponse.ProductBadge) this.f$0, (ProductDetailsResponse.ProductBadge) this.f$2, this.f$1, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Like the other explicit-selector constructor, but with the boolean between the two
     * references.
     */
    public ScopedMultiContentLambda(Object obj, boolean z, Object obj2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = z;
        this.f$2 = obj2;
    }

    /**
     * Fixes selector 2. The list and array list land in swapped field slots, and invoke restores
     * the ArrayList-then-List order.
     */
    public ScopedMultiContentLambda(ArrayList arrayList, List list, boolean z) {
        this.$r8$classId = 2;
        this.f$0 = list;
        this.f$2 = arrayList;
        this.f$1 = z;
    }
}
