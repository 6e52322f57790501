/*
 * Forwards a two-argument call to one of four composable functions chosen by a stored selector,
 * passing a captured Modifier, label and two integers ahead of the Composer and Integer given at
 * call time. The first constructor always selects the pay-at-door content, while the second takes
 * the selector explicitly, and any selector other than 0, 1 or 2 reaches the campaign web view.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.core.ui.custom.view.quin.QuinActionDialogKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

  public final int kind;

  public final Modifier modifier;

  public final String label;

  public final int primary;

  public final int secondary;

  public ScreenContentLambda(int primary, int secondary, Modifier modifier, String label) {
    this.kind=2;
    this.modifier=modifier;
    this.label=label;
    this.primary=primary;
    this.secondary=secondary;
  }

  /**
   * Unlike the first constructor, the selector is the last parameter and the label comes first.
   */
  public ScreenContentLambda(String label, Modifier modifier, int primary, int secondary, int key) {
    this.kind=key;
    this.label=label;
    this.modifier=modifier;
    this.primary=primary;
    this.secondary=secondary;
  }
  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind){
      case 0:
        return CurvedTextKt.recomposeCurvedText(this.modifier,this.label,this.primary,this.secondary,(Composer) p1,(Integer)p2);
      case 1:
        return TopAndBottomClothingSizeContentKt.recomposeResultChip(this.modifier,this.label,this.primary,this.secondary,(Composer) p1,(Integer)p2);
      case 2:
        return PayAtDoorContentKt.recomposeInformationContent(this.modifier,this.label,this.primary,this.secondary,(Composer) p1,(Integer)p2);
      default:
        return QuinActionDialogKt.renderCampaignWebView(this.modifier,this.label,this.primary,this.secondary,(Composer) p1,(Integer)p2);
    }
  }
}
