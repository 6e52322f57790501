/*
 * One Function0 class stands in for three callbacks that need both the AccountMainScreenViewModel
 * and a read-only Compose State. invoke passes both to the function chosen by kind, view model
 * first.
 */
package com.selroren.app.ui.profile;

import androidx.compose.runtime.State;

import com.selroren.app.ui.profile.points.PointMovementsScreenKt;

import kotlin.jvm.functions.Function0;

// Shared view model and state callback; kind selects the body to run
public final class ViewModelStateLambda implements Function0 {
   public final int kind;
   public final AccountMainScreenViewModel viewModel;
   public final State state;

   public ViewModelStateLambda(AccountMainScreenViewModel viewModel, State state, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Kind 0 goes to the account main screen and kind 1 to the first point-movements callback.
      // Any other value goes to the second point-movements callback.
      switch (this.kind) {
         case 0:
            return AccountMainScreenKt.accountViewModelStateAction(this.viewModel, this.state);
         case 1:
            return PointMovementsScreenKt.pointMovementsViewModelStateAction1(this.viewModel, this.state);
         default:
            return PointMovementsScreenKt.pointMovementsViewModelStateAction2(this.viewModel, this.state);
      }
   }
}
