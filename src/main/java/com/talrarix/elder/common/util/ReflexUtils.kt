package com.talrarix.elder.common.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.ViewBindingUtil
import java.lang.reflect.ParameterizedType

/**
 * 反射工具类: creates the presenter and the view binding named by a base class's type arguments.
 */
object ReflexUtils {

    /**
     * Walks up from aClass to the first superclass with a concrete, non-ViewBinding type argument
     * (the T of BaseEActivity<T, V>) and creates it through its no-argument constructor.
     */
    @JvmStatic
    fun <T> presenter(aClass: Class<*>): T {
        var clazz: Class<*>? = aClass
        while (clazz != null) {
            val genericSuperclass = clazz.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                for (type in genericSuperclass.actualTypeArguments) {
                    if (type is Class<*> && !ViewBinding::class.java.isAssignableFrom(type)) {
                        @Suppress("UNCHECKED_CAST")
                        return type.getDeclaredConstructor().newInstance() as T
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw RuntimeException("Presenter初始化失败")
    }

    /** The binding of aClass's generic arguments, inflated with no parent. */
    @JvmStatic
    fun <V : ViewBinding> viewBinding(aClass: Class<*>, inflater: LayoutInflater): V {
        return app.util2.ViewBindingUtil.viewBinding(aClass, inflater)
    }

    /** The binding of aClass's generic arguments, inflated into parent (attached when attach is true). */
    @JvmStatic
    fun <V : ViewBinding> viewBinding(aClass: Class<*>, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): V {
        return ViewBindingUtil.inflateBinding(aClass, inflater, parent, attach)
    }
}
