/*
 * Callback that receives a single int result.
 */
package app.callback7;

public interface IntResultListener {

    void onResult(int result);
}
