package com.selroren.core.network;

public final class BuildConfig {
  // Fields from build type: release
  public static final Boolean NETWORK_REQUEST_QUEUE_ENABLED = true;
  public static final String BUILD_TYPE = "release";
  public static final String DEV_BASE_URL = "api-dev.retail.example";
  public static final String DEV_FRONT_URL = "https://storefront-dev.retail.example";
  public static final String SS_BASE_URL = "https://cpi.ssevt.com";
  public static final String STAGING_BASE_URL = "api-staging.retail.example";
  public static final String STAGING_FRONT_URL = "https://storefront-staging.retail.example";
  public static final String PERSONA_API_URL = "https://api.personaclick.com";
  public static final String PROD_BASE_URL = "api-prod.retail.example";
  public static final String PROD_FRONT_URL = "https://www.retail.example";

  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selroren.core.network";
}
