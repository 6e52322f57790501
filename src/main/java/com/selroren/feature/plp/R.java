package com.selroren.feature.plp;

public final class R {
  private R() {
  }
}
