/*
 * Holds one order line: entry number, product, quantity, cancellable and returnable quantities,
 * total price and two lists of untyped elements. Each field is tagged with @b_2 and exposed only
 * through getters.
 */
package com.selroren.app.data;

import java.util.List;

import kk.b_2;

public class Entry {


    /**
     * The int fields default to 0 when never filled, so a zero here cannot be told apart from a
     * missing value.
     */
    public int getCancellableQuantity() {
        return cancellableQuantity;
    }

    /**
     * Both lists are typed as Object, so callers must check or cast the elements themselves; the
     * getters return the stored list or null.
     */
    public List<Object> getConfigurationInfos() {
        return configurationInfos;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getReturnableQuantity() {
        return returnableQuantity;
    }

    public List<Object> getStatusSummaryList() {
        return statusSummaryList;
    }

    public TotalPrice getTotalPrice() {
        return totalPrice;
    }

    @b_2("cancellableQuantity")
    private int cancellableQuantity;
    @b_2("configurationInfos")
    private List<Object> configurationInfos;
    @b_2("entryNumber")
    private int entryNumber;
    @b_2("product")
    private Product product;
    @b_2("quantity")
    private int quantity;
    @b_2("returnableQuantity")
    private int returnableQuantity;
    @b_2("statusSummaryList")
    private List<Object> statusSummaryList;
    @b_2("totalPrice")
    private TotalPrice totalPrice;

}
