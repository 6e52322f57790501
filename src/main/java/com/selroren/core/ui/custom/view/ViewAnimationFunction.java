/*
 * Wraps a LottieAnimationState and a numeric kind into a no-argument Kotlin function that returns
 * the animation's current progress. invoke dispatches on kind to one of five progress readers from
 * different views, so one class serves as the progress lambda for several composables.
 */
package com.selroren.core.ui.custom.view;

import com.airbnb.lottie.compose.LottieAnimationState;
import com.selroren.core.ui.custom.view.countDownComponent.CountDownComponentKt;
import com.selroren.core.ui.custom.view.loadingView.LoadingViewKt;
import com.selroren.core.ui.custom.view.product.FavoriteLikeAnimationKt;

import kotlin.jvm.functions.Function0;

// Reads the progress of a Lottie animation; kind selects which view's reader is used.
public final class ViewAnimationFunction implements Function0 {
    public final LottieAnimationState animationState;
    /**
     * Values 0 to 3 each pick a specific reader. Any other value, including negatives and 4 or
     * above, falls through to the favorite-like reader.
     */
    public final int kind;

    public ViewAnimationFunction(LottieAnimationState lottieAnimationState, int i) {
        this.kind = i;
        this.animationState = lottieAnimationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float animationProgress;
        float progress;
        int i = this.kind;
        LottieAnimationState lottieAnimationState = this.animationState;
        switch (i) {
            case 0:
                progress = CustomLottieViewKt.getProgress(lottieAnimationState);
                break;
            case 1:
                animationProgress = CountDownComponentKt.getAnimationProgress(lottieAnimationState);
                progress = animationProgress;
                break;
            case 2:
                // Kinds 2 and 3 both read from the loading view: kind 2 through its dialog
                // accessor, kind 3 through its plain one.
                animationProgress = LoadingViewKt.getDialogAnimationProgress(lottieAnimationState);
                progress = animationProgress;
                break;
            case 3:
                animationProgress = LoadingViewKt.getAnimationProgress(lottieAnimationState);
                progress = animationProgress;
                break;
            default:
                progress = FavoriteLikeAnimationKt.readProgress(lottieAnimationState);
                break;
        }
        // Boxing is needed because the raw Function0.invoke returns Object.
        return Float.valueOf(progress);
    }
}
