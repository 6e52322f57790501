/*
 * Captures ten values from one of two constructors and exposes them as a three-argument function
 * taking a slot, a Composer and an int. On invoke, all ten values plus those three are forwarded
 * either to the text input field or to the payment content. Each constructor fixes the selector,
 * and several Object-typed fields hold different kinds of value depending on which constructor
 * ran. Invoke therefore casts them back per branch. The final selector is only ever 0 or 1.
 */
package com.selroren.core.ui.custom.view.text;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import com.selroren.core.data.ui_model.HepsiPayUIModel;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldSlotFunction implements Function3 {
    /**
     * The fields typed as Object hold different kinds of value per constructor. modifier holds a
     * Modifier or a String, payModel a HepsiPayUIModel or a String, extraText a Function1 or a
     * String, context a Context or a VisualTransformation, and contentPadding a Function0 or
     * PaddingValues.
     */
    public final Object modifier;
    public final String text;
    public final Object payModel;
    public final Function1 onValueChange;
    public final Object extraText;
    public final MutableState interactionState;
    public final MutableState valueState;
    public final Object context;
    public final Object contentPadding;
    public final boolean enabled;
    // 0 delegates to the text input field, 1 to the payment content.
    public final int selector;

    /**
     * Sets selector 1 and stores each parameter in the field of the same name.
     */
    public TextFieldSlotFunction(Modifier modifier, String text, HepsiPayUIModel payModel, Function1 onValueChange, Function1 extraText, MutableState interactionState, MutableState valueState, Context context, Function0 contentPadding, boolean enabled) {
        this.selector = 1;
        this.modifier = modifier;
        this.text = text;
        this.payModel = payModel;
        this.onValueChange = onValueChange;
        this.extraText = extraText;
        this.interactionState = interactionState;
        this.valueState = valueState;
        this.context = context;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
    }

    /**
     * Sets selector 0 and stores some parameters under other fields. visualTransformation goes
     * into context, paddingValues into contentPadding, secondaryText into modifier and
     * tertiaryText into payModel, and the selector-0 branch reads them back from those same
     * fields.
     */
    public TextFieldSlotFunction(String text, boolean enabled, VisualTransformation visualTransformation, PaddingValues paddingValues, MutableState interactionState, String secondaryText, String tertiaryText, Function1 onValueChange, MutableState valueState, String extraText) {
        this.selector = 0;
        this.text = text;
        this.enabled = enabled;
        this.context = visualTransformation;
        this.contentPadding = paddingValues;
        this.interactionState = interactionState;
        this.modifier = secondaryText;
        this.payModel = tertiaryText;
        this.onValueChange = onValueChange;
        this.valueState = valueState;
        this.extraText = extraText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object slot, Object composerArg, Object changedArg) {
        int i = this.selector;
        int changed = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                return CustomTextInputFieldKt.S(this.text, this.enabled, (VisualTransformation) this.context, (PaddingValues) this.contentPadding, this.interactionState, (String) this.modifier, (String) this.payModel, this.onValueChange, this.valueState, (String) this.extraText, (Function2) slot, (Composer) composerArg, changed);
            // Reached only with selector 1, since no constructor sets any other non-zero value.
            default:
                return PaymentContentKt.o((Modifier) this.modifier, this.text, (HepsiPayUIModel) this.payModel, this.onValueChange, (Function1) this.extraText, this.interactionState, this.valueState, (Context) this.context, (Function0) this.contentPadding, this.enabled, (ColumnScope) slot, (Composer) composerArg, changed);
        }
    }
}
