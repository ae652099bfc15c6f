package com.dx.mobile.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that native code calls or looks up by name, so it keeps its name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface JniExport {
}
