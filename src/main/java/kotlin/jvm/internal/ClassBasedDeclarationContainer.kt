/*
 * Extends d_2 with the Java Class it is based on.
 */
package kotlin.jvm.internal

import c50.d_2

interface ClassBasedDeclarationContainer : d_2 {
    val jClass: Class<*>
}
