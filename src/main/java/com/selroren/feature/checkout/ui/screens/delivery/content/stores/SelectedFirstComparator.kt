/*
 * Orders store models with selected ones first, since negating the flag makes selected compare as
 * false, which sorts before true.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel

private class SelectedFirstComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        return compareValues(!(a!! as ChooseCheckoutStoreUIModel).isSelected, !(b!! as ChooseCheckoutStoreUIModel).isSelected)
    }
}
