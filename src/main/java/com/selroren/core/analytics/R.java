package com.selroren.core.analytics;

public final class R {

  private R() {
    // This class is not instantiable.
  }
}
