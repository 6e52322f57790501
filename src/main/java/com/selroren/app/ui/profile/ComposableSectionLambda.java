/*
 * One Function3 class stands in for four content lambdas. Each instance captures a MutableState
 * and a fixed kind. invoke casts its three arguments to a scope, a Composer and an int, then
 * forwards them together with the state to the function the kind selects.
 */
package com.selroren.app.ui.profile;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function3;

// Shared composable content lambda; kind selects the body to run
public final class ComposableSectionLambda implements Function3 {
   public final int kind;
   public final MutableState state;

   public ComposableSectionLambda(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Kinds 0 to 2 cast the first argument to ColumnScope. Every other kind, negative values
      // included, takes the default branch and casts it to AnimatedVisibilityScope, so a scope
      // that doesn't match the kind throws ClassCastException. A null third argument fails when it
      // is unboxed.
      switch (this.kind) {
         case 0:
            return AccountMainScreenKt.accountSectionContent(this.state, (ColumnScope)p1, (Composer)p2, ((Integer)p3).intValue());
         case 1:
            return PointsScreenKt.pointsSectionContent(this.state, (ColumnScope)p1, (Composer)p2, ((Integer)p3).intValue());
         case 2:
            return PersonalizedDiscountScreenKt.personalizedDiscountSectionContent(this.state, (ColumnScope)p1, (Composer)p2, ((Integer)p3).intValue());
         default:
            return CheckUserMailOrPhoneContentKt.mailOrPhoneAnimatedContent(this.state, (AnimatedVisibilityScope)p1, (Composer)p2, ((Integer)p3).intValue());
      }
   }
}
