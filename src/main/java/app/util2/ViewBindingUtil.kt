/*
 * Finds the ViewBinding type argument on a class or one of its superclasses, then calls that
 * binding's static inflate(LayoutInflater) by reflection to create it.
 */
package app.util2

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    /** 沿父类链查找泛型参数中的 ViewBinding 类型，并反射调用其 inflate 方法 */
    @JvmStatic
    fun <V : ViewBinding> viewBinding(aClass: Class<*>, inflater: LayoutInflater): V {
        try {
            // A class in the chain without type arguments passes the search
            // one level up the superclass chain.
            val genericSuperclass = aClass.genericSuperclass as? ParameterizedType
                ?: return viewBinding<V>(aClass.superclass, inflater)
            val params = genericSuperclass.actualTypeArguments
            // The first type argument that is a Class assignable to ViewBinding is used; type
            // variables, parameterized arguments and non-binding classes are passed over.
            for (type in params) {
                if (type is Class<*>) {
                    if (ViewBinding::class.java.isAssignableFrom(type)) {
                        // inflate is static, so it is invoked with a null receiver.
                        @Suppress("UNCHECKED_CAST")
                        return type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as V
                    }
                }
            }
            // When no argument matches, the search moves to the superclass. Past Object, a null
            // class reaches the non-null parameter and throws NullPointerException, which these
            // catch blocks do not catch.
            return viewBinding<V>(aClass.superclass, inflater)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reflection failures are printed and then replaced by this RuntimeException.
        throw RuntimeException("ViewBinding初始化失败")
    }
}
