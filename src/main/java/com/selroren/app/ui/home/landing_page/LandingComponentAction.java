/*
 * Captures a landing page component and a one-argument click callback, and on invoke hands both to
 * LandingPageScreenContentKt: kind 0 to openRedirectUri, any other kind to openRedirectUriAlt.
 */
package com.selroren.app.ui.home.landing_page;

import com.selroren.core.data.ui.main.LandingPageUIData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LandingComponentAction implements Function0 {
    public final int kind;
    public final LandingPageUIData.Component component;
    /**
     * Only forwarded; the chosen handler decides whether it is called and with what value.
     */
    public final Function1 onClick;

    public LandingComponentAction(LandingPageUIData.Component component, Function1 function1, int i) {
        this.kind = i;
        this.component = component;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LandingPageScreenContentKt.openRedirectUri(this.component, this.onClick);
            default:
                return LandingPageScreenContentKt.openRedirectUriAlt(this.component, this.onClick);
        }
    }
}
