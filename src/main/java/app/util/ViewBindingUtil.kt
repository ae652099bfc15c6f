/*
 * Finds the ViewBinding class given as a generic type argument of a class's superclass and calls
 * that binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection. It walks up the
 * class hierarchy until such an argument appears. Any failure, including running past the top of
 * the hierarchy, ends in a generic exception.
 */
package app.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding工具类
 */
object ViewBindingUtil {
    @JvmStatic
    fun <V : ViewBinding> inflateBinding(aClass: Class<*>, inflater: LayoutInflater?, group: ViewGroup?, z: Boolean): V {
        try {
            val genericSuperclass = aClass.genericSuperclass as? ParameterizedType
                ?: return inflateBinding<V>(aClass.superclass, inflater, group, z)
            val actualTypeArguments = genericSuperclass.actualTypeArguments
            for (type in actualTypeArguments) {
                val aClass1: Class<*>
                aClass1 = try {
                    // Type arguments that are not plain classes, such as type variables or
                    // parameterized types, fail this cast and are skipped.
                    type as Class<*>
                } catch (e: Exception) {
                    continue
                }
                if (ViewBinding::class.java.isAssignableFrom(aClass1)) {
                    // The receiver is null because inflate is static, and z is passed through as
                    // the attach-to-parent flag.
                    @Suppress("UNCHECKED_CAST")
                    return aClass1.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, *arrayOf(
                            inflater, group, z)) as V
                }
            }
            // No ViewBinding argument at this level, so retry with the superclass.
            return inflateBinding<V>(aClass.superclass, inflater, group, z)
        } catch (e: Exception) {
            e.printStackTrace()
            // The cause is only printed, not attached, so callers see just this message.
            throw Exception("ViewBinding初始化失败")
        }
    }
}
