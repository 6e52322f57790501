/*
 * Routes an Android dialog button click to one of two handlers chosen by the id given at
 * construction, forwarding the dialog and the clicked button's which value.
 */
package com.selroren.app.ui.product.listing.home;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;

    public DialogClickListener(int i) {
        this.id = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any id other than 0 goes to the second handler.
        switch (this.id) {
            case 0:
                ProductListingKt.onDialogButtonClick0(dialogInterface, i);
                return;
            default:
                ProductListingKt.onDialogButtonClick1(dialogInterface, i);
                return;
        }
    }
}
