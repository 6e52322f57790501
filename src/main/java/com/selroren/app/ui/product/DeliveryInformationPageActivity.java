/*
 * Shows a delivery information page bound to shared content from ColorNameCatalog. A close button
 * leaves the page, and two buttons open fixed web pages for payment and for returns or exchanges
 * through a VIEW intent. The binding is kept in a field and read through getBinding, which throws
 * if it is still unset.
 */
package com.selroren.app.ui.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bindings.ActivityDeliveryInformationPageBinding;

import com.selroren.app.R;

import core.ColorNameCatalog;

import nv.l_2;

import productbase.BaseInfoActivity;

public final class DeliveryInformationPageActivity extends BaseInfoActivity {

  public ActivityDeliveryInformationPageBinding binding;
  public final String paymentUrl = "https://www.store.example/tr/kolay-odeme";
  public final String returnUrl = "https://www.store.example/tr/kolay-iade-degisim";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_delivery_information_page);
    // The layout is set again through DataBindingUtil to obtain the binding, and this second view
    // is the one left on screen.
    ViewDataBinding inflated = DataBindingUtil.setContentView(this, R.layout.activity_delivery_information_page);
    l_2.f(inflated, "setContentView(...)");
    this.binding = (ActivityDeliveryInformationPageBinding) inflated;
    this.getBinding().setData(ColorNameCatalog.getInstance().content);

    // Closing uses the "nothing" and exit_top_to_bottom animations instead of the side-slide pair
    // used elsewhere.
    this.getBinding().closeButton.setOnClickListener(view -> {
      this.finish();
      this.overridePendingTransition(R.anim.nothing, R.anim.exit_top_to_bottom);
    });

    this.getBinding().paymentButton.setOnClickListener(view -> {
      // A VIEW intent with an https URI lets the system choose an app that handles web links. If
      // no app can handle it, startActivity throws ActivityNotFoundException.
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(this.paymentUrl));
      this.startActivity(intent);
    });

    this.getBinding().returnButton.setOnClickListener(view -> {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(this.returnUrl));
      this.startActivity(intent);
    });

  }

  /**
   * Returns the binding set in onCreate. If it is still null, l_2.o is called with the field name
   * and then null is thrown, which raises a NullPointerException.
   */
  public final ActivityDeliveryInformationPageBinding getBinding() {
    ActivityDeliveryInformationPageBinding current = this.binding;
    if (current != null)
      return current;
    else {
      l_2.o("binding");
      throw null;
    }
  }
}
