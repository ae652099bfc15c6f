/*
 * Callback that reports a state change as two flags, reverse and scaleDown.
 */
package app.cardview;

public interface OnStateListener {

    void onStateChanged(boolean reverse, boolean scaleDown);
}
