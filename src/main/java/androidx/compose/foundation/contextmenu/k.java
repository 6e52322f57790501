/*
 * Wraps a boolean and a Function0 in a no-argument function. Its invoke hands both, callback
 * first, to one of three targets chosen by the selector fixed at construction, and returns that
 * target's result.
 */
package androidx.compose.foundation.contextmenu;

import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class k implements Function0 {

	// selects which callback is run by invoke
	public final int a;
	public final boolean b;
	public final Function0 c;

	public k(
		boolean flag,
		int selector,
		Function0 action
	) {
		this.a = selector;
		this.b = flag;
		this.c = action;
	}

	@Override
	public final Object invoke() {
		switch (this.a) {
			case 0: {
				return ContextMenuUiKt.d(this.c, this.b);
			}
			case 1: {
				return NotificationsScreenKt.onTypeItemClick(this.c, this.b);
			}
			// Any selector other than 0 or 1, negatives included, lands here.
			default: {
				return PaymentContentKt.invokePaymentContentCallback(this.c, this.b);
			}
		}
	}
}
