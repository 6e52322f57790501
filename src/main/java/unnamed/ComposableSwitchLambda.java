/*
 * Forwards a two-argument call to one of many composable functions, picked by a selector fixed
 * when the object is built. Each instance captures one integer and one selector. A call to invoke
 * passes the captured integer first, then the Composer and Integer it was given, unchanged, and
 * returns whatever the chosen function returns. Both fields are final and nothing else is stored,
 * so one instance can be invoked any number of times with the same routing.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.ChildAgeSizeContentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.PantyHoseSizeContentKt;
import com.selroren.app.ui.product.listing.home.ProductListingScreenKt;
import com.selroren.app.ui.profile.my_sizes.MySizesScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.check_user.content.login_send_otp_screen.LoginSendOtpScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreenKt;
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButtonKt;
import com.selroren.core.ui.custom.view.countDownComponent.CountDownComponentKt;
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt;
import com.selroren.core.ui.custom.view.loadingView.LoadingViewKt;
import com.selroren.core.ui.custom.view.points.HaveNoPointsScreenKt;
import com.selroren.core.ui.custom.view.radio_button.DefaultRadioButtonKt;
import com.selroren.core.ui.custom.view.separators.SeparatorKt;
import com.selroren.feature.checkout.ui.components.PurchaseLoadingContentKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.PickByStoreContentKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {

  /**
   * Selector read on every invoke: 0 through 24 each name one target, and any other value,
   * including negatives, goes to the separator function after the switch.
   */
  public final int kind;
  /**
   * Passed unchanged as the first argument to every target, whichever branch runs.
   */
  public final int value;

  /**
   * The parameter order is the reverse of the field order: the second argument becomes the
   * selector and the first becomes the forwarded value, so new ComposableSwitchLambda(5, 3) later
   * calls BikiniCombineScreenKt.renderPreview with 5.
   */
  public ComposableSwitchLambda(int value,int key) {
    this.kind=key;
    this.value=value;
  }

  /**
   * p1 must be a Composer and p2 an Integer, or the cast throws ClassCastException at call time,
   * not at construction; the return value is passed straight back to the caller.
   */
  @Override
  public final Object invoke(Object p1,Object p2) {
   // Every case returns directly, so no branch falls through to the next; only a selector matching
   // no case reaches the code after the switch.
   switch (kind){
     case 0:
       return CurvedTextKt.recomposeCurvedTextExample(this.value, (Composer) p1, (Integer)p2);
     case 1:
       return CurvedTextKt.recomposeCurvedTextPreview(this.value, (Composer) p1, (Integer)p2);
     case 2:
       return ReportDrawnKt.d(this.value, (Composer) p1, (Integer)p2);
     case 3:
       return BikiniCombineScreenKt.renderPreview(this.value, (Composer) p1, (Integer)p2);
     case 4:
       return CombineScreenKt.combineScreenPreviewUpdate(this.value, (Composer) p1, (Integer)p2);
     case 5:
       return ChildAgeSizeContentKt.recomposeChildAgeSizeContent(this.value, (Composer) p1, (Integer)p2);
     case 6:
       return PantyHoseSizeContentKt.recomposePantyHoseSizeContent(this.value, (Composer) p1, (Integer)p2);
     case 7:
       return ProductListingScreenKt.renderPaginationFooter(this.value,(Composer) p1, (Integer)p2);
     case 8:
       return MySizesScreenKt.recomposeMySizesContent(this.value,(Composer) p1, (Integer)p2);
     case 9:
       return PointsScreenKt.showEmptyPointsState(this.value, (Composer) p1, (Integer)p2);
     case 10:
       return LoginSendOtpScreenKt.updatePreviewScope(this.value, (Composer) p1, (Integer)p2);
     case 11:
       return ForgetPasswordScreenKt.previewUpdate(this.value, (Composer) p1, (Integer)p2);
     case 12:
       return CountDownComponentKt.recomposeCountDownPreview(this.value, (Composer) p1, (Integer)p2);
     case 13:
       // Selectors 13, 14 and 15 all go to the same class but call three different functions, so
       // neighbouring numbers are not interchangeable.
       return CustomModalDrawerKt.bikiniFilterPreviewUpdate(this.value, (Composer) p1, (Integer)p2);
     case 14:
       return CustomModalDrawerKt.bikiniPreviewUpdate(this.value, (Composer) p1, (Integer)p2);
     case 15:
       return CustomModalDrawerKt.sizeSelectPreviewUpdate(this.value, (Composer) p1, (Integer)p2);
     case 16:
       return LoadingViewKt.recomposeDialogContent(this.value, (Composer) p1, (Integer)p2);
     case 17:
       return PickByStoreContentKt.updatePickByStoreNotAvailableContent(this.value, (Composer) p1, (Integer)p2);
     case 18:
       // Selectors 18 and 19 also share one class with different functions.
       return CheckoutOrderSuccessScreenKt.previewCheckoutOrderSuccess(this.value, (Composer) p1, (Integer)p2);
     case 19:
       return CheckoutOrderSuccessScreenKt.showPermissionNotificationsView(this.value, (Composer) p1, (Integer)p2);
     case 20:
       return PersonalizedDiscountScreenKt.renderDiscountHeader(this.value, (Composer) p1, (Integer)p2);
     case 21:
       return CustomSelrorenButtonKt.previewContent(this.value, (Composer) p1, (Integer)p2);
     case 22:
       return PurchaseLoadingContentKt.updateLoadingPreview(this.value, (Composer) p1, (Integer)p2);
     case 23:
       return HaveNoPointsScreenKt.haveNoPointsScreenUpdate(this.value, (Composer) p1, (Integer)p2);
     case 24:
       return DefaultRadioButtonKt.previewUpdate(this.value, (Composer) p1, (Integer)p2);

   }
    // Fallback for any selector outside 0 to 24, so an unexpected selector still renders this
    // target instead of failing.
    return SeparatorKt.invokeSeparator(this.value,(Composer) p1,(Integer)p2);
  }
}
