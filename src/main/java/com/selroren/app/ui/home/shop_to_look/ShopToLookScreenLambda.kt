/*
 * Packs six different composable content callbacks into one Function2 class. Each secondary
 * constructor takes the values one screen needs, fixes screenIndex to that screen's number, and
 * stores the values in eight untyped slots plus one State. When called with a Composer and an Int
 * flags value, invoke switches on screenIndex, casts each slot back to the type its constructor
 * took, and forwards them with the composer and flags to the matching composable. A slot means
 * something different for each screen, so it can only be read correctly together with screenIndex.
 */
package com.selroren.app.ui.home.shop_to_look

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selroren.app.ui.product.combine.category.CombineViewModel
import com.selroren.app.ui.product.combine.category.DrawerManager
import com.selroren.app.ui.product.combine.category.combineScreenSection
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.app.ui.product.detail.productDetailContent
import com.selroren.feature.cart.ui.shared_carts.SharedCartsViewModel
import com.selroren.feature.cart.ui.shared_carts.sharedCartsScreenWithDrawer
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreViewModel
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.StoreScreenBody
import com.selroren.feature.orders.ui.list.OrdersViewModel
import com.selroren.feature.orders.ui.list.composeDrawerContent
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Holds the values captured by several screen content lambdas; screenIndex selects the composable to invoke.
class ShopToLookScreenLambda private constructor(
    val screenIndex: Int,
    val capturedArg1: Any?,
    val capturedArg2: Any?,
    val capturedArg3: Any?,
    val capturedArg4: Any?,
    val capturedArg5: Any?,
    val capturedArg6: Any?,
    val capturedArg7: Any?,
    val capturedArg8: Any?,
    val capturedState: State<*>
) : Function2<Any?, Any?, Any?> {

    /**
     * Index 3. The parameter order here is the order in which sharedCartsScreenWithDrawer receives
     * the values, with capturedState last. Every constructor keeps this rule, so invoke can pass
     * the slots back in constructor order.
     */
    constructor(
        capturedArg1: Context,
        capturedArg2: Function0<*>,
        capturedArg3: Function1<*, *>,
        capturedArg4: SharedCartsViewModel,
        capturedArg5: CoroutineScope,
        capturedArg6: DrawerState,
        capturedArg7: Function1<*, *>,
        capturedArg8: Ref.ObjectRef<*>,
        capturedState: State<*>
    ) : this(3, capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedState)

    /**
     * Index 5, which invoke reaches through its else branch. Overloads are told apart only by
     * parameter types. This one and the index-4 constructor both start with Modifier and differ
     * from the second parameter on (OrdersViewModel against CoroutineScope).
     */
    constructor(
        capturedArg1: Modifier,
        capturedArg4: OrdersViewModel,
        capturedArg5: DrawerState,
        capturedArg6: LazyListState,
        capturedArg7: CoroutineScope,
        capturedArg2: Function0<*>,
        capturedArg3: Function1<*, *>,
        capturedArg8: Function1<*, *>,
        capturedState: State<*>
    ) : this(5, capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedState)

    /**
     * Index 4. capturedState is the fifth parameter here, and capturedArg7 and capturedArg8 are
     * two more State values kept in untyped slots, so StoreScreenBody receives three States in
     * total.
     */
    constructor(
        capturedArg1: Modifier,
        capturedArg4: CoroutineScope,
        capturedArg3: LazyListState,
        capturedArg2: Function0<*>,
        capturedState: State<*>,
        capturedArg5: ChooseStoreViewModel,
        capturedArg6: Context,
        capturedArg7: State<*>,
        capturedArg8: State<*>
    ) : this(4, capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedState)

    /**
     * Index 0. capturedArg6 is the only nullable parameter, and a null stored there passes the
     * later as Int? cast unchanged.
     */
    constructor(
        capturedArg1: ShopToLookViewModel,
        capturedArg4: CollectionViewModel,
        capturedArg3: Function1<*, *>,
        capturedArg2: Function0<*>,
        capturedArg5: String,
        capturedArg6: Int?,
        capturedState: State<*>,
        capturedArg7: MutableState<*>,
        capturedArg8: MutableState<*>
    ) : this(0, capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedState)

    /**
     * Index 2. Three MutableState values go into slots 6, 7 and 8. The parameter order follows
     * productDetailContent, so the CollectionViewModel comes first even though it is stored in
     * capturedArg4.
     */
    constructor(
        capturedArg4: CollectionViewModel,
        capturedArg1: ProductDetailViewModel,
        capturedArg3: Context,
        capturedArg7: MutableState<*>,
        capturedArg2: CoroutineScope,
        capturedArg5: DrawerState,
        capturedArg8: MutableState<*>,
        capturedState: State<*>,
        capturedArg6: MutableState<*>
    ) : this(2, capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedState)

    /**
     * Index 1. capturedArg4 holds a Function2, the only two-argument callback taken by any
     * constructor.
     */
    constructor(
        capturedArg2: Function0<*>,
        capturedArg1: CombineViewModel,
        capturedArg4: Function2<*, *, *>,
        capturedState: State<*>,
        capturedArg5: DrawerManager,
        capturedArg6: CoroutineScope,
        capturedArg7: DrawerState,
        capturedArg3: Function1<*, *>,
        capturedArg8: Function1<*, *>
    ) : this(1, capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedState)

    /**
     * composer and changed arrive untyped because of the Function2<Any?, Any?, Any?> signature.
     * Each branch casts them to Composer and Int, so passing anything else throws
     * ClassCastException. Whatever the called composable returns is returned unchanged.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The primary constructor is private and the six secondary constructors pass only 0 to 5,
        // so screenIndex always lies in 0..5 and else handles only index 5.
        return when (screenIndex) {
            0 -> {
                // Casts to generic types such as Function1<*, *> or MutableState<*> check only the
                // raw class, so a wrong type argument does not fail at this point.
                val capturedArg1 = capturedArg1 as ShopToLookViewModel
                val capturedArg4 = capturedArg4 as CollectionViewModel
                val capturedArg3 = capturedArg3 as Function1<*, *>
                val capturedArg2 = capturedArg2 as Function0<*>
                val capturedArg5 = capturedArg5 as String
                val capturedArg6 = capturedArg6 as Int?
                val capturedArg7 = capturedArg7 as MutableState<*>
                val capturedArg8 = capturedArg8 as MutableState<*>
                val composer = composer as Composer
                val changed = changed as Int
                // For a value built with the index-0 constructor, the call order 1, 4, 3, 2, 5, 6,
                // capturedState, 7, 8 is exactly that constructor's parameter order, followed by
                // composer and changed.
                shopToLookDetailContent(capturedArg1, capturedArg4, capturedArg3, capturedArg2, capturedArg5, capturedArg6, capturedState, capturedArg7, capturedArg8, composer, changed)
            }

            1 -> {
                val capturedArg2 = capturedArg2 as Function0<*>
                val capturedArg1 = capturedArg1 as CombineViewModel
                val capturedArg4 = capturedArg4 as Function2<*, *, *>
                val capturedArg5 = capturedArg5 as DrawerManager
                val capturedArg6 = capturedArg6 as CoroutineScope
                val capturedArg7 = capturedArg7 as DrawerState
                val capturedArg3 = capturedArg3 as Function1<*, *>
                val capturedArg8 = capturedArg8 as Function1<*, *>
                val composer = composer as Composer
                val changed = changed as Int
                // Same order as the index-1 constructor: 2, 1, 4, capturedState, 5, 6, 7, 3, 8,
                // then composer and changed.
                combineScreenSection(capturedArg2, capturedArg1, capturedArg4, capturedState, capturedArg5, capturedArg6, capturedArg7, capturedArg3, capturedArg8, composer, changed)
            }

            2 -> {
                val capturedArg4 = capturedArg4 as CollectionViewModel
                val capturedArg1 = capturedArg1 as ProductDetailViewModel
                val capturedArg3 = capturedArg3 as Context
                val capturedArg7 = capturedArg7 as MutableState<*>
                val capturedArg2 = capturedArg2 as CoroutineScope
                val capturedArg5 = capturedArg5 as DrawerState
                val capturedArg8 = capturedArg8 as MutableState<*>
                val capturedArg6 = capturedArg6 as MutableState<*>
                val composer = composer as Composer
                val changed = changed as Int
                // Same order as the index-2 constructor: 4, 1, 3, 7, 2, 5, 8, capturedState, 6.
                productDetailContent(capturedArg4, capturedArg1, capturedArg3, capturedArg7, capturedArg2, capturedArg5, capturedArg8, capturedState, capturedArg6, composer, changed)
            }

            3 -> {
                val capturedArg1 = capturedArg1 as Context
                val capturedArg2 = capturedArg2 as Function0<*>
                val capturedArg3 = capturedArg3 as Function1<*, *>
                val capturedArg4 = capturedArg4 as SharedCartsViewModel
                val capturedArg5 = capturedArg5 as CoroutineScope
                val capturedArg6 = capturedArg6 as DrawerState
                val capturedArg7 = capturedArg7 as Function1<*, *>
                // capturedArg8 is a Ref.ObjectRef, a mutable holder, so the composable receives
                // the holder itself and not the element it currently holds.
                val capturedArg8 = capturedArg8 as Ref.ObjectRef<*>
                val composer = composer as Composer
                val changed = changed as Int
                // The only branch whose slots go out in plain 1 to 8 order, matching its
                // constructor.
                sharedCartsScreenWithDrawer(capturedArg1, capturedArg2, capturedArg3, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg8, capturedState, composer, changed)
            }

            4 -> {
                val capturedArg1 = capturedArg1 as Modifier
                val capturedArg4 = capturedArg4 as CoroutineScope
                val capturedArg3 = capturedArg3 as LazyListState
                val capturedArg2 = capturedArg2 as Function0<*>
                val capturedArg5 = capturedArg5 as ChooseStoreViewModel
                val capturedArg6 = capturedArg6 as Context
                val capturedArg7 = capturedArg7 as State<*>
                val capturedArg8 = capturedArg8 as State<*>
                val composer = composer as Composer
                val changed = changed as Int
                // capturedState sits fifth, between the Function0 and the ChooseStoreViewModel, as
                // in the index-4 constructor.
                StoreScreenBody(capturedArg1, capturedArg4, capturedArg3, capturedArg2, capturedState, capturedArg5, capturedArg6, capturedArg7, capturedArg8, composer, changed)
            }

            else -> {
                val capturedArg1 = capturedArg1 as Modifier
                val capturedArg4 = capturedArg4 as OrdersViewModel
                val capturedArg5 = capturedArg5 as DrawerState
                val capturedArg6 = capturedArg6 as LazyListState
                val capturedArg7 = capturedArg7 as CoroutineScope
                val capturedArg2 = capturedArg2 as Function0<*>
                val capturedArg3 = capturedArg3 as Function1<*, *>
                val capturedArg8 = capturedArg8 as Function1<*, *>
                val composer = composer as Composer
                val changed = changed as Int
                // Reached only for index 5. The order 1, 4, 5, 6, 7, 2, 3, 8, capturedState
                // mirrors the index-5 constructor.
                composeDrawerContent(capturedArg1, capturedArg4, capturedArg5, capturedArg6, capturedArg7, capturedArg2, capturedArg3, capturedArg8, capturedState, composer, changed)
            }
        }
    }
}
