/*
 * Single-method listener that receives a changed position index.
 */
package app.widget;

public interface IndexCallback {

    void onPositionChanged(int position);

}
