// Stand-in for Butter Knife's butterknife.ButterKnife (the runtime is not served by Maven Central).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds a target to its views: finds the generated class named {@code <Target>_ViewBinding}
 * (for the target's class or the nearest superclass that has one) and constructs it with the
 * target and the source view. The binding class does the lookups and sets the listeners.
 */
public final class ButterKnife {
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBindingConstructor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Constructor<? extends Unbinder> findBindingConstructor(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        Constructor<? extends Unbinder> constructor = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("androidx.")) {
            try {
                Class<?> binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
                for (Constructor<?> c : binding.getConstructors()) {
                    Class<?>[] params = c.getParameterTypes();
                    // A binding class without a matching (target, View) constructor leaves the
                    // constructor null, which is cached and makes bind return Unbinder.EMPTY,
                    // unlike Butter Knife, which throws a RuntimeException. This stub also accepts
                    // any first parameter type that the target's class is assignable to, where
                    // Butter Knife looks up a constructor for that exact class.
                    if (params.length == 2 && params[0].isAssignableFrom(cls) && params[1] == View.class) {
                        constructor = (Constructor<? extends Unbinder>) c;
                        break;
                    }
                }
            } catch (ClassNotFoundException e) {
                constructor = cls.getSuperclass() == null ? null : findBindingConstructor(cls.getSuperclass());
            }
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }
}
