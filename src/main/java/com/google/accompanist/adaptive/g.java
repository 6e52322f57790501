/*
 * Captures eight values at construction and replays them into one of two composable functions when
 * invoked with a Composer and an int. The Object fields f, g, h and i hold different types per
 * mode, so invoke() casts them according to a, which the chosen constructor sets.
 */
package com.google.accompanist.adaptive;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.ui.custom.view.web_view.SurveyWebViewKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g implements Function2 {
    public final int a;
    public final Object f;
    public final Object g;
    public final int b;
    public final Modifier c;
    public final Object h;
    public final Object i;
    public final int d;
    public final int e;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                // The argument order differs between branches: here the modifier and int b follow
                // the list, while the other branch places b and the modifier right after the
                // Context.
                return TwoPaneKt.i((Function2) this.f, (Function2) this.g, (TwoPaneStrategy) this.h, (List) this.i, this.c, this.b, this.d, this.e, (Composer) first, ((Integer) second).intValue());
            default:
                return SurveyWebViewKt.f((String) this.f, (Context) this.g, this.b, this.c, (Function1) this.h, (Function1) this.i, this.d, this.e, (Composer) first, ((Integer) second).intValue());
        }
    }

    /**
     * Sets mode 1, so f and g must be the String and Context and h and i the two Function1 values.
     */
    public g(String firstArg, Context secondArg, int flags, Modifier modifier, Function1 thirdArg, Function1 fourthArg, int primaryIndex, int secondaryIndex) {
        this.a = 1;
        this.f = firstArg;
        this.g = secondArg;
        this.b = flags;
        this.c = modifier;
        this.h = thirdArg;
        this.i = fourthArg;
        this.d = primaryIndex;
        this.e = secondaryIndex;
    }

    /**
     * Sets mode 0, so f, g, h and i hold the two Function2 values, the strategy and the list.
     */
    public g(Function2 firstArg, Function2 secondArg, TwoPaneStrategy thirdArg, List fourthArg, Modifier modifier, int flags, int primaryIndex, int secondaryIndex) {
        this.a = 0;
        this.f = firstArg;
        this.g = secondArg;
        this.h = thirdArg;
        this.i = fourthArg;
        this.c = modifier;
        this.b = flags;
        this.d = primaryIndex;
        this.e = secondaryIndex;
    }
}
