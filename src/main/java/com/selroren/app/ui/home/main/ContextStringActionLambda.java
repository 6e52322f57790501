/*
 * Wraps a context and a string in a no-argument callback that passes both to a deeplink,
 * bug-report or order-success function, chosen by branch. Whichever constructor built the object,
 * every target receives the context first and the text second.
 */
package com.selroren.app.ui.home.main;

import android.content.Context;

import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function0;

// Shared lambda class; branch selects which body runs.
public final class ContextStringActionLambda implements Function0 {
    /**
     * 0 selects the deeplink path and 1 the bug report. Any other value selects the order-success
     * function.
     */
    public final int branch;
    public final Context context;
    public final String text;

    public ContextStringActionLambda(Context context, String text, int branch) {
        this.branch = branch;
        this.context = context;
        this.text = text;
    }

    /**
     * The reversed parameter order identifies this overload. It always sets branch to 0, the
     * deeplink path.
     */
    public ContextStringActionLambda(String text, Context context) {
        this.branch = 0;
        this.text = text;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        String text = this.text;
        Context context = this.context;
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.openDeeplink(context, text);
            case 1:
                return BugReportScreenKt.handleBugReportAction(context, text);
            default:
                return CheckoutOrderSuccessScreenKt.handleOrderSuccessAction(context, text);
        }
    }
}
