/*
 * Bundles the arguments for one of three composable content blocks into a three-argument callback,
 * invoked with a scope object, the Composer and an Integer of flags. Each constructor fixes the
 * selector a and fills the boolean b and five Object slots, giving the slots different meanings
 * per constructor. invoke reads the slots back under the casts for that selector and forwards
 * them, with the three call arguments appended, returning the block's result.
 */
package androidx.compose.foundation.contextmenu;

import android.content.res.Configuration;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.GuideStepButtonKt;
import com.selroren.app.ui.product.listing.home.ProductListingScreenKt;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.core.ui.base.PlpUIState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class g implements Function3 {
    public final int a;
    /**
     * Slot meanings depend on the constructor: under selector 1, c is the box scope and d the
     * success state, but under selector 2, d is the guide data and c a Function2. A slot may only
     * be read under the casts of the case that wrote it.
     */
    public final Object c;
    public final boolean b;
    public final Object d;
    public final Object e;
    /**
     * Typed as kotlin.Function so it can hold a Function3 (selector 0), a Function1 (selector 1)
     * or a Function0 (selector 2).
     */
    public final Function f;
    public final Object g;

    /**
     * A BoxScopeInstance is stored here and read back as BoxScope in case 1.
     */
    public g(BoxScopeInstance boxScopeInstance, boolean z, PlpUIState.Success success, Configuration configuration, Function1 function1, MutableState mutableState) {
        this.a = 1;
        this.c = boxScopeInstance;
        this.b = z;
        this.d = success;
        this.e = configuration;
        this.f = function1;
        this.g = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.a) {
            case 0: {
                Function2 function2 = (Function2) this.c;
                ContextMenuScope contextMenuScope = (ContextMenuScope) this.d;
                Modifier modifier = (Modifier) this.e;
                Function3 function3 = (Function3) this.f;
                Function0 function0 = (Function0) this.g;
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                Composer composer = (Composer) obj2;
                // Unboxing the Integer flags throws NullPointerException if null is passed; the
                // same holds in the other two cases.
                int intValue = (Integer) obj3;
                return ContextMenuScope.a(function2, contextMenuScope, modifier, this.b, function3, function0, contextMenuColors, composer, intValue);
            }
            case 1: {
                BoxScope boxScope = (BoxScope) this.c;
                PlpUIState.Success success = (PlpUIState.Success) this.d;
                Configuration configuration = (Configuration) this.e;
                Function1 function1 = (Function1) this.f;
                MutableState mutableState = (MutableState) this.g;
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return ProductListingScreenKt.productStickyOverlayContent(boxScope, this.b, success, configuration, function1, mutableState, animatedVisibilityScope, composer2, intValue2);
            }
            default: {
                GuideUIData guideUIData = (GuideUIData) this.d;
                Function2 function22 = (Function2) this.c;
                GuideViewModel guideViewModel = (GuideViewModel) this.e;
                // g is read before f because the selector 2 constructor stores its first Function0
                // in g and its second in f, so the callbacks reach guideStepButtonContent in the
                // order the constructor received them.
                Function0 function02 = (Function0) this.g;
                Function0 function03 = (Function0) this.f;
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                return GuideStepButtonKt.guideStepButtonContent(guideUIData, this.b, function22, guideViewModel, function02, function03, animatedVisibilityScope2, composer3, intValue3);
            }
        }
    }

    /**
     * Assigns slots in a different order from the other constructors, so any change here must stay
     * in step with the default case's casts.
     */
    public g(GuideUIData guideUIData, boolean z, Function2 function2, GuideViewModel guideViewModel, Function0 function0, Function0 function02) {
        this.a = 2;
        this.d = guideUIData;
        this.b = z;
        this.c = function2;
        this.e = guideViewModel;
        this.g = function0;
        this.f = function02;
    }

    /**
     * Parameter order matches the order case 0 passes on, with ContextMenuColors, Composer and
     * flags appended at invoke time.
     */
    public g(Function2 function2, ContextMenuScope contextMenuScope, Modifier modifier, boolean z, Function3 function3, Function0 function0) {
        this.a = 0;
        this.c = function2;
        this.d = contextMenuScope;
        this.e = modifier;
        this.b = z;
        this.f = function3;
        this.g = function0;
    }
}
