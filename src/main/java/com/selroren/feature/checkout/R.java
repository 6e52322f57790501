package com.selroren.feature.checkout;

public final class R {
  private R() {
  }
}
