package com.selroren.feature.stores;

public final class R {
  private R() {
  }
}
