/*
 * Callback contract that receives a single value and can be cancelled.
 */
package app.net;

public interface CancelableCallback<T> {

    void onValue(T value);

    void cancel();
}
