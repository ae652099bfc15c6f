// Stand-in for the old support library's android.support.annotation.NonNull (no registry the build reaches serves it).
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNull {
}
