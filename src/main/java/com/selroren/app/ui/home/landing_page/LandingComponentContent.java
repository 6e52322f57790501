/*
 * Captures a text, a Modifier and an int of flags. When called with a Composer and an int, it
 * forwards them to one of three composable entry points: kinds 0 and 1 go to two
 * LandingPageScreenContentKt functions, and any other kind goes to
 * BadgeImageViewKt.invokeBadgeImageView.
 */
package com.selroren.app.ui.home.landing_page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.ui.custom.view.product.badge.BadgeImageViewKt;

import kotlin.jvm.functions.Function2;

public final class LandingComponentContent implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final int contentFlags;

    /**
     * The two leading ints are easy to swap: the first is contentFlags and the second is kind. The
     * Modifier also comes before the String.
     */
    public LandingComponentContent(int i, int i2, Modifier modifier, String str) {
        this.kind = i2;
        this.text = str;
        this.modifier = modifier;
        this.contentFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are read into locals once, so every branch passes the same values. The Composer
        // cast and the Integer unboxing happen before the switch, so bad arguments fail whatever
        // the kind.
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        String str = this.text;
        Modifier modifier = this.modifier;
        int i2 = this.contentFlags;
        switch (i) {
            case 0:
                return LandingPageScreenContentKt.updateYoutubeSdkScreen(str, modifier, i2, composer, intValue);
            case 1:
                return LandingPageScreenContentKt.restartYoutubeSdkScreen(str, modifier, i2, composer, intValue);
            default:
                return BadgeImageViewKt.invokeBadgeImageView(str, modifier, i2, composer, intValue);
        }
    }
}
