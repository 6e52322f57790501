/*
 * Packs an int index and two Object references into a no-argument function, and invoke dispatches
 * on caseId to one of seven callees, casting target and payload to the types each one expects. The
 * WebView constructor fixes caseId to 3. The other two constructors differ only in parameter order
 * and take caseId from the caller, so a caseId that does not match the stored types shows up only
 * as a ClassCastException when invoke runs. The position of the index in each call differs by
 * case: first for 0, 1 and 5, last for 3, and between target and payload in the others.
 */
package com.selroren.app.ui.home.category.screens;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import pelriren.masterpass.data.MasterPassCard;

import com.selroren.app.data.category.CategoryHeaderPageData;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.points.PointMovementsScreenKt;
import com.selroren.core.ui.custom.view.web_view.SurveyWebViewKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.CreditCardsContentKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class CategoryScreenSwitchAction implements Function0 {
  // Selects which wrapped lambda body invoke() runs; target and payload are cast to match it.
  public final int caseId;

  public final int index;

  public final Object target;

  public final Object payload;

  /**
   * Fixing caseId at 3 guarantees the WebView and String match the casts in the loadSurvey branch.
   */
  public CategoryScreenSwitchAction(WebView webView, String value, int index) {
    this.caseId = 3;
    this.target = webView;
    this.payload = value;
    this.index = index;
  }

  /**
   * caseId is not range-checked here; any value above 5 or below 0 falls through to the default
   * branch.
   */
  public CategoryScreenSwitchAction(int index, Object target, Object payload, int caseId) {
    this.caseId = caseId;
    this.index = index;
    this.target = target;
    this.payload = payload;
  }

  public CategoryScreenSwitchAction(Object target, int index, Object payload, int caseId) {
    this.caseId = caseId;
    this.target = target;
    this.index = index;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        // Needs target to be a Context and payload a MutableIntState.
        return CategoryListScreenKt.onTabSelected(this.index, (Context) this.target, (MutableIntState) this.payload);
      case 1:
        return HomeScreenComponentsKt.onHeaderPageClick(this.index, (Set) this.target, (CategoryHeaderPageData) this.payload);
      case 2:
        // Needs target to be the account view model and payload a MutableState.
        return PointMovementsScreenKt.onPointsTabSelected((AccountMainScreenViewModel) this.target, this.index, (MutableState) this.payload);
      case 3:
        return SurveyWebViewKt.loadSurvey((WebView) this.target, (String) this.payload, this.index);
      case 4:
        return CreditCardsContentKt.onCardSelected((CheckoutPaymentViewModel) this.target, this.index, (MasterPassCard) this.payload);
      case 5:
        // Here target holds a String and payload the descriptor, unlike most cases, where target
        // holds the receiver object.
        return EnumDescriptor.e(this.index, (String) this.target, (EnumDescriptor) this.payload);
      default:
        // Reached for every caseId outside 0 to 5, with payload cast to a List.
        return Http2Connection.a((Http2Connection) this.target, this.index, (List) this.payload);
    }
  }
}
