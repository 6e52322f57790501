package com.selroren.feature.profile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.selroren.feature.profile";

  public static final String BUILD_TYPE = "release";

  public static final String XURRENT_ACCOUNT_ID = "YOUR_XURRENT_ACCOUNT_ID";

  public static final long XURRENT_REQUEST_ID = 0L;

  public static final String XURRENT_API_BASE_URL = "https://api.xurrent.com/";

  public static final String XURRENT_WEB_BASE_URL = "https://workspace.example/";

  public static final long XURRENT_ACTIVE_AGILE_BOARD_ID = 5260L;

  public static final long XURRENT_BUGFIX_ASSIGNEE_MEMBER_ID = 7813129L;

  public static final String XURRENT_RELEASE_NOTES = "MARKET SÜRÜMÜ\nSÜRÜMLE BİRLİKTE ÇIKMASI BEKLENEN MADDELER;\nhttps://workspace.example/requests/77278925\nhttps://workspace.example/requests/77058793\nToplam 2 task bulunmaktadır.";

}
