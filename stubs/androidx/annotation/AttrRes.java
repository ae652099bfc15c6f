// Stand-in for the androidx.annotation library's androidx.annotation.AttrRes (no registry the build reaches serves it).
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface AttrRes {
}
