package com.selroren.feature.pdp;

public final class R {
  private R() {
  }
}
