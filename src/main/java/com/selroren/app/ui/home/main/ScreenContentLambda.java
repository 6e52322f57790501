/*
 * Lets one class serve eight different composable functions as a Function2 over a Composer and an
 * int. Each constructor fixes variant and spreads its arguments over six untyped slots, a typed
 * callback and two int flags. invoke switches on variant, casts the slots back in the order its
 * target expects, and appends the Composer and the unboxed Integer. A constructor and its switch
 * case form a pair: moving an argument to another slot in one without the other breaks the cast or
 * swaps arguments.
 */
package com.selroren.app.ui.home.main;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.home.shop_to_look.ShopToLookDetailScreenKt;
import com.selroren.app.ui.home.shop_to_look.ShopToLookViewModel;
import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.core.network.model.Environment;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.feature.cart.ui.content.product.CartProductItemKt;
import com.selroren.feature.cart.ui.content.product.CartProductItemModel;
import com.selroren.feature.checkout.ui.components.CheckoutAddressItemKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressViewModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.PickByStoreContentKt;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda shared by several composables; {@code variant} selects the composable
 * and decides how the captured slots map to its arguments.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Slots first to sixth hold different types per variant; sixth, for example, is a String in
     * variants 0, 1, 3, 5 and 7, a Function0 in 2, a Function3 in 4 and a Function1 in 6.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The one captured lambda with a fixed type across all variants, so invoke passes it on
     * without a cast.
     */
    public final Function0 callback;
    /**
     * changed and defaults are passed through untouched as the two ints just before the Composer
     * in every target call.
     */
    public final int changed;
    public final int defaults;
    /**
     * Set only by the constructors, to one of 0 through 7.
     */
    public final int variant;

    /**
     * Variant 0, for HomeScreenKt.recomposeHomeScreen. The slots are not filled in parameter
     * order: the first Function2 goes to third and the second one to second, and case 0 reads
     * third before second to restore the original order.
     */
    public ScreenContentLambda(HomeScreenViewModel homeScreenViewModel, Function2 function2, Function1 function1, Function2 function22, Function2 function23, String str, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.first = homeScreenViewModel;
        this.third = function2;
        this.fifth = function1;
        this.second = function22;
        this.fourth = function23;
        this.sixth = str;
        this.callback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 1; the Integer goes to second and the String to sixth, and case 1 hands them back as
     * the fourth and fifth arguments, String before Integer.
     */
    public ScreenContentLambda(ShopToLookViewModel shopToLookViewModel, CollectionViewModel collectionViewModel, Function0 function0, String str, Integer num, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = 1;
        this.first = shopToLookViewModel;
        this.third = collectionViewModel;
        this.callback = function0;
        this.sixth = str;
        this.second = num;
        this.fifth = function1;
        this.fourth = function12;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 2; callback holds the first Function0 and slot sixth the second, so the two
     * no-argument lambdas keep their order only because case 2 passes callback first.
     */
    public ScreenContentLambda(Integer num, Environment environment, Function2 function2, Function0 function0, Function0 function02, Function1 function1, Function2 function22, int i, int i2) {
        this.variant = 2;
        this.first = num;
        this.fourth = environment;
        this.third = function2;
        this.callback = function0;
        this.sixth = function02;
        this.fifth = function1;
        this.second = function22;
        this.changed = i;
        this.defaults = i2;
    }

    public ScreenContentLambda(Modifier modifier, String str, String str2, Function1 function1, Function0 function0, KeyboardOptions keyboardOptions, Integer num, int i, int i2) {
        this.variant = 3;
        this.first = modifier;
        this.sixth = str;
        this.third = str2;
        this.fifth = function1;
        this.callback = function0;
        this.second = keyboardOptions;
        this.fourth = num;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 4; both Function3 values sit in untyped slots, fourth and sixth, so storing them
     * swapped here would still cast fine and would silently swap the two lambdas.
     */
    public ScreenContentLambda(Modifier modifier, CheckoutChoseAddressViewModel checkoutChoseAddressViewModel, Function0 function0, Function0 function02, Function3 function3, Function0 function03, Function3 function32, int i, int i2) {
        this.variant = 4;
        this.first = modifier;
        this.third = checkoutChoseAddressViewModel;
        this.callback = function0;
        this.second = function02;
        this.fourth = function3;
        this.fifth = function03;
        this.sixth = function32;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 5 takes five Strings; a String stored in the wrong slot is never caught by a cast,
     * since case 5 casts all five slots to String alike.
     */
    public ScreenContentLambda(Modifier modifier, String str, String str2, String str3, String str4, String str5, Function0 function0, int i, int i2) {
        this.variant = 5;
        this.first = modifier;
        this.sixth = str;
        this.third = str2;
        this.second = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.callback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * This overload sets variant 7, which no case names, so invoke reaches it through default; its
     * four Strings share slots with variant 5, but the second Function0 lives in fifth.
     */
    public ScreenContentLambda(Modifier modifier, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = 7;
        this.first = modifier;
        this.sixth = str;
        this.third = str2;
        this.second = str3;
        this.fourth = str4;
        this.callback = function0;
        this.fifth = function02;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 6 is the one overload that stores its arguments in slot order: first through sixth
     * follow the parameter order, with the callback kept apart.
     */
    public ScreenContentLambda(Modifier modifier, CartProductItemModel cartProductItemModel, Function0 function0, Function2 function2, Function3 function3, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = 6;
        this.first = modifier;
        this.second = cartProductItemModel;
        this.callback = function0;
        this.third = function2;
        this.fourth = function3;
        this.fifth = function1;
        this.sixth = function12;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any value outside 0 to 6 lands in default, which serves variant 7; obj must be a
        // Composer and obj2 a non-null Integer, or the cast or the unboxing throws.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.recomposeHomeScreen((HomeScreenViewModel) this.first, (Function2) this.third, (Function1) this.fifth, (Function2) this.second, (Function2) this.fourth, (String) this.sixth, this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ShopToLookDetailScreenKt.recomposeShopToLookDetailScreen((ShopToLookViewModel) this.first, (CollectionViewModel) this.third, this.callback, (String) this.sixth, (Integer) this.second, (Function1) this.fifth, (Function1) this.fourth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AccountNoLoginScreenKt.rebuildNoLoginScreen((Integer) this.first, (Environment) this.fourth, (Function2) this.third, this.callback, (Function0) this.sixth, (Function1) this.fifth, (Function2) this.second, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CustomTextInputFieldKt.drawSearchField((Modifier) this.first, (String) this.sixth, (String) this.third, (Function1) this.fifth, this.callback, (KeyboardOptions) this.second, (Integer) this.fourth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CheckoutChoseAddressScreenKt.recomposeScreen((Modifier) this.first, (CheckoutChoseAddressViewModel) this.third, this.callback, (Function0) this.second, (Function3) this.fourth, (Function0) this.fifth, (Function3) this.sixth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PickByStoreContentKt.updateDeliveryStoreContent((Modifier) this.first, (String) this.sixth, (String) this.third, (String) this.second, (String) this.fourth, (String) this.fifth, this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CartProductItemKt.recomposeCartProductItem((Modifier) this.first, (CartProductItemModel) this.second, this.callback, (Function2) this.third, (Function3) this.fourth, (Function1) this.fifth, (Function1) this.sixth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CheckoutAddressItemKt.invokeDeliveryAddressItem((Modifier) this.first, (String) this.sixth, (String) this.third, (String) this.second, (String) this.fourth, this.callback, (Function0) this.fifth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
