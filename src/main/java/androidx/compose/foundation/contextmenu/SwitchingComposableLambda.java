/*
 * Packs many composable re-invocations into one Function2 type. Each instance holds a case index,
 * three captured objects and two int masks. invoke(Object, Object) treats its first argument as a
 * Composer and its second as an Integer, then switches on the index to call one composable with
 * the captured values plus those two. Every constructor either fixes the index or takes it from
 * the caller. It places its arguments into firstArg, secondArg and thirdArg so that they match the
 * casts the chosen case applies. All fields are final, so an instance always replays the same
 * call.
 */
package androidx.compose.foundation.contextmenu;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.selroren.app.data.category.CategoryHeaderPageData;
import com.selroren.app.data.product.ProductFullDetailsData;
import com.selroren.app.ui.home.category.screens.SubCategoryScreenKt;
import com.selroren.app.ui.home.category.screens.SubCategoryViewModel;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookComponentsKt;
import com.selroren.app.ui.more.screens.help.HelpScreenKt;
import com.selroren.app.ui.more.screens.help.HelpScreenViewModel;
import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenKt;
import com.selroren.app.ui.more.screens.order_track.OrderTrackViewModel;
import com.selroren.app.ui.product.detail.components.ProductDetailsComponentKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockViewModel;
import com.selroren.app.ui.product.listing.sorting.ProductListingSortingScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneScreenKt;
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneViewModel;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationScreenKt;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationViewModel;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountContentKt;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountScreenKt;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountViewModel;
import com.selroren.core.data.model.ProductsItem;
import com.selroren.core.data.ui_model.FriendUIModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared restart lambda: caseIndex selects which composable is re-invoked with the captured arguments.
public final class SwitchingComposableLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke. Values 0 through 28 each have their own case, and any
     * other value, including negatives, falls to the default branch that calls
     * recomposePassiveAccountScreen.
     */
    public final int caseIndex;
    /**
     * Passed through unchanged to the target call. Its position varies by case: first in case 18,
     * second in cases 3 and 22, and fourth in most others.
     */
    public final int changedBits;
    /**
     * Together with secondArg and thirdArg, this is an untyped slot whose type is restored by a
     * cast in the selected case. A slot that holds the wrong type for its caseIndex throws
     * ClassCastException when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Passed through unchanged, always as the fifth argument of the target call.
     */
    public final int defaultBits;

    /**
     * Fixes caseIndex at 18. The slots are filled exactly as case 18 reads them: firstArg as
     * CategoryHeaderPageData, secondArg as Context, thirdArg as Function2. The leading int becomes
     * changedBits, which case 18 passes first.
     */
    public SwitchingComposableLambda(int i, CategoryHeaderPageData categoryHeaderPageData, Context context, Function2 function2, int i2) {
        this.caseIndex = 18;
        this.changedBits = i;
        this.firstArg = categoryHeaderPageData;
        this.secondArg = context;
        this.thirdArg = function2;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These two locals only hold the unboxed second argument in the cases that unbox before
        // the call; the other cases unbox inline.
        int intValue;
        int intValue2;
        // thirdArg is read once into obj3. Every case that uses it takes it from this local.
        Object obj3 = this.thirdArg;
        Object obj4 = obj2;
        Object obj5 = obj;
        // In every case, obj is cast to Composer and obj2 is unboxed from Integer. A null obj2
        // fails with NullPointerException on unboxing, and a non-Integer fails with
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return ContextMenuUiKt.f((ContextMenuColors) this.firstArg, (Modifier) this.secondArg, (Function3) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 1:
                return ContextMenuUiKt.c((Modifier) this.secondArg, (ContextMenuColors) this.firstArg, (Function1) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 2:
                // The secondArg and thirdArg values are passed without a cast, so any object is
                // accepted for those two positions.
                return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) this.firstArg, this.secondArg, this.changedBits, obj3, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 3:
                intValue = ((Integer) obj4).intValue();
                // firstArg is passed uncast, and changedBits sits in the second position rather
                // than the fourth.
                return LazyLayoutPinnableItemKt.b(this.firstArg, this.changedBits, (LazyLayoutPinnedItemList) this.secondArg, (Function2) obj3, this.defaultBits, (Composer) obj5, intValue);
            case 4:
                return AndroidTextContextMenuToolbarProvider_androidKt.b((Modifier) this.secondArg, (Function1) this.firstArg, (Function2) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ListItemKt.a((List) this.firstArg, (Modifier) this.secondArg, (Function2) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SnackbarHostKt.f((SnackbarData) this.firstArg, (Modifier) this.secondArg, (Function3) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SnackbarHostKt.h((SnackbarHostState) this.firstArg, (Modifier) this.secondArg, (Function3) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ExposedDropdownMenuPopup_androidKt.j((Function0) this.firstArg, (PopupPositionProvider) this.secondArg, (Function2) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 9:
                // Here the Modifier in secondArg is passed first, changedBits second, the
                // Function1 in firstArg third, and the colors from thirdArg fourth. This order
                // matches the dedicated constructor for index 9.
                return DatePickerKt.i((Modifier) this.secondArg, this.changedBits, (Function1) this.firstArg, (DatePickerColors) obj3, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 10:
                return NavigationDrawerKt.A((Function2) this.firstArg, (Modifier) this.secondArg, (Function2) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // Cases 11 and 12 use the material3 snackbar types, written fully qualified so
                // they are not confused with the imported material SnackbarHostState and
                // SnackbarData used in cases 6 and 7.
                return androidx.compose.material3.SnackbarHostKt.c((androidx.compose.material3.SnackbarHostState) this.firstArg, (Modifier) this.secondArg, (Function3) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return androidx.compose.material3.SnackbarHostKt.a((androidx.compose.material3.SnackbarData) this.firstArg, (Modifier) this.secondArg, (Function3) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return TimePickerKt.r((TimePickerState) this.firstArg, (Modifier) this.secondArg, (TimePickerColors) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                // Cases 14 and 15 read a LifecycleOwner from different slots: firstArg here,
                // secondArg in case 15.
                return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) this.firstArg, (Function1) this.secondArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 15:
                return LifecycleEffectKt.q((Lifecycle.Event) this.firstArg, (LifecycleOwner) this.secondArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 16:
                // thirdArg holds the NavGraph and is passed second, ahead of the Modifier in
                // secondArg. This matches how the index-16 constructor fills the slots.
                return NavHostKt.v((NavHostController) this.firstArg, (NavGraph) obj3, (Modifier) this.secondArg, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 17:
                return SubCategoryScreenKt.recomposeSubCategoryScreen((SubCategoryViewModel) this.firstArg, (Function0) this.secondArg, (Function2) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 18:
                intValue = ((Integer) obj4).intValue();
                // changedBits leads the argument list in this case.
                return HomeScreenComponentsKt.recomposeCategoryHeaderPage(this.changedBits, (CategoryHeaderPageData) this.firstArg, (Context) this.secondArg, (Function2) obj3, this.defaultBits, (Composer) obj5, intValue);
            case 19:
                return SelrorenLookComponentsKt.recomposeLookProductItem((ProductsItem) this.firstArg, (Modifier) this.secondArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                intValue = ((Integer) obj4).intValue();
                return HelpScreenKt.recomposeHelpScreen((Function1) this.firstArg, (Function1) this.secondArg, (HelpScreenViewModel) obj3, this.changedBits, this.defaultBits, (Composer) obj5, intValue);
            case 21:
                intValue = ((Integer) obj4).intValue();
                return OrderTrackScreenKt.recomposeOrderTrackScreen((Function1) this.firstArg, (OrderTrackViewModel) this.secondArg, (Function1) obj3, this.changedBits, this.defaultBits, (Composer) obj5, intValue);
            case 22:
                intValue2 = ((Integer) obj4).intValue();
                // changedBits is passed second, between the product data and the two callbacks.
                return ProductDetailsComponentKt.recomposeProductDetails((ProductFullDetailsData) this.firstArg, this.changedBits, (Function1) this.secondArg, (Function1) obj3, this.defaultBits, (Composer) obj5, intValue2);
            case 23:
                intValue2 = ((Integer) obj4).intValue();
                return SearchProductStockScreenKt.recomposeSearchProductStockScreen((String) this.firstArg, (Function1) this.secondArg, (SearchProductStockViewModel) obj3, this.changedBits, this.defaultBits, (Composer) obj5, intValue2);
            case 24:
                return ProductListingSortingScreenKt.recomposeSortingOptions((List) this.firstArg, (Function1) this.secondArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 25:
                // From this case onward, the Modifier in secondArg is passed first and the model
                // or callback in firstArg second.
                return AccountMainScreenKt.recomposeFriendItem((Modifier) this.secondArg, (FriendUIModel) this.firstArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ChangePhoneScreenKt.recomposeChangePhoneScreen((Modifier) this.secondArg, (ChangePhoneViewModel) this.firstArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 27:
                return OtpValidationScreenKt.recomposeOtpValidationScreen((Modifier) this.secondArg, (OtpValidationViewModel) this.firstArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj5, ((Integer) obj4).intValue());
            case 28:
                intValue2 = ((Integer) obj4).intValue();
                return PassiveAccountContentKt.recomposePassiveAccountContent((Modifier) this.secondArg, (Function0) this.firstArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj5, intValue2);
            // Catches every index not listed above, so an out-of-range caseIndex does not throw
            // here. It still casts secondArg to Modifier and firstArg to PassiveAccountViewModel.
            default:
                intValue2 = ((Integer) obj4).intValue();
                return PassiveAccountScreenKt.recomposePassiveAccountScreen((Modifier) this.secondArg, (PassiveAccountViewModel) this.firstArg, (Function0) obj3, this.changedBits, this.defaultBits, (Composer) obj5, intValue2);
        }
    }

    /**
     * General constructor whose int arguments are ordered changedBits, defaultBits, caseIndex. For
     * example, new SwitchingComposableLambda(5, ev, 0, owner, 15, fn) dispatches to
     * LifecycleEffectKt.q(ev, owner, fn, 5, 0, composer, n). The index is not checked against the
     * slot types.
     */
    public SwitchingComposableLambda(int i, Object firstArg, int i2, Object secondArg, int i3, Object thirdArg) {
        this.caseIndex = i3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Fixes caseIndex at 2. The provider goes to firstArg, and the two uncast values go to
     * secondArg and thirdArg, which case 2 forwards as plain objects.
     */
    public SwitchingComposableLambda(LazyLayoutItemProvider itemProvider, Object secondArg, int i, Object thirdArg, int i2) {
        this.caseIndex = 2;
        this.firstArg = itemProvider;
        this.secondArg = secondArg;
        this.changedBits = i;
        this.thirdArg = thirdArg;
        this.defaultBits = i2;
    }

    /**
     * Fixes caseIndex at 9. The modifier lands in secondArg and the callback in firstArg,
     * mirroring the argument order that case 9 rebuilds.
     */
    public SwitchingComposableLambda(Modifier modifier, int i, Function1 function1, DatePickerColors datePickerColors, int i2) {
        this.caseIndex = 9;
        this.secondArg = modifier;
        this.changedBits = i;
        this.firstArg = function1;
        this.thirdArg = datePickerColors;
        this.defaultBits = i2;
    }

    /**
     * Constructor for the cases that read a Modifier from secondArg, such as 0, 4–8 and 25–29. The
     * caller supplies the index as the last int, after changedBits and defaultBits.
     */
    public SwitchingComposableLambda(Modifier modifier, Object firstArg, Function function, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.secondArg = modifier;
        this.firstArg = firstArg;
        this.thirdArg = function;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Fixes caseIndex at 16. The NavGraph is kept in thirdArg and the Modifier in secondArg, so
     * case 16 can pass the graph before the modifier.
     */
    public SwitchingComposableLambda(NavHostController navHostController, NavGraph navGraph, Modifier modifier, int i, int i2) {
        this.caseIndex = 16;
        this.firstArg = navHostController;
        this.thirdArg = navGraph;
        this.secondArg = modifier;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Object-first counterpart of the Modifier-first constructor: firstArg comes first and
     * changedBits sits between the two objects. The caseIndex comes last, and the lambda or
     * callback goes to thirdArg.
     */
    public SwitchingComposableLambda(Object firstArg, int i, Object secondArg, Function function, int i2, int i3) {
        this.caseIndex = i3;
        this.firstArg = firstArg;
        this.changedBits = i;
        this.secondArg = secondArg;
        this.thirdArg = function;
        this.defaultBits = i2;
    }
}
