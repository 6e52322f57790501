/*
 * Holds display strings for an order's delivery and invoice addresses, copying the formatted
 * address and phone from each AddressResponse once, at construction.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.AddressResponse;

public class OrderDeliveryData {

    private String invoiceAddress, deliveryAddress, invoicePhone, deliveryPhone;

    /**
     * Either address may be null. Its two fields then stay null, so the matching getters return
     * null.
     */
    public OrderDeliveryData(AddressResponse deliveryAddress, AddressResponse invoiceAddress) {
        if (deliveryAddress != null) {
            this.deliveryAddress = deliveryAddress.getFormattedAddress();
            this.deliveryPhone = deliveryAddress.getPhone();
        }
        if (invoiceAddress != null) {
            this.invoiceAddress = invoiceAddress.getFormattedAddress();
            this.invoicePhone = invoiceAddress.getPhone();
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
