package app.checker;

import androidx.annotation.Nullable;

import java.util.Objects;

import r30.b;
import s30.e_2;

public final class CheckerRegistry {

    @Nullable
    private static volatile e_2 checker;

    /**
     * @param defaultChecker
     *         The {@link e_2} used when no checker is registered
     */
    public static boolean checkWithDefault(e_2 defaultChecker) {
        // Checked even when a checker is registered, so callers must always supply a default.
        Objects.requireNonNull(defaultChecker, "defaultChecker == null");
        // Read once into a local so the null test and the call see the same checker.
        e_2 check = CheckerRegistry.checker;
        try {
            if (null == check) {
                return defaultChecker.a();
            }
            return check.a();
        } catch (Exception e) {
            throw b.a(e);
        }
    }
}
