/*
 * Stand-in for the APM agent's NBSInstrumented annotation, which marks a class whose methods carry the
 * agent's trace calls. It carries no behaviour.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
