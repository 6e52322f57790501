/*
 * Passes one argument to a static mapping or change-ignoring helper picked by id, casting it to a
 * size, a string or a boolean as that branch needs. Ids 0 to 3 and 6 to 9 form two matching sets
 * of size and text helpers on different classes. Ids 4 and 5 take a boolean.
 */
package com.selroren.app.ui.profile.my_sizes;

import com.selroren.core.data.response.profile.GetMySizesResponse;

import kotlin.jvm.functions.Function1;

/** Merged one-argument lambda; {@code id} selects the target. */
public final class MySizesValueDispatcher implements Function1 {
    public final int id;
    public MySizesValueDispatcher(int id) {
        this.id = id;
    }
    @Override
    public final Object invoke(Object p0) {
        switch (id) {
            case 0:
                return MySizesViewModel$getAllSizes$1$1.sizeMapper((GetMySizesResponse.Size) p0);
            case 1:
                return MySizesViewModel$getAllSizes$1$1.sizeConverter((GetMySizesResponse.Size) p0);
            case 2:
                return MySizesViewModel$getAllSizes$1$1.textMapper((String) p0);
            case 3:
                return MySizesViewModel$getAllSizes$1$1.textConverter((String) p0);
            case 4:
                return ComposableSingletons$MySizesBottomModalKt.ignoreCheckedChange((Boolean) p0);
            case 5:
                return ComposableSingletons$MySizesScreenKt.ignoreScreenCheckedChange((Boolean) p0);
            case 6:
                return MySizesViewModel.sizeMapper((GetMySizesResponse.Size) p0);
            case 7:
                return MySizesViewModel.sizeConverter((GetMySizesResponse.Size) p0);
            case 8:
                return MySizesViewModel.textMapper((String) p0);
            // Any id other than 0 to 8 lands here and needs a String, so a size passed with an
            // unlisted id fails with ClassCastException.
            default:
                return MySizesViewModel.textConverter((String) p0);
        }
    }
}
