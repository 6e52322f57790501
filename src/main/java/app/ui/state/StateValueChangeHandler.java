/*
 * Adapts a MutableState into a Function1 of a String, so a text change updates that state through
 * the guest content helper for kind 0 or through the collections helper for any other kind.
 */
package app.ui.state;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;

import kotlin.jvm.functions.Function1;

public final class StateValueChangeHandler implements Function1 {

  public final int kind;
  public final MutableState state;

  public StateValueChangeHandler(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object value) {
    switch (this.kind) {
      case 0:
        // The value is cast to String, so a non-String argument throws ClassCastException, while
        // null passes the cast.
        return CheckUserGuestContentKt.updateGuestState(this.state, (String) value);
      default:
        return CollectionsScreenKt.updateCollectionsState(this.state, (String) value);
    }
  }
}
