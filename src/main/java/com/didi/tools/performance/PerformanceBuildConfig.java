/*
 * Compile-time constants naming this package and marking a non-debug release build.
 */
package com.didi.tools.performance;

public final class PerformanceBuildConfig {
  public static final String packageName = "com.didi.tools.performance";

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
