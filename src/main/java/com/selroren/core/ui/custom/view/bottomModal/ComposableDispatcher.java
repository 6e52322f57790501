/*
 * Packs many unrelated two-argument lambdas into one Function2 class. The constructor fixes a
 * kind, and invoke casts its two Object arguments to the types the selected target expects and
 * returns that target's result unchanged. Most kinds render Compose UI from a Composer and an
 * Integer. A few take a Boolean and a String for cart and widget helpers, and the rest forward to
 * coroutine-context, weak-map, collector and credential helpers. For kinds that cast, arguments of
 * the wrong types fail with ClassCastException before the target runs.
 */
package com.selroren.core.ui.custom.view.bottomModal;

import android.os.CancellationSignal;

import androidx.compose.runtime.Composer;
import androidx.credentials.playservices.controllers.ResponseUtils;

import com.selroren.app.ui.home.zuzzuugame.ComposableSingletons$ZuzzuuGameWebViewKt;
import com.selroren.core.ui.custom.view.drawer.ComposableSingletons$CustomModalDrawerKt;
import com.selroren.core.ui.custom.view.imageView.ComposableSingletons$SelrorenImageViewKt;
import com.selroren.core.ui.custom.view.loadingView.ComposableSingletons$LoadingViewKt;
import com.selroren.core.ui.custom.view.picker.ComposableSingletons$CustomPickerKt;
import com.selroren.core.ui.custom.view.popup.ComposableSingletons$CustomPopUpKt;
import com.selroren.core.ui.custom.view.product.ComposableSingletons$AddToCollectionProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.ComposableSingletons$AddToProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.ComposableSingletons$FavoriteAddedBottomSheetKt;
import com.selroren.core.ui.custom.view.dalnovia.ComposableSingletons$SpotCheckScreenKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentKt;
import com.selroren.feature.cart.ui.installment.ComposableSingletons$InstallmentScreenKt;
import com.selroren.feature.user.widget.WidgetScreenKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;

// Two-argument function whose body is selected by kind.
public final class ComposableDispatcher implements Function2 {
    /**
     * Fixed at construction, this selects the branch in invoke. Values 0 to 28 map to explicit
     * cases, and every other value, negatives included, runs the pop-up preview branch.
     */
    public final int kind;

    public ComposableDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.kind) {
            case 0:
                result = ComposableSingletons$LinkBottomSheetKt.linkSheetContent((Composer) obj, (Integer) obj2);
                break;
            case 1:
                result = ComposableSingletons$CustomModalDrawerKt.drawerBody((Composer) obj, (Integer) obj2);
                break;
            case 2:
                result = ComposableSingletons$CustomModalDrawerKt.drawerTitle((Composer) obj, (Integer) obj2);
                break;
            case 3:
                result = ComposableSingletons$CustomModalDrawerKt.drawerSubtitle((Composer) obj, (Integer) obj2);
                break;
            case 4:
                result = ComposableSingletons$CustomModalDrawerKt.drawerHeader((Composer) obj, (Integer) obj2);
                break;
            case 5:
                result = ComposableSingletons$CustomModalDrawerKt.drawerCloseIcon((Composer) obj, (Integer) obj2);
                break;
            case 6:
                result = ComposableSingletons$CustomModalDrawerKt.drawerFooter((Composer) obj, (Integer) obj2);
                break;
            case 7:
                result = ComposableSingletons$LoadingViewKt.loadingIndicator((Composer) obj, (Integer) obj2);
                break;
            case 8:
                result = ComposableSingletons$LoadingViewKt.loadingDialogContent((Composer) obj, (Integer) obj2);
                break;
            case 9:
                result = ComposableSingletons$AddToCollectionProductBottomDialogKt.addToCollectionContent((Composer) obj, (Integer) obj2);
                break;
            case 10:
                result = ComposableSingletons$AddToProductBottomDialogKt.addToProductContent((Composer) obj, (Integer) obj2);
                break;
            case 11:
                result = ComposableSingletons$FavoriteAddedBottomSheetKt.favoriteAddedTitle((Composer) obj, (Integer) obj2);
                break;
            case 12:
                result = ComposableSingletons$FavoriteAddedBottomSheetKt.favoriteAddedIcon((Composer) obj, (Integer) obj2);
                break;
            case 13:
                result = ComposableSingletons$SpotCheckScreenKt.spotCheckContent((Composer) obj, (Integer) obj2);
                break;
            case 14:
                // Argument order flips here: the String comes from obj2 and the Boolean from obj.
                // The Boolean is unboxed, so a null obj throws NullPointerException.
                result = CartWidgetsContentKt.ignoreTitleSelections((String) obj2, ((Boolean) obj).booleanValue());
                break;
            case 15:
                result = CartWidgetsContentKt.ignoreFavoriteTitleSelections((String) obj2, ((Boolean) obj).booleanValue());
                break;
            case 16:
                result = ComposableSingletons$InstallmentScreenKt.interestFreeContent((Composer) obj, (Integer) obj2);
                break;
            case 17:
                // This kind uses the same reversed String and Boolean layout as kinds 14 and 15,
                // but goes to the user widget screen instead of the cart.
                result = WidgetScreenKt.ignoreWidgetChange((String) obj2, ((Boolean) obj).booleanValue());
                break;
            case 18:
                result = ComposableSingletons$ZuzzuuGameWebViewKt.gameWebViewContent((Composer) obj, (Integer) obj2);
                break;
            case 19:
                result = ComposableSingletons$SelrorenImageViewKt.imagePlaceholder((Composer) obj, (Integer) obj2);
                break;
            case 20:
                // Kinds 20 to 23 all take a coroutine context element as the second argument. The
                // first argument is a String, a CoroutineContext or a Boolean depending on the
                // kind, so the caller must pair kind and argument types exactly.
                result = CombinedContext.b((String) obj, (CoroutineContext.Element) obj2);
                break;
            case 21:
                result = CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
                break;
            case 22:
                result = CoroutineContextKt.c((Boolean) obj, (CoroutineContext.Element) obj2);
                break;
            case 23:
                result = CoroutineContextKt.b((CoroutineContext) obj, (CoroutineContext.Element) obj2);
                break;
            case 24:
                // Kinds 24 and 25 pass both arguments uncast, so objects of any type reach the
                // target as they are.
                result = ConcurrentWeakMap.a(obj, obj2);
                break;
            case 25:
                result = ConcurrentWeakMap.b(obj, obj2);
                break;
            case 26:
                // The Integer first argument is only cast, not unboxed, so a null reaches the
                // target without an exception here.
                result = SafeCollector.a((Integer) obj, (CoroutineContext.Element) obj2);
                break;
            case 27:
                // This is the only kind that takes an Android CancellationSignal and a Function0.
                // Both are cast before the call.
                result = ResponseUtils.Companion.c((CancellationSignal) obj, (Function0) obj2);
                break;
            case 28:
                result = ComposableSingletons$CustomPickerKt.renderDropdownIcon((Composer) obj, (Integer) obj2);
                break;
            default:
                // This branch runs for every kind outside 0 to 28, not only 29. An unexpected kind
                // therefore calls this preview function instead of failing.
                result = ComposableSingletons$CustomPopUpKt.drawCloseTutorialIconPreview((Composer) obj, (Integer) obj2);
                break;
        }
        return result;
    }
}
