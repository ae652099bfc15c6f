/*
 * Single-method callback that hands one boolean result back to its caller.
 */
package app.refund6;

public interface BooleanCallback {
    void onResult(boolean flag);
}
