/*
 * Serves two composable call sites with one class. Kind 0 renders through
 * LandingPageScreenContentKt.updateSelrorenImageView and kind 1 through
 * CartGiftItemKt.recomposeCartGiftItem, and each receives the captured modifier, index, text,
 * click callback, widthDp and heightDp plus the Composer and int given to invoke. The constructor
 * used fixes both kind and the type held in extra, so the cast in each branch matches what was
 * stored.
 */
package com.selroren.app.ui.home.landing_page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.selroren.feature.cart.ui.content.gift.CartGiftItemKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandingGiftItemContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final String text;
    /**
     * Holds a String for kind 1 and a ContentScale for kind 0. It is the only field whose type
     * depends on the kind.
     */
    public final Object extra;
    public final Function1 onClick;
    public final int widthDp;
    public final int heightDp;

    /**
     * Sets kind to 1, so invoke takes the cart gift path and reads extra as a String.
     */
    public LandingGiftItemContent(Modifier modifier, int i, String str, String str2, Function1 function1, int i2, int i3) {
        this.kind = 1;
        this.modifier = modifier;
        this.index = i;
        this.text = str;
        this.extra = str2;
        this.onClick = function1;
        this.widthDp = i2;
        this.heightDp = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every field except extra is read into a local here. Extra is cast only inside its branch
        // because its type differs by kind.
        int i = this.kind;
        int i2 = this.index;
        Function1 function1 = this.onClick;
        Modifier modifier = this.modifier;
        String str = this.text;
        int i3 = this.widthDp;
        int i4 = this.heightDp;
        switch (i) {
            case 0:
                return LandingPageScreenContentKt.updateSelrorenImageView(str, modifier, function1, i2, (ContentScale) this.extra, i3, i4, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CartGiftItemKt.recomposeCartGiftItem(modifier, i2, str, (String) this.extra, function1, i3, i4, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets kind to 0 for the image path. The ContentScale goes into extra, and the int right after
     * the callback is stored as index.
     */
    public LandingGiftItemContent(String str, Modifier modifier, Function1 function1, int i, ContentScale contentScale, int i2, int i3) {
        this.kind = 0;
        this.text = str;
        this.modifier = modifier;
        this.onClick = function1;
        this.index = i;
        this.extra = contentScale;
        this.widthDp = i2;
        this.heightDp = i3;
    }
}
