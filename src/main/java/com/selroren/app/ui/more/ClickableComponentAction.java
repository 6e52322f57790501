/*
 * Packages a component click as a no-argument function: it captures the clicked model, the Android
 * context, two callbacks and a mutable Compose state, and on invoke passes them to one of three
 * screen-level onComponentClick functions chosen by kind. Kind 0 goes to the More screen, kind 1
 * to the account main screen, and any other value to the not-logged-in account screen.
 */
package com.selroren.app.ui.more;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.core.data.ui.MoreClickableComponentUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class; kind selects which screen's lambda body runs.
public final class ClickableComponentAction implements Function0 {
    public final int kind;
    public final MoreClickableComponentUIModel model;
    public final Function2 onAction;
    public final Function1 onClick;
    public final Context context;
    public final MutableState state;

    /**
     * Five-argument form fixes kind at 1, so an instance built this way always routes to
     * AccountMainScreenKt.
     */
    public ClickableComponentAction(MoreClickableComponentUIModel moreClickableComponentUIModel, Context context, Function1 function1, MutableState mutableState, Function2 function2) {
        this.kind = 1;
        this.model = moreClickableComponentUIModel;
        this.context = context;
        this.onClick = function1;
        this.state = mutableState;
        this.onAction = function2;
    }

    /**
     * General form; the trailing int picks the target, and values other than 0 and 1 fall through
     * to the default branch.
     */
    public ClickableComponentAction(MoreClickableComponentUIModel moreClickableComponentUIModel, Function2 function2, Function1 function1, Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.model = moreClickableComponentUIModel;
        this.onAction = function2;
        this.onClick = function1;
        this.context = context;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch forwards the same five captured values in the same order; only the
        // receiving screen differs, and that call's result is returned unchanged.
        switch (this.kind) {
            case 0:
                Context context = this.context;
                MutableState mutableState = this.state;
                return MoreScreenKt.onComponentClick(this.model, context, this.onClick, mutableState, this.onAction);
            case 1:
                MutableState mutableState2 = this.state;
                Function2 function2 = this.onAction;
                return AccountMainScreenKt.onComponentClick(this.model, this.context, this.onClick, mutableState2, function2);
            // Reached for any kind except 0 and 1, including negative values.
            default:
                Context context2 = this.context;
                MutableState mutableState3 = this.state;
                return AccountNoLoginScreenKt.onComponentClick(this.model, context2, this.onClick, mutableState3, this.onAction);
        }
    }
}
