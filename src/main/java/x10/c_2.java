package x10;

import androidx.annotation.RestrictTo;

/**
 * Extends a_2 with one boolean-to-boolean method, restricted to library, library-group and
 * subclass callers.
 */
public interface c_2 extends a_2 {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean c(boolean enabled);
}
