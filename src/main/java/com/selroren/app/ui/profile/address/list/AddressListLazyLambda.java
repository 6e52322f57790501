/*
 * Builds lazy list content for one of three screens. invoke casts its argument to LazyListScope
 * and hands it, with the stored State and Function1, to the items builder picked by id. Id 0
 * builds address list items, 1 point detail items, and any other id point movement items.
 */
package com.selroren.app.ui.profile.address.list;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import com.selroren.app.ui.profile.points.PointDetailScreenKt;
import com.selroren.app.ui.profile.points.PointMovementsScreenKt;

import kotlin.jvm.functions.Function1;

public final class AddressListLazyLambda implements Function1 {
    // Selects which lazy list content this lambda builds.
    public final int id;
    public final State state;
    public final Function1 function;

    /**
     * Fixes id at 0, so this constructor always targets addressListItems.
     */
    public AddressListLazyLambda(State state, Function1 function) {
        id = 0;
        this.state = state;
        this.function = function;
    }

    @Override
    public final Object invoke(Object o) {
        // Only 0 and 1 are matched; every other value, negative included, falls to the point
        // movements builder.
        switch (id) {
            case 0:
                {
                    Function1 function = this.function;
                    LazyListScope scope = (LazyListScope) o;
                    // All three builders take the same argument order: state, function, then the
                    // scope.
                    return AddressListScreenKt.addressListItems(this.state, function, scope);
                }
            case 1:
                {
                    State state = this.state;
                    LazyListScope scope = (LazyListScope) o;
                    return PointDetailScreenKt.pointDetailItems(state, this.function, scope);
                }
            default:
                {
                    State state = this.state;
                    LazyListScope scope = (LazyListScope) o;
                    return PointMovementsScreenKt.pointMovementsItems(state, this.function, scope);
                }
        }
    }

    /**
     * Takes the id explicitly. Its order, function before state, is the reverse of the
     * two-argument constructor.
     */
    public AddressListLazyLambda(Function1 function, State state, int id) {
        this.id = id;
        this.function = function;
        this.state = state;
    }
}
