/*
 * One Function0 class stands in for five callbacks that each take the captured
 * AccountMainScreenViewModel. invoke passes the view model to the function chosen by kind and
 * returns that function's result.
 */
package com.selroren.app.ui.profile;

import com.selroren.app.ui.profile.points.PointDetailScreenKt;
import com.selroren.app.ui.profile.points.PointMovementsScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;

import kotlin.jvm.functions.Function0;

// Shared view model callback; kind selects the body to run
public final class ViewModelActionLambda implements Function0 {
   public final int kind;
   public final AccountMainScreenViewModel viewModel;

   public ViewModelActionLambda(AccountMainScreenViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kind 0 targets the account main screen. Kinds 1 to 3 target the point detail, point
      // movements and points screens. Kind 4, and any value outside 0 to 3, runs the second points
      // callback.
      switch (this.kind) {
         case 0:
            return AccountMainScreenKt.accountViewModelAction(this.viewModel);
         case 1:
            return PointDetailScreenKt.pointDetailViewModelAction(this.viewModel);
         case 2:
            return PointMovementsScreenKt.pointMovementsViewModelAction(this.viewModel);
         case 3:
            return PointsScreenKt.pointsViewModelAction1(this.viewModel);
         default:
            return PointsScreenKt.pointsViewModelAction2(this.viewModel);
      }
   }
}
