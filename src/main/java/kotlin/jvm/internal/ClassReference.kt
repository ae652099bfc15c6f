/*
 * Refers to a Java class. Equality and hashing use only jClass, so moduleName never affects
 * comparison, and toString states that reflection is unavailable.
 */
package kotlin.jvm.internal

class ClassReference(
    override val jClass: Class<*>,
    private val moduleName: String
) : ClassBasedDeclarationContainer {

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
