/*
 * Returns a boolean from a process-wide BooleanSupplier when one is registered, and otherwise from
 * a caller-supplied default. Checked exceptions from either supplier are rethrown unchecked
 * through Exceptions.propagate.
 */
package app.checker;

import androidx.annotation.Nullable;

import java.util.Objects;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;

public final class CheckerRegistry {

    @Nullable
    private static volatile BooleanSupplier checker;

    /**
     * @param defaultChecker
     *         The {@link BooleanSupplier} used when no checker is registered
     */
    public static boolean checkWithDefault(BooleanSupplier defaultChecker) {
        Objects.requireNonNull(defaultChecker, "defaultChecker == null");
        // Reads the volatile field once, so the null check and the call use the same supplier even
        // if the field changes in between.
        BooleanSupplier check = CheckerRegistry.checker;
        try {
            if (null == check) {
                return defaultChecker.getAsBoolean();
            }
            return check.getAsBoolean();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
