/*
 * Holds seventeen captured values and replays them as a Compose content function that takes a
 * Composer and a changed mask. The variant is not a constructor argument: the first constructor
 * sets 1 and the second sets 0. The two constructors are told apart only by whether the
 * MutableState or the Function0 comes second in the parameter list. invoke then hands every
 * captured value, in one fixed order, to one of two CollectionsDetailContent helpers, together
 * with the cast composer and the unboxed mask.
 */
package com.selroren.feature.profile.collections.screens;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.core.data.model.ProductsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CollectionsDetailContentLambda implements Function2 {
    public final int $variant;
    public final Configuration configuration;
    public final MutableState state;
    public final Function0 action;
    public final Function0 secondAction;
    public final Function2 content;
    public final ProductsItem item;
    /**
     * Passed through unchanged to the target helper; nothing here checks its range.
     */
    public final int index;
    public final Function1 callback;
    public final MutableState secondState;
    public final Function1 secondCallback;
    public final Function3 tripleCallback;
    public final String text;
    public final String secondText;
    public final Function0 thirdAction;
    /**
     * Boxed Boolean, so it can hold null; it is passed on as is and never unboxed here.
     */
    public final Boolean flag;
    public final Function0 fourthAction;
    public final Function1 thirdCallback;

    public CollectionsDetailContentLambda(Configuration configuration, MutableState state, Function0 action, Function0 secondAction, Function2 content, ProductsItem productsItem, int index, Function1 callback, MutableState secondState, Function1 secondCallback, Function3 tripleCallback, String text, String secondText, Function0 thirdAction, Boolean flag, Function0 fourthAction, Function1 thirdCallback) {
        // Fixed to 1, so an object built by this constructor always reaches lambda$21 through the
        // default branch.
        this.$variant = 1;
        this.configuration = configuration;
        this.state = state;
        this.action = action;
        this.secondAction = secondAction;
        this.content = content;
        this.item = productsItem;
        this.index = index;
        this.callback = callback;
        this.secondState = secondState;
        this.secondCallback = secondCallback;
        this.tripleCallback = tripleCallback;
        this.text = text;
        this.secondText = secondText;
        this.thirdAction = thirdAction;
        this.flag = flag;
        this.fourthAction = fourthAction;
        this.thirdCallback = thirdCallback;
    }

    // Same captures as above with the state and action swapped; selects the other content variant.
    public CollectionsDetailContentLambda(Configuration configuration, Function0 action, MutableState state, Function0 secondAction, Function2 content, ProductsItem productsItem, int index, Function1 callback, MutableState secondState, Function1 secondCallback, Function3 tripleCallback, String text, String secondText, Function0 thirdAction, Boolean flag, Function0 fourthAction, Function1 thirdCallback) {
        // Fixed to 0, so an object built by this constructor reaches lambda$22.
        this.$variant = 0;
        this.configuration = configuration;
        this.action = action;
        this.state = state;
        this.secondAction = secondAction;
        this.content = content;
        this.item = productsItem;
        this.index = index;
        this.callback = callback;
        this.secondState = secondState;
        this.secondCallback = secondCallback;
        this.tripleCallback = tripleCallback;
        this.text = text;
        this.secondText = secondText;
        this.thirdAction = thirdAction;
        this.flag = flag;
        this.fourthAction = fourthAction;
        this.thirdCallback = thirdCallback;
    }

    /**
     * Both branches pass the fields in the same order, with state before action, whichever
     * constructor filled them. The mask is cast to Integer and unboxed, so a null mask throws
     * NullPointerException and a non-Integer one throws ClassCastException. A composer that is not
     * a Composer also fails its cast.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$variant) {
            case 0:
                return CollectionsDetailProductsContentKt.CollectionsDetailContent$lambda$24$lambda$23$lambda$22(this.configuration, this.state, this.action, this.secondAction, this.content, this.item, this.index, this.callback, this.secondState, this.secondCallback, this.tripleCallback, this.text, this.secondText, this.thirdAction, this.flag, this.fourthAction, this.thirdCallback, (Composer) composer, ((Integer) changed).intValue());
            default:
                return CollectionsDetailProductsContentKt.CollectionsDetailContent$lambda$24$lambda$23$lambda$21(this.configuration, this.state, this.action, this.secondAction, this.content, this.item, this.index, this.callback, this.secondState, this.secondCallback, this.tripleCallback, this.text, this.secondText, this.thirdAction, this.flag, this.fourthAction, this.thirdCallback, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
