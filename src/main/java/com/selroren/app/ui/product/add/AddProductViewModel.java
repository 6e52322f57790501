/*
 * Holds live data for adding a product: the product, a loading flag, an error, a success flag and
 * a saved flag. It also has fields for a product repository and a cart repository. The constructor
 * receives the application and the saved state but stores neither.
 */
package com.selroren.app.ui.product.add;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.ProductFullDetailsData;

import repository.CartRepository;
import repository.ProductRepository;

public class AddProductViewModel extends ViewModel {

  public MutableLiveData<ProductFullDetailsData> product = new MutableLiveData<>(null);
  public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
  public MutableLiveData<Exception> error = new MutableLiveData<>(null);
  public MutableLiveData<Boolean> success = new MutableLiveData<>(Boolean.FALSE);
  /**
   * Starts as null, unlike success, so an observer sees null until a value is posted.
   */
  public MutableLiveData<Boolean> saved = new MutableLiveData<>(null);

  /**
   * Both repositories are left null by the constructor, and nothing in this class assigns them.
   */
  public ProductRepository productRepository;
  public CartRepository cartRepository;

  public AddProductViewModel(Application application, SavedStateHandle state) {
    application.getApplicationContext();
  }
}
