/*
 * Keeps the order cancellation state: loading, cancelling, cancelled and error LiveData, plus the
 * loaded summary and product list read by OrderCancellationActivity. The activity also writes
 * orderCode and guestEmail and starts loads through the repository. onCartLoaded turns a loaded
 * cart into the summary and the products list.
 */
package com.selroren.app.ui.order.cancellation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.OrderConsignmentsData;
import com.selroren.app.data.OrderSummaryData;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.exceptions.OrderException;
import com.selroren.app.di.template.model.CartResponse;

import java.util.ArrayList;
import java.util.Iterator;

import ktinternal.NullChecks;

import repository.OrderRepository;

public final class OrderCancellationViewModel extends ViewModel {
    public final OrderRepository repository;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<Boolean>(null);
    public MutableLiveData<Boolean> isCancelling = new MutableLiveData<Boolean>(null);
    public MutableLiveData<OrderException> error = new MutableLiveData<OrderException>(null);
    public OrderSummaryData orderSummary;
    /**
     * onCartLoaded only appends to this list, so a second call adds the same products again.
     */
    public ArrayList<ProductFullDetailsData> products = new ArrayList();
    public MutableLiveData<Boolean> isCancelled = new MutableLiveData<Boolean>(null);
    public String orderCode = "";
    public String guestEmail = "";

    public OrderCancellationViewModel(SavedStateHandle savedStateHandle, OrderRepository repository) {
        super();
        NullChecks.checkParameterNotNull(savedStateHandle, "savedStateHandle");
        this.repository = repository;
    }

    /**
     * A null cart leaves the summary and products as they were. Each unconsigned entry is wrapped
     * with the cart's status and estimated delivery time, and its product list is appended. For
     * example, two entries whose product lists hold three items each add six products.
     */
    public final void onCartLoaded(CartResponse.Cart cart) {
        if (cart != null) {
            this.orderSummary = new OrderSummaryData(cart);
            Iterator labelIterator = cart.getUnconsignedEntries().iterator();
            while (labelIterator.hasNext()) {
                CartResponse.Cart.Entry entry = (CartResponse.Cart.Entry) labelIterator.next();
                OrderConsignmentsData orderConsignmentsData = new OrderConsignmentsData(entry, cart.getStatus(), cart.getEstimatedDeliveryTime());
                this.products.addAll(orderConsignmentsData.getProductList());
            }
        }
        // Reached for a null cart as well, so isLoading.k(FALSE) runs whether or not a summary was
        // built.
        this.isLoading.k(Boolean.FALSE);
    }
}
