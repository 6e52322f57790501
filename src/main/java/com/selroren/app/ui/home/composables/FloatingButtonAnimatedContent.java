/*
 * Captures a floating button's id, title, click and long-click callbacks and a visibility flag.
 * When invoked with an AnimatedVisibilityScope, a Composer and an int, it forwards all of them to
 * one of two FloatingGameButtonKt content builders: kind 0 goes to zuzuButtonContent and every
 * other value goes to loginOnlyButtonContent.
 */
package com.selroren.app.ui.home.composables;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FloatingButtonAnimatedContent implements Function3 {
    public final int kind;
    /**
     * Boxed Long, so it may be null; it is passed through as is to either builder.
     */
    public final Long id;
    public final String title;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean visible;

    public FloatingButtonAnimatedContent(Long l, String str, Function0 function0, Function0 function02, boolean z, int i) {
        this.kind = i;
        this.id = l;
        this.title = str;
        this.onClick = function0;
        this.onLongClick = function02;
        this.visible = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return FloatingGameButtonKt.zuzuButtonContent(this.id, this.title, this.onClick, this.onLongClick, this.visible, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return FloatingGameButtonKt.loginOnlyButtonContent(this.id, this.title, this.onClick, this.onLongClick, this.visible, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
