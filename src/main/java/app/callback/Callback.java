/*
 * Generic callback with one no-argument method, complete(); T appears in no signature.
 */
package app.callback;

public interface Callback<T> {
    void complete();
}
