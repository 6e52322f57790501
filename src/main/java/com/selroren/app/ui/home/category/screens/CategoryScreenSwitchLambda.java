/*
 * Wraps a captured Function2 so it can be handed on as another two-argument function, and invoke
 * picks one of nine callees by caseId. Cases 0 to 4 treat the call arguments as event values and
 * pass the captured function first: two Strings, a Boolean and a String, or size data and a
 * Boolean. The remaining cases treat the arguments as a Composer and an Integer and pass the
 * captured function last.
 */
package com.selroren.app.ui.home.category.screens;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.product.detail.components.ProductDetailSizeComponentKt;
import com.selroren.core.data.product.listing.ProductSizeData;
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt;

import kotlin.jvm.functions.Function2;

public final class CategoryScreenSwitchLambda implements Function2 {
  // Selects which wrapped lambda body invoke() runs.
  public final int caseId;

  public final Function2 function;

  /**
   * caseId is stored unchecked, so any value outside 0 to 7 reaches the default branch.
   */
  public CategoryScreenSwitchLambda(Function2 function, int caseId) {
    this.caseId = caseId;
    this.function = function;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.caseId) {
      case 0:
        return CategoryListScreenKt.onCategorySelected(this.function, (String) obj, (String) obj2);
      case 1:
        return CategoryListScreenKt.onCategoryItemSelected(this.function, (String) obj, (String) obj2);
      case 2:
        return SubCategoryScreenKt.onSubCategorySelected(this.function, (String) obj, (String) obj2);
      case 3:
        // A null Boolean in obj fails with NullPointerException when unboxed.
        return HomeScreenComponentsKt.onWidgetToggled(this.function, ((Boolean) obj).booleanValue(), (String) obj2);
      case 4:
        // Here obj2 is the Boolean, the reverse of case 3.
        return ProductDetailSizeComponentKt.onSizeSelected(this.function, (ProductSizeData) obj, ((Boolean) obj2).booleanValue());
      case 5:
        // Cases 5 to 7 and the default all need obj to be a Composer and obj2 an Integer.
        return CustomModalDrawerKt.drawerContentSlot((Composer) obj, ((Integer) obj2).intValue(), this.function);
      case 6:
        return CustomModalDrawerKt.drawerSheetSlot((Composer) obj, ((Integer) obj2).intValue(), this.function);
      case 7:
        return CustomModalDrawerKt.drawerScrimSlot((Composer) obj, ((Integer) obj2).intValue(), this.function);
      default:
        return CustomModalDrawerKt.drawerBodySlot((Composer) obj, ((Integer) obj2).intValue(), this.function);
    }
  }
}
