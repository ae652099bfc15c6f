package com.dx.mobile.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method whose body is in the native library.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NativeMethod {
}
