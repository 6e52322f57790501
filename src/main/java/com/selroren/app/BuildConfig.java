package com.selroren.app;

/**
 * The app's build constants (what the Android build writes for the release variant).
 */
public final class BuildConfig {
  public static final boolean NETWORK_DEBUG_NOTIFICATIONS_VARIANT = false;
  public static final String FEATURE_SET = "prod";
  public static final String VERSION_NAME = "3.7.4";
  public static final int VERSION_CODE = 30704;
}
