/*
 * Binds one size entry and its view model into a no-argument function object whose invoke passes
 * both to one of two screen helpers, chosen by kind.
 */
package com.selroren.app.ui.profile.my_sizes;

import com.selroren.core.data.response.profile.GetMySizesResponse;

import kotlin.jvm.functions.Function0;

/** Action on one size of the view model; {@code kind} selects which. */
public final class MySizeActionLambda implements Function0 {
    public final int kind;
    public final GetMySizesResponse.Size size;
    public final MySizesViewModel viewModel;
    public MySizeActionLambda(GetMySizesResponse.Size size, MySizesViewModel viewModel, int kind) {
        this.kind = kind;
        this.size = size;
        this.viewModel = viewModel;
    }
    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0:
                return MySizesScreenKt.sizeActionInvoker(this.size, this.viewModel);
            // Every kind other than 0, including a negative one, reaches the wrapper helper.
            default:
                return MySizesScreenKt.sizeActionWrapper(this.size, this.viewModel);

        }
    }
}
