/*
 * Forwards one argument to one of thirty one-argument calls, chosen by an integer fixed at
 * construction, after casting the argument to the type that call expects. The index is read afresh
 * on each invoke but never changes, so a given instance always makes the same call. The branches
 * cover a consent bottom-modal helper, SystemBarStyle companion methods, animation helpers, vector
 * converters and a drag-and-drop helper. Each call's result is returned as Object without further
 * handling.
 */
package app.compose.lambda;

import android.content.Context;
import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import com.selroren.app.custom.view.bottomModal.CustomConsentBottomModalKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dispatch for compose lambdas
 */
public final class ComposeLambdaDispatcher implements Function1 {

    /**
     * Values 0 to 28 pick the matching case. Every other value, including negatives and 29 or
     * more, falls through to the default branch.
     */
    public final int index;

    /**
     * The index is not range-checked here; an out-of-range value is not rejected but silently
     * routes to the default branch.
     */
    public ComposeLambdaDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object arg) {
        // Each branch casts the argument before the call, so a mismatched argument fails with
        // ClassCastException inside the chosen branch. For example, index 11 given an Integer
        // throws, because that branch casts to Float.
        switch (index) {
            case 0:
                // Index 0 is the only branch that reaches app code; it hands the Context to the
                // consent bottom-modal helper.
                return CustomConsentBottomModalKt.createConsentTextView((Context) arg);
            case 1:
                return ((SystemBarStyle.Companion) null).b((Resources) arg);
            case 2:
                return ((SystemBarStyle.Companion) null).c((Resources) arg);
            case 3:
                return ((SystemBarStyle.Companion) null).a((Resources) arg);
            case 4:
                // Cases 4 and 5 take an AnimationVector, and cases 6 to 8 take an AnimationScope.
                return AnimationKt.b((AnimationVector) arg);
            case 5:
                return AnimationKt.a((AnimationVector) arg);
            case 6:
                return SuspendAnimationKt.f((AnimationScope) arg);
            case 7:
                return SuspendAnimationKt.i((AnimationScope) arg);
            case 8:
                return SuspendAnimationKt.b((AnimationScope) arg);
            case 9:
                // Index 9 casts to SeekableTransitionState, while index 10 expects a Function0.
                return TransitionKt.d((SeekableTransitionState) arg);
            case 10:
                return TransitionKt.c((Function0) arg);
            case 11:
                // Cases 11 and 12 take boxed Float and Integer values. From 13 to 27 the cases
                // alternate: odd indexes take an AnimationVector and even indexes take a value
                // type such as Dp, Offset or IntSize.
                return VectorConvertersKt.e((Float) arg);
            case 12:
                return VectorConvertersKt.l((Integer) arg);
            case 13:
                return VectorConvertersKt.f((AnimationVector1D) arg);
            case 14:
                return VectorConvertersKt.b((Dp) arg);
            case 15:
                return VectorConvertersKt.d((AnimationVector1D) arg);
            case 16:
                return VectorConvertersKt.g((DpOffset) arg);
            case 17:
                return VectorConvertersKt.i((AnimationVector2D) arg);
            case 18:
                return VectorConvertersKt.c((Size) arg);
            case 19:
                return VectorConvertersKt.o((AnimationVector2D) arg);
            case 20:
                return VectorConvertersKt.p((Offset) arg);
            case 21:
                return VectorConvertersKt.n((AnimationVector2D) arg);
            case 22:
                return VectorConvertersKt.k((IntOffset) arg);
            case 23:
                return VectorConvertersKt.m((AnimationVector2D) arg);
            case 24:
                return VectorConvertersKt.a((IntSize) arg);
            case 25:
                return VectorConvertersKt.h((AnimationVector2D) arg);
            case 26:
                // Rect is the one value type here paired with a four-component vector,
                // AnimationVector4D at index 27.
                return VectorConvertersKt.r((Rect) arg);
            case 27:
                return VectorConvertersKt.q((AnimationVector4D) arg);
            case 28:
                // Index 28 takes an AnimationVector1D, the third 1D branch after 13 and 15.
                return VectorConvertersKt.j((AnimationVector1D) arg);
            default:
                // case 29
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent) arg);
        }
    }
}
