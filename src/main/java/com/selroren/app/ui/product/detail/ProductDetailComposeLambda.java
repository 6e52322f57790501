/*
 * Holds the captured values for one of two composable content lambdas behind a single Function2.
 * One is the product-detail scaffold content and the other is the new-address screen content. Each
 * constructor fixes the variant and fills the same fields, but the two fill them with different
 * kinds of object. invoke() casts the fields back to the types its target function expects and
 * adds the Composer and the changed-flags integer that it receives. A constructor and its switch
 * branch must therefore agree slot by slot.
 */
package com.selroren.app.ui.product.detail;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import com.selroren.app.ui.profile.address.new_address.NewAddressScreenKt;
import com.selroren.app.ui.profile.address.new_address.NewAddressViewModel;
import com.selroren.core.data.ui.TopBarComponentUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductDetailComposeLambda implements Function2 {
    // Selects which lambda body invoke() runs; the Object slots hold different captures per variant.
    public final int variant;
    /**
     * Typed as State in both variants and passed straight through to the target function.
     */
    public final State state;
    /**
     * Holds a ProductDetailViewModel in variant 0 and a Modifier in variant 1.
     */
    public final Object firstCapture;
    public final Context context;
    public final MutableState mutableState;
    /**
     * Like the other numbered Object slots, its name does not follow argument order. In variant 1
     * it holds the third FocusRequester, not a seventh capture.
     */
    public final Object seventhCapture;
    public final Object eighthCapture;
    public final Object ninthCapture;
    public final Object tenthCapture;
    public final Object eleventhCapture;
    /**
     * The only Function0 slot; each variant passes it to its target function without calling it
     * here.
     */
    public final Function0 callback;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;

    /**
     * Builds variant 0. The five Function1 arguments go to the seventh to eleventh slots, and the
     * five trailing MutableStates go to the second to sixth slots. This is the order case 0 reads
     * them back in.
     */
    public ProductDetailComposeLambda(State state, ProductDetailViewModel productDetailViewModel, Context context, MutableState mutableState, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 function0, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.variant = 0;
        this.state = state;
        this.firstCapture = productDetailViewModel;
        this.context = context;
        this.mutableState = mutableState;
        this.seventhCapture = function1;
        this.eighthCapture = function12;
        this.ninthCapture = function13;
        this.tenthCapture = function14;
        this.eleventhCapture = function15;
        this.callback = function0;
        this.secondCapture = mutableState2;
        this.thirdCapture = mutableState3;
        this.fourthCapture = mutableState4;
        this.fifthCapture = mutableState5;
        this.sixthCapture = mutableState6;
    }

    /**
     * Expects a Composer as the first argument and a boxed Integer as the second. Any other types
     * throw ClassCastException at the casts. A null second argument throws NullPointerException
     * when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ProductDetailScreenKt.productDetailScaffoldContent(this.state, (ProductDetailViewModel) this.firstCapture, this.context, this.mutableState, (Function1) this.seventhCapture, (Function1) this.eighthCapture, (Function1) this.ninthCapture, (Function1) this.tenthCapture, (Function1) this.eleventhCapture, this.callback, (MutableState) this.secondCapture, (MutableState) this.thirdCapture, (MutableState) this.fourthCapture, (MutableState) this.fifthCapture, (MutableState) this.sixthCapture, (Composer) obj, ((Integer) obj2).intValue());
            // Reached only when the variant is 1, because the two constructors set only 0 or 1. In
            // this branch seventhCapture, eighthCapture, ninthCapture and eleventhCapture are cast
            // to FocusRequester, and tenthCapture to Configuration.
            default:
                return NewAddressScreenKt.buildNewAddressContent((Modifier) this.firstCapture, (FocusManager) this.secondCapture, (TopBarComponentUIModel) this.thirdCapture, this.callback, (NewAddressViewModel) this.fourthCapture, (FocusRequester) this.fifthCapture, (FocusRequester) this.sixthCapture, (FocusRequester) this.seventhCapture, (FocusRequester) this.eighthCapture, (FocusRequester) this.ninthCapture, this.context, this.state, (Configuration) this.tenthCapture, (FocusRequester) this.eleventhCapture, this.mutableState, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Builds variant 1. The slot order is set by the new-address function's parameter list: the
     * first five FocusRequesters fill slots five to nine, the sixth fills slot eleven, and the
     * Configuration fills slot ten.
     */
    public ProductDetailComposeLambda(Modifier modifier, FocusManager focusManager, TopBarComponentUIModel topBarComponentUIModel, Function0 function0, NewAddressViewModel newAddressViewModel, FocusRequester focusRequester, FocusRequester focusRequester2, FocusRequester focusRequester3, FocusRequester focusRequester4, FocusRequester focusRequester5, Context context, State state, Configuration configuration, FocusRequester focusRequester6, MutableState mutableState) {
        this.variant = 1;
        this.firstCapture = modifier;
        this.secondCapture = focusManager;
        this.thirdCapture = topBarComponentUIModel;
        this.callback = function0;
        this.fourthCapture = newAddressViewModel;
        this.fifthCapture = focusRequester;
        this.sixthCapture = focusRequester2;
        this.seventhCapture = focusRequester3;
        this.eighthCapture = focusRequester4;
        this.ninthCapture = focusRequester5;
        this.context = context;
        this.state = state;
        this.tenthCapture = configuration;
        this.eleventhCapture = focusRequester6;
        this.mutableState = mutableState;
    }
}
