/*
 * Holds the state of the order detail screen. loadOrder checks the code and then fetches the order
 * from a lazily created OrderRepository. It fetches by email when an email is given and by code
 * otherwise, passing a callback built with this view model. applyCart turns one CartResponse.Cart
 * into summary, delivery, consignment, product and agreement HTML fields, and hands each built
 * value to its LiveData through k.
 */
package com.selroren.app.ui.order.detail;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import callback.OrderEmailCallback;

import com.selroren.app.data.OrderConsignmentsData;
import com.selroren.app.data.OrderDeliveryData;
import com.selroren.app.data.OrderSummaryData;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.exceptions.OrderException;
import com.selroren.app.di.template.model.CartResponse;

import common.ValueUtils;

import java.util.ArrayList;

import repository.OrderRepository;

import result.OrderCodeCallback;

import viewmodel.BaseViewModel;

public class OrderDetailScreenViewModel extends BaseViewModel {

    /**
     * Overwritten at the start of every loadOrder call, even one that then fails the check, so a
     * null code is stored as null.
     */
    public String orderCode = "";
    /**
     * Created on the first fetch and reused by later loadOrder calls.
     */
    public OrderRepository orderRepository;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<OrderException> error = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> actionResult = new MutableLiveData<>(null);


    /**
     * Plain fields keep the latest built values next to their LiveData, so other code can read
     * them directly.
     */
    public OrderSummaryData summary;
    public MutableLiveData<OrderSummaryData> summaryLiveData = new MutableLiveData<>(null);

    public OrderDeliveryData delivery;
    public MutableLiveData<OrderDeliveryData> deliveryLiveData = new MutableLiveData<>(null);

    public ArrayList<OrderConsignmentsData> consignments;

    public MutableLiveData<Boolean> refreshNeeded = new MutableLiveData<>(false);
    public MutableLiveData<ArrayList<OrderConsignmentsData>> consignmentsLiveData = new MutableLiveData<>(null);


    public String preInformationFormHtml;
    public String distanceSalesAgreementHtml;


    /**
     * Created once and only appended to by applyCart, so it gathers the products of every cart
     * applied to this instance.
     */
    public ArrayList<ProductFullDetailsData> products = new ArrayList<>();

    public MutableLiveData<DeliveryStage> statusLiveData = new MutableLiveData<>(null);

    public OrderDetailScreenViewModel(SavedStateHandle savedStateHandle) {
        super();
    }


    /**
     * The steps run in this order: summary, delivery, then consignments. The HTML fields are built
     * before consignments is handed to k.
     */
    public final void applyCart(CartResponse.Cart cart) {
        summary = new OrderSummaryData(cart);
        summaryLiveData.k(summary);
        delivery = new OrderDeliveryData(cart.getDeliveryAddress(),cart.getPaymentAddress());
        // If the cart has no delivery address but its first entry has a point of service with an
        // address, that address is used instead. The payment address is kept either way.
        if(ValueUtils.isNull(delivery.getDeliveryAddress())&& ValueUtils.isNotEmpty(cart.getEntries())&&cart.getEntries().get(0).getDeliveryPointOfService()!=null&&cart.getEntries().get(0).getDeliveryPointOfService().getAddress()!=null ){
            delivery = new OrderDeliveryData(cart.getEntries().get(0).getDeliveryPointOfService().getAddress(),cart.getPaymentAddress());
        }
        deliveryLiveData.k(delivery);

        consignments = new ArrayList<>();

        for (CartResponse.Cart.Consignment consignment:cart.getConsignments()) {
            // Each consignment gets its own new list filled with the cart's return requests. Every
            // consignment therefore carries the cart's full set of return requests rather than a
            // per-consignment subset.
            ArrayList<CartResponse.Cart.ReturnRequestData> returnRequestData = new ArrayList<>();

            if (cart.getReturnRequestData() != null) {
                returnRequestData.addAll(cart.getReturnRequestData());
            }

            OrderConsignmentsData consignmentsData = new OrderConsignmentsData(consignment,consignment.getStatusHistories(),returnRequestData,cart.getEstimatedDeliveryTime());
            consignmentsData.setReturnRequestData(returnRequestData);
            consignments.add(consignmentsData);

        }

        // Each unconsigned entry becomes its own OrderConsignmentsData carrying the cart status.
        // Only these entries add to products; consigned items do not.
        for (CartResponse.Cart.Entry entry:cart.getUnconsignedEntries()) {
            OrderConsignmentsData consignmentsData = new OrderConsignmentsData(entry,cart.getStatus(),cart.getEstimatedDeliveryTime());
            consignments.add(consignmentsData);
            products.addAll(consignmentsData.getProductList());
        }

        // The cart text is placed as-is inside a p element, styled justified at 70% font size. If
        // the text is blank, the field keeps its earlier value, which is null on the first call.
        if(ValueUtils.isNotBlank(cart.distanceSalesAggreement)) {
            distanceSalesAgreementHtml =  "<html><style type=\"text/css\">p{text-align:justify;font-size:70%;} </style></head>"
                    + "<body>" + "<p>" + cart.distanceSalesAggreement + "</p></body></html>";
        }
        if( ValueUtils.isNotBlank(cart.preInformationForm)) {
            preInformationFormHtml =  "<html><style type=\"text/css\">p{text-align:justify;font-size:70%;} </style></head>" + "<body>"
                    + "<p>" + cart.preInformationForm + "</p></body></html>";
        }

      consignmentsLiveData.k(consignments);
    }

    public enum DeliveryStage {
        ready, preparing, delivered
    }

    /**
     * Example: ("123", "a@b") calls fetchOrderByEmail, while ("123", null) or ("123", "") call
     * fetchOrder, because TextUtils.isEmpty is true for both null and "". A null or empty code
     * posts an emptyOrderCode error and returns without touching loading or the repository.
     */
    public void loadOrder(String orderCode, String email) {

        this.orderCode = orderCode;
        if (orderCode == null || orderCode.equals("")) {
            error.k(new OrderException(OrderException.ExceptionType.emptyOrderCode, "Empty order code."));
            return;
        } else {
            this.orderCode = orderCode;
        }

        if (!TextUtils.isEmpty(email)) {
            this.orderCode = orderCode;
            // loading is set true before the fetch starts. Nothing in this method sets it back to
            // false.
            loading.k(true);
            if (orderRepository == null) {
                orderRepository = new OrderRepository();
            }
            orderRepository.fetchOrderByEmail(orderCode, email, new OrderEmailCallback(this, 27));
        } else {
            this.orderCode = orderCode;
            loading.k(true);
            if (orderCode.equals("")) {
                error.k(new OrderException(OrderException.ExceptionType.emptyOrderCode, "Empty order code."));
            } else {
                if (orderRepository == null) {
                    orderRepository = new OrderRepository();
                }
                orderRepository.fetchOrder(orderCode, new OrderCodeCallback(this, 27));
            }

        }
    }

}
