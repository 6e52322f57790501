/*
 * Serves as the button listener for three listing dialogs, routing each click with its dialog and
 * button index to a host function picked by the selector.
 */
package com.selroren.app.ui.product.listing;

import android.content.DialogInterface;

public final class ProductListingClickListener implements DialogInterface.OnClickListener {
    public final int selector;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (selector) {
            case 0:
                ProductListingHostKt.dismissMessageDialog(dialogInterface, i);
                return;
            case 1:
                ProductListingHostKt.dismissSizeDialog(dialogInterface, i);
                return;
            // Selectors 2 and above, and negative ones, all fall to the out-of-stock handler.
            default:
                ProductListingHostKt.dismissOutOfStockDialog(dialogInterface, i);
                return;
        }
    }

    public ProductListingClickListener(int i) {
        this.selector = i;
    }
}
