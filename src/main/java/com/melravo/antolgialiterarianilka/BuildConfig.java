package com.melravo.antolgialiterarianilka;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  public static final String APPLICATION_ID = "com.example.antolgialiterarianilka";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0";
}
