/*
 * Routes an Android WebView ValueCallback to one of three static handlers chosen by caseId. Case 0
 * expects a Boolean; case 1 and the default expect a String.
 */
package com.selroren.app.managers;

import android.webkit.ValueCallback;

import com.selroren.feature.checkout.ui.screens.payment.hepsipay.HepsiPayWebViewKt;

public final class ValueCallbackHandler implements ValueCallback {
    // Selects which wrapped call onReceiveValue() makes.
    public final int caseId;

    public ValueCallbackHandler(int i) {
        this.caseId = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.caseId) {
            case 0:
                // The value must be a Boolean here, or the cast fails before the handler runs.
                UserAccountManager.cleanCookies$lambda$11((Boolean) obj);
                return;
            case 1:
                HepsiPayWebViewKt.LogPaymentCompletionClicked$lambda$29((String) obj);
                return;
            default:
                HepsiPayWebViewKt.LogDeeplinkHandled$lambda$27((String) obj);
                return;
        }
    }
}
