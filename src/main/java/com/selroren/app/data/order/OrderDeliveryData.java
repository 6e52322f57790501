/*
 * Copies the formatted address and phone of a delivery address and an invoice address into plain
 * strings for display.
 */
package com.selroren.app.data.order;

import com.selroren.core.data.model.AddressResponse;

public class OrderDeliveryData {
    private String deliveryAddress;
    private String deliveryPhone;
    private String invoiceAddress;
    private String invoicePhone;

    /**
     * Either argument may be null; a null address leaves its address and phone fields null, so the
     * getters can return null independently for delivery and invoice.
     */
    public OrderDeliveryData(AddressResponse cartDeliveryAddress, AddressResponse cartInvoiceAddress) {
        if (cartDeliveryAddress != null) {
            deliveryAddress = cartDeliveryAddress.getFormattedAddress();
            deliveryPhone = cartDeliveryAddress.getPhone();
        }

        if (cartInvoiceAddress != null) {
            invoiceAddress = cartInvoiceAddress.getFormattedAddress();
            invoicePhone = cartInvoiceAddress.getPhone();
        }
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }
}
