/*
 * Implements a two-argument Kotlin function that casts both arguments to String and calls one of
 * four MoreNavGraphKt route openers chosen by id, passing the stored Context and Function1 along
 * with the two strings.
 */
package lambdas;

import android.content.Context;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class NavGraphArgsFunction implements Function2 {
    // Selects which route invoke() opens.
    public final /* synthetic */ int id;
    public final /* synthetic */ Context context;
    public final /* synthetic */ Function1 function;

    public /* synthetic */ NavGraphArgsFunction(Context context, Function1 function, int id) {
        this.id = id;
        this.context = context;
        this.function = function;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.id;
        // Both casts happen before the switch, so a non-String argument fails with
        // ClassCastException whatever the id, while nulls pass through.
        String string = (String)object;
        String string2 = (String)object2;
        return switch (n) {
            case 0 -> MoreNavGraphKt.openPlpRouteWithSource(this.context, this.function, string, string2);
            case 1 -> MoreNavGraphKt.openPlpRouteDefault(this.context, this.function, string, string2);
            case 2 -> MoreNavGraphKt.openPlpRouteSearch(this.context, this.function, string, string2);
            // Any id outside 0 to 2 opens the home route.
            default -> MoreNavGraphKt.openPlpRouteHome(this.context, this.function, string, string2);
        };
    }
}
