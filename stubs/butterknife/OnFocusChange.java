// Stand-in for Butter Knife's butterknife.OnFocusChange annotation (the runtime is not served by Maven Central).
package butterknife;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that the generated _ViewBinding class sets as the listener of the views with these ids. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnFocusChange {
    int[] value() default {View.NO_ID};
}
