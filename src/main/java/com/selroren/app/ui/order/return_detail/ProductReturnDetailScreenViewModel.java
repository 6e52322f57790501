/*
 * Holds the product return screen's state as live data: the items, a loading flag, an order error
 * and the return request. loadData is the entry point. With a non-empty code it creates the
 * repository on first use, sets loading, and requests the order detail, clearing loading in the
 * callback. A null or empty code posts an emptyOrderCode error and never reaches the repository.
 */
package com.selroren.app.ui.order.return_detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.exceptions.OrderException;
import com.selroren.app.di.template.model.CartResponse;

import java.util.ArrayList;
import java.util.List;

import repository.OrderDetailRepository;

public class ProductReturnDetailScreenViewModel extends BaseViewModel {

  public MutableLiveData<List<?>> items = new MutableLiveData<>(null);
  public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
  public MutableLiveData<OrderException> error = new MutableLiveData<>(null);
  public MutableLiveData<CartResponse.Cart.ReturnRequestData> returnRequest = new MutableLiveData<>(null);
  public OrderDetailRepository detailsRepository;
  public ArrayList<ProductFullDetailsData> products = new ArrayList<>();

  public ProductReturnDetailScreenViewModel(SavedStateHandle state) {
    super();
  }

  public void loadData(String orderCode) {
    if (orderCode != null && !orderCode.equals("")) {
      // Created on the first load and reused by later calls on the same view model.
      if (detailsRepository == null)
        detailsRepository = new OrderDetailRepository();
      loading.k(Boolean.TRUE);
      // The callback only clears the loading flag, and the result is not stored here.
      detailsRepository.getOrderDetail(orderCode, result -> loading.k(Boolean.FALSE));
    } else {
      error.k(new OrderException(OrderException.ExceptionType.emptyOrderCode, "Empty order code."));
    }
  }

}
