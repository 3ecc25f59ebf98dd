/*
 * Marker annotation for types, recorded in class files but not visible through reflection at run
 * time.
 */
package com.didi.tools.performance.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KeepPerformance {
}
