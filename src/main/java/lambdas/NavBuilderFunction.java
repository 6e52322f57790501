/*
 * Implements a one-argument Kotlin function that casts its argument to the type the chosen target
 * expects, forwards it and returns the target's result. The int id fixes the target for the
 * instance's lifetime. Targets include navigation option, deep link and argument builders, screen
 * transitions, API error mapping, widget and address callbacks, character handlers, coroutine
 * context keys and serial descriptor builders.
 */
package lambdas;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavDeepLinkDslBuilder;
import androidx.navigation.NavOptionsBuilder;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;
import com.selroren.app.custom.view.navigation.nav_host.CheckoutNavHostKt;
import com.selroren.app.data.analytics.SignalSightDataKt;
import com.selroren.app.ui.home.navigation.NavigationManager;
import com.selroren.core.data.model.CombineWidgetComponent;
import com.selroren.core.network.model.ApiError;
import com.selroren.core.ui.base.UIState;
import com.selroren.core.ui.custom.view.guide.GuideWidgetKt;
import com.selroren.feature.checkout.ui.components.CheckoutAddressItemKt;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

public final /* synthetic */ class NavBuilderFunction implements Function1 {
    // Selects which function invoke() forwards to.
    public final /* synthetic */ int id;

    public /* synthetic */ NavBuilderFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object object) {
        // Each cast runs before its call, so an argument of the wrong type throws
        // ClassCastException; for example, id 12 needs a Byte and id 16 needs a Boolean. A null
        // argument passes every cast and reaches the target as null.
        return switch (this.id) {
            // Ids 0 through 8 configure navigation builders for the more and orders graphs; ids 2,
            // 3, 4 and 6 to 8 all take a NavArgumentBuilder.
            case 0 -> MoreNavGraphKt.setRestoreState((NavOptionsBuilder)object);
            case 1 -> MoreNavGraphKt.orderTrackDeepLink((NavDeepLinkDslBuilder)object);
            case 2 -> MoreNavGraphKt.stringArgumentBuilder((NavArgumentBuilder)object);
            case 3 -> MoreNavGraphKt.stringArgumentSetter((NavArgumentBuilder)object);
            case 4 -> MoreNavGraphKt.stringArgumentType((NavArgumentBuilder)object);
            case 5 -> MoreNavGraphKt.setLaunchSingleTop((NavOptionsBuilder)object);
            case 6 -> MoreOrdersNavGraphKt.orderNoArgument((NavArgumentBuilder)object);
            case 7 -> MoreOrdersNavGraphKt.isGuestArgument((NavArgumentBuilder)object);
            case 8 -> MoreOrdersNavGraphKt.guestMailArgument((NavArgumentBuilder)object);
            case 9 -> UIState.Error.toErrorMessage((ApiError.ParsedError)object);
            // Ids 10 and 11 both take the AnimatedContentTransitionScope of a navigation
            // transition.
            case 10 -> CheckoutNavHostKt.enterFromLeftTransition((AnimatedContentTransitionScope)object);
            case 11 -> CheckoutNavHostKt.exitToRightTransition((AnimatedContentTransitionScope)object);
            case 12 -> SignalSightDataKt.formatByte((Byte)object);
            case 13 -> NavigationManager.favoritesOptions((NavOptionsBuilder)object);
            case 14 -> NavigationManager.productListingOptions((NavOptionsBuilder)object);
            case 15 -> GuideWidgetKt.emptyComponentAction((CombineWidgetComponent)object);
            case 16 -> CheckoutAddressItemKt.invokeNoOpBoolean((Boolean)object);
            // Ids 17 to 22 all take a Character but call six different InstantKt functions, so
            // swapping two of these ids changes behavior without any type error.
            case 17 -> InstantKt.b((Character)object);
            case 18 -> InstantKt.e((Character)object);
            case 19 -> InstantKt.c((Character)object);
            case 20 -> InstantKt.a((Character)object);
            case 21 -> InstantKt.f((Character)object);
            case 22 -> InstantKt.d((Character)object);
            case 23 -> ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element)object);
            case 24 -> ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element)object);
            case 25 -> DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner)object);
            case 26 -> SerialDescriptorsKt.a((ClassSerialDescriptorBuilder)object);
            case 27 -> SerialDescriptorsKt.b((ClassSerialDescriptorBuilder)object);
            case 28 -> JsonElementSerializer.a((ClassSerialDescriptorBuilder)object);
            // Ids 29 and above, and negative ids, reach JsonObject.a, which requires a Map.Entry
            // argument.
            default -> JsonObject.a((Map.Entry)object);
        };
    }
}
